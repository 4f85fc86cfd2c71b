/*
 * Supplies equality and hashing for CameraSettings through one shared INSTANCE, judging cameras by
 * type, field-of-view angle and zoom alone. Both hooks cast their arguments to CameraSettings, so
 * any other type throws ClassCastException.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.chart.layout.impl.util.EqualityUtils;
import com.belvovio.signature.internal.core.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.chart.layout.ms.System.EnumUtils;

class CameraStateComparer extends AbstractEqualityComparer {
    public static final CameraStateComparer INSTANCE = new CameraStateComparer();

    @Override
    protected int hashCodeCore(Object o) {
        return this.computeCameraHash((CameraSettings) o);
    }

    @Override
    protected boolean equalsCore(Object first, Object second) {
        return this.areCameraEqual((CameraSettings) first, (CameraSettings) second);
    }

    /**
     * Check cameras have the same type, field of view angle and zoom
     */
    protected boolean areCameraEqual(CameraSettings first, CameraSettings second) {
        return first.getCameraType() == second.getCameraType() &&
        EqualityUtils._floatEquals(first.getFieldOfViewAngle(), second.getFieldOfViewAngle()) &&
        EqualityUtils._floatEquals(first.getZoom(), second.getZoom());
    }

    /**
     * Get Hash Code for this camera
     */
    protected int computeCameraHash(CameraSettings camera) {
        // Folds the same three fields that areCameraEqual compares, seeding with -324743029 and
        // multiplying by 486187739 at each step in int arithmetic that wraps on overflow; the type
        // enters through EnumUtils.toInt and each float through DoubleUtils.getHashCode.
        return ((-324743029 + EnumUtils.toInt(camera.getCameraType())) * 486187739 + DoubleUtils.getHashCode(camera.getFieldOfViewAngle())) * 486187739 +
        DoubleUtils.getHashCode(camera.getZoom());
    }
}
