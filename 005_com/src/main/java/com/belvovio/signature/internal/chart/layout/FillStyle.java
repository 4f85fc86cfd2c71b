/*
 * Describes a fill that can be inherited. The fill type code and the rotate-with-shape flag sit in
 * TrackedValue holders that start at -1 (undefined), and the four sub-fills are created lazily by
 * the ensure methods. Values come from a FillFormat4 in loadFromSource, from SmartArt and autofit
 * overrides in loadOverrides, or from another FillStyle in mergeFrom. When a fill is undefined,
 * resolveFill walks the source's parent (theme style index, parent shape, table cell) to find a
 * FillStyle to inherit, falling back to a shared default. The created flag marks a group fill
 * resolved from an owner shape, and it changes how applyFrom and mergeFills behave.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;

import java.awt.Color;

class FillStyle extends LayeredVisualNode implements SolidFill {
    /**
     * Each constructor runs initDefaults after the field initializers, which replaces this holder
     * with a -1 tracker.
     */
    private TrackedValue<Byte> fillTypes = new TrackedValue<Byte>();

    FillStyle(FillFormat4 source) {
        super(source);
        initDefaults();
    }

    private TrackedValue<Byte> rotateFlags = new TrackedValue<Byte>();

    private void initDefaults()
    {
        // -1 means undefined for both trackers.
        fillTypes = new TrackedValue<Byte>(Byte.valueOf((byte)-1));
        rotateFlags = new TrackedValue<Byte>(Byte.valueOf((byte)-1));
        created = false;
    }

    /**
     * One shared instance serves as every fallback, so code that mutates the returned style
     * changes it for all callers.
     */
    private static final FillStyle DEFAULT = createDefault();

    FillStyle getDefault() {
        return DEFAULT;
    }

    FillStyle(FormatSource source)
    {
        super(source);
        initDefaults();
    }

    /**
     * The default is no fill (0) with rotation on, yet it still carries solid, pattern, gradient
     * and picture sub-fills, so a read of any kind finds a value.
     */
    private static FillStyle createDefault()
    {
        FillStyle fs = new FillStyle((FillFormat4)null);
        fs.fillTypes.setValue((byte)0);
        fs.rotateFlags.setValue((byte)1);
        fs.ensureSolidFill().copyBaseTo(ArgbColor.knownColor35().copyOf());
        fs.ensurePatternFill().foreColor.copyBaseTo(ArgbColor.knownColor35().copyOf());
        fs.ensurePatternFill().backColor.copyBaseTo(ArgbColor.knownColor164().copyOf());
        fs.ensureGradientFill().gradientShape = 0;
        fs.ensurePictureFill();
        return fs;
    }

    /**
     * Same setup as the default, but solid (1) with rotation off.
     */
    static FillStyle createInverted()
    {
        FillStyle fs = new FillStyle((FillFormat4)null);
        fs.fillTypes.setValue((byte)1);
        fs.rotateFlags.setValue((byte)0);
        fs.ensureSolidFill().copyBaseTo(ArgbColor.knownColor35().copyOf());
        fs.ensurePatternFill().foreColor.copyBaseTo(ArgbColor.knownColor35().copyOf());
        fs.ensurePatternFill().backColor.copyBaseTo(ArgbColor.knownColor164().copyOf());
        fs.ensureGradientFill().gradientShape = 0;
        fs.ensurePictureFill();
        return fs;
    }

    /**
     * Solid with rotation on.
     */
    static FillStyle createSolid()
    {
        FillStyle fs = new FillStyle((FillFormat4)null);
        fs.fillTypes.setValue((byte)1);
        fs.rotateFlags.setValue((byte)1);
        fs.ensureSolidFill().copyBaseTo(ArgbColor.knownColor35().copyOf());
        fs.ensurePatternFill().foreColor.copyBaseTo(ArgbColor.knownColor35().copyOf());
        fs.ensurePatternFill().backColor.copyBaseTo(ArgbColor.knownColor164().copyOf());
        fs.ensureGradientFill().gradientShape = 0;
        fs.ensurePictureFill();
        return fs;
    }

    /**
     * Solid with rotation off and an empty base color, where the other factories use the same
     * known color.
     */
    static FillStyle createSolidFromTheme()
    {
        FillStyle fs = new FillStyle((FillFormat4)null);
        fs.fillTypes.setValue((byte)1);
        fs.rotateFlags.setValue((byte)0);
        fs.ensureSolidFill().copyBaseTo(ArgbColor.empty.copyOf());
        fs.ensurePatternFill().foreColor.copyBaseTo(ArgbColor.knownColor35().copyOf());
        fs.ensurePatternFill().backColor.copyBaseTo(ArgbColor.knownColor164().copyOf());
        fs.ensureGradientFill().gradientShape = 0;
        fs.ensurePictureFill();
        return fs;
    }

    @Override
    LayeredVisualNode resolveFormat(ColorTransformSource fm) {
        // Casts the source, so anything other than a FillFormat4 throws ClassCastException.
        return resolveFill((FillFormat4)fm);
    }

    @Override
    LayeredVisualNode resolveNewFormat(ColorTransformSource fm) {
        return resolveNewFill((FillFormat4)fm);
    }

    @Override
    LayeredVisualNode resolveAlternate() {
        return getDefault();
    }

    FillStyle resolveFill(FillFormat4 source)
    {
        DocumentHolder hr = source.getParentRef();
        // A drawable shape whose getTextBody is set looks up the theme fill style by that object's
        // fill style index; other shapes inherit their parent shape's fill, and a shape without a
        // parent gets the default.
        if (TypeHelper.isOfType(hr, BaseShape.class))
        {
            BaseShape shape = (BaseShape)hr;

            if (TypeHelper.isOfType(shape, DrawableShape.class) && ((DrawableShape)shape).getTextBody() != null)
            {
                ThemeStyleIndexes u = ((DrawableShape)shape).getTextBody();
                ThemeDefinition i = (ThemeDefinition)getOwnerContext().getColorFormat();
                // A missing theme in the owner context and a missing style at that index both
                // yield the default.
                if (i != null)
                {
                    FillStyle fs = i.getFillStyleByIndex(u.getFillStyleIndex());
                    return fs != null ? fs : getDefault();
                }
                return getDefault();
            }

            BaseShape parentShape = shape.getParentShape();
            return parentShape != null ? parentShape.fillFormat.getLineFormat() : getDefault();
        }
        
        if (TypeHelper.isOfType(hr, FontScheme2.class)
            || TypeHelper.isOfType(hr, ShapeStyle.class))
            return getDefault();
        // A table with a fill state supplies the fill for the cell's style index; without one, the
        // cell inherits the fill of its owner cell's source.
        if (TypeHelper.isOfType(hr, Cell.class))
        {
            Cell cell = (Cell)hr;
            FillState state = cell.getTable().getFillState();
            if (state != null)
                return state.getFill((ArrayUtil)cell.getStyleIndex());
            else
                return ((FillFormat4) cell.getOwnerCell().getSource()).getLineFormat();
        }
        // Chart areas, tables and any unmatched parent all end at the default.
        if (TypeHelper.isOfType(hr, ChartArea.class))
            return getDefault();
        if (TypeHelper.isOfType(hr, Table.class))
            return getDefault();
        return getDefault();
    }

    /**
     * Returns fill of owner shape if available.
     */
    FillStyle resolveNewFill(FillFormat4 source)
    {
        BaseShape shape = TypeHelper.tryCast(source.getParentRef(), BaseShape.class);

        // Only group fills (type 5) whose parent is a shape are resolved here; everything else
        // returns null.
        if (shape != null && getFillType() == 5)
        {
            FillStyle fs = shape.getOwnerShape() != null ? shape.getOwnerShape().fillFormat.getLineFormat() : getDefault();

            // created is set even when the fallback default is returned, so applyFrom and
            // mergeFills later treat this style as a resolved group fill.
            created = true;
            return fs;
        }

        return null;
    }

    void mergeFrom(FillStyle other)
    {
        // Fill content is merged before the rotate flag, and both are read from other.
        mergeFills(other);
        mergeRotations(other);
    }

    final void applyFrom(PictureFill source)
    {
        // Acts only while this style is undefined, not created, and the source defines a type. For
        // example, a gradient source (2) onto an undefined style sets type 2 without copying any
        // gradient data, because only the solid case copies content.
        if (getFillType() == -1 && !created && source.getFillType() != -1)
        {
            // A solid source whose color type is 3 is skipped entirely, leaving this style
            // undefined.
            if (source.getFillType() == 1 && source.getPictureColor().getColorType() == 3)
                return;

            fillTypes.setValueIfChanged(source.getFillType());

            switch (getFillType())
            {
                case 1:
                    ensureSolidFill().readFrom(source.getPictureColor());
                    break;
            }
        }
    }

    final void mergeFills(FillStyle other)
    {
        // A created source merged onto a style that is not created only sets the type to 5 through
        // the source's owner; otherwise the type is copied and the matching sub-fill follows.
        if (other.created && !created)
            fillTypes.setValueIfDifferent(other.getOwner(), Byte.valueOf((byte)5));
        else
        {
            // Types 0, -1 and 5 copy nothing beyond the type code.
            fillTypes.copyValueFrom(other.fillTypes.copy());

            switch (getFillType())
            {
                case 1:
                    ensureSolidFill().copyFrom(other.ensureSolidFill());
                    break;

                case 2:
                    ensureGradientFill().copyFrom(other.ensureGradientFill());
                    break;

                case 4:
                    ensurePictureFill().copyFrom(other.ensurePictureFill());
                    break;

                case 3:
                    ensurePatternFill().copyFrom(other.ensurePatternFill());
                    break;
            }
        }
    }

    final void mergeRotations(FillStyle other)
    {
        rotateFlags.copyValueFrom(other.rotateFlags.copy());
    }

    void loadFromSource(FillFormat4 source)
    {
        // The direct super call avoids this class's loadFromObject override, which forwards here
        // and would recurse.
        super.loadFromObject(source);

        // An undefined source type leaves both trackers untouched, and the rotate flag also needs
        // a source value other than -1.
        boolean z = source.getFillType() != -1;
        fillTypes.setValueIf(z, source, source.getFillType());
        rotateFlags.setValueIf(z && source.getRotateWithShape() != -1, source, source.getRotateWithShape());

        if (source.getFillType() == 1)
        {
            // Each branch loads a sub-fill only when the source part reports a value through its
            // helper, so an empty source part neither creates nor overwrites anything.
            if (((SolidColorFormat) source.getPictureColor()).getHelper().hasValue())
                ensureSolidFill().setColorSource((SolidColorFormat) source.getPictureColor());
        }
        else if (source.getFillType() == 2)
        {
            if (((GradientFill4) source.getPictureTile()).getHelper().hasValue())
                ensureGradientFill().loadFrom((GradientFill4) source.getPictureTile());
        }
        else if (source.getFillType() == 3)
        {
            if (((PatternFormat2) source.getPictureStretch()).getHelper().hasValue())
                ensurePatternFill().loadFrom((PatternFormat2) source.getPictureStretch());
        }
        else if (source.getFillType() == 4)
        {
            if (((PictureFillFormat4) source.getPictureBlip()).getHelper().hasValue())
                ensurePictureFill().loadFrom((PictureFillFormat4) source.getPictureBlip());
        }
    }

    boolean loadOverrides(FillFormat4 source)
    {
        boolean apply = false;
        // Becomes true once any override below has been written.
        DocumentHolder hr = source.getParentRef();

        if (TypeHelper.isOfType(hr, SmartArtShape.class))
        {
            super.loadDefaults(source);

            SmartArtShape u = TypeHelper.tryCast(hr, SmartArtShape.class);

            // A visible or locked frame forces no fill (0) on a SmartArt shape.
            if (u.getFrameWrapper().getFrame().isVisible() || u.getFrameWrapper().getFrame().isLocked())
            {
                fillTypes.setValueIfDifferent(u, (byte)0);

                apply = true;
            }
            // Rotation is switched off only when the source left it undefined and the reference
            // bounds carry no fill image.
            if (source.getRotateWithShape() == -1 && u.getReferenceBounds().getBounds().getFillImage() == null)
            {
                rotateFlags.setValueIfDifferent(u, (byte)0);

                apply = true;
            }
        }

        // SmartArt shapes reach this second block as well, so loadDefaults runs twice for them.
        if (TypeHelper.isOfType(hr, SmartArtShape.class)
            || TypeHelper.isOfType(hr, AutofitShape.class))
        {
            super.loadDefaults(source);

            DrawableShape gs = TypeHelper.tryCast(hr, DrawableShape.class);

            if (gs.getShapeStyle().getType() == 0)
            {
                // For shape style type 0, a source gradient with shape 3 is rewritten as shape 2
                // with direction 4.
                if (source.getFillType() == 2 && source.getPictureTile() != null
                    && source.getPictureTile().getGradientShape() == 3)
                {
                    ensureGradientFill().gradientShape = 2;
                    ensureGradientFill().gradientDirection = 4;

                    apply = true;
                }
            }
        }

        return apply;
    }

    @Override
    void readChildWith(ISlide z, RenderOptions2 renderOptions)
    {
        // Only the active sub-fill is resolved: solid through resolve, the others through
        // readChildWith, while types 0, -1 and 5 do nothing.
        switch (getFillType())
        {
            case 1:
                ensureSolidFill().resolve(z, renderOptions);
                break;

            case 2:
                ensureGradientFill().readChildWith(z, renderOptions);
                break;

            case 3:
                ensurePatternFill().readChildWith(z, renderOptions);
                break;

            case 4:
                ensurePictureFill().readChildWith(z, renderOptions);
                break;
        }
    }

    @Override
    void readChild(ISlide z)
    {
        // Solid fills have no case in this overload; only picture, gradient and pattern take part.
        switch (getFillType())
        {
            case 4:
                ensurePictureFill().readChild(z);
                break;

            case 2:
                ensureGradientFill().readChild(z);
                break;

            case 3:
                ensurePatternFill().readChild(z);
                break;
        }
    }

    boolean isEqualTo(FillStyle other)
    {
        if (other == null)
            return false;

        if (getFillType() != other.getFillType())
            return false;

        // Rotation counts only for picture, gradient and pattern; solid compares color only, and
        // other types are equal once their codes match.
        switch (getFillType())
        {
            // Calling ensure on both sides creates any missing sub-fill, so an equality check can
            // allocate.
            case 4:
                return ensurePictureFill().isEqualTo(other.ensurePictureFill())
                        && TrackedValue.areEqual(rotateFlags, other.rotateFlags);

            case 2:
                return ensureGradientFill().isSameAs(other.ensureGradientFill())
                        && TrackedValue.areEqual(rotateFlags, other.rotateFlags);

            case 3:
                return ensurePatternFill().matches(other.ensurePatternFill())
                        && TrackedValue.areEqual(rotateFlags, other.rotateFlags);

            case 1:
                return ensureSolidFill().equals(other.ensureSolidFill());

            default:
                return true;

        }

    }

    public final byte getFillType() {
        return fillTypes.getValue();
    }

    public final Color getSolidFillColor() {
        // Null until a solid fill exists; otherwise the resolved color is converted, which can
        // also yield null.
        return solidFill != null ? ArgbColor.toColorOrNull(getThemeColor()) : null;
    }

    /**
     * Precondition: ensureSolidFill must already have run, since solidFill is dereferenced without
     * a check.
     */
    ArgbColor getThemeColor() {
        return solidFill.getResolvedColor();
    }

    /**
     * The gradient, pattern and picture getters return null until the matching ensure method has
     * run.
     */
    public final GradientFillView getGradientFill() {
        return gradientFill;
    }

    public final PatternFormat getPatternFill() {
        return patternFill;
    }

    public final PictureFillOptions getBlipFill() {
        return pictureFill;
    }

    public final boolean getRotateWithShape() {
        // Only 1 counts as true; 0 and -1 (undefined) both report false.
        return rotateFlags.getValue() == 1;
    }

    private boolean created;

    final boolean isCreated() {
        return created;
    }

    private ColorResolver solidFill;
    private GradientFill2 gradientFill;
    private PatternFill patternFill;
    private PictureFillFormat pictureFill;

    final ColorResolver peekSolidFill() {
        return solidFill;
    }

    /**
     * Creates the sub-fill on first use and returns the same instance afterwards; the solid and
     * picture fills are given this style as owner.
     */
    final ColorResolver ensureSolidFill()
    {
        if (solidFill == null)
            solidFill = new ColorResolver(this);

        return solidFill;
    }

    final GradientFill2 ensureGradientFill()
    {
        if (gradientFill == null)
            gradientFill = new GradientFill2();

        return gradientFill;
    }

    final PatternFill ensurePatternFill()
    {
        if (patternFill == null)
            patternFill = new PatternFill();

        return patternFill;
    }

    final PictureFillFormat ensurePictureFill()
    {
        if (pictureFill == null)
            pictureFill = new PictureFillFormat(this);

        return pictureFill;
    }

    final void loadBase(FillFormat4 source)
    {
        // Calls the base implementation and ignores its result, bypassing the loadOverrides logic
        // behind this class's hasOverrides override.
        super.hasOverrides(source);

        if (source.getFillType() == 1)
            ensureSolidFill().setColorSource((SolidColorFormat) source.getPictureColor());
    }

    @Override
    boolean isEqual(PropertyBase vr) {
        return isEqualTo((FillStyle)vr);
    }

    @Override
    boolean hasOverrides(Object source) {
        return loadOverrides((FillFormat4)source);
    }

    @Override
    void loadFromObject(Object source) {
        loadFromSource((FillFormat4)source);
    }

    @Override
    void copyFrom(PropertyBase vr) {
        // Merges fill and rotation from the other style rather than replacing this object; the
        // created flag is not copied.
        mergeFrom((FillStyle)vr);
    }
}
