package com.belvovio.signature.internal.chart.layout;

class StyleApplier {
    /**
     * Copies the given lock data to the target when the data is present.
     */
    public static void applyStyle(ShapeLockOptions target, com.belvovio.signature.internal.odf.text.ShapeLockingData source) {
        // A null source leaves the target untouched.
        if (source == null) {
            return;
        }
        LockCopier.copyAutoShapeLocks(target, source);
    }

    /**
     * Applies the lock data from the given creator when the target is present.
     */
    public static void applyStyleVariant(ShapeLockOptions target, com.belvovio.signature.internal.odf.text.ShapeLockingData.Creator source) {
        // Only the target is checked here. It must also be a PointCollection, or the cast throws.
        if (target == null) {
            return;
        }
        LockCopier.applyAutoShapeLocks((PointCollection) target, source);
    }
}
