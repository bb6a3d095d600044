/*
 * Stand-in for the phone's SMS network, in place of MicroEmulator's own
 * org.microemu.cldc.sms.Connection (which opens and sends nothing). It stands ahead of
 * microemu-jsr-120 on the classpath, and MicroEmulator's Connector loads it for every sms:// URL.
 * - sms://<number>: send prints the SMS as one line on standard output,
 *   "SMS to <address>: <text>".
 * - sms://:<port>: each line typed on standard input arrives as one SMS on that port; receive
 *   blocks until one is there, and a message listener is told of each arrival.
 * Whoever runs the game plays its server by typing that server's SMS.
 */
package org.microemu.cldc.sms;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

	private static final Vector inbox = new Vector();

	private static Thread reader;

	/** The connections with a message listener. */
	private static final Vector listening = new Vector();

	private String url;

	private MessageListener listener;

	public javax.microedition.io.Connection open(String name) throws IOException {
		if (name.length() <= "sms://".length()) {
			throw new IllegalArgumentException("no number or port in " + name);
		}
		Connection connection = new Connection();
		connection.url = name;
		if (name.startsWith("sms://:")) {
			startReader();
		}
		return connection;
	}

	private static synchronized void startReader() {
		if (reader != null) {
			return;
		}
		reader = new Thread() {
			public void run() {
				BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
				try {
					for (String line; (line = in.readLine()) != null;) {
						deliver(line);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		};
		reader.setDaemon(true);
		reader.start();
	}

	private static void deliver(String line) {
		synchronized (inbox) {
			inbox.addElement(new Text("sms://stdin", line));
			inbox.notifyAll();
		}
		for (int i = 0; i < listening.size(); i++) {
			Connection c = (Connection) listening.elementAt(i);
			c.listener.notifyIncomingMessage(c);
		}
	}

	public Message newMessage(String type) {
		return newMessage(type, url);
	}

	public Message newMessage(String type, String address) {
		return new Text(address, null);
	}

	public int numberOfSegments(Message message) {
		return 1;
	}

	public Message receive() throws IOException {
		synchronized (inbox) {
			while (inbox.isEmpty()) {
				try {
					inbox.wait();
				} catch (InterruptedException e) {
					throw new IOException("interrupted");
				}
			}
			Message message = (Message) inbox.firstElement();
			inbox.removeElementAt(0);
			return message;
		}
	}

	public void send(Message message) throws IOException {
		String address = message.getAddress() != null ? message.getAddress() : url;
		System.out.println("SMS to " + address + ": " + ((TextMessage) message).getPayloadText());
	}

	public void setMessageListener(MessageListener l) throws IOException {
		listening.removeElement(this);
		listener = l;
		if (l != null) {
			listening.addElement(this);
		}
	}

	public void close() throws IOException {
		listening.removeElement(this);
	}

	private static final class Text implements TextMessage {
		private String address;
		private String text;
		private final Date timestamp = new Date();

		Text(String address, String text) {
			this.address = address;
			this.text = text;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public Date getTimestamp() {
			return timestamp;
		}

		public String getPayloadText() {
			return text;
		}

		public void setPayloadText(String text) {
			this.text = text;
		}
	}
}
