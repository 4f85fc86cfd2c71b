package com.aspose.email;

/// <summary>
/// The IMAP command denoting that such a kind of request to the IMAP server should be sent that will cause the server to perform
/// deleting of some messages in a selected mailbox.
/// We do not send the expunge command immediately after deleting messages. But if expunge is true then this expunge
/// command will be sent.
/// </summary>
class ImapDeleteMessagesCommand extends ImapCommandBase {
    // This fields allow to store selected in a constructor information that reveals a way of messages deleting.
    private String folderName;
    private String folderPath, subfolderName;
    private Iterable<String> folderNames;
    private int messageNumber;
    private int rangeStart, rangeEnd;
    private Iterable<Integer> messageNumbers;
    private final long uid;
    /**
     * Specify whether the expunge command will be executed after deletion of the messages.
     */
    private final boolean expunge;
    private final int mode;

    /// <summary>
    /// The constructor for deleting messages by uid in a single mailbox.
    /// </summary>
    public ImapDeleteMessagesCommand(IConnection conn, String folderName, long uid, boolean expunge) {
        super(StringDecoder.decode(new byte[]{}), conn);
        this.folderName = folderName;
        this.mode = 1;
        this.uid = uid;
        this.expunge = expunge;
    }

    /// <summary>
    /// The constructor for deleting messages by uid in a single mailbox.
    /// </summary>
    public ImapDeleteMessagesCommand(EmailClient client, String folderName, long uid, boolean expunge) {
        super(StringDecoder.decode(new byte[]{}), client);
        this.folderName = folderName;
        this.mode = 1;
        this.uid = uid;
        this.expunge = expunge;
    }

    /// <summary>
    /// The constructor for deleting messages by uid in a single mailbox.
    /// </summary>
    public ImapDeleteMessagesCommand(ImapSession2 session, String folderName, long uid, boolean expunge) {
        super(StringDecoder.decode(new byte[]{}), session);
        this.folderName = folderName;
        this.mode = 1;
        this.uid = uid;
        this.expunge = expunge;
    }

    /// <summary>
    /// The constructor for deleting messages of a folder placed in a mailbox.
    /// </summary>
    public ImapDeleteMessagesCommand(IConnection conn, String folderPath, String subfolderName, long uid, boolean expunge) {
        super(StringDecoder.decode(new byte[]{}), conn);
        this.folderPath = folderPath;
        this.subfolderName = subfolderName;
        this.mode = 2;
        this.uid = uid;
        this.expunge = expunge;
    }

    /// <summary>
    /// The constructor for deleting messages of a folder placed in a mailbox.
    /// </summary>
    public ImapDeleteMessagesCommand(EmailClient client, String folderPath, String subfolderName, long uid, boolean expunge) {
        super(StringDecoder.decode(new byte[]{}), client);
        this.folderPath = folderPath;
        this.subfolderName = subfolderName;
        this.mode = 2;
        this.uid = uid;
        this.expunge = expunge;
    }

    /// <summary>
    /// The constructor for deleting messages of a folder placed in a mailbox.
    /// </summary>
    public ImapDeleteMessagesCommand(ImapSession2 session, String folderPath, String subfolderName, long uid, boolean expunge) {
        super(StringDecoder.decode(new byte[]{}), session);
        this.folderPath = folderPath;
        this.subfolderName = subfolderName;
        this.mode = 2;
        this.uid = uid;
        this.expunge = expunge;
    }

    /// <summary>
    /// The constructor for deleting messages in previously selected folders by uid in a mailbox.
    /// </summary>
    public ImapDeleteMessagesCommand(IConnection conn, Iterable<String> folderNames, long uid, boolean expunge,
                                     boolean dummy) {
        super(StringDecoder.decode(new byte[]{}), conn);
        this.folderNames = folderNames;
        this.mode = 3;
        this.uid = uid;
        this.expunge = expunge;
    }

    /// <summary>
    /// The constructor for deleting messages in previously selected folders by uid in a mailbox.
    /// </summary>
    public ImapDeleteMessagesCommand(EmailClient client, Iterable<String> folderNames, long uid, boolean expunge,
                                     boolean dummy) {
        super(StringDecoder.decode(new byte[]{}), client);
        this.folderNames = folderNames;
        this.mode = 3;
        this.uid = uid;
        this.expunge = expunge;
    }

    /// <summary>
    /// The constructor for deleting messages in previously selected folders by uid in a mailbox.
    /// </summary>
    public ImapDeleteMessagesCommand(ImapSession2 session, Iterable<String> folderNames, long uid, boolean expunge,
                                     boolean dummy) {
        super(StringDecoder.decode(new byte[]{}), session);
        this.folderNames = folderNames;
        this.mode = 3;
        this.uid = uid;
        this.expunge = expunge;
    }

    /// <summary>
    /// The constructor for deleting a single message by number of the message in a mailbox.
    /// </summary>
    public ImapDeleteMessagesCommand(IConnection conn, int messageNumber, long uid, boolean expunge) {
        super(StringDecoder.decode(new byte[]{}), conn);
        this.messageNumber = messageNumber;
        this.mode = 4;
        this.uid = uid;
        this.expunge = expunge;
    }

    /// <summary>
    /// The constructor for deleting a single message by number of the message in a mailbox.
    /// </summary>
    public ImapDeleteMessagesCommand(EmailClient client, int messageNumber, long uid, boolean expunge) {
        super(StringDecoder.decode(new byte[]{}), client);
        this.messageNumber = messageNumber;
        this.mode = 4;
        this.uid = uid;
        this.expunge = expunge;
    }

