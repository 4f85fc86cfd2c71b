/*
 * Holds the formatting of one text run during rendering and turns it into font objects and
 * metrics. One constructor builds renderer defaults (Arial, 18 points, no styling) at a
 * caller-given resolution; the other copies a run's effective properties, fill, line and outer
 * shadow, with a reference size of 72. Layout code reads and adjusts fields through accessors, can
 * swap font names while keeping the earlier one for a restore, and calls createFont,
 * computeLineHeight, computeCharWidth or getEmHeight, all of which derive from fontSize, the
 * escapement and the bold, italic and underline flags. cloneSelf yields a shallow copy.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.DefaultFonts;
import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Nullable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Defines the <c>FontState</c> class, tracking the current text-formatting attributes while
 * rendering a text run.
 */
final class FontState implements Copyable, Cloneable {
    private boolean bold;

    private boolean italic;

    private boolean underlined;

    private boolean hasShadow;

    /**
     * When true, getActiveMetrics returns defaultMetrics instead of the solid color of
     * fontDescriptor; both constructors start it as false.
     */
    private boolean useEffectMetrics;

    /**
     * Only the value 1 is tested: createFont passes capType == 1 as the last argument to the font
     * factory.
     */
    private byte capType = 0;

    /**
     * computeCharWidth scales the width by 0.66 whenever getEscapementUnits, derived from this
     * value, is not zero.
     */
    private float escapement;

    private float fontSize;

    /**
     * NaN marks that no height has been stored yet; a clone carries over whatever value is
     * present.
     */
    private float cachedHeight = Float.NaN;

    /** The spacing between characters; defaults to <c>0</c>. */
    private float spacing = 0.0f;

    /** The pixel-per-inch value used to convert text measurements. */
    private float referenceSize = 576f;

    /**
     * The first constructor copies knownColor164 into this instance in place; getActiveMetrics
     * returns it while useEffectMetrics is true.
     */
    private ArgbColor defaultMetrics = new ArgbColor();

    /** The metrics used when the effect metrics are active. */
    private ArgbColor effectMetrics = ArgbColor.knownColor35().copyOf();

    /** The shadow blur radius. */
    private double blurRadius;

    /** The shadow distance. */
    private double shadowDistance;

    /** The shadow direction. */
    private float shadowDirection;

    /**
     * Only the run-based constructor sets this, and only when the run has effective properties;
     * otherwise it stays null, as the getter notes.
     */
    private LineFormat2 borderInfo;

    /**
     * Neither constructor leaves this null: the defaults use a copy of knownColor35, and the run
     * path builds it from the run's fill data.
     */
    private ShapeFill fontDescriptor;

    private byte strikethroughType = 0;

    /** The font name. */
    private String fontName;

    /** The default font name. */
    private String defaultFont;

    private byte charset;

    /** The font name recorded before any substitution. */
    private String originalFontName;

    /**
     * Each flag holder is created once per instance, and the merge methods copy a source into the
     * existing object, so a reference returned by the getter reflects later merges; because
     * cloneSelf is shallow, a clone shares these objects with its source.
     */
    private Nullable<Boolean> pendingFlags = new Nullable<Boolean>();

    private Nullable<Boolean> appliedFlags = new Nullable<Boolean>();

    private byte fontFamily;

    private int codePage;

    private byte[] fontData;

    /** Creates the font faces. */
    private final FontResolver fontFactory;

    private PortionState sourceRun;

    private float[] charWidths;

    /** Creates the initial font state used by the renderer. */
    public FontState(Presentation2 x, float resolution) {
        // Starts from renderer defaults; referenceSize takes the caller's resolution, so
        // getLineHeight and getFontWidth scale by it.
        this.fontFactory = x.getRenderer();
        this.fontName = "Arial";
        this.defaultFont = x.getLoadOptions().getDefaultRegularFont();
        this.fontSize = 18f;
        this.bold = false;
        this.italic = false;
        this.underlined = false;
        this.hasShadow = false;
        this.useEffectMetrics = false;
        this.escapement = 0f;
        this.fontDescriptor = new ShapeFill(ArgbColor.knownColor35().copyOf());
        ArgbColor.knownColor164().copyTo(this.defaultMetrics);
        this.referenceSize = resolution;
        this.normalizeBoldForFont();
    }

