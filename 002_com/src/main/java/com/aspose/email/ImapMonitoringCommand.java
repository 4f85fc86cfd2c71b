/*
 * Runs mailbox monitoring as a session task that owns an ImapIdleCommand created with this task as
 * its session. run gives the idle command a starting message list, runs a folder info command and
 * then executes the idle command until it ends. The starting list is the caller's known messages
 * when supplied; otherwise a fresh listing is fetched after a folder info command. Runtime
 * failures from the idle command are recorded as the task error and passed to the error handler
 * along with the mailbox and the messages held at that moment.
 */
package com.aspose.email;

class ImapMonitoringCommand extends ImapSessionTask
{
    private final ImapIdleCommand idleCommand;

    private final ImapMonitoringErrorEventHandler errorHandler;
    private final ImapMessageInfoCollection knownMessages;

    public ImapMonitoringCommand(ImapClientContext client, String mailbox,
                                 ImapMonitoringEventHandler monitoringHandler, ImapMonitoringErrorEventHandler errorHandler,
                                 ImapMessageInfoCollection knownMessages)
    {
        super(TextDecoder.decode(new byte[] {}), client.getSession().getTimeout());
        setResponse(client);

        // The mailbox and monitoring handler are set on the idle command here, before run reads
        // them.
        idleCommand = new ImapIdleCommand(this);
        idleCommand.setMailbox(mailbox);
        idleCommand.setMonitoringHandler(monitoringHandler);

        this.errorHandler = errorHandler;
        this.knownMessages = knownMessages;
    }

    @Override
    public int getTimeout()
    {
        return 24 * 3600 * 1000;
    }

    @Override
    void run()
    {
        // Messages are stored before idling starts, so the error report below can include them
        // even if idling fails at once.
        idleCommand.setMessages(fetchMessages());
        if (knownMessages != null)
        {
            // With caller-supplied messages, responseEvent is signalled before idling begins,
            // releasing anyone waiting on it.
            idleCommand.getResponseEvent().set();
        }

        // This folder info command runs even when fetchMessages has just run one for the same
        // mailbox.
        new ImapFolderInfoCommand(this, idleCommand.getMailbox2()).execute();

        try
        {
            // Only the idle command's failures are caught; errors from fetchMessages or the folder
            // info commands propagate out of run.
            idleCommand.execute();
        }

        catch (RuntimeException e)
        {
            setError(e);
            ImapMonitoringErrorEventArgs errorArgs = new ImapMonitoringErrorEventArgs(idleCommand.getMailbox2(), e, idleCommand.getMessages());
            errorHandler.invoke(this, errorArgs);
        }
    }

    private ImapMessageInfoCollection fetchMessages()
    {
        if (knownMessages != null)
        {
            return knownMessages;
        }
        new ImapFolderInfoCommand(this, idleCommand.getMailbox2()).execute();
        // The listing result is cast directly to ImapMessageInfoCollection.
        ImapMessageListCommand messageListCommand = new ImapMessageListCommand(this, null, 0L, false, null, true);
        messageListCommand.execute();

        return (ImapMessageInfoCollection) messageListCommand.getResult();
    }

    public final ImapIdleCommand getIdleCommand()
    {
        return idleCommand;
    }
}
