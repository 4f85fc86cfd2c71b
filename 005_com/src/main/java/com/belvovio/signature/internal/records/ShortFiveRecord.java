/*
 * Record built on BoundsRecord adding five short fields and a Node reference, each set through a
 * setter, plus an isReady check that relates the base handle to the base type.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.core.common.graphics.imaging.structures.Node;

public class ShortFiveRecord extends BoundsRecord {
    private short weight;
    private short flag;
    private short level;
    private short span;
    private short phase;
    private Node nodeRef;

    public ShortFiveRecord(RecordBase src) {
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

    public final void setNodeRef(Node value) {
        this.nodeRef = value;
    }

    // Compares the unsigned handle with the high byte of the type plus three.
    public final boolean isReady() {
        // For type 0x0A00, masking with 0xFFFF gives 2560, shifting right by 8 gives 10, and
        // adding 3 gives 13, so the result is true unless the handle's low 32 bits equal 13.
        return (this.getHandle() & 4294967295L) != ((super.getType() & 65535) >> 8) + 3;
    }
}
