/*
 * Copies connector lock settings onto shape locks, either from an existing locks object, skipped
 * when it is null, or through a factory that builds them.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ConnectorLocks;

class ShapeFillHelper {
    public static void applyFill(ShapeLocks target, ConnectorLocks connectorLocks) {
        if (connectorLocks != null) {
            LockCopier.copyLocks(target, connectorLocks);
        }

    }

    public static void applyFillOptions(ShapeLocks target, ConnectorLocks.Factory factory) {
        LockCopier.applyConnectorLocks((ShapeLocksBase)target, factory);
    }
}
