/*
 * Runs one IMAP message operation on a single message, a range or a list, addressed by unique id
 * or by sequence number. Each constructor fixes mode and fills only that mode's fields, leaving
 * the rest null or zero. execute takes one of two paths. When the client reports move support, one
 * command resolves an id that becomes the result. Otherwise an item query supplies the result, and
 * a delete command for the same messages runs afterwards.
 */
package com.aspose.email;

import com.aspose.email.internal.conversion.ObjectConverter;

class MessageFetchTask extends ImapTask {
    /**
     * Set once by a constructor and read only by the two switches in execute; any value outside 1
     * to 6 throws there.
     */
    private final int mode;
    private final String folderName;
    private String messageId;
    private String messageMinId;
    private String messageMaxId;
    /**
     * Set only in mode 3, null otherwise.
     */
    private Iterable<String> messageIds;
    private int messageNumber;
    private int messageMinNumber;
    private int messageMaxNumber;
    /**
     * Set only in mode 6, null otherwise.
     */
    private Iterable<Integer> messageNumbers;
    /**
     * Read only on the fallback path, where it is passed to each delete command; the move-support
     * path does not use it.
     */
    private final boolean isUID;

    public MessageFetchTask(IConnection connection, String mailbox, String uniqueId, boolean isUID) {
        super(zbnx.a(new byte[]{}), connection);
        // mode: 1 unique id, 2 unique id range, 3 unique id list, 4 number, 5 number range, 6 number list
        mode = 1;
        folderName = mailbox;
        messageId = uniqueId;
        this.isUID = isUID;
    }

    public MessageFetchTask(EmailClient op, String mailbox, String uniqueId, boolean isUID) {
        super(zbnx.a(new byte[]{}), op);
        mode = 1;
        folderName = mailbox;
        messageId = uniqueId;
        this.isUID = isUID;
    }

    public MessageFetchTask(IConnection connection, String mailbox, String minUniqueId, String maxUniqueId, boolean isUID) {
        super(zbnx.a(new byte[]{}), connection);
        mode = 2;
        folderName = mailbox;
        messageMinId = minUniqueId;
        messageMaxId = maxUniqueId;
        this.isUID = isUID;
    }

    public MessageFetchTask(EmailClient op, String mailbox, String minUniqueId, String maxUniqueId, boolean isUID) {
        super(zbnx.a(new byte[]{}), op);
        mode = 2;
        folderName = mailbox;
        messageMinId = minUniqueId;
        messageMaxId = maxUniqueId;
        this.isUID = isUID;
    }

    /**
     * The trailing boolean here and the int on the number-list forms keep the two Iterable
     * overloads apart, because Iterable<String> and Iterable<Integer> erase to the same type.
     */
    public MessageFetchTask(IConnection connection, String mailbox, Iterable<String> uniqueIds, boolean isUID, boolean isIteratorField) {
        super(zbnx.a(new byte[]{}), connection);
        mode = 3;
        folderName = mailbox;
        messageIds = uniqueIds;
        this.isUID = isUID;
    }

    public MessageFetchTask(EmailClient op, String mailbox, Iterable<String> uniqueIds, boolean isUID, boolean isIteratorField) {
        super(zbnx.a(new byte[]{}), op);
        mode = 3;
        folderName = mailbox;
        messageIds = uniqueIds;
        this.isUID = isUID;
    }

    /**
     * Only the unique-id list form accepts an ImapSession2 owner; the other forms take a
     * connection or an EmailClient.
     */
    public MessageFetchTask(ImapSession2 imapSession, String mailbox, Iterable<String> uniqueIds, boolean isUID, boolean isIteratorField) {
        super(zbnx.a(new byte[]{}), imapSession);
        mode = 3;
        folderName = mailbox;
        messageIds = uniqueIds;
        this.isUID = isUID;
    }

    /**
     * Modes 4 and 5 store plain ints, so any number a constructor does not set reads as zero.
     */
    public MessageFetchTask(IConnection connection, String mailbox, int number, boolean isUID) {
        super(zbnx.a(new byte[]{}), connection);
        mode = 4;
        folderName = mailbox;
        messageNumber = number;
        this.isUID = isUID;
    }

    public MessageFetchTask(EmailClient op, String mailbox, int number, boolean isUID) {
        super(zbnx.a(new byte[]{}), op);
        mode = 4;
        folderName = mailbox;
        messageNumber = number;
        this.isUID = isUID;
    }

