/*
 * Forwards picture-frame locks to LockCopier, either copying them from existing locks or applying
 * them through a factory.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.PictureLocks;

class FillApplier2 {
    public static void copyLocks(FillableObject fillable, PictureLocks drawFrameLocks) {
        if (drawFrameLocks == null) {
            return;
        }
        LockCopier.copyGraphicFrameLocks(fillable, drawFrameLocks);
    }

    public static void applyLocks(FillableObject fillable, PictureLocks.Factory drawFrameLocksFactory) {
        // The cast requires fillable to also be a LockedShapeFlags, or a ClassCastException is
        // thrown.
        LockCopier.applyGraphicFrameLocks((LockedShapeFlags) fillable, drawFrameLocksFactory);
    }
}
