/*
 * Builds the argument of an IMAP command of kind 0 from a list of values, a name, or a name with a
 * qualifier. In every case it ends the argument with a formatted suffix holding encodeFolderName
 * of the encoding string. TypedHeader.send writes that argument. Once the replies are processed, a
 * pattern match on the status response path fills resolved, which getResolved returns.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.regex.Base64Encoder;
import com.aspose.email.internal.regex.RegexMatch;
import com.aspose.email.internal.text.TextBuilder;

class ReferenceHeader extends TypedHeader {
    private volatile Iterable<String> values;
    private volatile String name;
    private volatile String qualifier;
    private final String encoding;
    private String resolved;

    public ReferenceHeader(ImapSession2 session, String name, String encoding1) {
        // 0 selects the HeaderKind constant registered with 0 when send names the command kind.
        super(session, 0);
        this.name = name;
        this.qualifier = null;
        this.encoding = encoding1;
    }

    public ReferenceHeader(ImapSession2 session, Iterable<String> values, String encoding1) {
        super(session, 0);
        this.values = values;
        this.encoding = encoding1;
    }

    public ReferenceHeader(ImapSession2 session, String name, String qualifier, String encoding1) {
        super(session, 0);
        this.name = name;
        this.qualifier = qualifier;
        this.encoding = encoding1;
    }

    @Override
    public String buildValue() {
        TextBuilder builder = new TextBuilder();
        // A non-null list wins over name and qualifier, and its entries are joined with commas, so
        // ["a", "b"] gives "a,b".
        if (this.values != null) {
            for (String value : this.values) {
                builder.append(builder.length() > 0 ? "," : "").append(value);
            }
        } else if (this.name != null && this.qualifier == null) {
            builder.append(this.name);
        } else {
            builder.append(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{this.name, this.qualifier}));
        }

        builder.appendFormat(TextDecoder.decode(new byte[]{}), new Object[]{FolderNameCodec.encodeFolderName(this.encoding)});
        return builder.toString();
    }

    @Override
    public void processResponses() {
        super.processResponses();
        // Group 1 of the match becomes resolved; no match leaves it null.
        RegexMatch match = Base64Encoder.match(this.getStatusResponse().getPath(), TextDecoder.decode(new byte[]{}));
        this.resolved = match.isMatch() ? match.getGroups().get(1).getValue() : null;
    }

    public final String getResolved() {
        return this.resolved;
    }
}
