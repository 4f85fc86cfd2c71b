/*
 * Builds a command argument from a set of integers and a folder name, and reads one value back
 * from the status reply. The constructor used decides the form of the set: a list, a single
 * number, or a start and end pair. formatValue renders that set and appends the encoded folder
 * name through a format pattern. processResponses must run before getText returns anything.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.regex.Regex;
import com.aspose.email.internal.regex.RegexMatch;
import com.aspose.email.internal.core.StringHelper;

class ImapMessageSetFolderCommand extends ImapResponseCommand {
    private volatile Iterable<Integer> values;
    private volatile int rangeStart;
    private volatile int rangeEnd;
    private final String folderName;
    private String text;

    public ImapMessageSetFolderCommand(ImapSession2 session, int range, String folderName) {
        super(StringDecoder.decode(new byte[]{}), session);

        this.rangeStart = range;
        this.folderName = folderName;
    }

    public ImapMessageSetFolderCommand(ImapSession2 session, Iterable<Integer> values, String folderName) {
        super(StringDecoder.decode(new byte[]{}), session);

        this.values = values;
        this.folderName = folderName;
    }

    public ImapMessageSetFolderCommand(ImapSession2 session, int rangeStart, int rangeEnd, String folderName) {
        super(StringDecoder.decode(new byte[]{}), session);

        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.folderName = folderName;
    }

    @Override
    public String formatValue() {
        TextBuilder sb = new TextBuilder();

        // A non-null list takes priority over the range fields, with commas between items, so 3,
        // 7, 9 renders as 3,7,9.
        if (values != null) {
            for (int val : values) {
                sb.append(sb.length() > 0 ? "," : "").appendInt(val);
            }
        } else if (rangeStart > 0 && rangeEnd <= 0) {
            sb.appendInt(rangeStart);
        } else {
            sb.append(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{Integer.valueOf(rangeStart), Integer.valueOf(rangeEnd)}));
        }

        sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{FolderNameCodec.encodeFolderName(folderName)});

        return sb.toString();
    }

    @Override
    public void processResponses() {
        super.processResponses();

        RegexMatch code = Regex.match(this.getStatusResponse().getText(), StringDecoder.decode(new byte[]{}));
        // Keeps the first capture group, or null when the pattern does not match.
        this.text = code.isSuccess() ? code.getGroups().get(1).getValue() : null;
    }

    public final String getText() {
        return this.text;
    }
}
