/*
 * Loads one message over IMAP in one of three ways: by a string mailbox name, by index through a
 * body fetch, or by number through a parts fetch. The branch is chosen in run(): a non-null
 * mailboxName wins, and otherwise useIndex decides. Each branch tags the loaded message with a
 * MailboxInfo built from the same key and stores it with setResult, or stores null when nothing
 * came back.
 */
package com.aspose.email;

class FetchMessageTask extends ImapTask
{
	public FetchMessageTask(IConnection session, int index, boolean isIndex)
	{
		super(TextDecoder.decode(new byte[]{}), session);
		messageIndex = index;
		useIndex = isIndex;
	}

	public FetchMessageTask(EmailClient client, int index, boolean isIndex)
	{
		super(TextDecoder.decode(new byte[]{}), client);
		messageIndex = index;
		useIndex = isIndex;
	}

	/**
	 * The name constructors leave useIndex false and messageIndex 0. If a null name is passed,
	 * run() therefore falls through to the numeric parts fetch for index 0.
	 */
	public FetchMessageTask(IConnection session, String mailboxName)
	{
		super(TextDecoder.decode(new byte[]{}), session);
		this.mailboxName = mailboxName;
	}

	public FetchMessageTask(EmailClient client, String mailboxName)
	{
		super(TextDecoder.decode(new byte[]{}), client);
		this.mailboxName = mailboxName;
	}

	private int messageIndex;
	private String mailboxName;
	private boolean useIndex;

	@Override
	void run()
	{
		if (mailboxName != null)
		{
			PartsFetchCommand imapCommand = new PartsFetchCommand(this, 1, new String[] { mailboxName });
			imapCommand.execute();
			// Only the first returned stream is read, and an empty stream array yields a null
			// result rather than an exception.
			MailMessage mailMessage = imapCommand.getStreams().length == 0 ? null : MailMessage.loadFromStream(imapCommand.getStreams()[0]);
			if (mailMessage != null)
			{
				mailMessage.setMailboxInfo(new MailboxInfo(mailboxName));
			}
			setResult(mailMessage);
		}
		else
		{
			if (useIndex)
			{
				// The index path reads the message with parseBody() instead of loading a stream.
				// That method is called once for the null check, once to tag the message and once
				// for the result.
				MessageBodyFetch messageBodyFetch = new MessageBodyFetch(this, messageIndex);
				messageBodyFetch.execute();
				if (messageBodyFetch.parseBody() != null)
				{
					messageBodyFetch.parseBody().setMailboxInfo(new MailboxInfo(messageIndex));
				}
				setResult(messageBodyFetch.parseBody());
			}
			else
			{
				PartsFetchCommand imapCommand = new PartsFetchCommand(this, true, new int[] { messageIndex });
				imapCommand.execute();
				MailMessage mailMessage = imapCommand.getStreams().length == 0 ? null : MailMessage.loadFromStream(imapCommand.getStreams()[0]);
				if (mailMessage != null)
				{
					mailMessage.setMailboxInfo(new MailboxInfo(messageIndex));
				}
				setResult(mailMessage);
			}
		}
	}
}
