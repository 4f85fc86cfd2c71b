/*
 * Resolves and applies chart text run formatting. resolveStyle walks from a part's parent to the
 * chart, plot area, shape or data label that owns it and returns the cached style of that owner's
 * shadow format, or the shared default style with sizes 10 and 8 and theme-based solid fills.
 * applyFontStyle writes title sizing and bold, then font height, colour, bold and fill taken from
 * the first paragraph of a title, trendline or point label child shape, and reports whether
 * anything was written. createFor chains these through a shared scratch style, and privateFlag
 * keeps the 1.2 title scaling from happening twice.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;

class ShapeTextStyle extends PropertyKeys implements StyleContract {
    /**
     * Indicates that a custom font size has been already applied
     */
    boolean privateFlag = false;

    /**
     * Chart ancestor found by applyToSlide; it is also the starting value handed to the ancestor
     * search on the next call.
     */
    private Chart paragraphFormat;
    /**
     * Owner of this style, refreshed by each applyToSlide call with a non-null part.
     */
    private IChartElement fontSettings;

    ShapeTextStyle(VersionedPart vPart) {
        super(vPart);
    }

    /**
     * Returns the style a part inherits from the element that owns its container; a parent or
     * container type not handled below throws NotImplementedException rather than falling back to
     * the default.
     */
    ShapeTextStyle resolveStyle(VersionedPart vPart) {
        //Get parent object
        IndexEntriesElement parent = vPart.getParentRef();
        // With no parent there is no owner to inherit from.
        if (parent == null) {
            return this.getDefaultStyle();
        }

        // Only WriterTarget parents are handled; any other parent reaches the final throw.
        if (TypeHelper.isOfType(parent, WriterTarget.class)) {
            // Branch order matters: a container matching any of the first five types takes the
            // chart's shadow format and never reaches the chart area, text shape, data label or
            // chart checks.
            WriterTarget parentContainer = TypeHelper.asType(parent, WriterTarget.class);

            //Get the right format
            if (TypeHelper.isOfType(parentContainer, PropertyMap.class) || //Plot Area Text
                    TypeHelper.isOfType(parentContainer, DataTableFormat.class) || //Data Table Text
                    TypeHelper.isOfType(parentContainer, Axis.class) || //Axis Text
                    TypeHelper.isOfType(parentContainer, ShapeFrame.class) || //Title / Label Overlay Text
                    TypeHelper.isOfType(parentContainer, Trendline2.class)) { //Trendline Text
                //Get from chart shadow format
                return ((VersionedPart)((Chart)parentContainer.getChartModel()).getShadowFormat().getPart()).getCache();
            } else if (TypeHelper.isOfType(parent, ShapeOutlineFormat.class)) {
                //For Chart Area text property
                return ((VersionedPart)((PropertyMap)parentContainer.getChartModel().getPlotArea()).getShadowFormat().getPart()).getCache();
            } else if (TypeHelper.isOfType(parentContainer, ShapeAdapter.class)) {
                //Chart Text Shape
                return ((VersionedPart)((ShapeAdapter)parentContainer).getShape().getShadowFormat().getPart()).getCache();
            } else if (TypeHelper.isOfType(parentContainer, DataLabelFormat.class)) {
                // get from relating format
                DataLabelFormat dlFormat = TypeHelper.asType(parentContainer, DataLabelFormat.class);
                // Series-level labels use the chart's shadow format, while point-level labels use
                // the data labels of their own series, so a point label inherits from its series'
                // labels.
                if (TypeHelper.isOfType(dlFormat.getSeriesParent(), SeriesDataLabels.class)) {
                    return ((VersionedPart)((Chart)dlFormat.getSeriesParent().getChartModel()).getShadowFormat().getPart()).getCache();
                } else if (
                        TypeHelper.isOfType(dlFormat.getSeriesParent(), PointDataLabels.class)) {
                    return ((VersionedPart)((DataLabelFormat)((PointDataLabels)dlFormat.getSeriesParent())
                            .getSeries().getItem().getDataLabels()).getShadowFormat().getPart()).getCache();
                }
                // A data label whose parent is neither series nor point labels has no known
                // source.
                throw new NotImplementedException();
            } else if (TypeHelper.isOfType(parentContainer, Chart.class)) {
                // A container that is the chart itself gets the default style, as with a missing
                // parent.
                return this.getDefaultStyle();
            }
            // A WriterTarget of any other type is not handled.
            throw new NotImplementedException();
        }
        throw new NotImplementedException();
    }

    /**
     * Returns the shared static instance itself, so any change made through the result is seen by
     * every caller.
     */
    ShapeTextStyle getDefaultStyle() {
        return defaultStyle;
    }

    /**
     * Runs once, while the class initializes the defaultStyle field.
     */
    private static ShapeTextStyle createDefaultStyle() {
        ShapeTextStyle style = new ShapeTextStyle((VersionedPart)null);
        // Runs before the fills and sizes below, so those assignments are the values left in
        // place.
        PropertyKeys.initialize(style);
        style.fillStyle = FillStyle.createSolidFromTheme();
        style.outlineFillStyle = FillStyle.createSolidFromTheme();
        // Text defaults to size 10 and labels to 8.
        style.fontSize.setValue(10);
        style.labelFontSize.setValue(8);
        return style;
    }

    /**
     * privateFlag is copied too, so a copy still knows a custom title size was applied and will
     * not scale it again.
     */
    void copyFrom(ShapeTextStyle style) {
        super.copyFrom(style);
        this.privateFlag = style.privateFlag;
    }

    /**
     * Merges a part's properties into this style; when the part equals the shared default run
     * properties, the current values stay untouched.
     */
    void applyPart(VersionedPart vPart) {
        // The default run properties are not applied
        if (vPart.equals(TextFormatConverter.defaultRunProps))
            return;

        //Apply the properties
        super.applyStyle(vPart);

        // Set the custom font size flag for chart titles
        if (TypeHelper.isOfType(vPart.getOwner3(), ShapeFrame.class)) {
            // The title has its own font size
            if (!com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils.isNaN(vPart.getFontHeight())) {
                // A title part with its own font height marks the size as custom, which stops
                // applyFontStyle from later scaling it by 1.2.
                this.privateFlag = true;
            }
        }
    }

    /**
     * Returns true when at least one property was written. Titles are prepared first and may get
     * size or bold changes, then a title, trendline or point label child shape with paragraphs
     * supplies run formatting.
     */
    boolean applyFontStyle(VersionedPart vPart) {
        boolean applied = false;

        if (vPart.getOwner3() != null) {
            TextFrame2 shape = null;
            if (TypeHelper.isOfType(vPart.getOwner3(), ShapeFrame.class)) {
                super.prepare(vPart);
                // Size rules apply only to titles whose owner is a chart.
                if (TypeHelper.isOfType(TypeHelper.asType(vPart.getOwner3(), IChartElement.class).getOwner(), Chart.class)) {
                    // An automatic size becomes a fixed 18; otherwise the current size is scaled
                    // once.
                    if (autoFontSize) {
                        fontSize.setValue(18.0f);
                        applied = true;
                    } else if (!privateFlag) {
                        // Example: a stored size of 10 is applied as 10 * 1.2 = 12, and setting
                        // privateFlag keeps 12 from becoming 14.4 on a later call.
                        fontSize.apply((ShapeFrame)vPart.getOwner3(),
                                Float.valueOf(fontSize.getValue() * 1.2f));
                        privateFlag = true;
                        autoFontSize = false;
                        applied = true;
                    }
                }

                // A pending bold is applied to the title itself as the byte 1.
                if (boldPending) {
                    boldProperty.apply((ShapeFrame)vPart.getOwner3(), Byte.valueOf((byte)1));
                    applied = true;
                }

                // The title's child shape is checked below for explicit run formatting.
                shape = TypeHelper.asType(vPart.getOwner3(), ShapeFrame.class).getChildShape();
            } else if (TypeHelper.isOfType(vPart.getOwner3(), Trendline2.class)) {

                super.prepare(vPart);
                shape = TypeHelper.asType(vPart.getOwner3(), Trendline2.class).getChildShape();
            } else if (TypeHelper.isOfType(vPart.getOwner3(), DataLabelFormat.class)) {

                // Only labels owned by point-level labels give a child shape; any other label
                // leaves shape null and skips the run step.
                if (TypeHelper.isOfType(((DataLabelFormat)vPart.getOwner3()).getOwner(), PointDataLabels.class)) {

                    super.prepare(vPart);

                    shape = TypeHelper.asType(((DataLabelFormat)vPart.getOwner3()).getOwner(),
                            PointDataLabels.class).getChildShape();
                }
            }
            // With no paragraphs there is no run to read, so nothing more is applied.
            if (shape != null && shape.getParagraphs().getCount() > 0) {
                super.prepare(vPart);

                //Get current text format properties
                float fontHeight = shape.getParagraphs().get(0).getRun().getFont().getFontHeight();
                // The first paragraph's run font gives the starting values.
                ColorRef colorRef = shape.getParagraphs().get(0).getRun().getFont().getColorRef0();
                byte fontBold = shape.getParagraphs().get(0).getRun().getFont().getFontBold();
                PictureFill texture = shape.getParagraphs().get(0).getRun().getFont().getPrimaryFill();

                // When explicit runs exist, each value set on the first run's font replaces the
                // paragraph value; NaN height, null colour and -1 bold or fill type mean unset.
                if (shape.getParagraphs().get(0).getRuns().getCount() > 0) {

                    if (!com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils.isNaN(
                            shape.getParagraphs().get(0).getRuns().get(0).getFontRef().getFontHeight()))
                        fontHeight = shape.getParagraphs().get(0).getRuns().get(0).getFontRef().getFontHeight();
                    if (shape.getParagraphs().get(0).getRuns().get(0).getFontRef().getColorRef0() != null)
                        colorRef = shape.getParagraphs().get(0).getRuns().get(0).getFontRef().getColorRef0();
                    if (shape.getParagraphs().get(0).getRuns().get(0).getFontRef().getFontBold() != -1)
                        fontBold = shape.getParagraphs().get(0).getRuns().get(0).getFontRef().getFontBold();
                    if (shape.getParagraphs().get(0).getRuns().get(0).getFontRef().getPrimaryFill().getFillType() != -1)
                        texture = shape.getParagraphs().get(0).getRuns().get(0).getFontRef().getPrimaryFill();
                }

                // Each value that is set is written to the shape and clears its matching automatic
                // flag.
                if (!com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils.isNaN(fontHeight)) {
                    fontSize.apply((TextBody)shape, Float.valueOf(fontHeight));
                    autoFontSize = false;
                    applied = true;
                }

                // Clearing useThemeColor makes applyToSlide keep this colour instead of the
                // theme's major font colour.
                if (colorRef != null) {
                    colorProperty.apply((TextBody)shape, (FontDescriptor)colorRef);
                    useThemeColor = false;
                    applied = true;
                }

                // Clearing boldPending stops the title step above from forcing bold on a later
                // call.
                if (fontBold != -1) {
                    boldProperty.apply((TextBody)shape, Byte.valueOf(fontBold));
                    boldPending = false;
                    applied = true;
                }

                // The fill goes into this style's fillStyle rather than onto the shape.
                if (texture.getFillType() != -1) {
                        this.fillStyle.loadBase((FillFormat4)texture);
                        applied = true;
                }
            }
        }

        // False means none of the title, size, colour, bold or fill steps wrote anything.
        return applied;
    }

    /**
     * With a non-null part, finds the nearest Chart ancestor of the owner to read its theme font
     * pair; with a null part the colour stays null and applyWithColor is still called.
     */
    @Override
    void applyToSlide(ISlide textPart) {

        //Get and apply styles
        ColorRef appliedColor = null;
        if (textPart != null) {
            this.fontSettings = this.getOwner();

            // The one-element array acts as an out parameter: findAncestorOfType writes the chart
            // it finds into slot 0.
            Chart[] output0 = {this.paragraphFormat};
            OdpAncestorFinder.findAncestorOfType(Chart.class, this.fontSettings, output0);
            this.paragraphFormat = output0[0];

            FontPair colorFont = this.paragraphFormat.getColorFormat().getFontPair();

            appliedColor = this.colorProperty.getValue();
            // While the theme colour is in use, the stored colour is replaced by the major font's
            // colour.
            if (this.useThemeColor) {
                //Get the right color from the theme
                appliedColor = colorFont.getMajor().getColorRef0();
            }
        }

        //Apply properties
        this.applyWithColor(textPart, appliedColor);
    }

    /**
     * Only the base comparison is used, so privateFlag does not affect equality.
     */
    boolean isEqualTo(ShapeTextStyle style) {
        return super.isEqualTo(style);
    }

    /**
     * Returns an inherited style for a part whose format is not defined, or null for a title part,
     * when emptyStyle reports the part applicable, or when applyFontStyle wrote something.
     * applyFontStyle updates the shared emptyStyle itself, so its values and flags carry over
     * between calls.
     */
    static ShapeTextStyle createFor(VersionedPart vPart) {
        // Callers must check first; a defined format throws.
        if (vPart.getHelper().isDefined()) {
            throw new InvalidOperationException(
                    "This method should be called only for NotDefined formats.");
        }

        if (vPart.getOwner3() != null) {

            if (TypeHelper.isOfType(vPart.getOwner3(), ShapeFrame.class)) {

                // Title parts get no inherited style here.
                return null;
            }
        }

        if (!emptyStyle.isApplicable(vPart)) {

            if (!emptyStyle.applyFontStyle(vPart)) {

                return emptyStyle.resolveStyle(vPart);
            }
        }

        return null;
    }

    /**
     * Built once through createDefaultStyle and returned by every getDefaultStyle call.
     */
    private static final ShapeTextStyle defaultStyle = createDefaultStyle();
    /**
     * Scratch style with no part, used by createFor to test, apply and resolve.
     */
    private static final ShapeTextStyle emptyStyle = new ShapeTextStyle((VersionedPart)null);

    /**
     * The cast throws ClassCastException when given anything other than a ShapeTextStyle.
     */
    @Override
    boolean isEqualTo(PropertyKeys value) {
        return isEqualTo((ShapeTextStyle)value);
    }

    /**
     * The proxy is cast to VersionedPart and merged as a normal part.
     */
    @Override
    void applyProxy(TextRunPropertiesProxy vPart) {
        applyPart((VersionedPart)vPart);
    }

    /**
     * The same cast rule holds: only a ShapeTextStyle is accepted.
     */
    @Override
    void copyFrom(PropertyKeys value) {
        this.copyFrom((ShapeTextStyle)value);
    }

    /**
     * Resolution works through resolveStyle, so the argument must be a VersionedPart.
     */
    @Override
    LayeredVisualNode resolveFormat(ColorTransformSource vPart) {
        return resolveStyle((VersionedPart)vPart);
    }

    /**
     * The alternate is always the shared default style.
     */
    @Override
    LayeredVisualNode resolveAlternate() {
        return this.getDefaultStyle();
    }

    /**
     * The same cast rule holds for this overload.
     */
    @Override
    boolean isEqualTo(PropertyBase value) {
        return isEqualTo((ShapeTextStyle)value);
    }

    /**
     * The exclusion test runs applyFontStyle, so checking a part also writes its font settings
     * into this style.
     */
    @Override
    boolean isExcluded(Object vPart) {
        return applyFontStyle((VersionedPart)vPart);
    }

    /**
     * The argument must be a VersionedPart.
     */
    @Override
    void apply(Object vPart) {
        applyPart((VersionedPart)vPart);
    }

    /**
     * The argument must be a ShapeTextStyle.
     */
    @Override
    void copyFrom(PropertyBase value) {
        this.copyFrom((ShapeTextStyle)value);
    }
}
