/*
 * An ImapQuotaCommand whose command text is built from a key, a value and integer flags given at
 * construction.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.helpers.ObjectConverter;

/// <hide/>
class FormatCommand extends ImapQuotaCommand
{
    private final String key;

    private final String value;

    private final int flags;

    public FormatCommand(ImapSession2 session, String key, String value, int flags)
    {
        super(StringDecoder.decode(new byte[] {}), session);
        this.key = key;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public String getCommandText()
    {
        String template = StringDecoder.decode(new byte[] {});
        // Arguments are passed by index: key as 0, value as 1 and the boxed flags as 2.
        return StringHelper.format(template, new Object[] {this.key, this.value, ObjectConverter.box(this.flags)});
    }
}
