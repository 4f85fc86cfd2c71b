/*
 * Captures a camera's rotation values, type, field-of-view angle and zoom for copying and
 * field-by-field comparison. The base-class hooks apply and applyTo cast their argument and
 * delegate to readFrom and copyFrom, so a wrong runtime type throws ClassCastException; applyTo
 * copies the given state into this one.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.chart.layout.impl.util.EqualityUtils;

class CameraState extends CameraStateBase {

    float[] matrixValues;
    int cameraType;
    float fieldOfViewAngle;
    float zoom;

    /**
     * The matrix array is shared with other, not cloned, so later writes to its elements show in
     * both states.
     */
    void copyFrom(CameraState other) {
        this.matrixValues = other.matrixValues;
        this.cameraType = other.cameraType;
        this.fieldOfViewAngle = other.fieldOfViewAngle;
        this.zoom = other.zoom;
    }

    void readFrom(Camera camera) {
        super.apply(camera);
        // A camera type of -1 leaves all four fields as they were, although the base apply has
        // already run.
        if (camera.getCameraType() != -1) {
            this.matrixValues = camera.getRotationInternal();
            this.cameraType = camera.getCameraType();
            this.fieldOfViewAngle = camera.getFieldOfViewAngle();
            this.zoom = camera.getZoom();
        }
    }

    @Override
    void readChildWith(ISlide slide, RenderOptions2 options) {

    }

    @Override
    void readChild(ISlide slide) {

    }

    boolean isEqualTo(CameraState other) {
        if (other == null)
            return false;

        return EqualityUtils._floatArrayEquals(this.matrixValues, other.matrixValues)
                && this.cameraType == other.cameraType
                && EqualityUtils._floatEquals(this.fieldOfViewAngle, other.fieldOfViewAngle)
                && EqualityUtils._floatEquals(this.zoom, other.zoom);
    }

    @Override
    boolean isEqualTo(CameraStateBase other) {
        // The cast selects the CameraState overload at compile time, so this call does not recurse
        // into itself.
        return this.isEqualTo((CameraState) other);
    }

    @Override
    void apply(Object o) {
        readFrom((Camera) o);
    }

    @Override
    void applyTo(CameraStateBase other) {
        this.copyFrom((CameraState) other);
    }
}
