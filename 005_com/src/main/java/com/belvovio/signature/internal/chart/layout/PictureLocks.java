/*
 * Null-guarded wrappers that pass picture-lock copying and applying on to LockCopier; a null
 * source or owner makes the call do nothing.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.model.GroupLocks;

class PictureLocks {
    public static void copy(LockOwner dst, GroupLocks src) {
        if (src == null) {
            return;
        }
        LockCopier.copyPictureLocks(dst, src);
    }

    public static void apply(LockOwner owner, GroupLocks.GroupLocksFactory attr) {
        if (owner == null) {
            return;
        }
        // The owner must also be a LockTarget, or the cast throws.
        LockCopier.applyPictureLocks((LockTarget) owner, attr);
    }
}
