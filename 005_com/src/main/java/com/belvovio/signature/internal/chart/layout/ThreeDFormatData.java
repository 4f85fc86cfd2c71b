/*
 * Stores a 3D format as plain scalar fields plus owned sub-objects (two bevels, two colors, a
 * camera, a light rig and rotation settings) and exposes them through the ThreeDFormat2 interface.
 * The scalar setters and copyFrom bump a private counter, and getVersion adds that counter to the
 * sub-objects' versions, so a change to any of these parts shows up as a new version. The shared
 * DEFAULT, built by the private constructor, supplies the starting scalars for instances made with
 * the other constructor.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.binary.util.TypeHelper;

class ThreeDFormatData implements Versioned, ThreeDFormat2
{
    private double contourWidth;
    private double extrusionHeight;
    private double depth;
    private int material;
    private final LazyShapeBevel bevelTop;
    private final LazyShapeBevel bevelBottom;
    private final SolidColorFormat contourColor;
    private final SolidColorFormat extrusionColor;
    private final Camera camera;
    private final ThreeDLightRig lightRig;
    private final ObservableShape rotationSettings;
    private IChartElement owner;
    /**
     * Counts changes to this object's own scalars; the sub-objects keep their own counts, which
     * are combined only in getVersion.
     */
    private long version;
    /**
     * Holds 0.0 for the three sizes and -1 for material, which the package constructor copies into
     * each new instance.
     */
    static final ThreeDFormatData DEFAULT = new ThreeDFormatData();

    /**
     * Keeps the sub-objects supplied by the caller; only the four scalars come from DEFAULT, and
     * the version counter starts at zero.
     */
    ThreeDFormatData(IChartElement dependency, LazyShapeBevel bevelTop, LazyShapeBevel bevelBottom, SolidColorFormat contourColor, SolidColorFormat extrusionColor, Camera camera, ThreeDLightRig lightRig, ObservableShape rotationSettings)
    {
        this.owner = dependency;
        this.bevelTop = bevelTop;
        this.bevelBottom = bevelBottom;
        this.contourColor = contourColor;
        this.extrusionColor = extrusionColor;
        this.camera = camera;
        this.lightRig = lightRig;
        this.rotationSettings = rotationSettings;
        this.contourWidth = DEFAULT.getContourWidth();
        this.extrusionHeight = DEFAULT.getExtrusionHeight();
        this.depth = DEFAULT.getDepth();
        this.material = DEFAULT.getMaterial();
    }

    /**
     * Builds the default with no owner; each sub-object except the light rig is created with this
     * instance as its argument.
     */
    private ThreeDFormatData()
    {
        this.contourWidth = 0.0;
        this.extrusionHeight = 0.0;
        this.depth = 0.0;
        this.material = -1;
        this.contourColor = new SolidColorFormat(this);
        this.extrusionColor = new SolidColorFormat(this);
        this.bevelTop = new LazyShapeBevel(this, true);
        this.bevelBottom = new LazyShapeBevel(this, false);
        this.camera = new Camera(this);
        this.lightRig = new ThreeDLightRig();
        this.rotationSettings = new ObservableShape(this);
    }

    @Override
    public final double getContourWidth()
    {
        return this.contourWidth;
    }

    @Override
    public final void setContourWidth(double value)
    {
        this.contourWidth = value;
        incrementVersion();
    }

    @Override
    public final double getExtrusionHeight()
    {
        return this.extrusionHeight;
    }

    @Override
    public final void setExtrusionHeight(double value)
    {
        this.extrusionHeight = value;
        incrementVersion();
    }

    @Override
    public final double getDepth()
    {
        return this.depth;
    }

    @Override
    public final void setDepth(double value)
    {
        this.depth = value;
        incrementVersion();
    }

    /**
     * The interface getters map crosswise onto the fields: getExtrusionColor returns the top
     * bevel, getContourColor the bottom bevel, getBevelTop the contour color, getBevelBottom the
     * extrusion color, getLightRig the camera and getCamera the light rig. ThreeDPptHelper casts
     * and passes these results on that basis, so the mapping and its callers must change together.
     */
    @Override
    public final ShapeSize getExtrusionColor()
    {
        return this.bevelTop;
    }

    @Override
    public final ShapeSize getContourColor()
    {
        return this.bevelBottom;
    }

    @Override
    public final ColorFormat getBevelTop()
    {
        return this.contourColor;
    }

    @Override
    public final ColorFormat getBevelBottom()
    {
        return this.extrusionColor;
    }

    @Override
    public final CameraSettings getLightRig()
    {
        return this.camera;
    }

    @Override
    public final LightingSettings getCamera()
    {
        return this.lightRig;
    }

    @Override
    public final int getMaterial()
    {
        return this.material;
    }

    @Override
    public final void setMaterial(int value)
    {
        this.material = value;
        incrementVersion();
    }

    final ObservableShape getRotationSettings()
    {
        return this.rotationSettings;
    }

    /**
     * Because && binds tighter than ||, material counts only when hasPginnerRef is true and
     * material is neither -1 nor 14, while a camera or light type other than -1 counts on its own.
     * Example: hasPginnerRef false, material 5 and camera type 2 give true; the same with camera
     * and light type -1 gives false.
     */
    final boolean hasEffects(boolean hasPginnerRef)
    {
        return hasPginnerRef && this.material != -1 && this.material != 14 || this.camera.getCameraType() != -1 || this.lightRig.getLightType() != -1;
    }

    /**
     * Copies every part from any ThreeDFormat2 through the crosswise getters, so each source
     * getter lands in the field that the same getter returns here. Rotation settings are copied
     * only from a ThreeDFormatData or ThreeDFormatImpl source and are otherwise left as they are.
     * The version is bumped once at the end, not once per field.
     */
    final void copyFrom(ThreeDFormat2 source)
    {
        if (TypeHelper.isInstance(source, ThreeDFormatData.class))
        {
            getRotationSettings().copyFrom(((ThreeDFormatData)source).getRotationSettings());
        }
        else if (TypeHelper.isInstance(source, ThreeDFormatImpl.class))
        {
            getRotationSettings().copyFrom(((ThreeDFormatImpl)source).getRotationSettings());
        }

        this.camera.copyFrom(source.getLightRig());
        this.contourColor.copyFrom2(source.getBevelTop());
        this.contourWidth = source.getContourWidth();
        this.depth = source.getDepth();
        this.extrusionColor.copyFrom2(source.getBevelBottom());
        this.extrusionHeight = source.getExtrusionHeight();
        this.lightRig.copyFrom(source.getCamera());
        this.material = source.getMaterial();
        this.bevelBottom.mergeFrom(source.getContourColor());
        this.bevelTop.mergeFrom(source.getExtrusionColor());
        incrementVersion();
    }

    /**
     * Adds the own counter and the seven sub-object versions as unsigned 32-bit values, masking
     * after each add, so the total wraps modulo 2^32 and always lies between 0 and 4294967295.
     * Example: an own counter of 0xFFFFFFFF plus a rotation version of 1 gives 0 before the next
     * term is added.
     */
    @Override
    public final long getVersion()
    {
        return (((((((this.version & 0xffffffffL) + (this.rotationSettings.computeVersion() & 0xffffffffL) & 0xffffffffL) + (this.bevelTop.getVersion() & 0xffffffffL) & 0xffffffffL) + (this.bevelBottom.getVersion() & 0xffffffffL) & 0xffffffffL) + (this.contourColor.getVersion() & 0xffffffffL) & 0xffffffffL) + (this.extrusionColor.getVersion() & 0xffffffffL) & 0xffffffffL) + (this.camera.getVersion() & 0xffffffffL) & 0xffffffffL) + (this.lightRig.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    private void incrementVersion()
    {
        this.version += 1L;
    }

    @Override
    public final IChartElement getOwner()
    {
        return this.owner;
    }

    /**
     * Accepts any ThreeDFormat2, not only this class. Doubles are compared with exact ==, so NaN
     * never matches and 0.0 equals -0.0, and each sub-object is compared through the crosswise
     * getters. Rotation settings and owner are not compared.
     */
    @Override
    public boolean equals(Object obj)
    {
        ThreeDFormat2 assetB = TypeHelper.castTo(obj, ThreeDFormat2.class);
        if (assetB == null)
            return false;

        return (this.contourWidth == assetB.getContourWidth()) && (this.extrusionHeight == assetB.getExtrusionHeight()) && (this.depth == assetB.getDepth()) && (this.material == assetB.getMaterial()) && (this.bevelTop.equals(assetB.getExtrusionColor())) && (this.bevelBottom.equals(assetB.getContourColor())) && (this.contourColor.equals(assetB.getBevelTop())) && (this.extrusionColor.equals(assetB.getBevelBottom())) && (this.camera.equals(assetB.getLightRig())) && (this.lightRig.equals(assetB.getCamera()));
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
}
