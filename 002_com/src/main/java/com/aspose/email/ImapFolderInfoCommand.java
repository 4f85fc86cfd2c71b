/*
 * Issues an IMAP folder-opening command and turns the server's untagged replies into an
 * ImapFolderInfo. send() writes a single line: the tag, the command name, the encoded folder name,
 * and optionally a parenthesized option list. processResponses() then walks every response with
 * index 1 and matches tokens against the responseKeys table. It uses two layouts. In the
 * key-then-value layout the value follows the key, and in the value-then-key layout the number
 * comes before the key. The finished object and the read-only flag are stored on the mailbox.
 */
package com.aspose.email;

import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.util.LookupTable;

class ImapFolderInfoCommand extends ImapCommand {
    /**
     * Rebuilt on every processResponses() call, so results from an earlier run are never merged
     * into a new one.
     */
    private volatile ImapFolderInfo folderInfo;
    private final String folderName;

    public ImapFolderInfoCommand(ImapSession2 session, String folderName) {
        this(TextDecoder.decode(new byte[] {}), session, folderName);
    }

    /**
     * Lets subclasses supply a different command name, and override isReadOnly, while reusing the
     * same parsing.
     */
    protected ImapFolderInfoCommand(String name, ImapSession2 session, String folderName) {
        super(name, session);
        this.folderName = folderName;
    }

    /**
     * Pushed to the mailbox after parsing, so an override changes how the mailbox treats the
     * selected folder.
     */
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public void send() {
        TextBuilder options = new TextBuilder();
        ByteWriter cmd = new ByteWriter();
        cmd.appendString(getTag());
        cmd.append(' ');
        cmd.appendString(getName());
        cmd.append(' ');
        // The folder name goes through FolderNameCodec before it is formatted into the command
        // line.
        cmd.appendFormat(TextDecoder.decode(new byte[] {}), FolderNameCodec.encodeFolderName(folderName));
        // A null setting counts as off; only an explicit TRUE adds the option.
        if (getMailbox().getOptions().getSelectExtensionEnabled() != null && getMailbox().getOptions().getSelectExtensionEnabled() == true) {
            options.append(TextDecoder.decode(new byte[] {}));
        }

        // The parentheses are written only when at least one option was added, so a plain command
        // carries no empty "()".
        if (options.length() > 0) {
            cmd.appendString(" (").appendString(options.toString()).appendString(")");
        }

        cmd.appendString(CRLF);

        getStream().write(cmd.toByteArray());
        // Marks the command as waiting for a server reply once the full line has been written.
        setAwaitingResponse(true);
    }

    @Override
    public void processResponses() {
        super.processResponses();
        ImapTokenEnumerator tokenizer;
        String token;

        // The parse starts from a fresh object named after the folder, so any field the server
        // does not report keeps its default.
        folderInfo = new ImapFolderInfo(folderName);

        for (int currentLine = 0; currentLine < getResponses().length; currentLine++) {
            ImapResponse response = getResponses()[currentLine];

            switch (response.getIndex()) {
            case 1:
                tokenizer = response.createTokenizer();

                // skip the leading token
                tokenizer.hasNext();

                // A response with a count of 1 uses the key-then-value layout; any other count
                // uses the value-then-key layout below.
                if (response.getCount() == 1) {
                    // The key-then-value layout also skips a second token before the key scan
                    // starts.
                    tokenizer.hasNext();

                    while (tokenizer.hasNext()) {
                        // hasNext() both advances and reports. For a valued key, the inner
                        // hasNext() moves onto the value, and the outer loop then continues after
                        // it.
                        switch (responseKeys.indexOf(tokenizer.current())) {
                        case 0:
                            if (tokenizer.hasNext()) {
                                int[] intParam = { 0 };
                                // The setter runs only when the parse helper returns true, so a
                                // non-numeric value leaves the field unchanged.
                                if (ArrayMembership.isInIntArray(tokenizer.current(), intParam))
                                    folderInfo.setNewMessageCount(intParam[0]);
                            }
                            break;

                        case 1:
                            // The flag list is read only when a parenthesized list follows and it
                            // is not NIL. Each non-NIL item in it becomes a permanent flag.
                            if (tokenizer.seekParenthesizedList() && !tokenizer.isNil()) {
                                ImapTokenEnumerator flagsEnumerator = new ImapTokenEnumerator(tokenizer.current());

                                while (flagsEnumerator.hasNext()) {
                                    if (!flagsEnumerator.isNil()) {
                                        folderInfo.getPermanentFlags().addItem(flagsEnumerator.current());
                                    }
                                }
                            }
                            break;

                        case 2:
                            if (tokenizer.hasNext()) {
                                long[] longParam = { 0L };
                                // Uses a long parse, unlike the int-valued message count above,
                                // and keeps the default when the helper rejects the token.
                                if (ArrayMembership.isInLongArray(tokenizer.current(), longParam))
                                    folderInfo.setUIDNext(longParam[0]);
                            }
                            break;

                        case 3:
                            if (tokenizer.hasNext()) {
                                long[] longParam = { 0L };
                                if (ArrayMembership.isInLongArray(tokenizer.current(), longParam))
                                    folderInfo.setValidityId(longParam[0]);
                            }
                            break;

                        case 4:
                            if (tokenizer.hasNext()) {
                                long[] longParam = { 0L };
                                if (ArrayMembership.isInLongArray(tokenizer.current(), longParam))
                                    folderInfo.setHighestModSequence(longParam[0]);
                            }
                            break;

                        // This key and the next one carry no value; their presence alone sets the
                        // boolean.
                        case 5:
                            folderInfo.setNoModSeq(true);
                            break;

                        case 6:
                            folderInfo.setUidNotSticky(true);
                            break;
                        }
                    }
                } else {
                    // the value precedes its key, so remember the previous token
                    token = StringHelper.EMPTY;

                    while (tokenizer.hasNext()) {
                        switch (responseKeys.indexOf(tokenizer.current())) {
                        // token holds the previous token here. For example, with the tokens 17 and
                        // then the key at table index 7, setUnseenCount(17) is called if the parse
                        // succeeds.
                        case 7: {
                            int[] intParam = { 0 };
                            if (ArrayMembership.isInIntArray(token, intParam))
                                folderInfo.setUnseenCount(intParam[0]);
                            break;
                        }

                        case 8: {
                            int[] intParam = { 0 };
                            if (ArrayMembership.isInIntArray(token, intParam))
                                folderInfo.setTotalMessageCount(intParam[0]);
                            break;
                        }

                        case 9:
                            if (tokenizer.seekParenthesizedList() && !tokenizer.isNil()) {
                                ImapTokenEnumerator flagsEnumerator = new ImapTokenEnumerator(tokenizer.current());

                                while (flagsEnumerator.hasNext()) {
                                    if (!flagsEnumerator.isNil()) {
                                        folderInfo.getFlags().addItem(flagsEnumerator.current());
                                    }
                                }
                            }
                            break;
                        }

                        // Runs after each switch, so the next key always sees the token just
                        // before it as its value.
                        token = tokenizer.current();
                    }
                }
                break;
            }
        }
        // Replaces the mailbox's folder info even when no index-1 response matched, leaving it
        // with only the folder name set.
        getMailbox().setFolderInfo(folderInfo);
        getMailbox().setReadOnly(isReadOnly());
    }

    private static final LookupTable responseKeys = new LookupTable(TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}));
}
