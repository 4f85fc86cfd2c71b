package com.belvovio.signature.internal.binary.records;

public class ExtendedHeaderRecord extends FixedHeaderRecord
{
    /// <summary>
    /// Creates new ExtendedHeaderRecord object with initialized properties by default.
    /// </summary>
    public ExtendedHeaderRecord()
    {
        // By default the second value is 2.
        setSecondValue(2);
        // Both trailing fields start from the all-ones 32-bit pattern.
        firstShort = com.belvovio.signature.internal.util.TypeHelper.castToInt32(0xffffffffL, 10);
        secondShort = com.belvovio.signature.internal.util.TypeHelper.castToInt32(0xffffffffL, 10);
    }

    /// <summary>
    /// Gets or sets the third value.
    /// </summary>
    public long getThirdValue()
    {
        return thirdValue;
    }
    /**
     * The value is stored as given. writeBody writes only its low 32 bits.
     */
    public void setThirdValue(long value)
    {
        thirdValue = value;
    }

}
