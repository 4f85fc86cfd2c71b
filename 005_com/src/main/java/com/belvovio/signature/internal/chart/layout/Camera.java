package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.runtime.MulticastDelegate;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;

/// <summary>
/// Represents a camera of the 3D slide.
/// </summary>
public class Camera extends PresentationComponent implements ColorTransformSource<CameraState>, CameraSettings {
    private AbstractStepRunner changed;

    final MulticastDelegate<AbstractStepRunner> changedHandlers = new MulticastDelegate<AbstractStepRunner>() {
        {
            // This runs inside the field initializer, so changed refers to a runner that invokes
            // every registered handler as soon as this field is set.
            changed = new AbstractStepRunner() {
                @Override
                public void invoke() {
                    for (AbstractStepRunner handler : handlers)
                        handler.invoke();
                }
            };
        }
    };

    /**
     * Forwards change events raised by the camera extension to this camera's own listeners. It is
     * subscribed in attach.
     */
    private final AbstractStepRunner cameraChangedHandler = new AbstractStepRunner() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Camera.OnCameraChanged()";
        }

        @Override
        public void invoke() {
            notifyChanged();
        }
    };

    private CameraFlags cameraExtension;

    Camera(IChartElement parent) {
        super(parent);
    }

    Camera() {
        super(null);
        getHelper().prepareWrite();
        getHelper().setValue(new Camera2(null, cameraExtension));
    }

    /// <summary>
    /// Internally attaches the thin wrapper to the underlying data.
    /// </summary>
    @Override
    void attach() {
        // Every attach creates a fresh extension and subscribes the forwarding handler to it.
        cameraExtension = new CameraFlags(this);
        cameraExtension.changedHandlers.add(cameraChangedHandler);
    }

    /// <summary>
    /// Returns the object which contains accessible state of the object.
    /// </summary>
    @Override
    Object getTarget() {
        // Each call builds a new Camera2 around the current parent and extension.
        return new Camera2(getParent(), cameraExtension);
    }

    /// <summary>
    /// Gets an access helper to the underlying data.
    /// </summary>
    final Camera2 getCameraData() {
        return (Camera2) getHelper().getValue();
    }

    /// <summary>
    /// Gets the camera type.
    /// </summary>
    @Override
    public final int getCameraType() {
        // Reads fall back to Camera2.DEFAULT while there is no data, so a read never creates data.
        if (getHelper().hasData()) {
            return getCameraData().getCameraType();
        }
        return Camera2.DEFAULT.getCameraType();
    }

    @Override
    public final void setCameraType(int value) {
        // The change is recorded against the default first. The value is then written, and
        // listeners notified, only if data exists afterwards.
        getHelper().recordChange(Camera2.DEFAULT.getCameraType(), value);
        if (getHelper().hasData()) {
            getCameraData().setCameraType(value);
            notifyChanged();
        }
    }

    /// <summary>
    /// Gets the field of view angle.
    /// </summary>
    /// <value>
    /// The field of view angle.
    /// </value>
    @Override
    public final float getFieldOfViewAngle() {
        if (getHelper().hasData()) {
            return getCameraData().getFieldOfViewAngle();
        }
        return Camera2.DEFAULT.getFieldOfViewAngle();
    }

    @Override
    public final void setFieldOfViewAngle(float value) {
        getHelper().recordChange(Camera2.DEFAULT.getFieldOfViewAngle(), value);
        if (getHelper().hasData()) {
            getCameraData().setFieldOfViewAngle(value);
            notifyChanged();
        }
    }

    /// <summary>
    /// Gets the zoom factor.
    /// </summary>
    /// <value>
    /// The zoom.
    /// </value>
    @Override
    public final float getZoom() {
        if (getHelper().hasData()) {
            return getCameraData().getZoom();
        }
        return Camera2.DEFAULT.getZoom();
    }

    @Override
    public final void setZoom(float value) {
        getHelper().recordChange(Camera2.DEFAULT.getZoom(), value);
        if (getHelper().hasData()) {
            getCameraData().setZoom(value);
            notifyChanged();
        }
    }

    /// <summary>
    /// Sets the rotation of a camera in 3d space.
    /// Nothing is stored when there is no data yet and all angles sum to zero.
    /// </summary>
    /// <param name="x">
    /// The x.
    /// </param>
    /// <param name="y">
    /// The y.
    /// </param>
    /// <param name="z">
    /// The z.
    /// </param>
    @Override
    public final void setRotation(float x, float y, float z) {
        // Without data, a rotation whose angles sum to zero is dropped. For example, (10, -10, 0)
        // is ignored here even though its angles are not all zero.
        if (getHelper().hasData() || !DoubleUtils.isZero(x + y + z)) {
            getHelper().beginChange();
            getCameraData().setRotation(x, y, z);
            notifyChanged();
        }
    }

    /// <summary>
    /// Gets the rotation angles about the camera's x, y and z axes.
    /// </summary>
    /// <value>
    /// The rotation angles.
    /// </value>
    @Override
    public final float[] getRotation() {
        if (!getHelper().hasData()) {
            return Camera2.DEFAULT.getRotation();
        } else {
            return getCameraData().getRotation();
        }
    }

    /**
     * prepareWrite runs before the extension is handed out for writing.
     */
    final CameraFlags getCameraDataForWrite() {
        getHelper().prepareWrite();
        return cameraExtension;
    }

    final float[] getRotationInternal() {
        if (!getHelper().hasData()) {
            return Camera2.DEFAULT.getRotationArray();
        } else {
            return getCameraData().getRotationArray();
        }
    }

    final void copyFrom(CameraSettings source) {
        // Nothing happens only when neither side has data. source must be a PresentationComponent.
        if (!getHelper().hasData() && !((PresentationComponent) source).getHelper().hasData())
            return;

        // Unlike the setters, copying does not notify change listeners.
        getHelper().beginChange();
        getCameraData().copyFrom(source);
    }

    private void notifyChanged() {
        // changed is assigned while changedHandlers is initialised, so the check only matters for
        // calls made before that point.
        if (changed != null)
            changed.invoke();
    }
}
