/*
 * Holds a chart camera's settings (type, field-of-view angle, zoom and an optional three-angle
 * rotation) and adds one to a version counter on every change. A shared DEFAULT instance seeds the
 * host-bound constructor. setCameraType also sets the shared CameraFlags to retained. equals
 * compares by value against any CameraSettings.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;

class Camera2 implements Versioned, CameraSettings {
    private final CameraFlags state;
    private IChartElement host;
    private int cameraType;
    private float fieldOfViewAngle;
    private float zoom;
    /**
     * Null means no rotation is set; setRotation fills three entries, X, Y and Z.
     */
    private float[] rotation = null;

    /**
     * Change counter; the shown code only ever adds to it and never resets it.
     */
    private long version;

    /**
     * Built by the no-arg constructor with type -1, angle 45, zoom 100 and no rotation; the host
     * constructor copies these values.
     */
    static final Camera2 DEFAULT = new Camera2();

    Camera2(IChartElement host, CameraFlags state) {
        this.host = host;
        fieldOfViewAngle = DEFAULT.getFieldOfViewAngle();
        zoom = DEFAULT.getZoom();
        cameraType = DEFAULT.getCameraType();
        rotation = DEFAULT.getRotation();

        this.state = state;
    }

    Camera2() {
        cameraType = -1;
        fieldOfViewAngle = 45f;
        zoom = 100f;
        rotation = null;

        state = new CameraFlags(this);
    }

    @Override
    public final int getCameraType() {
        return cameraType;
    }

    @Override
    public final void setCameraType(int value) {
        cameraType = value;
        // Only the type setter marks the state retained; the angle, zoom and rotation setters just
        // raise the version.
        getState().setRetained(true);
        incrementVersion();
    }

    @Override
    public final float getFieldOfViewAngle() {
        return fieldOfViewAngle;
    }

    @Override
    public final void setFieldOfViewAngle(float value) {
        fieldOfViewAngle = value;
        incrementVersion();
    }

    @Override
    public final float getZoom() {
        return zoom;
    }

    @Override
    public final void setZoom(float value) {
        zoom = value;
        incrementVersion();
    }

    @Override
    public final void setRotation(float ax, float ay, float az) {
        // The check runs on the sum, so one NaN or infinite component clears the rotation, as do
        // finite values whose float sum overflows. For example, (10, 20, 30) is stored, while
        // (NaN, 0, 0) leaves null. An existing array is reused.
        if (!DoubleUtils.isNaNOrInfinite(ax + ay + az)) {
            if (rotation == null)
                rotation = new float[3];

            rotation[0] = ax;
            rotation[1] = ay;
            rotation[2] = az;
        } else {
            rotation = null;
        }

        incrementVersion();
    }

    @Override
    public final float[] getRotation() {
        // Returns a copy so callers cannot alter the stored angles; getRotationArray hands out the
        // live array.
        return rotation != null ? rotation.clone() : null;
    }

    final CameraFlags getState() {
        return state;
    }

    final float[] getRotationArray() {
        return rotation;
    }

    final void copyFrom(CameraSettings source) {
        rotation = source.getRotation();
        // Goes through the setter, so the state becomes retained, and one copyFrom raises the
        // version by two.
        setCameraType(source.getCameraType());
        fieldOfViewAngle = source.getFieldOfViewAngle();
        zoom = source.getZoom();
        incrementVersion();
    }

    @Override
    public final long getVersion() {
        return version;
    }

    private void incrementVersion() {
        version += 1;
    }

    @Override
    public final IChartElement getHost() {
        return host;
    }

    @Override
    public boolean equals(Object obj) {
        CameraSettings other = TypeHelper.tryCast(obj, CameraSettings.class);
        // Objects that are not CameraSettings fall back to identity comparison.
        if (other == null) return super.equals(obj);

        // Reads the other side's raw rotation array, for either Camera or Camera2, without the
        // copy that getRotation makes.
        float[] otherRotation = TypeHelper.isInstance(other, Camera.class)
                ? ((Camera)other).getRotationInternal() : ((Camera2)other).getRotationArray();
        if (rotation == null && otherRotation != null || rotation != null && otherRotation == null)
        { return false; }
        if (rotation != null && otherRotation != null) {
            if (rotation.length != otherRotation.length) return false;
            for (int i = 0; i < rotation.length; i++)
                if (rotation[i] != otherRotation[i]) return false;
        }
        return fieldOfViewAngle == other.getFieldOfViewAngle()
                && zoom == other.getZoom()
                && cameraType == other.getCameraType();
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal settings hashing alike, but every instance then lands in the
        // same bucket.
        return 23456;
    }
}
