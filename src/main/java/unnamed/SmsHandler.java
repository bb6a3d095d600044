/*
 * Receives the text of an incoming SMS as a single string.
 */
package unnamed;

public interface SmsHandler {
	void onMessage(String message);
}
