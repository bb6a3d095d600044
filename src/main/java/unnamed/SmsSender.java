package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import com.zendator.smsgame.main.Action;

public final class SmsSender implements Runnable {

	private String address;
	private String payload;
	private Action callback;

	public SmsSender(String data, String address, Action callback) {
		payload = data;
		this.address = address;
		this.callback = callback;
		Game.showSending();
	}

	public final void run() {
		String url = "sms://" + address;
		System.out.println(new StringBuffer(">>>>>>>>: ").append(url).toString());
		MessageConnection smsconn = null;
		try {
			smsconn = (MessageConnection) Connector.open(url);
			TextMessage txpacket = (TextMessage) smsconn.newMessage(MessageConnection.TEXT_MESSAGE);

			txpacket.setAddress(url);
			System.out.println(new StringBuffer("Data gui di: |").append(payload).append("|").toString());
			System.out.println(new StringBuffer("Kich thuoc cua goi byte gui di la :").append(payload.length()).toString());
			txpacket.setPayloadText(payload);
			smsconn.send(txpacket);
			if (callback != null)
				callback.perform();
		} catch (Throwable t) {
			System.out.println("Send caught: ");
			t.printStackTrace();

			Game.showPrompt(Strings.noticeLabels[0],
					Strings.cannotSendLabels[0], Strings.okLabels[0],
					new DismissAction(this),
					1);
		}
		// The close sits after the catch so it runs after success and failure alike once a
		// connection was opened; a close error is only logged.
		if (smsconn != null)
			try {
				smsconn.close();
			} catch (IOException e) {
				System.out.println("Closing connection caught: ");
				e.printStackTrace();
			}
	}
}