    public MessageFetchTask(IConnection connection, String mailbox, int minNumber, int maxNumber, boolean isUID) {
        super(zbnx.a(new byte[]{}), connection);
        mode = 5;
        folderName = mailbox;
        messageMinNumber = minNumber;
        messageMaxNumber = maxNumber;
        this.isUID = isUID;
    }

    public MessageFetchTask(EmailClient op, String mailbox, int minNumber, int maxNumber, boolean isUID) {
        super(zbnx.a(new byte[]{}), op);
        mode = 5;
        folderName = mailbox;
        messageMinNumber = minNumber;
        messageMaxNumber = maxNumber;
        this.isUID = isUID;
    }

    public MessageFetchTask(IConnection connection, String mailbox, Iterable<Integer> numbers, boolean isUID, int isEnumerableField) {
        super(zbnx.a(new byte[]{}), connection);
        mode = 6;
        folderName = mailbox;
        messageNumbers = numbers;
        this.isUID = isUID;
    }

    public MessageFetchTask(EmailClient op, String mailbox, Iterable<Integer> numbers, boolean isUID, int isEnumerableField) {
        super(zbnx.a(new byte[]{}), op);
        mode = 6;
        folderName = mailbox;
        messageNumbers = numbers;
        this.isUID = isUID;
    }

    @Override
    void execute() {
        // isMoveSupported yields a Boolean that may be null; null is handled like false and leads
        // to the fallback path.
        if (getImapClient().isMoveSupported() != null && getImapClient().isMoveSupported()) {

            ImapResponseCommand fetchBySearch = null;
            // Modes 1 to 3 build a TokenHeader keyed by unique ids, and modes 4 to 6 build a
            // MessageSetCommand keyed by numbers, each aimed at folderName.
            switch (mode) {
                case 1:
                    fetchBySearch = new TokenHeader(this, messageId, folderName);
                    break;
                case 2:
                    fetchBySearch = new TokenHeader(this, messageMinId, messageMaxId, folderName);
                    break;
                case 3:
                    fetchBySearch = new TokenHeader(this, messageIds, folderName);
                    break;
                case 4:
                    fetchBySearch = new MessageSetCommand(this, messageNumber, folderName);
                    break;
                case 5:
                    fetchBySearch = new MessageSetCommand(this, messageMinNumber, messageMaxNumber, folderName);
                    break;
                case 6:
                    fetchBySearch = new MessageSetCommand(this, messageNumbers, folderName);
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", mode);
            }
            fetchBySearch.executeSync();

            // A non-null cast means a number mode, so getResultId supplies the result; otherwise
            // the command is a TokenHeader and getResolved supplies it. The early return skips the
            // fallback path.
            MessageSetCommand cmd = ObjectConverter.cast(fetchBySearch, MessageSetCommand.class);
            String resultId = cmd != null ? cmd.getResultId() : ((TokenHeader) fetchBySearch).getResolved();
            setResult(resultId);
            return;
        }

        // Each mode pairs a query and a delete command over the same messages. Both are built
        // before either runs, so an unexpected mode throws before any command executes.
        ItemQueryRequest itemRequest = null;
        ImapSession2 deleteCommand = null;
        switch (mode) {
            case 1:
                itemRequest = new ItemQueryRequest(this, folderName, messageId);
                deleteCommand = new ImapDeleteMessagesCommand(this, messageId, 0L, isUID);
                break;
            case 2:
                itemRequest = new ItemQueryRequest(this, folderName, messageMinId, messageMaxId);
                deleteCommand = new ImapDeleteMessagesCommand(this, messageMinId, messageMaxId, 0L, isUID);
                break;
            case 3:
                itemRequest = new ItemQueryRequest(this, folderName, messageIds, true);
                deleteCommand = new ImapDeleteMessagesCommand(this, messageIds, 0L, isUID, true);
                break;
            case 4:
                itemRequest = new ItemQueryRequest(this, folderName, messageNumber);
                deleteCommand = new ImapDeleteMessagesCommand(this, messageNumber, 0L, isUID);
                break;
            case 5:
                itemRequest = new ItemQueryRequest(this, folderName, messageMinNumber, messageMaxNumber);
                deleteCommand = new ImapDeleteMessagesCommand(this, messageMinNumber, messageMaxNumber, 0L, isUID);
                break;
            case 6:
                itemRequest = new ItemQueryRequest(this, folderName, messageNumbers, 1);
                deleteCommand = new ImapDeleteMessagesCommand(this, messageNumbers, 0L, isUID, 1);
                break;
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", mode);
        }
        itemRequest.executeSync();
        // The result is set before the delete command runs, so it is already in place if that
        // command throws.
        setResult(itemRequest.getResult());

        deleteCommand.executeSync();
    }
}
