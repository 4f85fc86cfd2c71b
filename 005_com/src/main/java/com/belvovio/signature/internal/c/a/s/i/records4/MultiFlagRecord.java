/*
 * Style record holding a count, a float scale, a level and a SystemArray stream, none
 * range-checked; four header flag bits (11, 13, 14, 15) are read through isFlagSet.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.core.api.system.ms.System.SystemArray;

public class MultiFlagRecord extends BaseStyle {
    private int count;
    private float scale;
    private int level;
    private SystemArray stream;

    public MultiFlagRecord(RecordBase source) {
        super(source);
    }

    /**
     * Flag bit 15.
     */
    public final boolean isFlag15() {
        return isFlagSet(15);
    }

    /**
     * Flag bit 14.
     */
    public final boolean isFlag14() {
        return isFlagSet(14);
    }

    /**
     * Flag bit 13.
     */
    public final boolean isFlag13() {
        // Bit 13 uses mask 0x2000; flags 0xA000 sets bits 15 and 13, so both isFlag15 and isFlag13
        // return true.
        return isFlagSet(13);
    }

    /**
     * Flag bit 11.
     */
    public final boolean isFlag11() {
        return isFlagSet(11);
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final float getScale() {
        return scale;
    }

    public final void setScale(float value) {
        scale = value;
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int value) {
        level = value;
    }

    public final SystemArray getStream() {
        return stream;
    }

    public final void setStream(SystemArray value) {
        // Stores the reference as given, so the record and the caller share one SystemArray.
        stream = value;
    }
}