    public FontState(PortionState sourceRun, String strFontName, byte charset, byte codePage, byte[] data,
                              String secondaryFont, float fontHeight, ShapeTransform shapeTransform, ArrayUtil factoryRegistrar, ShapeContext3 parentShapeContext, byte family) {
        // The reference size is fixed at 72 on this path, so getLineHeight here equals
        // computeLineHeight(72).
        this.sourceRun = sourceRun;
        this.fontFactory = ((Presentation2) factoryRegistrar.getPresentation()).getRenderer();
        this.referenceSize = 72f;
        this.originalFontName = strFontName;
        this.fontName = strFontName;
        this.defaultFont = secondaryFont;
        this.charset = charset;
        // Masking turns the signed byte into the range 0 to 255; for example, byte -2 becomes 254
        // rather than -2.
        this.codePage = codePage & 0xFF;
        this.fontData = data;
        this.fontFamily = family;
        EffectiveRunProperties properties = sourceRun.getEffectiveFormat();

        if (properties != null) {
            // A NaN fontHeight means the caller gives no override, so the run's own font height is
            // used.
            if (DoubleUtils.isNaN(fontHeight)) {
                this.fontSize = properties.getFontHeight();
            } else {
                this.fontSize = fontHeight;
            }

            this.spacing = properties.getSpacing();
            this.bold = properties.getFontBold();
            this.italic = properties.getFontItalic();
            this.capType = properties.getTextCapType();
            this.escapement = properties.getEscapement();
            this.fontDescriptor = new ShapeFill(
                    new LineFormatContext(shapeTransform, null, null, factoryRegistrar, parentShapeContext),
                    properties.getFillData(), (byte) 1);
            this.borderInfo = new LineFormat2(
                    new LineFormatContext(shapeTransform, null, null, factoryRegistrar, parentShapeContext),
                    properties.getLineData());

            // Only positive values overwrite the field, so zero leaves the default 0.
            if (properties.getStrikethroughType() > 0) {
                this.strikethroughType = properties.getStrikethroughType();
            }

            ShadowProperties shadow = properties.getEffects().getOuterShadow();

            // With an outer shadow present, the shadow's fill color is set to effectMetrics, and
            // blur, distance and direction are copied; without one, these stay 0.
            if (shadow != null) {
                this.hasShadow = true;
                ((OuterShadowEffect) shadow).getFill().setColor(effectMetrics);
                this.blurRadius = shadow.getBlurRadius();
                this.shadowDistance = shadow.getDistance();
                this.shadowDirection = shadow.getDirection();
            }
        } else {
            // Without effective properties, fontHeight is taken as given, even if it is NaN;
            // spacing, capType, strikethroughType and borderInfo keep their field defaults.
            this.fontSize = fontHeight;
            this.bold = false;
            this.italic = false;
            this.underlined = false;
            this.hasShadow = false;
            this.useEffectMetrics = false;
            this.escapement = 0f;
            this.fontDescriptor = new ShapeFill(ArgbColor.knownColor35().copyOf());
        }

        // Runs last in both constructors because it reads the final fontName and must override any
        // bold value set above.
        this.normalizeBoldForFont();
    }

    private void normalizeBoldForFont() {
        // The match ignores case, so "Arial Black" or "ARIAL BLACK" clears bold, while "Arial"
        // keeps it.
        if ("arial black".equals(StringUtils.toLower(this.fontName))) {
            this.bold = false;
        }
    }

    public final byte getFontFamily() {
        return this.fontFamily;
    }

    public final short getEscapementUnits() {
        return TypeHelper.scaleToShort(this.escapement, 13);
    }

    public final ShapeFill getFontDescriptor() {
        return this.fontDescriptor;
    }

    public final void setFontDescriptor(ShapeFill value) {
        this.fontDescriptor = value;
    }

    /** @return border information for a run, or {@code null} if not available. */
    public final LineFormat2 getBorderInfo() {
        return this.borderInfo;
    }

    public final ArgbColor getCurrentMetrics() {
        return this.fontDescriptor.getSolidColor();
    }

