/*
 * Receives incoming SMS for the game on its own thread. run() polls every 100 ms until Game.ready
 * is set, then blocks on one receive. The message body, from a text message or from the bytes of a
 * binary one, goes as a string to the handler.
 */
package unnamed;

import java.io.IOException;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsListener implements Runnable {
	private Message message;
	private MessageConnection connection;
	private String address;
	private String text = "";
	private SmsHandler handler;

	public SmsListener(SmsHandler handler, MessageConnection connection) {
		this.connection = connection;
		this.handler = handler;
	}

	private final void getMessage() {
		try {
			// receive() blocks until a message arrives; an IOException ends the attempt without a
			// report.
			message = connection.receive();
			if (message == null) {
				return;
			}

			address = message.getAddress();
			if (message instanceof TextMessage) {
				text = ((TextMessage) message).getPayloadText();
				System.out.println("recieve form " + address + ":");
				System.out.println(text);
				if (handler != null) {
					handler.onMessage(text);
				}
			} else {
				// Any non-text message is treated as binary; its bytes become a string in the
				// platform's default encoding.
				byte[] data = ((BinaryMessage) message).getPayloadData();

				text = new String(data);

				if (handler == null) {
					return;
				}

				handler.onMessage(text);

			}
		} catch (IOException e) {

		}
	}

	/**
	 * Each run handles at most one message before the thread ends.
	 */
	public final void run() {
		// wait until the game is ready before receiving
		while(!Game.ready){
			try{
				Thread.sleep(100);
			}catch(Exception e){}
		}
		getMessage();
	}
}
