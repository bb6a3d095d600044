package unnamed;

import java.io.IOException;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

import com.zendator.smsgame.main.Action;

public final class SmsConnection implements MessageListener {

	/**
	 * Each message that arrives gets an SmsListener of its own, which reads it on its own thread.
	 */
	public static void listen(MessageConnection connection) {
		try {
			connection.setMessageListener(new SmsConnection());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void notifyIncomingMessage(MessageConnection connection) {
		new Thread(new SmsListener(SmsGame.getInstance(), connection)).start();
	}

	public static void send(String message, String address, Action callback) {
		new Thread(new SmsSender(message, address, callback)).start();
	}
}
