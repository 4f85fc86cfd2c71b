/*
 * Implements ThreeDFormat2 on top of a helper that may or may not hold custom ThreeDFormatData.
 * Each scalar getter reads the custom data when present and ThreeDFormatData.DEFAULT otherwise.
 * Each setter first hands the default and the new value to the helper, then writes and notifies
 * only if custom data exists. attach creates seven sub-parts and subscribes a forwarding handler
 * to each, so a change inside any part reaches notifyChanged just like a direct setter write. The
 * part getters return null until attach has run.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.support.runtime.ListenerHolder;
import com.belvovio.signature.internal.chart.layout.support.runtime.TypeHelper;

import java.util.Iterator;

public class ThreeDFormatImpl extends RefreshableOwner implements ModelProvider<DataSeriesInfo>, ThreeDFormat2 {

    // Holds the listeners notified whenever this format or one of its parts changes
    final ListenerHolder<ChangeListener> changeNotifier = new ListenerHolder<ChangeListener>()
    {
        {
            // Fans one notification out to every listener in listeners, in iteration order. The
            // do-while loop exits at its top check once the iterator is exhausted, so an empty
            // list calls nothing.
            changeListener = new ChangeListener() {

                @Override
                public void onChanged()
                {
                    Iterator iterator = listeners.iterator();
                    do
                    {
                    		ChangeListener listener ;
                        if (!iterator.hasNext())
                        {
                            break;
                        }
                        listener=(ChangeListener) iterator.next();
                        listener.onChanged();
                    } while (true);
                }

            };
        }

    };

	/**
	 * Read by notifyChanged; while it is null, changes notify nobody.
	 */
	private ChangeListener changeListener;

    /**
     * Shared by both bevels. Like the other four handlers, it only forwards to notifyChanged and
     * returns the same delegate id.
     */
    private final Executable bevelChangedHandler = new Executable() {

        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.ThreeDFormat.OnThreeDFormatChanged()";
        }

        @Override
        public void execute()
        {
            notifyChanged();
        }

    };
    /**
     * Shared by primaryDims and secondaryDims, so either color format reports through this one
     * object.
     */
    private final AbstractAction dimensionChangedHandler = new AbstractAction() {

        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.ThreeDFormat.OnThreeDFormatChanged()";
        }

        @Override
        public void perform()
        {
            notifyChanged();
        }

    };
    /**
     * Subscribed to the Camera part.
     */
    private final AbstractStepRunner cameraChangedHandler = new AbstractStepRunner() {

        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.ThreeDFormat.OnThreeDFormatChanged()";
        }

        @Override
        public void run()
        {
            notifyChanged();
        }

    };
    /**
     * Subscribed to the LegacyLightRig part.
     */
    private final ActionTask lightChangedHandler = new ActionTask() {

        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.ThreeDFormat.OnThreeDFormatChanged()";
        }

        @Override
        public void execute()
        {
            notifyChanged();
        }

    };
    /**
     * Subscribed to the rotation settings, whose enabled flag and opacity ThreeDFormatCopier reads
     * and writes.
     */
    private final ChangeListener rotationChangedHandler = new ChangeListener() {

        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.ThreeDFormat.OnThreeDFormatChanged()";
        }

        @Override
        public void onChanged()
        {
            notifyChanged();
        }

    };
    private DataSeriesInfo shapeModel;
    private LazyShapeBevel topBevel;
    private LazyShapeBevel bottomBevel;
    private SolidColorFormat primaryDims;
    private SolidColorFormat secondaryDims;
    private Camera camera;
    private LegacyLightRig lightRig;
    private ObservableShape rotationSettings;

    /**
     * The sub-parts stay null here; attach fills them.
     */
    ThreeDFormatImpl(FormatData owner)
    {
        super(owner);
    }

    @Override
    void attach()
    {
        // Each part is given this format as its owner. The subscriptions below must follow the
        // creation steps, since they go through the new parts' changeNotifier.
        topBevel = new LazyShapeBevel(this, true);
        bottomBevel = new LazyShapeBevel(this, false);
        primaryDims = new SolidColorFormat(this);
        secondaryDims = new SolidColorFormat(this);
        camera = new Camera(this);
        lightRig = new LegacyLightRig(this);
        rotationSettings = new ObservableShape(this);
        topBevel.changeNotifier.add(bevelChangedHandler);
        bottomBevel.changeNotifier.add(bevelChangedHandler);
        primaryDims.changeNotifier.add(dimensionChangedHandler);
        secondaryDims.changeNotifier.add(dimensionChangedHandler);
        camera.changeNotifier.add(cameraChangedHandler);
        lightRig.changeNotifier.add(lightChangedHandler);
        rotationSettings.changeNotifier.add(rotationChangedHandler);
    }

    @Override
    Object getTarget()
    {
        // Builds a new ThreeDFormatData on each call from the owner and the current part objects.
        return new ThreeDFormatData(getOwner(), topBevel, bottomBevel, primaryDims, secondaryDims, camera, lightRig, rotationSettings);
    }

    final ThreeDFormatData getCustomFormat()
    {
        // The cast assumes the custom data is a ThreeDFormatData. The shown callers check
        // hasCustomData or call makeCustom first.
        return (ThreeDFormatData)getHelper().getCustomData();
    }

    final DataSeriesInfo getShapeModel()
    {
    	
    		// The model is created once but refreshed on every call, including the first.
    		if (shapeModel == null)
            shapeModel = new DataSeriesInfo(this);
        shapeModel.refresh();
        return shapeModel;
        
    }

    @Override
    public final double getContourWidth()
    {
        if (getHelper().hasCustomData())
            return getCustomFormat().getContourWidth();
        else
            return ThreeDFormatData.DEFAULT.getContourWidth();
    }

    @Override
    public final void setContourWidth(double value)
    {
        // If custom data does not exist after prepareChange, nothing is stored or notified, and
        // reads keep returning the default. The depth and extrusion height setters follow the same
        // pattern.
        getHelper().prepareChange(ThreeDFormatData.DEFAULT.getContourWidth(), value);
        if (getHelper().hasCustomData())
        {
            getCustomFormat().setContourWidth(value);
            notifyChanged();
        }
    }

    @Override
    public final double getExtrusionHeight()
    {
        if (getHelper().hasCustomData())
            return getCustomFormat().getExtrusionHeight();
        else
            return ThreeDFormatData.DEFAULT.getExtrusionHeight();
    }

    @Override
    public final void setExtrusionHeight(double value)
    {
        getHelper().prepareChange(ThreeDFormatData.DEFAULT.getExtrusionHeight(), value);
        if (getHelper().hasCustomData())
        {
            getCustomFormat().setExtrusionHeight(value);
            notifyChanged();
        }
    }

    @Override
    public final double getDepth()
    {
        if (getHelper().hasCustomData())
            return getCustomFormat().getDepth();
        else
            return ThreeDFormatData.DEFAULT.getDepth();
    }

    @Override
    public final void setDepth(double value)
    {
        getHelper().prepareChange(ThreeDFormatData.DEFAULT.getDepth(), value);
        if (getHelper().hasCustomData())
        {
            getCustomFormat().setDepth(value);
            notifyChanged();
        }
    }

    @Override
    public final ShapeSize getExtrusionColor() {
        // prepareAccess runs before each part is handed out. The returned object is the part
        // created in attach, so callers change it in place and its handler reports the change.
        getHelper().prepareAccess();
        return topBevel;
    }

    @Override
    public final ShapeSize getContourColor() {
        getHelper().prepareAccess();
        return bottomBevel;
    }

    @Override
    public final FontCharMetrics getBevelTop()
    {
        getHelper().prepareAccess();
        return primaryDims;
    }

    @Override
    public final FontCharMetrics getBevelBottom()
    {
        getHelper().prepareAccess();
        return secondaryDims;
    }

    @Override
    public final CameraSettings getLightRig()
    {
        getHelper().prepareAccess();
        // Hands out the Camera part; ThreeDFormatCopier applies camera data to it.
        return camera;
    }

    @Override
    public final EmptyOperand getCamera()
    {
        getHelper().prepareAccess();
        // Hands out the LegacyLightRig part; ThreeDFormatCopier applies light data to it.
        return lightRig;
    }

    @Override
    public final int getMaterial()
    {
        if (getHelper().hasCustomData())
            return getCustomFormat().getMaterial();
        else
            return ThreeDFormatData.DEFAULT.getMaterial();
    }

    @Override
    public final void setMaterial(int value)
    {
        // Same pattern as setContourWidth, but through prepareIntChange for the int material.
        getHelper().prepareIntChange(ThreeDFormatData.DEFAULT.getMaterial(), value);
        if (getHelper().hasCustomData())
        {
            getCustomFormat().setMaterial(value);
            notifyChanged();
        }
    }

    final ObservableShape getRotationSettings()
    {
        getHelper().prepareAccess();
        return rotationSettings;
    }

    final boolean applyIfAvailable(boolean verticalZOffset)
    {
        if (!getHelper().hasCustomData())
        {
            // Without custom data the helper is left untouched and no effects are reported.
            return false;
        } else
        {
            // makeCustom runs before hasEffects, so this check can switch the helper to custom
            // data.
            getHelper().makeCustom();
            return getCustomFormat().hasEffects(verticalZOffset);
        }
    }

    final void copyFrom(ThreeDFormat2 threeDFormat)
    {
        // The copy is skipped only when neither side has custom data. A source that is not a
        // RefreshableOwner is always copied, which makes this format custom.
        if (!getHelper().hasCustomData() && TypeHelper.isInstanceOf(threeDFormat, RefreshableOwner.class) && !((RefreshableOwner)threeDFormat).getHelper().hasCustomData())
        {
            return;
        } else
        {
            getHelper().makeCustom();
            getCustomFormat().copyFrom(threeDFormat);
            // One notification covers the whole copy.
            notifyChanged();
            return;
        }
    }

    final int getCameraType2()
    {
        // Reads the camera type through getLightRig() of the data object. captureFormat compares
        // this value and getLightType2 with -1 to decide whether to write scene data.
        if (getHelper().hasCustomData())
            return getCustomFormat().getLightRig().getCameraType();
        else
            return ThreeDFormatData.DEFAULT.getLightRig().getCameraType();
    }

    final int getLightType2()
    {
        if (getHelper().hasCustomData())
            return getCustomFormat().getCamera().getLightType();
        else
            return ThreeDFormatData.DEFAULT.getCamera().getLightType();
    }

    final int getTopBevelType()
    {
        // Bevel type of the part behind getExtrusionColor; captureFormat compares it with -1.
        if (getHelper().hasCustomData())
            return getCustomFormat().getExtrusionColor().getBevelType();
        else
            return ThreeDFormatData.DEFAULT.getExtrusionColor().getBevelType();
    }

    final int getBottomBevelType()
    {
        if (getHelper().hasCustomData())
            return getCustomFormat().getContourColor().getBevelType();
        else
            return ThreeDFormatData.DEFAULT.getContourColor().getBevelType();
    }

    private void notifyChanged() {
		// The field is read once into a local, so the null check and the call use the same value.
		ChangeListener listener=changeListener;
		if (listener != null) {
			listener.onChanged();
		}
	}


}
