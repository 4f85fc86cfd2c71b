/*
 * Prepares an IMAP command that carries message flags. It records the flags, a message index, an
 * unchangedSince value and one of six ways to name the target messages, then on execute builds the
 * matching inner command and sends it. Each target form has three constructors, taking an
 * IConnection, an EmailClient or an ImapSession2, which differ only in what the base class
 * receives. The final mode field ties construction to execute: forms 1 to 3 carry strings and go
 * to ImapFlagsCommand, while forms 4 to 6 carry integers and go to FetchCommand.
 */
package com.aspose.email;

class ImapStoreCommand extends ImapCommandSession 
{
    /**
     * Passed unchanged to whichever inner command execute builds.
     */
    private final ImapMessageFlags flags;
    private final int messageIndex;
    private final long unchangedSince;
    /**
     * Selects which target fields are filled. Mode 1 uses stringValue, 2 uses firstValue and
     * secondValue, 3 uses values, 4 uses intValue, 5 uses firstIntValue and secondIntValue, and 6
     * uses intValues. Fields of the other forms stay at their defaults.
     */
    private final int mode;
    /**
     * These target fields cannot be final, because each constructor assigns only the fields of its
     * own form, and Java requires a final field to be assigned in every constructor.
     */
    private String stringValue;
    private String firstValue;
    private String secondValue;
    private Iterable<String> values;
    private int intValue;
    private int firstIntValue;
    private int secondIntValue;
    private Iterable<Integer> intValues;

    /**
     * Form 1: the partialRegex string is kept in stringValue and later passed to ImapFlagsCommand
     * as the target argument.
     */
    public ImapStoreCommand(
        IConnection connection,
        ImapMessageFlags flags,
        int messageIndex,
        long unchangedSince,
        String partialRegex)
    {
        super(StringDecoder.decode(new byte[]{}), connection);
        this.flags = flags;
        this.messageIndex = messageIndex;
        this.unchangedSince = unchangedSince;
        stringValue = partialRegex;
        mode = 1;
    }

    /**
     * Same as the IConnection form 1 constructor, except that the base class receives an
     * EmailClient.
     */
    public ImapStoreCommand(
        EmailClient client,
        ImapMessageFlags flags,
        int messageIndex,
        long unchangedSince,
        String partialRegex)
    {
        super(StringDecoder.decode(new byte[]{}), client);
        this.flags = flags;
        this.messageIndex = messageIndex;
        this.unchangedSince = unchangedSince;
        stringValue = partialRegex;
        mode = 1;
    }

    /**
     * Same as the other form 1 constructors, except that the base class receives the ImapSession2
     * as owner.
     */
    public ImapStoreCommand(
        ImapSession2 session,
        ImapMessageFlags flags,
        int messageIndex,
        long unchangedSince,
        String partialRegex)
    {
        super(StringDecoder.decode(new byte[]{}), session);
        this.flags = flags;
        this.messageIndex = messageIndex;
        this.unchangedSince = unchangedSince;
        stringValue = partialRegex;
        mode = 1;
    }

    /**
     * Form 2: startIndex and endIndex are kept as strings and passed to ImapFlagsCommand in that
     * order.
     */
    public ImapStoreCommand(
        IConnection connection,
        ImapMessageFlags flags,
        int messageIndex,
        long unchangedSince,
        String startIndex,
        String endIndex)
    {
        super(StringDecoder.decode(new byte[]{}), connection);
        this.flags = flags;
        this.messageIndex = messageIndex;
        this.unchangedSince = unchangedSince;
        firstValue = startIndex;
        secondValue = endIndex;
        mode = 2;
    }

    public ImapStoreCommand(
        EmailClient client,
        ImapMessageFlags flags,
        int messageIndex,
        long unchangedSince,
        String startIndex,
        String endIndex)
    {
        super(StringDecoder.decode(new byte[]{}), client);
        this.flags = flags;
        this.messageIndex = messageIndex;
        this.unchangedSince = unchangedSince;
        firstValue = startIndex;
        secondValue = endIndex;
        mode = 2;
    }

