/*
 * Retrieves POP3 messages in one of three ways, chosen in executeCore. By unique identifier, a UID
 * lookup command first turns the identifier into a message number. By message number, that one
 * message is retrieved. With neither given, a mailbox info command supplies the count and every
 * message is retrieved. Each retrieval is a RetrieveMessageCommand created with this operation.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.collections.generic.List;

import java.util.Iterator;

/**
* Retrieves one message, chosen by number or unique identifier, or all messages of the mailbox.
*/

class Pop3RetrieveCommand2 extends Pop3Operation
{
    /**
     * -1 means that no message number was given, so executeCore retrieves every message.
     */
    private int messageNumber = -1;
    private String uniqueId;

    public Pop3RetrieveCommand2(IConnection connection)
    {
        super(StringDecoder.decode(new byte[] {}), connection);
    }

    public Pop3RetrieveCommand2(EmailClient client)
    {
        super(StringDecoder.decode(new byte[] {}), client);
    }
    public Pop3RetrieveCommand2(IConnection connection, int messageNumber)
    {
        super(StringDecoder.decode(new byte[] {}), connection);
        this.messageNumber = messageNumber;
    }

    public Pop3RetrieveCommand2(EmailClient client, int messageNumber)
    {
        super(StringDecoder.decode(new byte[] {}), client);
        this.messageNumber = messageNumber;
    }

    public Pop3RetrieveCommand2(IConnection connection, String uniqueId)
    {
        super(StringDecoder.decode(new byte[] {}), connection);
        this.uniqueId = uniqueId;
    }

    public Pop3RetrieveCommand2(EmailClient client, String uniqueId)
    {
        super(StringDecoder.decode(new byte[] {}), client);
        this.uniqueId = uniqueId;
    }

    @Override
    void executeCore()
    {
        // An identifier that is null or blank after trimming is ignored, so the number-based or
        // retrieve-all path runs instead.
        String uniquIdentifier = uniqueId == null ? "" : uniqueId;
        if (!"".equals(StringHelper.trim(uniquIdentifier)))
        {
            if (StringHelper.isNullOrEmpty(this.uniqueId))
            {
                throw new AsposeArgumentException(StringDecoder.decode(new byte[] {}));
            }

            // The identifier is resolved to a message number first, and a negative result is
            // rejected with an exception.
            Pop3UidLookupCommand pop3Uid = new Pop3UidLookupCommand(this, this.uniqueId);
            pop3Uid.execute();
            this.messageNumber = com.aspose.email.internal.kz.ObjectConverter.convert(pop3Uid.getResult(), int.class).intValue();
            if (this.messageNumber < 0)
            {
                throw new AsposeArgumentException("Wrong unique identifier");
            }
        }

        // Any value other than -1, including 0 or a number set by the UID lookup, takes the
        // single-message path.
        if (this.messageNumber != -1)
        {
            RetrieveMessageCommand retrieveCommand = new RetrieveMessageCommand(this, this.messageNumber);
            retrieveCommand.execute();
        }
        else
        {
            Pop3MailboxInfoCommand mailboxInfoCommand = new Pop3MailboxInfoCommand(this, false);
            mailboxInfoCommand.execute();

            // Adding 1 lets i run from 1 up to the message count, matching 1-based message
            // numbers. Example: 3 messages give i = 1, 2, 3.
            int messageCount = ((Pop3MailboxInfo) mailboxInfoCommand.getResult()).getMessageCount() + 1;
            List<RetrieveMessageCommand> commands = new List<RetrieveMessageCommand>();
            for (int i = 1; i < messageCount; i++)
            {
                RetrieveMessageCommand retrieveCommand = new RetrieveMessageCommand(this, i);
                // Every retrieval is started before any is awaited; the loop below then ends them
                // in the order they were started.
                retrieveCommand.beginExecute(null, null);
                commands.addItem(retrieveCommand);
            }

            for (Iterator<RetrieveMessageCommand> iterator = commands.iterator(); iterator.hasNext();)
            {
                iterator.next().endExecute();
            }
        }
    }
}
