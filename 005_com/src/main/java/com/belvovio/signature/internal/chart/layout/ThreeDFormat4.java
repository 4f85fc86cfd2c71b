/*
 * Holds one resolved set of 3D formatting values for a shape: contour and extrusion sizes, depth,
 * top and bottom bevels, contour and extrusion colors, camera, light rig, material, a flat flag,
 * roughness, a texture plane and a render mode. readFrom fills it from a ThreeDFormatImpl holder,
 * and readChildWith and readChild pass a slide context down to the nested parts. copyFrom and
 * isEqualTo copy and compare every field, and the StyleNode overrides cast their arguments and
 * forward to the typed versions. resolveStyle picks the node to inherit from: a theme entry, the
 * parent shape's style, or the shared DEFAULT that createDefault builds once at class
 * initialization.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.shapes.binary.util.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;

class ThreeDFormat4 extends LayeredVisualNode implements Tagged
{
    private FontReader<Double> contourWidth = new FontReader<Double>();
    private FontReader<Double> extrusionHeight = new FontReader<Double>();
    private FontReader<Double> depth = new FontReader<Double>();
    private EffectiveShapeData bevelTop;
    private EffectiveShapeData bevelBottom;
    private ColorResolver contourColor;
    private ColorResolver extrusionColor;
    private CameraState camera;
    private LightSettings lightRig;
    FontReader<Integer> material = new FontReader<Integer>();
    private FontReader<Byte> flatFlag = new FontReader<Byte>();
    private FontReader<Float> roughness = new FontReader<Float>();
    PlaneState textureFill;
    FontReader<Integer> renderMode = new FontReader<Integer>();
    /**
     * Built once by createDefault; getDefaultStyle and every fallback in resolveStyle return this
     * one shared instance, so changing it would change the fallback for every node.
     */
    private static final ThreeDFormat4 DEFAULT = createDefault();

    ThreeDFormat4(ThreeDFormatImpl style)
    {
        // style may be null, as createDefault passes it.
        super(style);
        // These readers replace the ones from the field initializers, so a freshly constructed
        // node starts from NaN or -1 values rather than from the values createDefault assigns.
        this.contourWidth = new FontReader<Double>(Double.NaN);
        this.extrusionHeight = new FontReader<Double>(Double.NaN);
        this.depth = new FontReader<Double>(Double.NaN);
        this.bevelTop = new EffectiveShapeData();
        this.bevelBottom = new EffectiveShapeData();
        this.contourColor = new ColorResolver(this);
        this.extrusionColor = new ColorResolver(this);
        this.camera = new CameraState();
        this.lightRig = new LightSettings();
        this.material = new FontReader<Integer>(-1);
        this.flatFlag = new FontReader<Byte>((byte)-1);
        this.roughness = new FontReader<Float>(Float.NaN);
        this.textureFill = new PlaneState();
        this.renderMode = new FontReader<Integer>(-1);
    }

    /**
     * Chooses the node to inherit from by the type of the holder's parent reference; every branch
     * either returns a node or throws.
     */
    ThreeDFormat4 resolveStyle(ThreeDFormatImpl defaultValue)
    {
        DocumentHolder origin = defaultValue.getParentRef();
        BaseShape srcShape;
        ThreeDFormat4 result;
        if (TypeHelper.isInstance(origin, BaseShape.class))
        {
            srcShape = (BaseShape)origin;
            // Only a DrawableShape whose text body is set takes its style from the theme, keyed by
            // that body's effect style index; a missing theme or a null lookup result gives
            // DEFAULT.
            if (TypeHelper.isInstance(srcShape, DrawableShape.class) && (((DrawableShape)srcShape).getTextBody() != null))
            {
                ColorStyleDefinition styleMatrixRefference = ((DrawableShape)srcShape).getTextBody();
                ThemeDefinition theme = (ThemeDefinition)getOwnerContext().getColorFormat();
                if (theme != null)
                {
                    result = theme.getBlipById(styleMatrixRefference.getEffectStyleIndex());
                    return (result != null) ? result : getDefaultStyle();
                }
                else
                {
                    return getDefaultStyle();
                }
            }

            // Any other BaseShape inherits the 3D style of its parent shape's owner, and a shape
            // with no parent gets DEFAULT.
            BaseShape parent = srcShape.getParentShape();
            return (parent != null) ? parent.getOwnerShape().getThreeDStyle() : getDefaultStyle();
        }

        if (TypeHelper.isInstance(origin, FontScheme2.class))
        {
            return getDefaultStyle();
        }

        // Owners other than BaseShape and FontScheme2 are not handled and throw here.
        throw new NotImplementedException();
    }

    ThreeDFormat4 getDefaultStyle()
    {
        return ThreeDFormat4.DEFAULT;
    }

    /**
     * Builds the shared default: zero contour width, extrusion height and depth, both bevels 6 by
     * 6 with bevel type 2, the same known color for contour and extrusion, zero camera matrix
     * values with a 45 field of view and zoom 100, a zero light rig rotation, material 14, and
     * zero flat flag, roughness and render mode.
     */
    private static ThreeDFormat4 createDefault()
    {
        ThreeDFormat4 styleDefaultValue = new ThreeDFormat4((ThreeDFormatImpl)null);
        styleDefaultValue.contourWidth.setValue(0.0);
        styleDefaultValue.extrusionHeight.setValue(0.0);
        styleDefaultValue.depth.setValue(0.0);
        styleDefaultValue.bevelTop.width = 6.0;
        styleDefaultValue.bevelTop.height = 6.0;
        styleDefaultValue.bevelTop.bevelType = 2;
        styleDefaultValue.bevelBottom.width = 6.0;
        styleDefaultValue.bevelBottom.height = 6.0;
        styleDefaultValue.bevelBottom.bevelType = 2;
        styleDefaultValue.contourColor.copyBaseTo(ArgbColor.knownColor35().copyOf());

        styleDefaultValue.extrusionColor.copyBaseTo(ArgbColor.knownColor35().copyOf());
        styleDefaultValue.camera.matrixValues = new float[] {0.0f, 0.0f, 0.0f};
        styleDefaultValue.camera.fieldOfViewAngle = 45.0f;
        styleDefaultValue.camera.zoom = 100.0f;
        styleDefaultValue.lightRig.rotation = new float[] {0.0f, 0.0f, 0.0f};
        // ThreeDFormatData.hasEffects treats material 14, like -1, as no material effect.
        styleDefaultValue.material.setValue(14);
        styleDefaultValue.flatFlag.setValue((byte)0);
        styleDefaultValue.roughness.setValue(0.0f);
        styleDefaultValue.renderMode.setValue(0);
        return styleDefaultValue;
    }

    /**
     * Copies all fourteen values from _source: the scalar readers take _source's copy() through
     * copyValueFrom, the nested parts use their own copyFrom, and the two colors use inheritFrom.
     */
    void copyFrom(ThreeDFormat4 _source)
    {
        this.contourWidth.copyValueFrom(_source.contourWidth.copy());
        this.extrusionHeight.copyValueFrom(_source.extrusionHeight.copy());
        this.depth.copyValueFrom(_source.depth.copy());
        this.bevelTop.copyFrom(_source.bevelTop);
        this.bevelBottom.copyFrom(_source.bevelBottom);
        this.contourColor.inheritFrom(_source.contourColor);
        this.extrusionColor.inheritFrom(_source.extrusionColor);
        this.camera.copyFrom(_source.camera);
        this.lightRig.copyFrom(_source.lightRig);
        this.material.copyValueFrom(_source.material.copy());
        this.flatFlag.copyValueFrom(_source.flatFlag.copy());
        this.roughness.copyValueFrom(_source.roughness.copy());
        this.textureFill.copyFrom(_source.textureFill);
        this.renderMode.copyValueFrom(_source.renderMode.copy());
    }

    /**
     * Lets the base class apply holder first, then loads each value. The holder getters are read
     * crosswise (getExtrusionColor feeds bevelTop, getContourColor feeds bevelBottom, getBevelTop
     * and getBevelBottom feed the two colors, getLightRig feeds camera, getCamera feeds lightRig),
     * and each cast requires the returned object to be of that type. renderMode is not read here
     * and keeps its earlier value.
     */
    void readFrom(ThreeDFormatImpl holder)
    {
        super.apply(holder);
        this.contourWidth.setValueIfDifferent(holder, holder.getContourWidth());
        this.extrusionHeight.setValueIfDifferent(holder, holder.getExtrusionHeight());
        this.depth.setValueIfDifferent(holder, holder.getDepth());
        this.bevelTop.copyFromSource((LazyShapeBevel)holder.getExtrusionColor());
        this.bevelBottom.copyFromSource((LazyShapeBevel)holder.getContourColor());
        this.contourColor.setColorSource((SolidColorFormat)holder.getBevelTop());
        this.extrusionColor.setColorSource((SolidColorFormat)holder.getBevelBottom());
        this.camera.readFrom((Camera)holder.getLightRig());
        this.lightRig.loadFrom((ThreeDLightRig)holder.getCamera());
        this.material.setValueIfDifferent(holder, holder.getMaterial());
        // The rotation settings supply two values: their enabled state is stored as byte 1 or 0,
        // and their opacity becomes roughness.
        this.flatFlag.setValueIfDifferent(holder, (byte)(holder.getRotationSettings().isEnabled() ? 1 : 0));
        this.roughness.setValueIfDifferent(holder, holder.getRotationSettings().getOpacity());
        this.textureFill.readFrom((Plane3D)holder.getRotationSettings().getTransform());
    }

    /**
     * Passes the slide context and default style down to each nested part; the two colors use
     * resolve and the other parts use readChildWith, while the scalar readers need no resolving.
     */
    @Override
    void readChildWith(ISlide context, RenderOptions2 defaultStyle)
    {
        this.bevelTop.readChildWith(context, defaultStyle);
        this.bevelBottom.readChildWith(context, defaultStyle);
        this.contourColor.resolve(context, defaultStyle);
        this.extrusionColor.resolve(context, defaultStyle);
        this.camera.readChildWith(context, defaultStyle);
        this.lightRig.readChildWith(context, defaultStyle);
        this.textureFill.readChildWith(context, defaultStyle);
    }

    /**
     * Same walk without a default style; unlike readChildWith, it does not visit the two color
     * resolvers.
     */
    @Override
    void readChild(ISlide glyph)
    {
        this.bevelTop.readChild(glyph);
        this.bevelBottom.readChild(glyph);
        this.camera.readChild(glyph);
        this.lightRig.readChild(glyph);
        this.textureFill.readChild(glyph);
    }

    /**
     * Field-by-field equality that stops at the first difference, with scalar readers compared
     * through FontReader.sameValue; a null rhs is unequal.
     */
    boolean isEqualTo(ThreeDFormat4 rhs)
    {
        if (rhs == null)
        {
            return false;
        }

        return FontReader.sameValue(this.contourWidth, rhs.contourWidth) && FontReader.sameValue(this.extrusionHeight, rhs.extrusionHeight) && FontReader.sameValue(this.depth, rhs.depth) && this.bevelTop.equalsData(rhs.bevelTop) && this.bevelBottom.equalsData(rhs.bevelBottom) && this.contourColor.isEqualTo(rhs.contourColor) && this.extrusionColor.isEqualTo(rhs.extrusionColor) && this.camera.isEqualTo(rhs.camera) && this.lightRig.equalsLight(rhs.lightRig) && FontReader.sameValue(this.material, rhs.material) && FontReader.sameValue(this.flatFlag, rhs.flatFlag) && FontReader.sameValue(this.roughness, rhs.roughness) && this.textureFill.isSameAs(rhs.textureFill) && FontReader.sameValue(this.renderMode, rhs.renderMode);
    }

    /**
     * The StyleNode overrides below cast their argument to the concrete type and forward to the
     * typed method, so an argument of another type throws ClassCastException.
     */
    @Override
    LayeredVisualNode resolveStyle(StyleSource source)
    {
        return resolveStyle((ThreeDFormatImpl)source);
    }

    @Override
    LayeredVisualNode getDefaultValue()
    {
        return getDefaultStyle();
    }

    @Override
    boolean isEqualTo(StyleNode other)
    {
        return isEqualTo((ThreeDFormat4)other);
    }

    @Override
    void apply(Object source)
    {
        readFrom((ThreeDFormatImpl)source);
    }

    @Override
    void copyFrom(StyleNode source)
    {
        copyFrom((ThreeDFormat4)source);
    }
}