    public ImapStoreCommand(
        ImapSession2 session,
        ImapMessageFlags flags,
        int messageIndex,
        long unchangedSince,
        String startIndex,
        String endIndex)
    {
        super(StringDecoder.decode(new byte[]{}), session);
        this.flags = flags;
        this.messageIndex = messageIndex;
        this.unchangedSince = unchangedSince;
        firstValue = startIndex;
        secondValue = endIndex;
        mode = 2;
    }

    /**
     * Form 3: only the reference to sequenceIndexes is stored, so the iterable must still be
     * usable when execute hands it to ImapFlagsCommand.
     */
    public ImapStoreCommand(
        IConnection connection,
        ImapMessageFlags flags,
        int messageIndex,
        long unchangedSince,
        Iterable<String> sequenceIndexes,
        boolean uidCommand)
    {
        super(StringDecoder.decode(new byte[]{}), connection);
        this.flags = flags;
        this.messageIndex = messageIndex;
        this.unchangedSince = unchangedSince;
        values = sequenceIndexes;
        mode = 3;
    }

    public ImapStoreCommand(
        EmailClient client,
        ImapMessageFlags flags,
        int messageIndex,
        long unchangedSince,
        Iterable<String> sequenceIndexes,
        boolean uidCommand)
    {
        super(StringDecoder.decode(new byte[]{}), client);
        this.flags = flags;
        this.messageIndex = messageIndex;
        this.unchangedSince = unchangedSince;
        values = sequenceIndexes;
        mode = 3;
    }

    public ImapStoreCommand(
        ImapSession2 session,
        ImapMessageFlags flags,
        int messageIndex,
        long unchangedSince,
        Iterable<String> sequenceIndexes,
        boolean uidCommand)
    {
        super(StringDecoder.decode(new byte[]{}), session);
        this.flags = flags;
        this.messageIndex = messageIndex;
        this.unchangedSince = unchangedSince;
        values = sequenceIndexes;
        mode = 3;
    }

    /**
     * Form 4: a single integer index is stored in intValue and passed to FetchCommand.
     */
    public ImapStoreCommand(
        IConnection connection,
        ImapMessageFlags flags,
        int messageIndex,
        long unchangedSince,
        int sequenceIndex)
    {
        super(StringDecoder.decode(new byte[]{}), connection);
        this.flags = flags;
        this.messageIndex = messageIndex;
        this.unchangedSince = unchangedSince;
        intValue = sequenceIndex;
        mode = 4;
    }

    public ImapStoreCommand(
        EmailClient client,
        ImapMessageFlags flags,
        int messageIndex,
        long unchangedSince,
        int sequenceIndex)
    {
        super(StringDecoder.decode(new byte[]{}), client);
        this.flags = flags;
        this.messageIndex = messageIndex;
        this.unchangedSince = unchangedSince;
        intValue = sequenceIndex;
        mode = 4;
    }

    public ImapStoreCommand(
        ImapSession2 session,
        ImapMessageFlags flags,
        int messageIndex,
        long unchangedSince,
        int sequenceIndex)
    {
        super(StringDecoder.decode(new byte[]{}), session);
        this.flags = flags;
        this.messageIndex = messageIndex;
        this.unchangedSince = unchangedSince;
        intValue = sequenceIndex;
        mode = 4;
    }

    /**
     * Form 5: an integer range is held in firstIntValue and secondIntValue and passed to
     * FetchCommand with the start first.
     */
    public ImapStoreCommand(
        IConnection connection,
        ImapMessageFlags flags,
        int messageIndex,
        long unchangedSince,
        int startIndex,
        int endIndex)
    {
        super(StringDecoder.decode(new byte[]{}), connection);
        this.flags = flags;
        this.messageIndex = messageIndex;
        this.unchangedSince = unchangedSince;
        firstIntValue = startIndex;
        secondIntValue = endIndex;
        mode = 5;
    }

    public ImapStoreCommand(
        EmailClient client,
        ImapMessageFlags flags,
        int messageIndex,
        long unchangedSince,
        int startIndex,
        int endIndex)
    {
        super(StringDecoder.decode(new byte[]{}), client);
        this.flags = flags;
        this.messageIndex = messageIndex;
        this.unchangedSince = unchangedSince;
        firstIntValue = startIndex;
        secondIntValue = endIndex;
        mode = 5;
    }

