/*
 * Runs an IMAP authentication exchange as a command whose send and processResponses calls
 * alternate, with a ManualResetEvent marking when a server reply has been handled. The first send
 * writes the tag, command name and mechanism name, plus an initial response when both the session
 * and the authenticator allow it. processResponses stores the last reply and flags a continuation,
 * and each later send answers that reply's label through the authenticator. waitForCompletion
 * blocks on the event between these steps.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.internal.threading.ManualResetEvent;
import com.aspose.email.system.NetworkCredential;

class ImapAuthenticationCommand extends ImapResponseCommand
{
    /**
     * Starts signalled, so a wait before the first send returns at once; each send resets it and
     * processResponses sets it again.
     */
    private final ManualResetEvent completed = new ManualResetEvent(true);

    private final NetworkCredential credential;

    /**
     * Null until the first reply is processed; send uses this to choose between the opening
     * command and a continuation answer.
     */
    private volatile ImapFetchResult response;

    private final boolean supportsInitialResponse;
    private final ImapAuthenticator authMethod;

    /** 
  Initialize command.

  @param session
      The session.
  @param method
      The authentication method.
  @param supportsInitialResponse
      Whether the first response may be sent together with the command.
 */
    public ImapAuthenticationCommand(ImapSession2 session, ImapAuthenticator method, boolean supportsInitialResponse)
    {
        super(zbnx.a(new byte[]{}), session);
        this.authMethod = method;
        this.authMethod.setContext(this.getMailboxSession().getContext());
        if (session.getClient().getSettings().getCredentials() == null)
        {
            this.credential = null;
        }
        else
        {
            // The credential is looked up by the client's host and port together with the
            // mechanism's name, so each mechanism may get its own credential.
            this.credential = session.getClient().getSettings().getCredentials().getCredential(session.getClient().getSettings().getHost(), session.getClient().getSettings().getPort(), ItemFlag.getName(
                    method.getSettings()));
        }

        this.supportsInitialResponse = supportsInitialResponse;
    }

    public final ImapFetchResult getResponse()
    {
        return response;
    }

    /** 
  Wait for completion response for the specified command.
 */
    @Override
    public void waitForCompletion()
    {
        // On timeout the command is marked with a TimeoutException through setError rather than
        // thrown here.
        if (!completed.waitOne(getTimeout()))
        {
            setError(new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", getCommandName(),
                    getTimeoutSpan()));
        }
    }

    /** 
  Sends command to server
 */
    @Override
    public void send()
    {
        ByteWriter b = new ByteWriter();
        if (response == null)
        {
            b.appendString(getTag());
            b.append(' ');
            b.appendString(getCommandName());
            b.append(' ');
            b.appendString(ItemFlag.getName(authMethod.getSettings()));
            String command = b.toString();
            // Both conditions must hold; otherwise only the mechanism name is sent and the first
            // authenticator data goes out in reply to the first continuation.
            if (supportsInitialResponse && authMethod.isEnabled())
            {
                b.append(' ');
                AuthResult buffer = authMethod.createSession("+", credential, this);

                b.appendString(buffer.getData());
                // The log text replaces the credential part with a default header text unless
                // EmailClient.showCredentialsInLog is set, while the bytes written still carry the
                // real data.
                command = StringHelper.concatAll(new String[]{command, " ", EmailClient.showCredentialsInLog ?
                        buffer.getLogText() : Formatter.defaultHeaderText});
            }

            String logMessage = StringHelper.concat(command, zbnx.a(new byte[]{}));
            b.appendBytes(lineEnd);
            // Reset before writing so that a reply cannot set the event before it has been
            // cleared.
            this.completed.reset();
            this.getSession().write(b.toByteArray(), logMessage);
        }
        else
        {
            try
            {
                // The label of the last reply serves as the server's challenge for the
                // authenticator.
                AuthResult buffer = authMethod.createSession(response.getLabel(), this.credential, this);
                b.appendString(buffer.getData());
                b.appendBytes(lineEnd);
                this.completed.reset();
                this.getSession().write(b.toByteArray(), StringHelper.concatAll(new String[]{EmailClient.showCredentialsInLog ?
                        buffer.getLogText() : Formatter.defaultHeaderText, zbnx.a(new byte[]{})}));
            }
            catch (RuntimeException e)
            {
                // If the authenticator throws, only a bare line end is sent and the exception
                // message is logged, so the server still receives an answer.
                b.appendBytes(lineEnd);
                this.completed.reset();
                this.getSession().write(b.toByteArray(), StringHelper.concatAll(new String[]{e.getMessage(), zbnx.a(new byte[]{})}));
            }
        }
    }

    @Override
    public void processResponses()
    {
        try
        {
            super.processResponses();
            if (getStatusResponse() != null && getStatusResponse().getCount() == 1)
            {
                // A status response with a count of 1 moves the mailbox to state 1.
                this.getMailbox().setState(1);
            }

        }
        finally
        {
            // Runs even when base processing throws, so waiters are released; a last reply with
            // index 2 marks the command as expecting another send.
            response = getResponses()[getResponses().length - 1];
            setContinuation(response.getIndex() == 2);

            this.completed.set();
        }
    }

    /** 
  Disposes internal objects.
 */
    @Override
    public void dispose()
    {
        super.dispose();
        this.completed.close();
    }
}
