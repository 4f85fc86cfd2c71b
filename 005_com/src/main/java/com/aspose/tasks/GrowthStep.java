/*
 * Before the base layout runs, grows the owner's objectCode14 duration by the ratio when the child
 * is one of the owner's predecessors. The base is objectCode17 when it is nonzero, otherwise
 * objectCode14 itself.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.Duration;

class GrowthStep extends BaseLayoutProcessor {
    public GrowthStep(ProjectTask owner) {
        super(owner);
    }

    @Override
    protected void layoutAt(ProjectValueContext childcontext, double ratio) {
        if (getOwner().isPredecessorOf(childcontext)) {
            Duration duration = Duration.notEquals(getOwner().get(TypeCodeTable2.objectCode17).toDuration(), Duration.ZERO)
                    ? getOwner().get(TypeCodeTable2.objectCode17).toDuration()
                    : getOwner().get(TypeCodeTable2.objectCode14).toDuration().copy();

            // Ratios below 1 leave objectCode14 unchanged; a base of 8 with ratio 1.5 stores 12.
            if (ratio >= 1) {
                getOwner().set(TypeCodeTable2.objectCode14, getOwner().createDuration(Duration.fromValue(duration.getValue() * ratio)).normalize());
            }
        }
        super.layoutAt(childcontext, ratio);
    }

}