    /// <summary>
    /// The constructor for deleting a single message by number of the message in a mailbox.
    /// </summary>
    public ImapDeleteMessagesCommand(ImapSession2 session, int messageNumber, long uid, boolean expunge) {
        super(StringDecoder.decode(new byte[]{}), session);
        this.messageNumber = messageNumber;
        this.mode = 4;
        this.uid = uid;
        this.expunge = expunge;
    }

    /// <summary>
    /// The constructor for deleting messages by a range of numbers in a mailbox.
    /// </summary>
    public ImapDeleteMessagesCommand(IConnection conn, int rangeStart, int rangeEnd, long uid, boolean expunge) {
        super(StringDecoder.decode(new byte[]{}), conn);
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.mode = 5;
        this.uid = uid;
        this.expunge = expunge;
    }

    /// <summary>
    /// The constructor for deleting messages by a range of numbers in a mailbox.
    /// </summary>
    public ImapDeleteMessagesCommand(EmailClient client, int rangeStart, int rangeEnd, long uid, boolean expunge) {
        super(StringDecoder.decode(new byte[]{}), client);
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.mode = 5;
        this.uid = uid;
        this.expunge = expunge;
    }

    /// <summary>
    /// The constructor for deleting messages by a range of numbers in a mailbox.
    /// </summary>
    public ImapDeleteMessagesCommand(ImapSession2 session, int rangeStart, int rangeEnd, long uid, boolean expunge) {
        super(StringDecoder.decode(new byte[]{}), session);
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.mode = 5;
        this.uid = uid;
        this.expunge = expunge;
    }

    /// <summary>
    /// The constructor for deleting messages by numbers of the messages in a mailbox.
    /// </summary>
    public ImapDeleteMessagesCommand(IConnection conn, Iterable<Integer> messageNumbers, long uid, boolean expunge,
                                     int dummy) {
        super(StringDecoder.decode(new byte[]{}), conn);
        this.messageNumbers = messageNumbers;
        this.mode = 6;
        this.uid = uid;
        this.expunge = expunge;
    }

    /// <summary>
    /// The constructor for deleting messages by numbers of the messages in a mailbox.
    /// </summary>
    public ImapDeleteMessagesCommand(EmailClient client, Iterable<Integer> messageNumbers, long uid,
                                     boolean expunge, int dummy) {
        super(StringDecoder.decode(new byte[]{}), client);
        this.messageNumbers = messageNumbers;
        this.mode = 6;
        this.uid = uid;
        this.expunge = expunge;
    }

    /// <summary>
    /// The constructor for deleting messages by numbers of the messages in a mailbox.
    /// </summary>
    public ImapDeleteMessagesCommand(ImapSession2 session, Iterable<Integer> messageNumbers, long uid,
                                     boolean expunge, int dummy) {
        super(StringDecoder.decode(new byte[]{}), session);
        this.messageNumbers = messageNumbers;
        this.mode = 6;
        this.uid = uid;
        this.expunge = expunge;
    }

    // The command that is needed for deleting messages will be sent.
    // If expunge is true then an expunge command will be sent after the deletion.
    /// <summary>
    /// Within this method the deletion of messages happens.
    /// </summary>
    @Override
    void execute() {
        switch (this.mode) {
            case 1:
                // Messages will be marked as \Deleted for a single mailbox.
                new ImapStoreCommand(this, ImapMessageFlags.getDeleted(), 0, uid, folderName).run();

                // If the client allows it, the expunge is sent for the folder only and the general expunge is skipped.
                if (this.expunge && (null != this.getImapClient().getExpungeByFolder()) && this.getImapClient().getExpungeByFolder()) {
                    new ImapCommand(this, folderName).run();
                    return;
                }
                break;
            case 2:
                // Messages of a folder placed in a mailbox will be marked as \Deleted.
                new ImapStoreCommand(this, ImapMessageFlags.getDeleted(), 0, uid, folderPath, subfolderName).run();

                // If the client allows it, the expunge is sent for the folder only and the general expunge is skipped.
                if (this.expunge && (null != this.getImapClient().getExpungeByFolder()) && this.getImapClient().getExpungeByFolder()) {
                    new ImapCommand(this, folderPath, subfolderName).run();
                    return;
                }
                break;
            case 3:
                // Messages will be marked with \Deleted flag for currently selected folders in a mailbox.
                new ImapStoreCommand(this, ImapMessageFlags.getDeleted(), 0, uid, folderNames, true).run();

                // If the client allows it, the expunge is sent for the folders only and the general expunge is skipped.
                if (this.expunge && (null != this.getImapClient().getExpungeByFolder()) && this.getImapClient().getExpungeByFolder()) {
                    new ImapCommand(this, folderNames).run();
                    return;
                }
                break;
            case 4:
                // The message will be marked by \Deleted flag.
                new ImapStoreCommand(this, ImapMessageFlags.getDeleted(), 0, uid,
                        messageNumber).run();

                break;
            case 5:
                // The messages' range will be marked by \Deleted flag.
                new ImapStoreCommand(this, ImapMessageFlags.getDeleted(), 0, uid, rangeStart,
                        rangeEnd).run();

                break;
            case 6:
                // The listed messages will be marked by \Deleted flag.
                new ImapStoreCommand(this, ImapMessageFlags.getDeleted(), 0, uid, messageNumbers,
                        1).run();

                break;
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
                        this.mode);
        }

        if (this.expunge) {
            new ImapCommand(this).run();
        }
    }
}
