/*
 * Record on BoundsRecord adding three short fields and an Entry reference, plus isComplete, which
 * relates the base handle to the base type.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.core.common.graphics.imaging.structures.Entry;

public class ShortTripleRecord extends BoundsRecord {
    private short weight;
    private short flag;
    private short level;
    private Entry entryRef;

    public ShortTripleRecord(RecordBase src) {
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

    public final void setEntryRef(Entry value) {
        this.entryRef = value;
    }

    // Compares the unsigned handle with the high byte of the type plus three.
    public final boolean isComplete() {
        // Only bits 8 to 15 of the type count: type 0x12345 masks to 0x2345 and shifts to 0x23
        // (35), so the handle must equal 38 for a false result.
        return (this.getHandle() & 4294967295L) != ((super.getType() & 65535) >> 8) + 3;
    }
}
