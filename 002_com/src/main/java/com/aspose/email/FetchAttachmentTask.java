/*
 * Client task that fetches one attachment by index and id through FetchAttachmentCommand and makes
 * it the task result. Both constructors store the same pair and differ only in whether the base is
 * built from a connection or a client.
 */
package com.aspose.email;

class FetchAttachmentTask extends ClientTask {
	private final int attachmentIndex;
	private final String attachmentId;

	public FetchAttachmentTask(IConnection connection, int attachmentIndex, String attachmentId) {
		super(StringDecoder.decode(new byte[]{}), connection);

		this.attachmentIndex = attachmentIndex;
		this.attachmentId = attachmentId;
	}

	public FetchAttachmentTask(EmailClient client, int attachmentIndex, String attachmentId) {
		super(StringDecoder.decode(new byte[]{}), client);

		this.attachmentIndex = attachmentIndex;
		this.attachmentId = attachmentId;
	}

	@Override
	void doWork() {
		FetchAttachmentCommand command = new FetchAttachmentCommand(this, attachmentIndex, attachmentId);
		command.execute();
		// The result is whatever attachment the command stored during execute.
		setResult(command.parseBody());
	}
}
