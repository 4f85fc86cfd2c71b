/*
 * Builds the text of an IMAP command from a message sequence set, a parenthesized list of data
 * items and an optional modification-sequence modifier, then turns the server's results into an
 * ImapMessageInfoCollection. The constructors fix the sequence set, the requested header names and
 * the flags mode. buildCommand combines that state with session and mailbox capability flags.
 * processResponses passes the base class's responses to parseResponses, which creates one
 * ImapMessageInfo per result and sends each data item name, through the shared itemKeys table, to
 * a per-item parser. Every parser reads from the same token enumerator, so each one must consume
 * exactly the value tokens of its own item.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.LookupTable;
import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.NumberFormatter;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * Holds state fixed at construction, which buildCommand reads; parsing fills messageInfos.
 */
class ImapFetchCommand extends ImapCommandBase {
    /**
     * Item list used when flagsMode is 0; it has one entry.
     */
    private final String[] keywordItems = {StringDecoder.decode(new byte[]{})
    };
    /**
     * Holds no entries, so in any mode other than 0 the item list starts empty and is filled only
     * from headerNames, extensionItem and the mod-sequence item.
     */
    private final String[] defaultItems = {
    };
    /**
     * Appended by buildCommand only outside mode 0 and only when the session reports extended
     * items enabled.
     */
    private static final String extensionItem = StringDecoder.decode(new byte[]{});
    /**
     * Case-normalized names taken from extraParameters. buildCommand requests them, and
     * parseResponse keeps an unknown item only if its name is in this list. Duplicates are kept.
     */
    private final List<String> headerNames = new List<String>();
    /**
     * Written to the modifier only when positive and the server supports mod sequences; 0
     * suppresses the modifier.
     */
    private final long changedSinceModSeq;
    /**
     * Nullable: it stays null in constructors that do not assign it, and buildCommand treats null
     * like any non-zero mode.
     */
    private Integer flagsMode;
    /**
     * Leading part of the command text; the list constructors end it with a space, and the range
     * constructors build it from a two-value template.
     */
    private final String sequenceSet;

    /**
     Initializes a new instance of the {@link ImapFetchCommand} class.
    
     @param mailboxSession The mailbox session.
     @param minIndex The message index to fetch.
     @param maxIndex The minimum value of modification sequence.
     @param extraParameters The extra parameters.
    */
    public ImapFetchCommand(ImapSession mailboxSession, long minIndex, long
            maxIndex, Iterable<String> extraParameters) {
        // Wraps minIndex in a one-element list; the value given as maxIndex becomes the
        // modification-sequence threshold, and flags mode 1 selects the default item set plus
        // header names.
        this(mailboxSession, Array.toGenericList(new Long[]{minIndex}), maxIndex, extraParameters, 1);
    }

