/*
 * Sends one tagged command line: prefix, tag, the HeaderKind name for type and the subclass's
 * buildValue result, separated by single spaces and ended by lineEnd. The line is written to the
 * session in a single call before the command is marked sent.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.system.EnumExtensions;

abstract class TypedHeader extends ImapResponseCommand {
    private final int type;

    protected TypedHeader(ImapSession2 session, int type1) {
        super(TextDecoder.decode(new byte[]{}), session);
        this.type = type1;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public void send() {
        ByteWriter writer = new ByteWriter();
        writer.appendString(getPrefix());
        writer.append(' ');
        writer.appendString(getTag());
        writer.append(' ');
        // The int type is mapped to its registered HeaderKind name, which StringHelper then
        // normalizes.
        writer.appendString(StringHelper.normalize(EnumExtensions.toString(HeaderKind.class, this.getType())));
        writer.append(' ');
        writer.appendString(this.buildValue());
        writer.appendString(lineEnd);
        this.getSession().writeBytes(writer.toByteArray());
        this.markSent(true);
    }
}
