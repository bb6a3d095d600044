/*
 * Sends and parses the game's SMS messages. sendStatus and sendConfirmation build space-separated
 * texts that start with the keyword, carry fixed v and a fields, the player code after p and a
 * closing e, and pass them to SmsConnection with a follow-up action. onMessage splits an incoming
 * text into tokens, ignores it unless the first token is the keyword, reads its prefixed fields
 * and, if no level has started yet, offers to start the level it describes. getInstance lazily
 * creates the single handler.
 */
package unnamed;

import com.zendator.smsgame.main.Action;
import com.zendator.smsgame.main.GameMIDlet;

import java.util.Vector;

public final class SmsGame implements SmsHandler {

	public static String playerCode = null;
	private static SmsGame instance;
	private static final String keyword = "QUAIXEOLA";
	private static final String shortCode = "5501";

	protected SmsGame() {
	}

	public static SmsGame getInstance() {
		// The check is not synchronized; the first caller creates the instance that every later
		// call returns.
		if (instance == null)
			instance = new SmsGame();
		return instance;
	}

	public static void sendStatus() {
		Game.showWait(Strings.noticeLabels[0],
				Strings.sendingSmsLabels[0]);
		// With player code X the text is the keyword followed by " v2 a4 dOLA pX e"; a null
		// playerCode is appended as the text null.
		String message = new StringBuffer(keyword)
		.append(" v").append(
				String.valueOf(2)).append(
						" a4").append(" d").append("OLA")
						.append(" p").append(playerCode)
						.append(" e").toString();
		SmsConnection.send(message, shortCode,
				new SentConfirmation());
	}

	public final void onMessage(String message) {
		System.out.println(new StringBuffer(
				"Nhan duoc tin nhan voi noi dung: ").append(message).toString());
                // split on spaces, keeping quoted parts together
                final Vector nodes = new Vector();
                final String openQuote = "\"";
                final String closeQuote = "\"";
                final String splitter = " ";
                final String src = message;
                String sub;
                boolean isInQuote = false;
                int oldChar = 0;
                // Scans one character at a time: a space outside quotes ends a token, and a quote
                // ends the token before it and toggles quote mode, so spaces inside quotes stay in
                // one token. For example K l"a b" c1 splits into K, l, a b, an empty token and c1.
                for (int i = 0; i < src.length() - splitter.length() + 1; i++) {
                    sub = src.substring(i, i + splitter.length());
                    if (splitter.equals(sub) && !isInQuote) {
                        nodes.addElement(src.substring(oldChar, i));
                        oldChar = i + splitter.length();
                        i = oldChar - 1;
                    } else if (closeQuote != null && openQuote != null) {
                        sub = src.substring(i, i + closeQuote.length());
                        if (closeQuote.equals(sub) && !isInQuote) {
                            nodes.addElement(src.substring(oldChar, i));
                            oldChar = i + closeQuote.length();
                            i = oldChar - 1;
                            isInQuote = true;
                        } else {
                            sub = src.substring(i, i + openQuote.length());
                            if (openQuote.equals(sub) && isInQuote) {
                                nodes.addElement(src.substring(oldChar, i));
                                oldChar = i + openQuote.length();
                                i = oldChar - 1;
                                isInQuote = false;
                            }
                        }
                    }
                }

                // Adds the text after the last separator; when the message ends in a separator
                // there is nothing left to add.
                if (oldChar < src.length()) {
                    nodes.addElement(src.substring(oldChar));
                }

                String[] str = null;
                // An empty message gives no tokens, so str stays null and the keyword check drops
                // the message.
                if (nodes.size() > 0) {
                    str = new String[nodes.size()];
                    for (int j = 0; j < nodes.size(); j++) {
                        str[j] = (String) nodes.elementAt(j);
                    }
                }

                if (str == null || !str[0].equals(keyword)) {
			return;
		}
		try {
			String code = null;
			String levelText = null;
			String title = null;
			int level = 0;

			// Each field is a one-letter prefix plus its value: l sets the title, a the level
			// number and c the code. Other prefixes and empty tokens are skipped, and a repeated
			// field overwrites the earlier one. A bare a passes null to parseInt, which throws
			// NumberFormatException into the catch below.
			for (int i = 1; i < str.length; i++) {
				if (str[i].length() == 0) {
					continue;
				}

				switch (str[i].charAt(0)) {
				case 'l':
					title = str[i].length() > 1 ? str[i].substring(1) : null;
					break;

				case 'a':
					levelText = str[i].length() > 1 ? str[i].substring(1) : null;
					level = Integer.parseInt(levelText);
					break;

				case 'c':
					code = str[i].length() > 1 ? str[i].substring(1) : null;
					break;
				}

			}

			// The start prompt opens only while no level has started, and smsState is reset to 0
			// there; in both cases the method returns without the error prompt.
			if (!Game.levelStarted) {
				Game.smsState = 0;
				Game.showPrompt(Strings.noticeLabels[0], new StringBuffer(Strings.rewardLabels[0]).append(" ").append(title).toString(),
						Strings.startLabels[0], new StartGameAction(this, level, title, code),
						1);
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only when parsing threw: removes the wait screen and shows the invalid-SMS
		// prompt.
		Game.dismissWait();
		Game.showPrompt(Strings.errorLabels[0],
				Strings.invalidSmsLabels[0], Strings.okLabels[0],

				new ActionCommand(this), 1);
	}

	public static void sendConfirmation(String code, Action action) {
		try {
			// A null or empty code ends the MIDlet through notifyDestroyed instead of sending;
			// anything thrown in this block is caught and sending goes on.
			if (code == null || code.length() == 0) {
				GameMIDlet.instance.notifyDestroyed();
				return;
			}
		} catch (Throwable t) {
		}

		Game.showWait(Strings.noticeLabels[0],
				Strings.sendingSmsLabels[0]);

		// Same layout as sendStatus but with a5 and the code after c, sent to another address;
		// ConfirmAction then shows an OK prompt before running action.
		String message = new StringBuffer(keyword).append(" v").append(
				String.valueOf(2)).append(
						" a5").append(" c").append(code).append(" p").append(playerCode).append(" e").toString();

		SmsConnection.send(message, "5502",
				new ConfirmAction(action));
	}

}
