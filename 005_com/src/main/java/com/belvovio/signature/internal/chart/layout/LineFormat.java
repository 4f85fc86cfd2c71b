/*
 * Holds the effective, fully resolved settings of one line or border: width, dash style and custom
 * dash pattern, cap, style, alignment, join, miter limit, arrowhead style, width and length at
 * each end, plus a FillFormatEffectiveData for the stroke fill. Each property lives in a
 * TrackedValue, or an ArrayWrapper for the dash pattern. loadFrom fills these from a
 * LineFillFormat, copyFrom clones them from another instance, and applyLineStyleOf can override
 * some of them for SmartArt frames. resolveFormat picks the format this one inherits from by
 * inspecting the line's owner, falling back to two shared built-in instances. sameAs and matches
 * compare every property plus the stroke fill.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.shapes.impl.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.ObjectHelper;

class LineFormat extends LayeredVisualNode implements ILineFormatEffectiveData {

    /**
     * These initializers run before the constructor body and are then replaced by initFields, so
     * every constructed instance starts from the values set there rather than from these empty
     * trackers.
     */
    private TrackedValue<Double> width = new TrackedValue<Double>();

    private TrackedValue<Byte> dashStyle = new TrackedValue<Byte>();

    ArrayWrapper<Float> customDashPattern = new ArrayWrapper<Float>();

    TrackedValue<Byte> capStyle = new TrackedValue<Byte>();

    TrackedValue<Byte> style = new TrackedValue<Byte>();

    TrackedValue<Byte> alignment = new TrackedValue<Byte>();

    TrackedValue<Byte> joinStyle = new TrackedValue<Byte>();

    TrackedValue<Float> miterLimit = new TrackedValue<Float>();

    TrackedValue<Byte> beginArrowheadStyle = new TrackedValue<Byte>();

    TrackedValue<Byte> endArrowheadStyle = new TrackedValue<Byte>();

    TrackedValue<Byte> beginArrowheadWidth = new TrackedValue<Byte>();

    TrackedValue<Byte> endArrowheadWidth = new TrackedValue<Byte>();

    TrackedValue<Byte> beginArrowheadLength = new TrackedValue<Byte>();

    TrackedValue<Byte> endArrowheadLength = new TrackedValue<Byte>();

    /**
     * Fill of the stroke itself. It is created in initFields, compared first in sameAs, and is the
     * only part that readChild and readChildWith forward to.
     */
    FillFormatEffectiveData strokeSettings;

    /**
     * Built once during class initialization with a null source, which the constructors pass
     * straight to the superclass. getSharedDefault and getAlternateDefault return these by
     * reference, so any change to either would alter the fallback of every line that resolves to
     * it.
     */
    private static final LineFormat DEFAULT = createDefault();
    private static final LineFormat ALTERNATE = createAlternate();

    LineFormat(LineFillFormat source) {
        super(source);
        initFields();
    }

    LineFormat(FormatSource formatSource) {
        super(formatSource);
        initFields();
    }

    private void initFields() {
        // Starting values are NaN for the two floating-point properties, -1 for every byte
        // property, and a null dash pattern. createDefault and createAlternate overwrite every one
        // of them.
        this.width = new TrackedValue<Double>(Double.NaN);
        this.dashStyle = new TrackedValue<Byte>((byte) -1);
        this.customDashPattern = new ArrayWrapper<Float>(null);
        this.capStyle = new TrackedValue<Byte>((byte) -1);
        this.style = new TrackedValue<Byte>((byte) -1);
        this.alignment = new TrackedValue<Byte>((byte) -1);
        this.joinStyle = new TrackedValue<Byte>((byte) -1);
        this.miterLimit = new TrackedValue<Float>(Float.NaN);
        this.beginArrowheadStyle = new TrackedValue<Byte>((byte) -1);
        this.endArrowheadStyle = new TrackedValue<Byte>((byte) -1);
        this.beginArrowheadWidth = new TrackedValue<Byte>((byte) -1);
        this.endArrowheadWidth = new TrackedValue<Byte>((byte) -1);
        this.beginArrowheadLength = new TrackedValue<Byte>((byte) -1);
        this.endArrowheadLength = new TrackedValue<Byte>((byte) -1);
        this.strokeSettings = new FillFormatEffectiveData();
    }

    /**
     * Returns the shared instance itself, not a copy. getDefaultFormat and most branches of
     * resolveFormat hand it out.
     */
    LineFormat getSharedDefault() {
        return DEFAULT;
    }

    final LineFormat getAlternateDefault() {
        return ALTERNATE;
    }

    /**
     * Builds the shared fallback. The stroke uses fill type 0, the gradient fill gets the primary
     * default color, and the blip fill gets the primary and secondary defaults. Width is 0.75,
     * miter limit 10, cap style 2, and arrowhead widths and lengths 1. Every other byte property
     * is 0.
     */
    static LineFormat createDefault() {
        LineFormat format = new LineFormat((LineFillFormat) null);
        format.strokeSettings.fillType = 0;
        format.strokeSettings.getGradientFill().setColor(ArgbColor
                .getPrimaryDefault().toColorValue());
        format.strokeSettings.getBlipFill().primaryColor.setColor(ArgbColor
                .getPrimaryDefault().toColorValue());
        format.strokeSettings.getBlipFill().secondaryColor
                .setColor(ArgbColor.getSecondaryDefault().toColorValue());
        format.width.setValue(0.75);
        format.dashStyle.setValue((byte) 0);
        // An explicit null pattern, the same state that initFields leaves.
        format.customDashPattern.setItems(null);
        format.capStyle.setValue((byte) 2);
        format.style.setValue((byte) 0);
        format.alignment.setValue((byte) 0);
        format.joinStyle.setValue((byte) 0);
        format.miterLimit.setValue(10.0f);
        format.beginArrowheadStyle.setValue((byte) 0);
        format.endArrowheadStyle.setValue((byte) 0);
        format.beginArrowheadWidth.setValue((byte) 1);
        format.endArrowheadWidth.setValue((byte) 1);
        format.beginArrowheadLength.setValue((byte) 1);
        format.endArrowheadLength.setValue((byte) 1);
        return format;
    }

    // Same as the default, but with fill type 1 and join style 2.
    static LineFormat createAlternate() {
        LineFormat format = new LineFormat((LineFillFormat) null);
        format.strokeSettings.fillType = 1;
        format.strokeSettings.getGradientFill().setColor(ArgbColor
                .getPrimaryDefault().toColorValue());
        format.strokeSettings.getBlipFill().primaryColor.setColor(ArgbColor
                .getPrimaryDefault().toColorValue());
        format.strokeSettings.getBlipFill().secondaryColor
                .setColor(ArgbColor.getSecondaryDefault().toColorValue());
        format.width.setValue(0.75);
        format.dashStyle.setValue((byte) 0);
        format.customDashPattern.setItems(null);
        format.capStyle.setValue((byte) 2);
        format.style.setValue((byte) 0);
        format.alignment.setValue((byte) 0);
        format.joinStyle.setValue((byte) 2);
        format.miterLimit.setValue(10.0f);
        format.beginArrowheadStyle.setValue((byte) 0);
        format.endArrowheadStyle.setValue((byte) 0);
        format.beginArrowheadWidth.setValue((byte) 1);
        format.endArrowheadWidth.setValue((byte) 1);
        format.beginArrowheadLength.setValue((byte) 1);
        format.endArrowheadLength.setValue((byte) 1);
        return format;
    }

    @Override
    LayeredVisualNode resolve(BaseFormat format) {
        // Narrows the generic format to LineFillFormat, which resolveFormat requires; any other
        // type fails the cast.
        return this.resolveFormat((LineFillFormat) format);
    }

    @Override
    LayeredVisualNode getDefaultFormat() {
        return this.getSharedDefault();
    }

    /**
     * Chooses the format this line inherits from, based on the object that owns lineFormat. Any
     * owner type not tested below gets the shared default.
     */
    LineFormat resolveFormat(LineFillFormat lineFormat) {
        DocumentHolder parent = lineFormat.getParentRef();
        // A shape with a text body takes its line from the theme's list of line styles. A shape
        // without one defers to its linked shape.
        if (TypeHelper.isInstance(parent, BaseShape.class)) {
            BaseShape shape = (BaseShape) parent;
            if (TypeHelper.isInstance(shape, DrawableShape.class)
                    && ((DrawableShape) shape).getTextBody() != null) {
                ThemeStyleIndexes styleIndexes = ((DrawableShape) shape).getTextBody();
                ThemeDefinition theme = (ThemeDefinition) this.getOwnerContext()
                        .getColorFormat();
                if (theme != null) {
                    // The index is masked to its low 16 bits, so a raw value of -1 would look up
                    // 65535 rather than a negative position.
                    LineFormat themeLineFormat = theme.getLineStyle(styleIndexes
                            .getLineStyleIndex() & 0xFFFF);
                    return themeLineFormat != null ? themeLineFormat : this.getSharedDefault();
                }
                // The owner context supplied no theme, so the shared default is used.
                return this.getSharedDefault();
            }
            // Resolution goes through the linked shape's own resolved state. Without a linked
            // shape the shared default applies.
            BaseShape linkedShape = shape.getLinkedShape();
            return linkedShape != null ? linkedShape.resolveFrom(linkedShape).getCachedFormat() : this
                    .getSharedDefault();
        } else if (TypeHelper.isInstance(parent, ThemeFontScheme.class))
            return this.getSharedDefault();
        else if (TypeHelper.isInstance(parent, Cell.class)) {
            // Cell borders: explicit border format first, then the table style, then the built-in defaults.
            Cell cell = (Cell) parent;
            // The six border slots are matched by reference, not by equality, so only the exact
            // objects held by the cell's border set are recognized. Any other line leaves
            // borderFormat null.
            BorderLineFormat borderFormat = null;
            if (lineFormat == cell.getBorderSet().getLeftBorder())
                borderFormat = cell.getBorderFills().getLeftBorderFill();
            else if (lineFormat == cell.getBorderSet().getRightBorder())
                borderFormat = cell.getBorderFills().getRightBorderFill();
            else if (lineFormat == cell.getBorderSet().getTopBorder())
                borderFormat = cell.getBorderFills().getTopBorderFill();
            else if (lineFormat == cell.getBorderSet().getBottomBorder())
                borderFormat = cell.getBorderFills().getBottomBorderFill();
            else if (lineFormat == cell.getBorderSet().getDiagonalDown())
                borderFormat = cell.getBorderFills().getDiagonalDownFill();
            else if (lineFormat == cell.getBorderSet().getDiagonalUp())
                borderFormat = cell.getBorderFills().getDiagonalUpFill();
            // The table style counts only when it is set and is not the noTableStyle marker.
            // cell.getShape() is cast to Table, so a cell reaching this point must belong to a
            // table. In the final fallback the two diagonals get the shared default while the four
            // edges get the alternate one. For example, a left border with no fill and no table
            // style resolves to fill type 1 and join style 2.
            if (borderFormat != null)
                return borderFormat.resolveFill((ArrayUtil) cell
                        .getFillFormat());
            else if (((Table) cell.getShape()).getTableStyle() != null
                    && !ObjectHelper.referenceEquals(
                            ProviderRegistry.noTableStyle,
                            ((Table) cell.getShape()).getTableStyle()))
                return ((LineFillFormat) cell.getShape().getInnerShape())
                        .getCachedFormat();
            else if (lineFormat == cell.getBorderSet().getDiagonalDown()
                    || lineFormat == cell.getBorderSet().getDiagonalUp())
                return this.getSharedDefault();
            else
                return this.getAlternateDefault();
        } else if (TypeHelper.isInstance(parent, ChartArea.class)) {
            // Chart areas get the shared default, exactly like the final else branch.
            return this.getSharedDefault();
        } else
            return this.getSharedDefault();
    }

    /**
     * Copies each tracked property from a copy() of other's tracker, then lets the stroke fill
     * copy itself from other's. Unlike loadFrom, this does not call into the superclass.
     */
    void copyFrom(LineFormat other) {
        this.width.copyValueFrom(other.width.copy());
        this.dashStyle.copyValueFrom(other.dashStyle.copy());
        this.customDashPattern.copyFrom(other.customDashPattern.copy());
        this.capStyle.copyValueFrom(other.capStyle.copy());
        this.style.copyValueFrom(other.style.copy());
        this.alignment.copyValueFrom(other.alignment.copy());
        this.joinStyle.copyValueFrom(other.joinStyle.copy());
        this.miterLimit.copyValueFrom(other.miterLimit.copy());
        this.beginArrowheadStyle.copyValueFrom(other.beginArrowheadStyle.copy());
        this.endArrowheadStyle.copyValueFrom(other.endArrowheadStyle.copy());
        this.beginArrowheadWidth.copyValueFrom(other.beginArrowheadWidth.copy());
        this.endArrowheadWidth.copyValueFrom(other.endArrowheadWidth.copy());
        this.beginArrowheadLength
                .copyValueFrom(other.beginArrowheadLength.copy());
        this.endArrowheadLength.copyValueFrom(other.endArrowheadLength.copy());
        this.strokeSettings.copyFrom(other.strokeSettings);
    }

    void loadFrom(LineFillFormat source) {
        // The super qualifier is required. An unqualified call would dispatch to the override of
        // loadFromObject below, which calls loadFrom again and would recurse without end. After
        // the superclass state, each property is handed to its tracker together with source
        // through setValueIfDifferent.
        super.loadFromObject(source);
        this.width.setValueIfDifferent(source, Double.valueOf(source.getWidth()));
        this.dashStyle.setValueIfDifferent(source, Byte.valueOf(source.getDashStyle()));
        // The primitive float[] is boxed into Float objects because the ArrayWrapper holds boxed
        // items.
        this.customDashPattern.assignItems(source,
                ArrayHelper.toFloatObjects(source.getCustomDashPattern()));
        this.capStyle.setValueIfDifferent(source, Byte.valueOf(source.getCapStyle()));
        this.style.setValueIfDifferent(source, Byte.valueOf(source.getStyle()));
        this.alignment.setValueIfDifferent(source, Byte.valueOf(source.getAlignment()));
        this.joinStyle.setValueIfDifferent(source, Byte.valueOf(source.getJoinStyle()));
        this.miterLimit.setValueIfDifferent(source,
                Float.valueOf(source.getMiterLimit()));
        this.beginArrowheadStyle.setValueIfDifferent(source,
                Byte.valueOf(source.getBeginArrowheadStyle()));
        this.endArrowheadStyle.setValueIfDifferent(source,
                Byte.valueOf(source.getEndArrowheadStyle()));
        this.beginArrowheadWidth.setValueIfDifferent(source,
                Byte.valueOf(source.getBeginArrowheadWidth()));
        this.endArrowheadWidth.setValueIfDifferent(source,
                Byte.valueOf(source.getEndArrowheadWidth()));
        this.beginArrowheadLength.setValueIfDifferent(source,
                Byte.valueOf(source.getBeginArrowheadLength()));
        this.endArrowheadLength.setValueIfDifferent(source,
                Byte.valueOf(source.getEndArrowheadLength()));
        // The stroke fill loads from source's format state, which must be a FillFormat for the
        // cast to succeed.
        this.strokeSettings.loadFrom((FillFormat) source.getFormatState());
    }

    @Override
    boolean applyPropertiesFrom(Object source) {
        // Casts to LineFillFormat, so any other source type fails here.
        return this.applyLineStyleOf((LineFillFormat) source);
    }

    /**
     * Applies SmartArt frame overrides on top of the loaded values and reports whether any were
     * applied. For owners that are not SmartArt shapes it changes nothing and returns false. For a
     * frame that is not hidden, with begin index 3 and end index -1, only the begin arrowhead
     * style is set and the result is true.
     */
    boolean applyLineStyleOf(LineFillFormat lineFormat) {
        boolean flag = false;
        DocumentHolder parent = lineFormat.getParentRef();
        if (TypeHelper.isInstance(parent, SmartArtShape.class)) {
            // The base class is marked for every SmartArt owner, even when none of the checks
            // below applies.
            super.markDirty(lineFormat);
            SmartArtShape smartArt = TypeHelper.cast(parent,
                    SmartArtShape.class);
            if (smartArt.getFrameWrapper().getFrameProperties().isHidden()) {
                // A hidden frame forces stroke fill type 0, the same type the shared default uses.
                this.strokeSettings.fillType = 0;
                flag = true;
            }
            // An index of -1 skips the override and leaves the loaded arrowhead style in place;
            // the end index below follows the same rule.
            if (smartArt.getFrameWrapper().getFrameProperties().getBeginIndex() != -1) {
                this.beginArrowheadStyle.setValueIfDifferent(
                        smartArt,
                        Byte.valueOf(smartArt.getFrameWrapper().getFrameProperties()
                                .getBeginIndex()));
                flag = true;
            }
            if (smartArt.getFrameWrapper().getFrameProperties().getEndIndex() != -1) {
                this.endArrowheadStyle.setValueIfDifferent(
                        smartArt,
                        Byte.valueOf(smartArt.getFrameWrapper().getFrameProperties()
                                .getEndIndex()));
                flag = true;
            }
        }
        return flag;
    }

    @Override
    void readChildWith(ISlide slide, SlideRenderOptions options) {
        // Only the stroke fill is given the slide and options.
        this.strokeSettings.readChildWith(slide, options);
    }

    @Override
    void readChild(ISlide slide) {
        this.strokeSettings.readChild(slide);
    }

    @Override
    boolean matchesFormat(PropertyBase other) {
        return this.sameAs((LineFormat) other);
    }

    /**
     * A null argument is never equal. The stroke fill is compared first, then width through miter
     * limit through their wrappers' equality helpers, then the six arrowhead properties through
     * their getters' byte values.
     */
    boolean sameAs(LineFormat other) {
        if (other == null)
            return false;
        else
            return this.strokeSettings.equals(other.strokeSettings)
                    && TrackedValue.valueEquals(this.width, other.width)
                    && TrackedValue.valueEquals(this.dashStyle, other.dashStyle)
                    && ArrayWrapper.areEqual(this.customDashPattern,
                            other.customDashPattern)
                    && TrackedValue.valueEquals(this.capStyle, other.capStyle)
                    && TrackedValue.valueEquals(this.style, other.style)
                    && TrackedValue.valueEquals(this.alignment, other.alignment)
                    && TrackedValue
                            .valueEquals(this.joinStyle, other.joinStyle)
                    && TrackedValue.valueEquals(this.miterLimit,
                            other.miterLimit)
                    && this.getBeginArrowheadStyle() == other
                            .getBeginArrowheadStyle()
                    && this.getBeginArrowheadLength() == other
                            .getBeginArrowheadLength()
                    && this.getBeginArrowheadWidth() == other
                            .getBeginArrowheadWidth()
                    && this.getEndArrowheadStyle() == other.getEndArrowheadStyle()
                    && this.getEndArrowheadLength() == other
                            .getEndArrowheadLength()
                    && this.getEndArrowheadWidth() == other.getEndArrowheadWidth();
    }

    @Override
    public final boolean matches(ILineFormatEffectiveData data) {
        // When the cast yields null the result is false. Otherwise the full comparison in sameAs
        // decides.
        LineFormat format = TypeHelper.cast(data, LineFormat.class);
        if (format == null)
            return false;
        else
            return this.sameAs(format);
    }

    @Override
    public final IFillFormatEffectiveData getStrokeData() {
        // Returns the live stroke fill object, not a copy, so changes made through it affect this
        // format.
        return this.strokeSettings;
    }

    @Override
    public final double getWidth() {
        // Unboxes the tracked value. The other scalar getters follow the same pattern for their
        // own types.
        return this.width.getValue().doubleValue();
    }

    @Override
    public final byte getDashStyle() {
        return this.dashStyle.getValue().byteValue();
    }

    @Override
    public final float[] getCustomDashPattern() {
        // Converts the boxed Float items back to a primitive array, the reverse of the boxing in
        // loadFrom.
        return ArrayHelper
                .toFloatArray(this.customDashPattern.getItems());
    }

    @Override
    public final byte getCapStyle() {
        return this.capStyle.getValue().byteValue();
    }

    @Override
    public final byte getStyle() {
        return this.style.getValue().byteValue();
    }

    @Override
    public final byte getAlignment() {
        return this.alignment.getValue().byteValue();
    }

    @Override
    public final byte getJoinStyle() {
        return this.joinStyle.getValue().byteValue();
    }

    @Override
    public final float getMiterLimit() {
        return this.miterLimit.getValue().floatValue();
    }

    @Override
    public final byte getBeginArrowheadStyle() {
        return this.beginArrowheadStyle.getValue().byteValue();
    }

    @Override
    public final byte getEndArrowheadStyle() {
        return this.endArrowheadStyle.getValue().byteValue();
    }

    @Override
    public final byte getBeginArrowheadWidth() {
        return this.beginArrowheadWidth.getValue().byteValue();
    }

    @Override
    public final byte getEndArrowheadWidth() {
        return this.endArrowheadWidth.getValue().byteValue();
    }

    @Override
    public final byte getBeginArrowheadLength() {
        return this.beginArrowheadLength.getValue().byteValue();
    }

    @Override
    public final byte getEndArrowheadLength() {
        return this.endArrowheadLength.getValue().byteValue();
    }

    @Override
    void loadFromObject(Object lifetimeable) {
        // Casts to LineFillFormat, so callers must pass that type. loadFrom then calls the base
        // class's loadFromObject directly rather than this override.
        this.loadFrom((LineFillFormat) lifetimeable);
    }

    @Override
    void copyFromBase(PropertyBase other) {
        // Casts to LineFormat, so any other PropertyBase fails the cast.
        this.copyFrom((LineFormat) other);
    }

}
