package com.belvovio.signature.internal.binary.records;

public class ShapeFlagsAtom2 extends FlagsRecordBase
{
    public ShapeFlagsAtom2(long value)
    {
        // Type 383 through the two-argument base constructor. The default value is 0.
        super(383, value);
    }

    public ShapeFlagsAtom2()
    {
        super(383, (long)0x0L);
    }

    /// <summary>
    /// Gets a value indicating whether this <see cref="ShapeFlagsAtom2"/> is Flag19.
    /// </summary>
    /// <value><c>true</c> if is Flag19; otherwise, <c>false</c>.</value>
    public final boolean isFlag19()
    {
        // 0x80000 is bit 19.
        return testFlag(0x80000);
    }

    /// <summary>
    /// Gets a value indicating whether this <see cref="ShapeFlagsAtom2"/> is Flag3.
    /// </summary>
    /// <value><c>true</c> if is Flag3; otherwise, <c>false</c>.</value>
    public final boolean isFlag3()
    {
        // 0x8 is bit 3.
        return testFlag(0x00000008);
    }

    /// <summary>
    /// Gets a value indicating whether Flag19 is not set or Flag3 is set.
    /// </summary>
    /// <value><c>true</c> if Flag19 is not set or Flag3 is set; otherwise, <c>false</c>.</value>
    public final boolean isFlagEither()
    {
        // False only when bit 19 is set and bit 3 is clear. For example, 0x80000 gives false,
        // 0x80008 gives true, and 0 gives true.
        return !isFlag19() || isFlag3();
    }

    /// <summary>
    /// Tests the flag.
    /// </summary>
    /// <param name="flag">The flag.</param>
    /// <returns>bool.</returns>
    private boolean testFlag(int flag)
    {
        // Both sides are masked to 32 bits, so the test covers only the low 32 bits of the value.
        return ((long)(long)(getValue() & (long)(flag & (long)0xffffffffL)) & (long)0xffffffffL) != (long)0x0L;
    }
}
