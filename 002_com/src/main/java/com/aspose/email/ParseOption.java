/*
 * A boolean-typed header field whose value is a flag fixed in the constructor by matching the
 * given string. REQUIRED and OPTIONAL are shared instances built from fixed strings.
 */
package com.aspose.email;

import com.aspose.email.internal.core.BooleanFormatter;
import com.aspose.email.internal.core.StringHelper;

class ParseOption extends HeaderField
{

    public static final ParseOption REQUIRED = new ParseOption(zbnx.a(new byte[]{}));
    public static final ParseOption OPTIONAL = new ParseOption(zbnx.a(new byte[]{}));
    private final boolean ignoreCase;

    public ParseOption(String found)
    {
        super(HeaderField.BOOLEAN_TYPE);

        this.ignoreCase = DateCastHelper.isMatch(found, zbnx.a(new byte[]{}));

    }

    private boolean isIgnoreCase()
    {
        return this.ignoreCase;
    }

    @Override
    protected String getValue()
    {
        // The flag is formatted as boolean text and then normalized.
        return StringHelper.normalize(BooleanFormatter.format(this.isIgnoreCase()));
    }

}
