/*
 * Record built on BoundsRecord that adds an int weight, four short fields and an Entry reference,
 * each set by its own setter and none read back here.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.core.common.graphics.imaging.structures.Entry;

public class IntShortFiveRecord extends BoundsRecord {
    private int weight;
    private short flag;
    private short level;
    private short span;
    private short phase;
    private Entry entryRef;

    public IntShortFiveRecord(RecordBase src) {
        super(src);
    }

    /**
     * Weight is an int here, unlike the short weight in the other five-field records.
     */
    public final void setWeight(int value) {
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
}
