/*
 * Retrieves a single POP3 message, chosen by sequence number or unique id, and stores it as a
 * MailMessage result. A non-blank unique id is first resolved to a sequence number with a lookup
 * command. The message is then streamed into memory and parsed. The batch fetch runs one of these
 * operations per borrowed connection.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.kz.ObjectExtensions;
import com.aspose.email.system.io.MemoryStream;

class Pop3FetchMessageOperation extends Pop3Operation {
	private int messageNumber;
	private String uniqueId;

	public Pop3FetchMessageOperation(IConnection connectionProvider, int messageNumber) {
		super(DiagnosticsHelper.getCaption(new byte[] {}), connectionProvider);
		this.messageNumber = messageNumber;
	}

	public Pop3FetchMessageOperation(EmailClient imapClient, int messageNumber) {
		super(DiagnosticsHelper.getCaption(new byte[] {}), imapClient);
		this.messageNumber = messageNumber;
	}

	public Pop3FetchMessageOperation(IConnection connectionProvider, String uniqueId) {
		super(DiagnosticsHelper.getCaption(new byte[] {}), connectionProvider);
		this.uniqueId = uniqueId;
	}

	public Pop3FetchMessageOperation(EmailClient imapClient, String uniqueId) {
		super(DiagnosticsHelper.getCaption(new byte[] {}), imapClient);
		this.uniqueId = uniqueId;
	}

	@Override
	void execute() {
		String uid = uniqueId == null ? "" : uniqueId;
		// A blank or whitespace-only id skips the lookup and uses messageNumber, which is 0 when a
		// unique-id constructor was used.
		if (!"".equals(StringExtensions.trim(uid))) {
			Pop3UidLookupCommand lookupCommand = new Pop3UidLookupCommand(this, uniqueId);
			lookupCommand.run();
			// The looked-up number replaces any number given to the constructor.
			messageNumber = ObjectExtensions.unbox(lookupCommand.getResult(), int.class).intValue();
		}

		MemoryStream stream = new MemoryStream();
		Pop3RetrieveCommand retrieveCommand = new Pop3RetrieveCommand(this, messageNumber, stream);
		retrieveCommand.run();
		// Rewinding is needed because the retrieve command left the stream positioned at its end.
		stream.seek(0L, 0);

		setResult(MailMessage.loadFromStream(stream));
	}
}
