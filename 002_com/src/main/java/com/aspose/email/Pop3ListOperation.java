/*
 * Sends a LIST command, with or without a message-number argument, and parses the reply lines into
 * a Pop3MessageInfo collection.
 */
package com.aspose.email;

import com.aspose.email.internal.b.Base642;
import com.aspose.email.internal.b.IntFormatter;

class Pop3ListOperation extends MailCommand {
	private Pop3MessageInfoCollection messageInfos;

	public Pop3ListOperation(ImapSession2 session) {
		super(DiagnosticsHelper.getCaption(new byte[] {}), false, session);
	}

	public Pop3ListOperation(ImapSession2 session, final int number) {
		// The message number is formatted as the command's argument.
		super(DiagnosticsHelper.getCaption(new byte[] {}), true, session, IntFormatter.formatInt(number));
	}

	public final Pop3MessageInfoCollection getMessageInfos() {
		return messageInfos;
	}

	@Override
	public void parseResponse() {
		// Cleared first so that a parse which finds no type-1 first line leaves it null.
		messageInfos = null;

		if (getLines() == null || getLines().length < 1) {
			throw new Pop3Exception("The server returned an invalid response to the LIST command.");
		}

		Pop3MessageInfoCollection collection = new Pop3MessageInfoCollection();

		// Only a first line of type 1 produces a collection; any other first line leaves
		// messageInfos null without an error.
		if (getLines()[0].getType() == 1) {
			// With an argument each line carries one more leading token
			int expectedTokenCount = hasArgument() ? 3 : 2;
			for (Pop3ResponseLine line : getLines()) {
				String[] tokens = new String[3];
				int tokenCount = new Pop3Tokenizer(line.getText()).readTokens(tokens.length, tokens);
				// Lines with any other token count are skipped; for example, a three-token line is
				// skipped when no argument was sent.
				if (expectedTokenCount != tokenCount) {
					continue;
				}

				try {
					switch (tokenCount) {
					case 2:
						// Two-token lines are kept unless the first token equals the caption
						// string. Three-token lines are kept only when it does, and their number
						// and value are read one token further to the right.
						if (!DiagnosticsHelper.getCaption(new byte[] {}).equals(tokens[0])) {
							collection.addItem(new Pop3MessageInfo(IntFormatter.parseInt(tokens[0]), null, Base642
									.parse(tokens[1])));
						}
						break;
					case 3:
						if (DiagnosticsHelper.getCaption(new byte[] {}).equals(tokens[0])) {
							collection.addItem(new Pop3MessageInfo(IntFormatter.parseInt(tokens[1]), null, Base642
									.parse(tokens[2])));
						}
						break;
					}
				} catch (RuntimeException e) {
					// A token that fails to parse turns the whole reply into an error rather than
					// just skipping that line.
					throw new Pop3Exception("The server returned an invalid response to the LIST command.");
				}
			}

			messageInfos = collection;
		}
	}
}