    /** Sets the font color to a copy of the specified color. */
    public final void setMetrics(ArgbColor value) {
        this.fontDescriptor = new ShapeFill(value.copyOf());
    }

    public final ArgbColor getEffectMetrics() {
        return this.effectMetrics;
    }

    public final ArgbColor getDefaultMetrics() {
        return this.defaultMetrics;
    }

    /** Returns the active text color within the text span. */
    public final ArgbColor getActiveMetrics() {
        return this.usesEffectMetrics() ? getDefaultMetrics() : getCurrentMetrics();
    }

    public final boolean isBold() {
        return this.bold;
    }

    public final void setBold(boolean value) {
        this.bold = value;
    }

    public final boolean isItalic() {
        return this.italic;
    }

    public final void setItalic(boolean value) {
        this.italic = value;
    }

    public final boolean hasShadowEffect() {
        return this.hasShadow;
    }

    public final void setShadowEffect(boolean value) {
        this.hasShadow = value;
    }

    public final boolean usesEffectMetrics() {
        return this.useEffectMetrics;
    }

    public final boolean isUnderlined() {
        return this.underlined;
    }

    public final void setUnderlined(boolean value) {
        this.underlined = value;
    }

    /** Returns the kind of capitalization applied to the text. */
    public final byte getCapType() {
        return this.capType;
    }

    public final byte getStrikethroughType() {
        return this.strikethroughType;
    }

    public final void setStrikethroughType(byte value) {
        this.strikethroughType = value;
    }

    public final short getFontSizeUnits() {
        return TypeHelper.scaleToShort(this.fontSize, 13);
    }

    public final void setFontSizeUnits(short value) {
        this.fontSize = (float) value;
    }

    public final float getFontSize() {
        return this.fontSize;
    }

    public final void setFontSize(float value) {
        this.fontSize = value;
    }

    public final float getSpacing() {
        return this.spacing;
    }

    public final String getFontName() {
        return this.fontName;
    }

    public final void setFontName(String value) {
        this.fontName = value;
    }

    public final byte getCharset() {
        return this.charset;
    }

    public final int getCodePage() {
        return this.codePage;
    }

    public final byte[] getFontData() {
        return this.fontData;
    }

    public final float[] getCharWidths() {
        return this.charWidths;
    }

    public final void setCharWidths(float[] value) {
        this.charWidths = value;
    }

    public final Nullable<Boolean> getPendingFlags() {
        return this.pendingFlags;
    }

    public final void mergePendingFlags(Nullable<Boolean> source) {
        source.copyTo(this.pendingFlags);
    }

    public final Nullable<Boolean> getAppliedFlags() {
        return this.appliedFlags;
    }

    public final void mergeAppliedFlags(Nullable<Boolean> source) {
        source.copyTo(this.appliedFlags);
    }

    /** Gets or sets the cached character height. */
    final float getCachedHeight() {
        return this.cachedHeight;
    }

    final void setCachedHeight(float value) {
        this.cachedHeight = value;
    }

    /** Gets the shadow distance. */
    final double getShadowDistance() {
        return this.shadowDistance;
    }

    final float getShadowDirection() {
        return this.shadowDirection;
    }

    /** Gets the font factory. */
    final FontResolver getFontFactory() {
        return this.fontFactory;
    }

    public final PortionState getSourceRun() {
        return this.sourceRun;
    }

    /** Gets the font name recorded before any substitution. */
    final String getOriginalFontName() {
        return this.originalFontName;
    }

    /** @return {@code true} if the recorded original font name differs from the current font name. */
    final boolean hasFontNameChanged() {
        // False when no original name was recorded. For example, original "Arial" with current
        // "Calibri" gives true, and after restoreFontName it gives false.
        return this.originalFontName != null && !StringUtils.equalsNullSafe(this.originalFontName, this.fontName);
    }

    final void setFontNameKeepingOriginal(String name) {
        // The current name, not the first one, becomes the original. Starting from "Arial",
        // calling with "Calibri" and then "Times" stores "Calibri", so restoreFontName returns to
        // "Calibri".
        this.originalFontName = this.fontName;
        this.fontName = name;
    }

