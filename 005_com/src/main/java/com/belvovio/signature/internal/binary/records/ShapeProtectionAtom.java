/*
 * Type 927 record that keeps three flag bits, 1, 2 and 4, in the low bits of its long value.
 */
package com.belvovio.signature.internal.binary.records;

public class ShapeProtectionAtom extends FlaggedLongRecord {
    /**
     * Инициализация класса.
     */
    public ShapeProtectionAtom(long value) {
        super(927, false, value);
    }

    public ShapeProtectionAtom() {
        super(927, false, 0);
        setFlag0(false);
        setFlag1(false);
        setFlag2(false);
    }

    public boolean isFlag0() {
        return (getValue() & 0x00000001L) == 0x00000001L;
    }

    public void setFlag0(boolean value) {
        // Clearing ANDs with a 32-bit mask that lacks the bit, which also drops any bits above 32;
        // a value of 7 after setFlag1(false) becomes 5.
        setValue(value ? getValue() & 0xFFFFFFFFL | 0x00000001L : getValue() & 0xFFFFFFFEL);
    }

    public void setFlag1(boolean value) {
        setValue(value ? getValue() & 0xFFFFFFFFL | 0x00000002L : getValue() & 0xFFFFFFFDL);
    }

    public void setFlag2(boolean value) {
        setValue(value ? getValue() & 0xFFFFFFFFL | 0x00000004L : getValue() & 0xFFFFFFFBL);
    }
}
