/*
 * Adds a bit set and a rank to a shape; flags are only ever ORed in, and hasFlag is true if any
 * masked bit is set.
 */
package com.belvovio.signature.internal.biff.records;

class FlaggedRecord extends ShapeBase
{
    private int flags;

    int rank = 0;

    FlaggedRecord(RenderContext2 context, TextPortion portion, int defaultParentId) {
        super(context, portion, defaultParentId);
    }

    boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    void setFlag(int flag) {
        flags |= flag;
    }

    @Override
    void copyFrom(ShapeBase anotherRecord, CopyContext context) {
        // Throws ClassCastException unless the source is also a FlaggedRecord.
        FlaggedRecord rhs = (FlaggedRecord) anotherRecord;
        flags = rhs.flags;
        this.rank = rhs.rank;

        super.copyFrom(anotherRecord, context);
    }
}
