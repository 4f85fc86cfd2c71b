/*
 * Record built on BoundsRecord adding five short fields and an Entry reference, each set through a
 * setter, plus an isReady check that relates the base handle to the base type.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.core.common.graphics.imaging.structures.Entry;

public class ShortFiveRecordB extends BoundsRecord {
    private short weight;
    private short flag;
    private short level;
    private short span;
    private short phase;
    private Entry entryRef;

    public ShortFiveRecordB(RecordBase src) {
        super(src);
    }

    public final void setWeight(short value) {
        this.weight = value;
    }

    public final void setFlag(short value) {
        this.flag = value;
    }

    public final void setLevel(short value) {
        this.level = value;
    }

    public final void setSpan(short value) {
        this.span = value;
    }

    public final void setPhase(short value) {
        this.phase = value;
    }

    public final void setEntryRef(Entry value) {
        this.entryRef = value;
    }

    // Compares the unsigned handle with the high byte of the type plus three.
    public final boolean isReady() {
        // The low byte of the type is dropped: type 0x01FF masks to 511, shifts to 1 and adds 3 to
        // give 4, so the result is false only when the masked handle is 4.
        return (this.getHandle() & 4294967295L) != ((super.getType() & 65535) >> 8) + 3;
    }
}
