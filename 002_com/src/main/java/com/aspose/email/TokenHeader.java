/*
 * Builds the same kind of argument as ReferenceHeader: a joined list, a name, or a formatted name
 * and qualifier, followed by a suffix holding encodeFolderName of the encoding string. After the
 * replies, it searches the status response path and then each response label for the first match
 * of a pattern, keeping that match's group 1 in resolved.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.regex.Base64Encoder;
import com.aspose.email.internal.regex.RegexMatch;
import com.aspose.email.internal.text.TextBuilder;

class TokenHeader extends ImapResponseCommand {
    private volatile Iterable<String> values;
    private volatile String name;
    private volatile String qualifier;
    private final String encoding;
    private String resolved;

    public TokenHeader(ImapSession2 session, String name, String encoding1) {
        super(TextDecoder.decode(new byte[]{}), session);
        this.name = name;
        this.encoding = encoding1;
    }

    public TokenHeader(ImapSession2 session, Iterable<String> values1, String encoding1) {
        super(TextDecoder.decode(new byte[]{}), session);
        this.values = values1;
        this.encoding = encoding1;
    }

    public TokenHeader(ImapSession2 session, String name, String qualifier, String encoding1) {
        super(TextDecoder.decode(new byte[]{}), session);
        this.name = name;
        this.qualifier = qualifier;
        this.encoding = encoding1;
    }

    @Override
    public String buildValue() {
        TextBuilder builder = new TextBuilder();
        // Entries are joined by commas, and an empty list yields only the suffix, which is
        // appended in every branch.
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
        // The status path is tried first; response labels are scanned in order only when the
        // status path gives no match.
        this.resolved = this.lookup(this.getStatusResponse().getPath());
        if (this.resolved != null) {
            return;
        }

        ImapFetchResult[] responses = this.getResponses();
        int length = responses.length;

        // Stops at the first label that matches; if none does, resolved ends null.
        for (int index = 0; index < length; ++index) {
            this.resolved = this.lookup(responses[index].getLabel());
            if (this.resolved != null) {
                return;
            }
        }
    }

    private String lookup(String path) {
        // Returns capture group 1 on a match, else null.
        RegexMatch match = Base64Encoder.match(path, TextDecoder.decode(new byte[]{}));
        return match.isMatch() ? match.getGroups().get(1).getValue() : null;
    }

    /**
     * Null before processResponses has run and whenever nothing matched.
     */
    public final String getResolved() {
        return this.resolved;
    }
}
