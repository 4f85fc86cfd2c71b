/*
 * Runs an IMAP response command that clears the mailbox busy flag once responses are processed. It
 * reports pending work until the mailbox is done, and can pause for a set number of milliseconds
 * in endInvoke before returning the result.
 */
package com.aspose.email;

import com.aspose.email.system.IAsyncResult;

class AsyncOperationWrapper extends ImapResponseCommand
{
	private final int delayMillis;

	public AsyncOperationWrapper(ImapSession2 session, int millisDelay)
	{
		super(TextDecoder.decode(new byte[] { }), session);
		delayMillis = millisDelay;
	}

	@Override
	public void processResponses()
	{
		super.processResponses();
		getMailbox().setBusy(false);
	}

	@Override
	public boolean hasPendingWork()
	{
		return !(getMailbox().isDone());
	}

	@Override
	public Object endInvoke(IAsyncResult asyncResult)
	{
		super.endInvoke(asyncResult);
		// optional pause before the result is returned
		if (delayMillis > 0)
		{
			ThreadIdAllocator.waitForSignal(delayMillis);
		}
		return getResult();
	}
}
