/*
 * Runs a multi-step authentication exchange: the first execute sends the command and mechanism
 * name, each later execute answers the server's last line through the authenticator, and
 * processResponse decides whether to continue. A reset event links them: execute resets it before
 * writing, processResponse sets it, and waitForCompletion blocks on it until the timeout.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.threading.ResetEvent;
import com.aspose.email.system.NetworkCredential;

class SaslAuthCommand extends Pop3ResultOperation
{
	/**
	 * Starts signalled, so a wait before the first write does not block.
	 */
	private final ResetEvent resetEvent = new ResetEvent(true);
	private final ImapAuthenticator authMethod;
	private final NetworkCredential userCredential;

	public SaslAuthCommand(ImapSession2 stream, ImapAuthenticator authMethod)
	{

		super(zbnx.a(new byte[]{}), stream);

		this.authMethod = authMethod;
		// The credential is looked up once, by host, port and mechanism name; with no credential
		// store it stays null.
		userCredential = (stream.getClient().getConfiguration().getCredentials() == null) ? null : stream.getClient().getConfiguration().getCredentials().getCredential(stream.getClient().getConfiguration().getHost(), stream.getClient().getConfiguration().getPort(), ItemFlag.getName(authMethod.getSettings()));

	}

	@Override
	public void waitForCompletion()
	{
		// On timeout the error is recorded on the command rather than thrown.
		if (!resetEvent.waitOne(getTimeout()))
		{

			setError(new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", getCommandName(), getTimeoutValue()));
		}
	}

	@Override
	public void execute()
	{
		ByteWriter bw = new ByteWriter();

		// result is null until the first response arrives, which chooses the initial command line
		// over a challenge answer.
		if (result == null)
		{
			bw.append(getCommandName());
			bw.append(' ');
			bw.append(ItemFlag.getName(authMethod.getSettings()));
			bw.append(lineEnd);
			resetEvent.reset();
			getSession().write(bw.toByteArray());
		}
		else
		{
			AuthResult save = this.authMethod.createSession(this.result.getText(), this.userCredential, this);

			bw.append(save.getData());
			bw.append(lineEnd);
			resetEvent.reset();
			// The log label is the authenticator's log text plus a suffix, not the data written.
			getSession().writeLabeled(bw.toByteArray(), StringHelper.concat(new String[]{save.getLogText(), zbnx.a(new byte[]{})}));
		}
	}

	@Override
	public void processResponse()
	{
		// Only the last response line is kept as the challenge for the next execute.
		result = getResponses()[getResponses().length - 1];
		// A continuation response keeps the exchange going.
		setCompleted(!StringHelper.startsWith(result.getText(), "+ ") && !"+".equals(StringHelper.toUpperInvariant(result.getText())));
		resetEvent.set();
	}

	@Override
	public void dispose()
	{
		super.dispose();
		// The event is closed after the base disposal.
		resetEvent.close();
	}

}