    public ImapStoreCommand(
        ImapSession2 session,
        ImapMessageFlags flags,
        int messageIndex,
        long unchangedSince,
        int startIndex,
        int endIndex)
    {
        super(StringDecoder.decode(new byte[]{}), session);
        this.flags = flags;
        this.messageIndex = messageIndex;
        this.unchangedSince = unchangedSince;
        firstIntValue = startIndex;
        secondIntValue = endIndex;
        mode = 5;
    }

    /**
     * Form 6: the trailing int keeps this signature apart from the Iterable<String> overload. Both
     * Iterable parameter types erase to the same raw type, so only the last parameter tells the
     * two apart.
     */
    public ImapStoreCommand(
        IConnection connection,
        ImapMessageFlags flags,
        int messageIndex,
        long unchangedSince,
        Iterable<Integer> sequenceIndexes,
        int dummyParam)
    {
        super(StringDecoder.decode(new byte[]{}), connection);
        this.flags = flags;
        this.messageIndex = messageIndex;
        this.unchangedSince = unchangedSince;
        intValues = sequenceIndexes;
        mode = 6;
    }

    public ImapStoreCommand(
        EmailClient client,
        ImapMessageFlags flags,
        int messageIndex,
        long unchangedSince,
        Iterable<Integer> sequenceIndexes,
        int dummyParam)
    {
        super(StringDecoder.decode(new byte[]{}), client);
        this.flags = flags;
        this.messageIndex = messageIndex;
        this.unchangedSince = unchangedSince;
        intValues = sequenceIndexes;
        mode = 6;
    }

    public ImapStoreCommand(
        ImapSession2 session,
        ImapMessageFlags flags,
        int messageIndex,
        long unchangedSince,
        Iterable<Integer> sequenceIndexes,
        int dummyParam)
    {
        super(StringDecoder.decode(new byte[]{}), session);
        this.flags = flags;
        this.messageIndex = messageIndex;
        this.unchangedSince = unchangedSince;
        intValues = sequenceIndexes;
        mode = 6;
    }

    /**
     * Chooses the inner command from mode, flags the response for deletion when needed, and only
     * then sends, so the response flag is always set before send runs.
     */
    @Override
    void execute() {
        ImapResponseCommand command;

        switch (mode) {
            case 1:
                // Forms 1 to 3 each pass their string targets first, followed by messageIndex,
                // flags and unchangedSince in the same order.
                command = new ImapFlagsCommand(this,
                    stringValue,
                    messageIndex,
                    flags,
                    unchangedSince);
                break;
            case 2:
                command = new ImapFlagsCommand(this,
                    firstValue,
                    secondValue,
                    messageIndex,
                    flags,
                    unchangedSince);
                break;
            case 3:
                command = new ImapFlagsCommand(this,
                    values,
                    messageIndex,
                    flags,
                    unchangedSince);
                break;

            case 4:
                // Forms 4 to 6 build a FetchCommand with the same trailing messageIndex, flags and
                // unchangedSince as the string forms.
                command = new FetchCommand(this,
                    intValue,
                    messageIndex,
                    flags,
                    unchangedSince);
                break;
            case 5:
                command = new FetchCommand(this,
                    firstIntValue,
                    secondIntValue,
                    messageIndex,
                    flags,
                    unchangedSince);
                break;
            case 6:
                command = new FetchCommand(this, intValues, messageIndex,
                    flags, unchangedSince);
                break;
            // Every constructor here sets the final mode field to a value from 1 to 6, so this
            // branch cannot be reached through them.
            default:
                throw new AsposeArgumentOutOfRangeException(
                    "Unexpected value is discovered: {0}", mode);
        }

        // Deletion is requested only when the message index is 0 and the flags equal the deleted
        // flag. For example, index 0 with the deleted flag sets it, while index 5 with the deleted
        // flag, or index 0 with other flags, leaves the response untouched.
        if (messageIndex == 0
                && ImapMessageFlags.op_Equality(flags, ImapMessageFlags.getDeleted())) {
            getResponse().setDeletionRequested(true);
        }

        command.send();
    }
}