    final void restoreFontName() {
        this.fontName = this.originalFontName;
    }

    /** Creates a font at the reference size. */
    final FontFace createFontObject() {
        return createFont(this.referenceSize);
    }

    /** Creates a font with the given size. */
    final FontFace createFont(float resolution) {
        try {
            // FontStyleFlags adjusts the style flags for the font name before use, and capType 1
            // is passed as a boolean.
            return this.fontFactory.createFontFace(getFontName(), charset, codePage, computeCharWidth(resolution),
                    FontStyleFlags.applyFontFlags(getFontName(), getStyleFlags()), capType == 1);
        } catch (RuntimeException e) {
            // Any RuntimeException from the first attempt triggers a retry with "Arial" and the
            // unadjusted style flags; an exception in the retry propagates.
            ArrayHelper.ignoreException(e);
            return this.fontFactory.createFontFace("Arial", charset, codePage, computeCharWidth(resolution),
                    getStyleFlags(), capType == 1);
        }
    }

    /** Returns the line height of the font at the reference size. */
    final float getLineHeight() {
        return computeLineHeight(this.referenceSize);
    }

    final float computeLineHeight(float resolution) {
        // Line height is 1.2 times the point size, converted from 72 per inch to the given
        // resolution: 18 points gives 21.6 at 72 and 28.8 at 96.
        return ((getFontSize() * 1.2f) * resolution) / 72f;
    }

    /** Returns the font width at the reference size. */
    final float getFontWidth() {
        return computeCharWidth(this.referenceSize);
    }

    final float computeCharWidth(float resolution) {
        // Width is the point size times resolution over 96, scaled by 0.66 under escapement: 18
        // points at 96 gives 18, or 11.88 with escapement.
        return (((getEscapementUnits() == 0) ? 1f : 0.66f) * getFontSize() * resolution) / 96f;
    }

    /** Returns half of the font descent scaled to the line height. */
    final float getEmHeight() {
        FontFamily fontObj;

        // Falls back to "Arial" when the current name fails with a RuntimeException, and to the
        // default family only when "Arial" throws ArgumentException2.
        try {
            fontObj = new FontFamily(getFontName());
        } catch (RuntimeException e) {
            ArrayHelper.ignoreException(e);
            try {
                fontObj = new FontFamily("Arial");
            } catch (ArgumentException2 e1) {
                ArrayHelper.ignoreException(e1);
                fontObj = DefaultFonts.createDefaultFont().getDefaultFamily();
            }
        }

        int emFlags = getStyleFlags();
        // Descent is divided by units per em and scaled by the line height at the reference size.
        // For example, line height 21.6, descent 200 and 1000 units per em give 4.32, which is
        // halved to 2.16.
        float emHeight = (getLineHeight() * (float) fontObj.getDescent2(emFlags))
                / (float) fontObj.getUnitsPerEm(emFlags);
        // The family is created on each call and disposed before returning.
        fontObj.dispose();
        return emHeight / 2f;
    }

    /** Gets the font styles as bit flags suitable for {@link FontStyleFlags}. */
    final int getStyleFlags() {
        // The bits are bold 1, italic 2 and underline 4, so bold underlined text gives 5.
        int result = 0;

        if (isBold()) {
            result = result | 1;
        }

        if (isItalic()) {
            result = result | 2;
        }

        if (isUnderlined()) {
            result = result | 4;
        }

        return result;
    }

    final LineFormat2 cloneBorder(LineFormat2 right) {
        return new LineFormat2(right);
    }

    final ShapeFill newFontDescriptor(ArgbColor color) {
        return new ShapeFill(color.copyOf());
    }

    /** Returns a cloned copy of this font state. */
    public final FontState cloneSelf() {
        // Relies on Object.clone through Cloneable, which copies fields shallowly: fill, border,
        // arrays and flag holders are shared with the source, while primitives and strings can
        // change independently.
        return ((FontState) cloneInternal());
    }

    protected Object cloneInternal() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            // Object.clone does not throw this for a Cloneable class; the checked exception is
            // wrapped so that callers need not declare it.
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public Object cloneT() {
        return this.cloneSelf();
    }
}
