/*
 * Header field holding a long; text is parsed with Base642.tryParse on set and rendered with
 * BinaryEncoder.toText on get.
 */
package com.aspose.email;

import com.aspose.email.internal.common.Base642;
import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.system.exceptions.FormatException;

/// <hide/>
class LongValue extends HeaderField2
{
    public long getValue4()
    {
        return value;
    }

    private long value;

    @Override
    protected void setValue(String value)
    {
        // The slot is seeded with the current value; whatever tryParse leaves there is stored even
        // on failure, before the FormatException is thrown.
        long[] val = new long[] { this.value };
        boolean ok = Base642.tryParse(value, val);

        this.value = val[0];
        if (!ok)
            throw new FormatException(StringDecoder.decode(new byte[] {}));
    }

    @Override
    protected String getValue()
    {
        return BinaryEncoder.toText(getValue4());
    }

    public LongValue()
    {
        super(literalU);
        this.value = 0L;
    }

    public LongValue(ContentParameters parameters, String name)
    {
        super(literalU, parameters);
        // Parses name through setValue, so invalid text throws from the constructor.
        this.setValue(name);
    }

    public LongValue(int number)
    {
        super(literalU);
        this.value = number;
    }
}
