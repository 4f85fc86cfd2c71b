/*
 * Type 511 record that uses its long value as a 32-bit flag word; each setter ORs a bit in or ANDs
 * it out and then masks the result to 32 bits. The paired setters always turn a higher bit on
 * while setting a lower bit to the caller's value. For example, setFlag22AndFlag6(true) on a value
 * of 0 gives 0x400040, and setFlag22AndFlag6(false) gives 0x400000.
 */
package com.belvovio.signature.internal.binary.records;

public class ShapePropertiesAtom extends FlagsRecordBase {
    public ShapePropertiesAtom(long value) {
        super(511, false, value);
    }

    public ShapePropertiesAtom() {
        super(511, false, 0);
    }

    public final boolean isFlag22() {
        return (getValue() & 0x00400000 & 0xFFFFFFFF) == 0x00400000;
    }

    public final void setFlag22(boolean value) {
        // The final mask keeps the result within 32 bits after the OR or the AND with the
        // complement.
        setValue(value ? (getValue() | 0x00400000) & 0xFFFFFFFFL : getValue() & ~0x00400000 & 0xFFFFFFFFL);
    }

    public final boolean isFlag21() {
        return (getValue() & 0x00200000 & 0xFFFFFFFF) == 0x00200000;
    }

    public final void setFlag21(boolean value) {
        setValue(value ? (getValue() | 0x00100000) & 0xFFFFFFFFL : getValue() & ~0x00100000 & 0xFFFFFFFFL);
    }

    public final boolean isFlag19() {
        return (getValue() & 0x00080000 & 0xFFFFFFFF) == 0x00080000;
    }

    public final void setFlag19(boolean value) {
        setValue(value ? (getValue() | 0x00080000) & 0xFFFFFFFFL : getValue() & ~0x00080000 & 0xFFFFFFFFL);
    }

    public final void setFlag16(boolean value) {
        setValue(value ? (getValue() | 0x00010000) & 0xFFFFFFFFL : getValue() & ~0x00010000 & 0xFFFFFFFFL);
    }

    public final boolean isFlag6() {
        return (getValue() & 0x40 & 0xFFFFFFFF) == 0x40;
    }

    public final void setFlag6(boolean value) {
        setValue(value ? (getValue() | 0x40) & 0xFFFFFFFFL : getValue() & ~0x40 & 0xFFFFFFFFL);
    }

    public final boolean isFlag5() {
        return (getValue() & 0x20 & 0xFFFFFFFF) == 0x20;
    }

    public final void setFlag5(boolean value) {
        setValue(value ? (getValue() | 0x10) & 0xFFFFFFFFL : getValue() & ~0x10 & 0xFFFFFFFFL);
    }

    public final boolean isFlag3() {
        return (getValue() & 8 & 0xFFFFFFFF) == 8;
    }

    public final void setFlag3(boolean value) {
        setValue(value ? (getValue() | 8) & 0xFFFFFFFFL : getValue() & ~8 & 0xFFFFFFFFL);
    }

    public final void setFlag0(boolean value) {
        setValue(value ? (getValue() | 1) & 0xFFFFFFFFL : getValue() & ~1 & 0xFFFFFFFFL);
    }

    public final boolean isFlag22AndFlag6() {
        // True only when both 0x400000 and 0x40 are set.
        return isFlag22() && isFlag6();
    }

    public final void setFlag22AndFlag6(boolean value) {
        // Bit 0x400000 is turned on whatever the value is, so clearing flag 6 still leaves
        // 0x400000 set.
        setFlag22(true);
        setFlag6(value);
    }

    public final boolean isNotFlag21OrFlag5() {
        // True when bit 0x200000 is clear or bit 0x20 is set.
        return !isFlag21() || isFlag5();
    }

    public final void setFlag21AndFlag5(boolean value) {
        setFlag21(true);
        setFlag5(value);
    }

    public final void setFlag19AndFlag3(boolean value) {
        // Bit 0x80000 is always turned on, while bit 8 follows the value.
        setFlag19(true);
        setFlag3(value);
    }

    public final void setFlag16AndFlag0(boolean value) {
        // Bit 0x10000 is always turned on, while bit 1 follows the value.
        setFlag16(true);
        setFlag0(value);
    }
}