    /**
     Initializes a new instance of the {@link ImapFetchCommand} class.
    
     @param mailboxSession The mailbox session.
     @param minIndex The first message index to fetch.
     @param maxIndex The last message index to fetch.
     @param minModSeq The minimum value of modification sequence.
     @param flagsMode flags fetch mode
    */
    public ImapFetchCommand(ImapSession mailboxSession, long minIndex, long
            maxIndex, long minModSeq, int flagsMode) {
        // Passes a fixed command text and the session to the base class.
        super(StringDecoder.decode(new byte[]{}), mailboxSession);
        this.changedSinceModSeq = minModSeq;
        // A maxIndex below 1 becomes "*", leaving the range open-ended; for example min 5 and max
        // 0 give the values 5 and "*".
        String max = maxIndex < 1L ? "*" : NumberFormatter.format(maxIndex);
        // Formats minIndex and the upper bound into the sequence-set template.
        sequenceSet = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{minIndex, max});
        // A value of 0 later selects keywordItems and drops header names and the extension item.
        this.flagsMode = flagsMode;
    }

    /**
     Initializes a new instance of the {@link ImapFetchCommand} class.
    
     @param mailboxSession The mailbox session.
     @param minIndex The first message index to fetch.
     @param maxIndex The last message index to fetch.
     @param minModSeq The minimum value of modification sequence.
     @param extraParameters The extra parameters.
    */
    public ImapFetchCommand(ImapSession mailboxSession, long minIndex, long
            maxIndex, long minModSeq, Iterable<String> extraParameters) {
        // Same range handling as the previous constructor, but flagsMode is left null, so the
        // default item set applies.
        super(StringDecoder.decode(new byte[]{}), mailboxSession);
        this.changedSinceModSeq = minModSeq;
        String max = maxIndex < 1L ? "*" : NumberFormatter.format(maxIndex);
        sequenceSet = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{minIndex, max});
        if (extraParameters != null) {
            for (String parameter : extraParameters) {
                // Normalizing here matches the normalization in parseResponse, so the lookup there
                // finds returned names whatever their case.
                headerNames.addItem(StringHelper.normalizeCase(parameter));
            }
        }
    }

    /**
     Initializes a new instance of the {@link ImapFetchCommand} class.
    
     @param mailboxSession The mailbox session.
     @param messageIndexList The list of message indexes to fetch.
     @param modSeq The mod sequence.
     @param extraParameters The extra parameters.
     @param flagsMode The flags mode.
    */
    public ImapFetchCommand(ImapSession mailboxSession, Iterable<?>
            messageIndexList, long modSeq, Iterable<String> extraParameters, int flagsMode) {
        // Accepts indexes of any type; each element is written through its text form.
        super(StringDecoder.decode(new byte[]{}), mailboxSession);
        this.changedSinceModSeq = modSeq;
        this.flagsMode = flagsMode;
        if (extraParameters != null) {
            for (String parameter : extraParameters) {
                headerNames.addItem(StringHelper.normalizeCase(parameter));
            }
        }

        // Joins the indexes with commas: [3, 7, 9] gives "3,7,9".
        TextBuilder sequenceSetBuilder = new TextBuilder();
        for (Object index : messageIndexList) {
            // Testing the builder length rather than a counter keeps a comma off the first entry.
            if (sequenceSetBuilder.length() == 0) {
                sequenceSetBuilder.append(index);
            } else {
                sequenceSetBuilder.append(",").append(index);
            }
        }

        // The trailing space separates the set from the item list; an empty index list yields just
        // " ".
        sequenceSet = sequenceSetBuilder.append(" ").toString();
    }

    /**
     Initializes a new instance of the {@link ImapFetchCommand} class.
    
     @param mailboxSession The mailbox session.
     @param minIndex The message sequence to fetch.
     @param maxIndex This value is ignored.
     @param extraParameters The extra parameters.
    */
    public ImapFetchCommand(ImapSession mailboxSession, String
            minIndex, long maxIndex, Iterable<String> extraParameters) {
        // Wraps the sequence string in a one-element list with modSeq 0, so no modifier is sent;
        // maxIndex is not passed on.
        this(mailboxSession, Array.toGenericList(new String[]{minIndex}), 0L, extraParameters, true);
    }

    /**
     Initializes a new instance of the {@link ImapFetchCommand} class.
    
     @param mailboxSession The mailbox session.
     @param messageIndexList The list of message indexes to fetch.
     @param modSeq The min mod sequence.
     @param extraParameters The extra parameters.
     @param flagsMode The flags mode.
    */
    public ImapFetchCommand(ImapSession mailboxSession, Iterable<String>
            messageIndexList, long modSeq, Iterable<String> extraParameters, boolean flagsMode) {
        // The boolean flagsMode argument is not read, so flagsMode keeps its null default and the
        // default item set applies.
        super(StringDecoder.decode(new byte[]{}), mailboxSession);
        this.changedSinceModSeq = modSeq;
        if (extraParameters != null) {
            for (String parameter : extraParameters) {
                headerNames.addItem(StringHelper.normalizeCase(parameter));
            }
        }

        // Builds the same comma-joined, space-terminated set as the list constructor above.
        TextBuilder builder = new TextBuilder();
        for (String index : messageIndexList) {
            if (builder.length() == 0) {
                builder.append(index);
            } else {
                builder.append(",").append(index);
            }
        }

        sequenceSet = builder.append(" ").toString();
    }

    @Override
    public String buildCommand() {
        // Starting from sequenceSet places the item list directly after the set and its trailing
        // space.
        TextBuilder builder = new TextBuilder(sequenceSet);

        List<String> items = new List<String>();
        // Only an explicit 0 selects keywordItems; null or any other value selects defaultItems.
        if (flagsMode != null) {
            if (flagsMode == 0) {
                items.addRange(keywordItems);
            } else {
                items.addRange(defaultItems);
            }
        } else {
            items.addRange(defaultItems);
        }

        // Header names and the extension item are requested in every mode except 0.
        if (flagsMode == null || flagsMode != 0) {
            for (String name : headerNames) {
                items.add(name);
            }

            // The Boolean getter may return null, which counts as disabled.
            if (getMailboxSession().getExtendedItemsEnabled() != null && getMailboxSession().getExtendedItemsEnabled()) {
                items.add(extensionItem);
            }
        }

        // The mod-sequence item needs all three: the capability set to true, a selected folder,
        // and a folder not marked as having no mod sequences.
        if (getMailbox().getCapabilities().getModSeqSupported() != null && getMailbox().getCapabilities().getModSeqSupported() && getMailbox().getSelectedFolder() != null && !getMailbox().getSelectedFolder().getNoModSeq()) {
            items.addItem(StringDecoder.decode(new byte[]{}));
        }

        // Parentheses are written only when at least one item exists; items A and B give "(A B)".
        if (items.size() > 0) {
            builder.append("(");

            int index = 0;
            for (String item : items) {
                // The post-increment puts a space before every item except the first.
                builder.append(index++ > 0 ? " " : "").append(item);
            }

            builder.append(")");
        }

        TextBuilder modifierBuilder = new TextBuilder();
        // Only the capability check applies here; a selected folder is not required for the
        // modifier.
        if (getMailbox().getCapabilities().getModSeqSupported() != null && getMailbox().getCapabilities().getModSeqSupported() && changedSinceModSeq > 0) {
            modifierBuilder.append(StringDecoder.decode(new byte[]{})).append(changedSinceModSeq);
        }

        // When a modifier exists it follows as " (" modifier ")", after the item list.
        if (modifierBuilder.length() > 0) {
            builder.append(" (").append(modifierBuilder.toString()).append(")");
        }

        return builder.toString();
    }

    /**
     * Null until processResponses runs; volatile so a reader on another thread sees the newest
     * collection.
     */
    private volatile ImapMessageInfoCollection messageInfos;

    public ImapMessageInfoCollection getMessageInfos() {
        return messageInfos;
    }

    @Override
    public void processResponses() {
        // Replaces any earlier collection instead of merging into it.
        messageInfos = parseResponses(getResponses());
    }

    final ImapMessageInfoCollection parseResponses(ImapFetchResult[] responses) {
        ImapMessageInfoCollection messageInfos = new ImapMessageInfoCollection();
        // A null or empty response array is an error, not an empty result.
        if (responses == null || responses.length == 0) {
            throw new ImapException("Imap server returned an invalid response.");
        }

        for (ImapFetchResult result : responses) {

            // Strips the leading "*" and whitespace so the prefix test sees the bare label.
            String imapKeyword = StringHelper.trimChars(result.getLabel(), '*', ' ', '\t', '\r', '\n');
            // A label with this prefix aborts the whole parse with an ImapException built from the
            // count and the label.
            if (StringHelper.startsWith(imapKeyword, StringDecoder.decode(new byte[]{}), (short) 3)) {
                throw new ImapException(result.getCount(), result.getLabel());
            }

            // A count of 4 ends the loop; results after it are ignored, and the infos collected so
            // far are still returned.
            if (result.getCount() == 4) {
                break;
            }

            // Per-result failures are rethrown unless continueOnError allows skipping; skipped
            // errors are recorded with the number of infos collected so far, so a failure after
            // two successes records position 2.
            try {
                parseResponse(result, messageInfos);
            } catch (RuntimeException e) {
                if (!continueOnError()) {
                    throw e;
                }

                messageInfos.getExceptionList().addItem(new ElementProcessingException(messageInfos.size(), e));
            }
        }
        return messageInfos;
    }

    private void parseResponse(ImapFetchResult response, ImapMessageInfoCollection messageInfos) {
        ImapMessageInfo messageInfo = null;
        // Only results with index 1 can yield a message info; all others are ignored.
        switch (response.getIndex()) {
            case 1:
            {
                ImapTokenEnumerator tokenEnumerator = response.createTokenizer();
                String[] items = new String[4];
                // The first three tokens must all be read; with fewer, messageInfo stays null and
                // the item loop below still runs.
                if (tokenEnumerator.readTokens(3, items) == 3) {
                    // A third token equal to either constant skips the result; this break leaves
                    // the outer switch, so nothing is added.
                    if (StringDecoder.decode(new byte[]{}).equals(items[2]) || StringDecoder.decode(new byte[]{}).equals(items[2])) {
                        break;
                    }

                    // Each info records the name of the folder selected at parse time, or null
                    // when none is selected.
                    String folder = getMailbox().getSelectedFolder() != null ? getMailbox().getSelectedFolder().getName() : null;
                    int[] outValue = new int[] { 0 };
                    // The second token must parse as an int; it becomes the info's number, so the
                    // tokens "*", "12", X give ImapMessageInfo(12).
                    if (!IntParser.tryParse(items[1], outValue)) {
                        break;
                    }

                    messageInfo = new ImapMessageInfo(outValue[0]);
                    messageInfo.setParentFolder(folder);
                }

                // Each pass takes the current token as an item name; the handler then reads that
                // item's values from the same enumerator.
                while (tokenEnumerator.hasNext()) {
                    String name = StringHelper.normalizeCase(tokenEnumerator.current());
                    // indexOf gives the name's position in itemKeys; -1 and positions above 7 fall
                    // to default.
                    switch (itemKeys.indexOf(name)) {
                        case 0:
                            parseUid(tokenEnumerator, messageInfo);
                            break;
                        case 1:
                            parseSize(tokenEnumerator, messageInfo);
                            break;
                        case 2:
                            parseEnvelope(tokenEnumerator, messageInfo);
                            break;
                        case 3:
                            parseFlags(tokenEnumerator, messageInfo);
                            break;
                        case 4:
                            // Position 4 parses the next token as a date directly and skips it
                            // when messageInfo is null.
                            if (tokenEnumerator.hasNext() && messageInfo != null) {
                                messageInfo.setInternalDate(ImapDateParser.parse(tokenEnumerator.current()).Clone());
                            }
                            break;
                        case 5:
                            parseInternalDate(tokenEnumerator, messageInfo);
                            break;
                        case 6:
                            // Position 6 keeps the raw next token.
                            if (messageInfo != null) {
                                messageInfo.setFetchItemValue(tokenEnumerator.readToken());
                            }
                            break;
                        case 7:
                            parseEnvelopeItems(tokenEnumerator, messageInfo);
                            break;
                        default:
                            // For names not in headerNames nothing is read here, so the next
                            // hasNext call moves on to the following token.
                            if (headerNames.indexOf(StringHelper.normalizeCase(name)) >= 0) {
                                String value = tokenEnumerator.readToken();
                                if (messageInfo != null) {
                                    // Stored under the normalized name together with the raw value
                                    // token.
                                    messageInfo.getExtraParameters().addItem(name, value);
                                }
                            }
                            break;
                    }
                }
            }
            break;
            default:
                break;
        }

        // Only results that produced an info are added, so the collection size can be smaller than
        // the response count.
        if (messageInfo != null) {
            messageInfos.add(messageInfo);
        }
    }

    private void parseEnvelopeItems(ImapTokenEnumerator tokenEnumerator, ImapMessageInfo messageInfo) {
        // Unlike the item loop, a null info is an error here, which parseResponses handles through
        // continueOnError.
        if (messageInfo == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        while (tokenEnumerator.hasNext()) {
            // The token is looked up without case normalization; positions 7 to 10 are skipped.
            switch (itemKeys.indexOf(tokenEnumerator.current())) {
                case 7:
                case 8:
                case 9:
                case 10:
                    continue;
                default:
                    // Every other token is split by a fixed separator into header lines that are
                    // checked one by one.
                    String[] headers = StringHelper.split(tokenEnumerator.current(), new String[] { StringDecoder.decode(new byte[]{}) }, 1);
                    for (String header : headers) {
                        // The text after the first prefix, trimmed, becomes the list-unsubscribe
                        // value; a later match overwrites an earlier one.
                        if (StringHelper.startsWith(header, StringDecoder.decode(new byte[]{}), (short) 5)) {
                            messageInfo.setListUnsubscribe(StringHelper.trim(StringHelper.substringFrom(header, StringDecoder.decode(new byte[]{}).length())));
                        } else if (StringHelper.startsWith(header, StringDecoder.decode(new byte[]{}), (short) 5)) {
                            String value = StringHelper.trim(StringHelper.substringFrom(header, StringDecoder.decode(new byte[]{}).length()));
                            if (StringHelper.isNullOrEmpty(messageInfo.getMessageId()) || StringHelper.areEqual(messageInfo.getMessageId(), StringDecoder.decode(new byte[]{}))) {
                                messageInfo.setMessageId(value);
                            }
                        }
                    }
            }
        }
    }

    private void parseUid(ImapTokenEnumerator tokenEnumerator, ImapMessageInfo messageInfo) {
        if (tokenEnumerator == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (messageInfo == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // The current token must equal the constant; otherwise nothing is read.
        if (!StringHelper.equals(tokenEnumerator.current(), StringDecoder.decode(new byte[]{}), (short) 5)) {
            return;
        }

        if (tokenEnumerator.hasNext()) {
            // The following token is stored as the unique id as-is, without parsing.
            messageInfo.uniqueId = tokenEnumerator.current();
        }
    }

    private void parseSize(ImapTokenEnumerator tokenEnumerator, ImapMessageInfo messageInfo) {
        if (tokenEnumerator == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (messageInfo == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (!StringHelper.equals(tokenEnumerator.current(), StringDecoder.decode(new byte[]{}), (short) 5)) {
            return;
        }

        if (tokenEnumerator.hasNext()) {
            int[] outValue = new int[] { 0 };
            // A value that does not parse as an int leaves the size unchanged.
            if (IntParser.tryParse(tokenEnumerator.current(), outValue)) {
                messageInfo.setSize(outValue[0]);
            }
        }
    }

    private void parseEnvelope(ImapTokenEnumerator tokenEnumerator, ImapMessageInfo messageInfo) {
        if (tokenEnumerator == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (messageInfo == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        ImapTokenEnumerator envelopeEnumerator = null;
        // The item must match the constant and be followed by a parenthesized list; a separate
        // enumerator then walks the list's contents.
        if (StringHelper.equals(tokenEnumerator.current(), StringDecoder.decode(new byte[]{}), (short) 5)) {
            if (tokenEnumerator.seekParenthesizedList()) {
                envelopeEnumerator = new ImapTokenEnumerator(tokenEnumerator.current());
            } else {
                return;
            }
        } else {
            return;
        }

        // Fields are read by position: date, subject, six address lists, a seventh list whose
        // result is discarded, then the message id.
        if (!envelopeEnumerator.hasNext()) {
            return;
        }

        // A NIL field leaves the existing value; the same holds for each field below.
        if (!envelopeEnumerator.isNil()) {
            messageInfo.setClientSubmitTime(ImapDateParser.parse(envelopeEnumerator.current()).Clone());
        }

        if (!envelopeEnumerator.hasNext()) {
            return;
        }

        if (!envelopeEnumerator.isNil()) {
            String subject = MimeHeaderDecoder.decode(envelopeEnumerator.current());
            if (subject != null) {
                // Line breaks are removed, then a fixed sequence is replaced by a single
                // backslash.
                subject = StringHelper.replace(StringHelper.replace(StringHelper.replace(subject, "\r", ""), "\n", ""), StringDecoder.decode(new byte[]{}), "\\");
            }
            messageInfo.setSubject(subject);
        }

        // Each parseAddressList call consumes one field from the shared enumerator, so the order
        // of these calls must follow the field order.
        MailAddressCollection addressList = parseAddressList(envelopeEnumerator);
        if (addressList != null && addressList.size() > 0) {
            // From and Sender take only the first address; the later lists are stored whole, and
            // empty or null lists are not set.
            messageInfo.setFrom(addressList.get_Item(0));
        }

        addressList = parseAddressList(envelopeEnumerator);
        if (addressList != null && addressList.size() > 0) {
            messageInfo.setSender(addressList.get_Item(0));
        }

        addressList = parseAddressList(envelopeEnumerator);
        if (addressList != null && addressList.size() > 0) {
            messageInfo.setReplyTo(addressList);
        }

        addressList = parseAddressList(envelopeEnumerator);
        if (addressList != null && addressList.size() > 0) {
            messageInfo.setTo(addressList);
        }

        addressList = parseAddressList(envelopeEnumerator);
        if (addressList != null && addressList.size() > 0) {
            messageInfo.setCc(addressList);
        }

        addressList = parseAddressList(envelopeEnumerator);
        if (addressList != null && addressList.size() > 0) {
            messageInfo.setBcc(addressList);
        }

        // Consumed only to move past that field before reading the message id.
        parseAddressList(envelopeEnumerator);
        if (envelopeEnumerator.hasNext() && !envelopeEnumerator.isNil()) {
            messageInfo.setMessageId(envelopeEnumerator.current());
        }
    }

    private MailAddressCollection parseAddressList(ImapTokenEnumerator tokenEnumerator) {
        if (tokenEnumerator == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // A list field has its inner lists parsed one by one as address entries.
        if (tokenEnumerator.seekParenthesizedList()) {
            ImapTokenEnumerator enumerator = new ImapTokenEnumerator(tokenEnumerator.current());
            MailAddressCollection addresses = new MailAddressCollection();

            MailAddressCollection groupAddresses = new MailAddressCollection();
            boolean isGroup = false;
            do {
                if (!enumerator.seekParenthesizedList()) {
                    break;
                }

                MailAddress[] addressHolder = {null};
                boolean[] isGroupHolder = {isGroup};
                addressHolder[0] = parseAddress(enumerator.current(), isGroupHolder);
                isGroup = isGroupHolder[0];
                // A group start collects the following entries until parseAddress returns null;
                // the members are added, or the group's own entry if it had none.
                if (isGroup) {
                    MailAddress address = addressHolder[0];
                    while (isGroup && enumerator.seekParenthesizedList()) {
                        isGroupHolder[0] = isGroup;
                        addressHolder[0] = parseAddress(enumerator.current(), isGroupHolder);
                        isGroup = isGroupHolder[0];
                        if (addressHolder[0] == null) {
                            break;
                        }

                        groupAddresses.addMailAddress(addressHolder[0]);
                    }

                    if (groupAddresses.size() > 0) {
                        addresses.addRange(groupAddresses);
                    } else {
                        addresses.addMailAddress(address);
                    }

                    // Reset so a later group in the same field starts empty.
                    groupAddresses = new MailAddressCollection();
                    isGroup = false;
                }

                // For a plain entry the holder still has its address; after a group it normally
                // holds null, so nothing more is added.
                if (addressHolder[0] != null) {
                    addresses.addMailAddress(addressHolder[0]);
                }
            } while (true);
            return addresses;
        }

        // A non-list field returns null unless it is NIL, which gives an empty collection.
        if (!tokenEnumerator.hasNext() || !tokenEnumerator.isNil()) {
            return null;
        }

        return new MailAddressCollection();
    }

    private MailAddress parseAddress(String tokens, boolean[] isGroup) {
        if (StringHelper.isNullOrEmpty(tokens)) {
            return null;
        }

        ImapTokenEnumerator enumerator = new ImapTokenEnumerator(tokens);
        // Fields are positional: the first gives the display name, the second is skipped, the
        // third is held in domain and the fourth in user.
        String displayName = enumerator.hasNext() && !enumerator.isNil() ? MimeHeaderDecoder.decode(enumerator.current()) : null;
        // Moves past the second field without reading it.
        enumerator.hasNext();
        String domain = enumerator.hasNext() && !enumerator.isNil() ? enumerator.current() : null;
        String user = enumerator.hasNext() && !enumerator.isNil() ? enumerator.current() : null;

        // Without the last part the entry opens a group, or closes it when the part before is missing too.
        if (user == null) {
            if (domain == null) {
                isGroup[0] = false;
                return null;
            }

            isGroup[0] = true;
            // Removes enclosing double quotes only when both ends have one and the text is longer
            // than one character.
            if (domain.length() > 1 && domain.charAt(0) == '"' && domain.charAt(domain.length() - 1) == '"') {
                domain = StringHelper.substring(domain, 1, domain.length() - 2);
            }

            // A group entry has an empty address and the decoded name.
            return new MailAddress("", MimeHeaderDecoder.decodeWords(domain, null, false), 0);
        }

        // Both parts empty gives "", one present gives that part alone, and both present are
        // combined through a two-value template.
        String address = StringHelper.isNullOrEmpty(domain) && StringHelper.isNullOrEmpty(user) ? "" : StringHelper.isNullOrEmpty(domain) ? user : StringHelper.isNullOrEmpty(user) ? domain : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { domain, user });
        // A null display name becomes empty before decoding.
        if (displayName == null) {
            displayName = "";
        }
        return new MailAddress(address, MimeHeaderDecoder.decodeWords(displayName, null, false), 0);
    }

    private void parseFlags(ImapTokenEnumerator tokenEnumerator, ImapMessageInfo messageInfo) {
        if (tokenEnumerator == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (messageInfo == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        ImapTokenEnumerator flagsEnumerator = null;
        // Reads flags only when the item matches and a parenthesized list follows.
        if (StringHelper.equals(tokenEnumerator.current(), StringDecoder.decode(new byte[]{}), (short) 5)) {
            if (tokenEnumerator.seekParenthesizedList()) {
                flagsEnumerator = new ImapTokenEnumerator(tokenEnumerator.current());
            } else {
                return;
            }
        } else {
            return;
        }

        while (flagsEnumerator.hasNext()) {
            String flag = StringHelper.trimChars(flagsEnumerator.current());
            // itemKeys positions 11 to 16 map to the named flags, each ORed into the existing
            // flags.
            switch (itemKeys.indexOf(flag)) {

                case 15:
                    messageInfo.setFlags(ImapMessageFlags.op_BitwiseOr(messageInfo.getFlags(), ImapMessageFlags.getFlagged()));
                    break;

                case 11:
                    messageInfo.setFlags(ImapMessageFlags.op_BitwiseOr(messageInfo.getFlags(), ImapMessageFlags.isRead()));
                    break;

                case 12:
                    messageInfo.setFlags(ImapMessageFlags.op_BitwiseOr(messageInfo.getFlags(), ImapMessageFlags.getDraft()));
                    break;

                case 13:
                    messageInfo.setFlags(ImapMessageFlags.op_BitwiseOr(messageInfo.getFlags(), ImapMessageFlags.getDeleted()));
                    break;

                case 14:
                    messageInfo.setFlags(ImapMessageFlags.op_BitwiseOr(messageInfo.getFlags(), ImapMessageFlags.getAnswered()));
                    break;

                case 16:
                    messageInfo.setFlags(ImapMessageFlags.op_BitwiseOr(messageInfo.getFlags(), ImapMessageFlags.getRecent()));
                    break;

                // Any other non-empty flag is added as a keyword flag built from the untrimmed
                // token.
                default:
                    String value = flagsEnumerator.current();
                    if (value == null) {
                        value = "";
                    }

                    if (!StringHelper.equals(value, StringHelper.EMPTY)) {
                        messageInfo.setFlags(ImapMessageFlags.op_BitwiseOr(messageInfo.getFlags(), ImapMessageFlags.keyword(flagsEnumerator.current())));
                    }
                    break;

            }
        }
    }

    private void parseInternalDate(ImapTokenEnumerator tokenEnumerator, ImapMessageInfo messageInfo) {
        if (tokenEnumerator == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (messageInfo == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        ImapTokenEnumerator dateEnumerator = null;
        // Requires the item to match and a parenthesized list to follow.
        if (StringHelper.equals(tokenEnumerator.current(), StringDecoder.decode(new byte[]{}), (short) 5)) {
            if (tokenEnumerator.seekParenthesizedList()) {
                dateEnumerator = new ImapTokenEnumerator(tokenEnumerator.current());
            } else {
                return;
            }
        } else {
            return;
        }

        // Moves to the first token inside the list; its return value is not checked.
        dateEnumerator.hasNext();
        // That token, decoded by BinaryEncoder, becomes the info's modification sequence.
        messageInfo.setModificationSequence(BinaryEncoder.decode(dateEnumerator.current()));
    }

    /**
     * Shared table of 17 names read by position: 0 to 7 select item parsers, 7 to 10 are skipped
     * in parseEnvelopeItems, and 11 to 16 are the known flags.
     */
    private static final LookupTable itemKeys = new LookupTable(StringDecoder.decode(new byte[]{})
            , StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})
            , StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})
            , StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})
            , StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})
            , StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})
            , StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})
            , StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
}
