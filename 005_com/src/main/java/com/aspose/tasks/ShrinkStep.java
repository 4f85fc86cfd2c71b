/*
 * Before the base layout runs, shrinks the owner's objectCode14 duration by the ratio when the
 * child is one of the owner's predecessors. The base is objectCode17 when it is nonzero, otherwise
 * objectCode14.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.Duration;

class ShrinkStep extends BaseLayoutProcessor {
    public ShrinkStep(ProjectTask owner) {
        super(owner);
    }

    @Override
    protected void layoutAt(ProjectValueContext childcontext, double ratio) {
        if (getOwner().isPredecessorOf(childcontext)) {
            Duration newduration;
            if (Duration.notEquals(getOwner().get(TypeCodeTable2.objectCode17).toDuration(), Duration.ZERO))
                newduration = getOwner().get(TypeCodeTable2.objectCode17).toDuration().copy();
            else
                newduration = getOwner().get(TypeCodeTable2.objectCode14).toDuration().copy();

            // Ratios below 1 are skipped, which also keeps zero out of the division; a base of 12
            // with ratio 1.5 stores 8.
            if (ratio >= 1) {
                newduration = Duration.fromValue(newduration.getValue() / ratio).copy();
                getOwner().set(TypeCodeTable2.objectCode14.toKey(), getOwner().createDuration(newduration).normalize());
            }
        }
        super.layoutAt(childcontext, ratio);
    }

}
