/*
 * Writes one line of the game's log to standard output.
 */
package unnamed;

public final class Log {
	public static void print(String line) {
		System.out.println(line);
	}
}
