/*
 * Client task that runs a FetchAttachmentInfoCommand for the stored index, passing the task itself
 * as the session, and makes the command's collection the task result.
 */
package com.aspose.email;

class FetchAttachmentInfoTask extends ClientTask {
	private final int attachmentIndex;

	public FetchAttachmentInfoTask(EmailClient client, int attachmentIndex) {
		super(StringDecoder.decode(new byte[]{}), client);

		this.attachmentIndex = attachmentIndex;
	}

	@Override
	void doWork() {
		FetchAttachmentInfoCommand command = new FetchAttachmentInfoCommand(this, attachmentIndex);
		command.execute();
		setResult(command.getAttachmentInfos());
	}
}
