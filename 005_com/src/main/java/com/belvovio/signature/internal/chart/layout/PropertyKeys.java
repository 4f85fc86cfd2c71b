/*
 * Holds the character formatting of one text run and builds it up from layered sources. initFields
 * puts every tracked value into its unset state (-1 bytes, NaN floats, null fonts and strings),
 * and initDefaults writes base values. Each loadFrom call then lays a further source over what is
 * held. Font sources are loaded first and only become the resolved latinFont, eastAsianFont,
 * complexFont and highlightFont fields through resolveFonts, which looks them up against the slide
 * theme, or directly through the StyledPortion overload. The getters read the held state,
 * equalsFields compares it, and apply, applyTo and isEqualTo route the base class's hooks to
 * loadFrom, copyFrom and equalsFields.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.k2.NameTable;
import com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.awt.Color;

/**
 * TSource must be both a run property proxy and a ColorTransformSource of TSelf, and TSelf is the
 * concrete subclass itself, so copyFrom and equalsFields are typed to take the same kind of keys
 * and can read its fields directly.
 */
abstract class PropertyKeys<TSource extends TextRunPropertiesProxy & ColorTransformSource<TSelf>, TSelf extends PropertyKeys<TSource, TSelf>>
        extends LayeredVisualNode
        implements TextRunProperties {
    /**
     * Line formatting of the text.
     **/
    LineFormat lineFormat;

    /**
     * Fill settings of the text.
     **/
    FillStyle fillStyle;

    /**
     * Effects applied to the text.
     **/
    EffectStyle effectStyle;

    /**
     * Resolves the highlight color of the text.
     **/
    ColorResolver colorResolver;

    /**
     * Second line format, layered from the line and line-fill properties.
     **/
    LineFormat lineFillFormat;

    /**
     * Second fill style, layered from the bullet and end properties.
     **/
    FillStyle endFillStyle;

    /**
     * Whether the run is bold; -1 when unset.
     **/
    TrackedValue<Byte> fontBold = new TrackedValue<Byte>();

    /**
     * Whether the run is italic; -1 when unset.
     */
    TrackedValue<Byte> fontItalic = new TrackedValue<Byte>();

    /**
     * Whether kumimoji rules are used; -1 when unset.
     */
    TrackedValue<Byte> kumimoji = new TrackedValue<Byte>();

    /**
     * Whether the font height is normalised; -1 when unset.
     */
    TrackedValue<Byte> normaliseHeight = new TrackedValue<Byte>();

    /**
     * Whether proofing is disabled for the run; -1 when unset.
     */
    TrackedValue<Byte> proofDisabled = new TrackedValue<Byte>();

    /**
     * Underline type of the run.
     */
    TrackedValue<Byte> fontUnderline = new TrackedValue<Byte>();

    /**
     * The type of capitalization that shall be applied to this
     * character run.
     */
    TrackedValue<Byte> textCapType = new TrackedValue<Byte>();

    /**
     * Strikethrough type of the run.
     */
    TrackedValue<Byte> strikethroughType = new TrackedValue<Byte>();

    /**
     * Smart tag clean flag of the run.
     */
    TrackedValue<Byte> smartTagClean = new TrackedValue<Byte>();

    /**
     * Whether the underline line is set explicitly on the run.
     */
    TrackedValue<Byte> hardUnderlineLine = new TrackedValue<Byte>();

    /**
     * Whether the underline fill is set explicitly on the run.
     */
    TrackedValue<Byte> hardUnderlineFill = new TrackedValue<Byte>();

    /**
     * Font height of the run; NaN when unset.
     */
    TrackedValue<Float> fontHeight = new TrackedValue<Float>();

    /**
     * Latin font as loaded and as resolved against the theme.
     */
    TrackedValue2<FontDescriptor> latinFontSource = new TrackedValue2<FontDescriptor>();
    /**
     * Resolved Latin font returned by getStrikeFillColor; set from latinFontSource by
     * loadFrom(StyledPortion) or resolveFonts, and null after resolveFonts with a slide when
     * isUnchanged is true for its source.
     */
    FontDescriptor latinFont;

    /**
     * East Asian font as loaded and as resolved against the theme.
     */
    TrackedValue2<FontDescriptor> eastAsianFontSource = new TrackedValue2<FontDescriptor>();
    /**
     * Resolved East Asian font returned by getUnderlineFillColor; resolveEastAsianFont may fall
     * back to complexFont's name, so it depends on complexFont being resolved first.
     */
    FontDescriptor eastAsianFont;

    /**
     * Complex script font as loaded and as resolved against the theme.
     */
    TrackedValue2<FontDescriptor> complexFontSource = new TrackedValue2<FontDescriptor>();
    /**
     * Resolved complex script font returned by getUnderlineColor; its name may fall back to
     * latinFont's name in resolveComplexFont.
     */
    FontDescriptor complexFont;

    /**
     * Fourth font of the run, defaulting to Wingdings.
     */
    TrackedValue2<FontDescriptor> highlightFontSource = new TrackedValue2<FontDescriptor>();
    /**
     * Resolved fourth font returned by getSymbolFont; resolveHighlightFont copies it from its
     * source with no theme lookup.
     */
    FontDescriptor highlightFont;

    /**
     * Amount by which the text is raised or lowered; NaN when unset.
     */
    TrackedValue<Float> escapement = new TrackedValue<Float>();

    /**
     * Minimum font size at which kerning occurs; NaN when unset.
     */
    TrackedValue<Float> kerningMinimalSize = new TrackedValue<Float>();

    /**
     * Language id of the run.
     */
    TrackedValue2<String> languageId = new TrackedValue2<String>();

    /**
     * Alternative language id of the run.
     */
    TrackedValue2<String> alternativeLanguageId = new TrackedValue2<String>();

    /**
     * Spacing between characters; NaN when unset.
     */
    TrackedValue<Float> spacing = new TrackedValue<Float>();

    /**
     * Whether the run contains right-to-left text; -1 when unset.
     */
    TrackedValue<Byte> rtlEnabled = new TrackedValue<Byte>();

    // Stay true while no loaded source specified a latin font, a font height or a bold value.
    boolean latinUnset;
    /**
     * Cleared in loadFrom(TSource) once any source has a font height that is not NaN; because the
     * update is an AND, a flag left at Java's default false never turns true through loading.
     */
    boolean fontHeightUnset;

    /**
     * Cleared once a source's getFontBold is anything but -1, e.g. 0 or 1; the AND keeps it false
     * afterwards even if a later source is unset again.
     */
    boolean boldUnset;

    /**
     * Returns the held LineFormat itself, not a copy, typed as the LineFormat4 interface.
     */
    @Override
    public final LineFormat4 getLineFormat() {
        return lineFormat;
    }

    @Override
    public final IFillFormat getFillStyle() {
        return fillStyle;
    }

    @Override
    public final IEffectFormat getEffectStyle() {
        return effectStyle;
    }

    @Override
    public final Color getHighlightColor() {
        // Converts the resolver's ArgbColor into an AWT Color through ArgbColor.toColorOrNull.
        return ArgbColor.toColorOrNull(getResolvedColor());
    }

    /**
     * Gets the resolved color.
     *
     * @return {@link ArgbColor}
     */
    ArgbColor getResolvedColor() {
        // colorResolver is created by each constructor through initFields, so it is set before
        // this delegation can run.
        return colorResolver.getResolvedColor();
    }

    @Override
    public final LineFormat4 getLineFillFormat() {
        return lineFillFormat;
    }

    @Override
    public final IFillFormat getEndFillStyle() {
        return endFillStyle;
    }

    @Override
    public final boolean getFontBold() {
        // Unset is stored as (byte) 255, which Java holds as -1, so an unset bold reads false;
        // only a stored 1 reads true, and both 0 and -1 give false.
        return fontBold.getValue() == 1;
    }

    @Override
    public final boolean getFontItalic() {
        return fontItalic.getValue() == 1;
    }

    @Override
    public final boolean getKumimoji() {
        return kumimoji.getValue() == 1;
    }

    @Override
    public final boolean getNormaliseHeight() {
        return normaliseHeight.getValue() == 1;
    }

    @Override
    public final boolean getProofDisabled() {
        return proofDisabled.getValue() == 1;
    }

    @Override
    public final byte getFontUnderline() {
        // Returns the raw byte, so an unset underline comes back as -1, which callers must treat
        // as unset rather than as a type code.
        return fontUnderline.getValue();
    }

    @Override
    public final byte getTextCapType() {
        return textCapType.getValue();
    }

    @Override
    public final byte getStrikethroughType() {
        return strikethroughType.getValue();
    }

    @Override
    public final boolean getSmartTagClean() {
        return smartTagClean.getValue() == 1;
    }

    @Override
    public final boolean isHardUnderlineLine() {
        return hardUnderlineLine.getValue() == 1;
    }

    @Override
    public final boolean isHardUnderlineFill() {
        return hardUnderlineFill.getValue() == 1;
    }

    @Override
    public final float getFontHeight() {
        // initDefaults leaves fontHeight alone, so this is NaN until a loaded source sets a
        // height; test with Float.isNaN, because NaN never equals itself.
        return fontHeight.getValue();
    }

    @Override
    public final FontSettings2 getStrikeFillColor() {
        // Despite the interface name, returns the resolved Latin font; loadFrom reads the Latin
        // font source from the source's getStrikeFillColor, so reading and writing use the same
        // pairing.
        return latinFont;
    }

    @Override
    public final FontSettings2 getUnderlineFillColor() {
        // Returns the resolved East Asian font, paired with the source's getUnderlineFillColor in
        // loadFrom.
        return eastAsianFont;
    }

    @Override
    public final FontSettings2 getUnderlineColor() {
        // Returns the resolved complex script font, paired with the source's getUnderlineColor in
        // loadFrom.
        return complexFont;
    }

    @Override
    public final FontSettings2 getSymbolFont() {
        // Returns the resolved fourth font, whose default source from initDefaults is Wingdings
        // with family byte 2.
        return highlightFont;
    }

    @Override
    public final float getEscapement() {
        // initDefaults sets 0, so NaN here means neither the defaults nor any source were applied.
        return escapement.getValue();
    }

    @Override
    public final float getKerningMinimalSize() {
        // initDefaults leaves kerningMinimalSize at NaN, so it stays NaN until a loaded source
        // sets it.
        return kerningMinimalSize.getValue();
    }

    @Override
    public final String getLanguageId() {
        // resolveThemeFont reads this through getLanguageId, so the language loaded before
        // resolveFonts runs decides which theme font is found.
        return languageId.getValue();
    }

    @Override
    public final String getAlternativeLanguageId() {
        return alternativeLanguageId.getValue();
    }

    @Override
    public final float getSpacing() {
        // initDefaults sets 0F, so NaN only shows when the defaults were not applied.
        return spacing.getValue();
    }

    public final boolean isRtlEnabled() {
        // loadFrom(TSource) stores 1 for true and 0 for false, and the initial -1 also reads
        // false.
        return rtlEnabled.getValue() == 1;
    }

    PropertyKeys(TSource source) {
        // The base constructor runs first, then initFields replaces the objects made by the field
        // initialisers with ones holding the unset markers.
        super(source);
        initFields();
    }

    PropertyKeys(FormatSource format) {
        // Same set-up as the TSource constructor, starting from a FormatSource instead.
        super(format);
        initFields();
    }

    private void initFields() {
        // Sub-formats get this instance as owner; lineFillFormat and endFillStyle are separate
        // objects from lineFormat and fillStyle, so they are loaded and resolved on their own.
        lineFormat = new LineFormat(this);
        fillStyle = new FillStyle(this);
        effectStyle = new EffectStyle(this);
        colorResolver = new ColorResolver(this);
        lineFillFormat = new LineFormat(this);
        endFillStyle = new FillStyle(this);
        // The cast narrows 255 to -1, the unset marker that the getters and the boldUnset check
        // compare against.
        fontBold = new TrackedValue<Byte>((byte) 255);
        fontItalic = new TrackedValue<Byte>((byte) 255);
        kumimoji = new TrackedValue<Byte>((byte) 255);
        normaliseHeight = new TrackedValue<Byte>((byte) 255);
        proofDisabled = new TrackedValue<Byte>((byte) 255);
        fontUnderline = new TrackedValue<Byte>((byte) 255);
        textCapType = new TrackedValue<Byte>((byte) 255);
        strikethroughType = new TrackedValue<Byte>((byte) 255);
        smartTagClean = new TrackedValue<Byte>((byte) 255);
        hardUnderlineLine = new TrackedValue<Byte>((byte) 255);
        hardUnderlineFill = new TrackedValue<Byte>((byte) 255);
        // Float fields start as NaN and reference fields as null, the other unset markers.
        fontHeight = new TrackedValue<Float>(Float.NaN);
        latinFontSource = new TrackedValue2<FontDescriptor>(null);
        eastAsianFontSource = new TrackedValue2<FontDescriptor>(null);
        complexFontSource = new TrackedValue2<FontDescriptor>(null);
        highlightFontSource = new TrackedValue2<FontDescriptor>(null);
        escapement = new TrackedValue<Float>(Float.NaN);
        kerningMinimalSize = new TrackedValue<Float>(Float.NaN);
        languageId = new TrackedValue2<String>(null);
        alternativeLanguageId = new TrackedValue2<String>(null);
        spacing = new TrackedValue<Float>(Float.NaN);
        rtlEnabled = new TrackedValue<Byte>((byte) 255);
    }

    /**
     * Copies all settings from another instance.
     *
     * @param other the instance to copy from
     */
    void copyFrom(TSelf other) {
        // Copies every piece of state from other, including the three unset flags, so the copy
        // behaves like other in later loads and comparisons.
        lineFormat.copyFrom(other.lineFormat);
        // Fill styles use mergeFrom and the colour resolver uses inheritFrom, while line and
        // effect formats use copyFrom; each follows its own type's copy rule.
        fillStyle.mergeFrom(other.fillStyle);
        effectStyle.copyFrom(other.effectStyle);
        colorResolver.inheritFrom(other.colorResolver);
        lineFillFormat.copyFrom(other.lineFillFormat);
        endFillStyle.mergeFrom(other.endFillStyle);
        // Each tracked value takes its value from other's copy() rather than from other's instance
        // directly.
        fontBold.copyValueFrom(other.fontBold.copy());
        fontItalic.copyValueFrom(other.fontItalic.copy());
        kumimoji.copyValueFrom(other.kumimoji.copy());
        normaliseHeight.copyValueFrom(other.normaliseHeight.copy());
        proofDisabled.copyValueFrom(other.proofDisabled.copy());
        fontUnderline.copyValueFrom(other.fontUnderline.copy());
        textCapType.copyValueFrom(other.textCapType.copy());
        strikethroughType.copyValueFrom(other.strikethroughType.copy());
        smartTagClean.copyValueFrom(other.smartTagClean.copy());
        hardUnderlineLine.copyValueFrom(other.hardUnderlineLine.copy());
        hardUnderlineFill.copyValueFrom(other.hardUnderlineFill.copy());
        fontHeight.copyValueFrom(other.fontHeight.copy());
        latinFontSource.copyFrom(other.latinFontSource.copy());
        eastAsianFontSource.copyFrom(other.eastAsianFontSource.copy());
        complexFontSource.copyFrom(other.complexFontSource.copy());
        highlightFontSource.copyFrom(other.highlightFontSource.copy());
        escapement.copyValueFrom(other.escapement.copy());
        kerningMinimalSize.copyValueFrom(other.kerningMinimalSize.copy());
        languageId.copyFrom(other.languageId.copy());
        alternativeLanguageId.copyFrom(other.alternativeLanguageId.copy());
        spacing.copyValueFrom(other.spacing.copy());
        rtlEnabled.copyValueFrom(other.rtlEnabled.copy());
        // Copied as they stand, so later loadFrom calls on the copy go on clearing them from the
        // same point.
        latinUnset = other.latinUnset;
        fontHeightUnset = other.fontHeightUnset;
        boldUnset = other.boldUnset;
    }

    /**
     * Loads a subset from a StyledPortion: highlight colour, bullet fill, eight byte values, the
     * font height and the four fonts. The tracked values get no source argument, and unlike the
     * TSource overload it sets the resolved fonts directly, with no theme lookup.
     */
    void loadFrom(StyledPortion source) {
        colorResolver.readFrom(source.getHighlightProps());
        fillStyle.applyFrom(source.getBulletProps());
        fontBold.setValueIfChanged(source.getFontBold());
        fontItalic.setValueIfChanged(source.getFontItalic());
        kumimoji.setValueIfChanged(source.getKumimoji());
        normaliseHeight.setValueIfChanged(source.getNormaliseHeight());
        proofDisabled.setValueIfChanged(source.getProofDisabled());
        fontUnderline.setValueIfChanged(source.getFontUnderline());
        textCapType.setValueIfChanged(source.getTextCapType());
        strikethroughType.setValueIfChanged(source.getStrikethroughType());
        fontHeight.setValueIfChanged(source.getFontHeight());
        // A plain cast, so a font object that is not a FontDescriptor throws ClassCastException
        // here, while a null passes the cast.
        latinFontSource.updateValue((FontDescriptor) source.getStrikeFillColor());
        eastAsianFontSource.updateValue((FontDescriptor) source.getUnderlineFillColor());
        complexFontSource.updateValue((FontDescriptor) source.getUnderlineColor());
        highlightFontSource.updateValue((FontDescriptor) source.getSymbolFont());
        // A resolved font is overwritten only when isUnchanged is false for its source; otherwise
        // the font set by an earlier call stays.
        if (!latinFontSource.isUnchanged()) {
            latinFont = latinFontSource.getValue();
        }
        if (!eastAsianFontSource.isUnchanged()) {
            eastAsianFont = eastAsianFontSource.getValue();
        }
        if (!complexFontSource.isUnchanged()) {
            complexFont = complexFontSource.getValue();
        }
        if (!highlightFontSource.isUnchanged()) {
            highlightFont = highlightFontSource.getValue();
        }
    }

    void loadFrom(TSource source) {
        // Base-class state is applied first, before the run's own properties.
        super.apply(source);
        lineFormat.loadFrom(TypeHelper.cast(source.getLineProps(), LineFormat5.class));
        fillStyle.loadFrom(TypeHelper.cast(source.getBulletProps(), FillFormat4.class));
        effectStyle.readFrom(TypeHelper.cast(source.getEffectProps(), EffectFormat.class));
        colorResolver.setColorSource((SolidColorFormat) source.getHighlightProps());
        // Loaded twice, first from the line properties and then from the line-fill properties over
        // them, which gives the layering.
        lineFillFormat.loadFrom(TypeHelper.cast(source.getLineProps(), LineFormat5.class));
        lineFillFormat.loadFrom(TypeHelper.cast(source.getLineFillProps(), LineFormat5.class));
        // Same two-step load: bullet properties first, then end properties over them.
        endFillStyle.loadFrom(TypeHelper.cast(source.getBulletProps(), FillFormat4.class));
        endFillStyle.loadFrom(TypeHelper.cast(source.getEndProps(), FillFormat4.class));
        // Each tracked value gets the source along with its value, unlike the StyledPortion
        // overload.
        fontBold.setValueIfDifferent(source, source.getFontBold());
        fontItalic.setValueIfDifferent(source, source.getFontItalic());
        kumimoji.setValueIfDifferent(source, source.getKumimoji());
        normaliseHeight.setValueIfDifferent(source, source.getNormaliseHeight());
        proofDisabled.setValueIfDifferent(source, source.getProofDisabled());
        fontUnderline.setValueIfDifferent(source, source.getFontUnderline());
        textCapType.setValueIfDifferent(source, source.getTextCapType());
        strikethroughType.setValueIfDifferent(source, source.getStrikethroughType());
        hardUnderlineLine.setValueIfDifferent(source, source.isHardUnderlineLine());
        hardUnderlineFill.setValueIfDifferent(source, source.isHardUnderlineFill());
        fontHeight.setValueIfDifferent(source, source.getFontHeight());
        // Only the font sources change here; latinFont and the other resolved fields keep their
        // old values until resolveFonts runs.
        latinFontSource.updateIfDiffers(source, TypeHelper.cast(source.getStrikeFillColor(), FontDescriptor.class));
        eastAsianFontSource.updateIfDiffers(source, TypeHelper.cast(source.getUnderlineFillColor(),
                FontDescriptor.class));
        complexFontSource.updateIfDiffers(source, TypeHelper.cast(source.getUnderlineColor(), FontDescriptor.class));
        highlightFontSource.updateIfDiffers(source, TypeHelper.cast(source.getSymbolFont(), FontDescriptor.class));
        escapement.setValueIfDifferent(source, source.getEscapement());
        kerningMinimalSize.setValueIfDifferent(source, source.getKerningMinimalSize());
        languageId.updateIfDiffers(source, source.getLanguageId());
        alternativeLanguageId.updateIfDiffers(source, source.getAlternativeLanguageId());
        spacing.setValueIfDifferent(source, source.getSpacing());
        // The boolean is stored as 1 or 0, the byte form that isRtlEnabled reads back.
        rtlEnabled.setValueIfDifferent(source, (byte) (source.isRtlEnabled() ? 1 : 0));
        // Each flag can only go from true to false. For example, fontHeightUnset starts true, a
        // source with height 12 clears it, and a later source with NaN leaves it false. latinUnset
        // clears on any non-null Latin font source, and boldUnset on any bold value other than -1.
        latinUnset = latinUnset && !(source.getStrikeFillColor() != null);
        fontHeightUnset = fontHeightUnset && DoubleUtils.isNaN(source.getFontHeight());
        boldUnset = boldUnset && source.getFontBold() == -1;
    }

    @Override
    void readChildWith(ISlide slide, RenderOptions2 options) {
        // The colour resolver always uses RenderOptions2.DEFAULT, while the five sub-formats
        // receive the options passed in.
        colorResolver.resolve(slide, RenderOptions2.DEFAULT);
        lineFormat.readChildWith(slide, options);
        fillStyle.readChildWith(slide, options);
        effectStyle.readChildWith(slide, options);
        lineFillFormat.readChildWith(slide, options);
        endFillStyle.readChildWith(slide, options);
    }

    /**
     * Resolve font currently loaded in font descriptor.
     */
    protected final void resolveFonts(ISlide slide, FontSettings2 fontSettings) {
        // With a slide, each font is looked up through the theme's font pair; without one, all
        // four become FontDescriptor.DEFAULT.
        if (slide != null) {
            FontPair pair = slide.getTheme().getFontPair();
            if (!latinFontSource.isUnchanged()) {
                // Order matters: the complex font falls back to latinFont's name and the East
                // Asian font to complexFont's name, so Latin must resolve before complex, and
                // complex before East Asian.
                resolveLatinFont(fontSettings, pair);
            } else {
                // An unchanged source clears the resolved font instead of keeping an older value.
                latinFont = null;
            }
            if (!complexFontSource.isUnchanged()) {
                resolveComplexFont(pair);
            } else {
                complexFont = null;
            }
            if (!eastAsianFontSource.isUnchanged()) {
                resolveEastAsianFont(pair);
            } else {
                eastAsianFont = null;
            }
            if (!highlightFontSource.isUnchanged()) {
                resolveHighlightFont();
            } else {
                highlightFont = null;
            }
        } else {
            latinFont = FontDescriptor.DEFAULT;
            eastAsianFont = FontDescriptor.DEFAULT;
            complexFont = FontDescriptor.DEFAULT;
            highlightFont = FontDescriptor.DEFAULT;
        }
        // Sub-formats read the slide in both branches, including when slide is null.
        lineFormat.readChild(slide);
        fillStyle.readChild(slide);
        effectStyle.readChild(slide);
        lineFillFormat.readChild(slide);
        endFillStyle.readChild(slide);
    }

    /**
     * Copies the Latin source but takes the name to resolve from the fontSettings argument, not
     * from the source; a null or empty name leaves the copied name in place.
     */
    private void resolveLatinFont(FontSettings2 fontSettings, FontPair pair) {
        latinFont = new FontDescriptor(latinFontSource.getValue());
        String fontName = fontSettings.getFontName();
        if (!StringUtils.isNullOrEmpty(fontName)) {
            String name = null;
            // Only names starting with '+' go to resolveThemeFont. A plain name such as "Serif"
            // leaves name null, and resolveThemeFontName returns it unchanged, so the font ends up
            // named "Serif".
            if (fontName.charAt(0) == '+') {
                name = resolveThemeFont(pair, fontName);
            }
            if (!StringUtils.isNullOrEmpty(name)) {
                latinFont.setFontName(name);
            } else {
                latinFont.setFontName(resolveThemeFontName(pair, fontSettings));
            }
        }
    }

    private void resolveComplexFont(FontPair pair) {
        // Same steps as the Latin font, but the name to resolve comes from the complex source
        // itself.
        complexFont = new FontDescriptor(complexFontSource.getValue());
        String fontName = complexFontSource.getValue().getFontName();
        if (!StringUtils.isNullOrEmpty(fontName)) {
            String name = null;
            if (fontName.charAt(0) == '+') {
                name = resolveThemeFont(pair, fontName);
            }
            if (!StringUtils.isNullOrEmpty(name)) {
                complexFont.setFontName(name);
            } else {
                // For a '+' name such as "+mn-cs", resolveThemeFont is tried with the language id
                // first. If that gives nothing, the table maps the name to
                // pair.getMajor().getComplexScript(), and only an empty result from that falls
                // back to latinFont's name.
                String fallbackName = resolveThemeFontName(pair, complexFontSource.getValue());
                if (!StringUtils.isNullOrEmpty(fallbackName)) {
                    complexFont.setFontName(fallbackName);
                } else {
                    complexFont.setFontName(latinFont.getFontName());
                }
            }
        }
    }

    private void resolveEastAsianFont(FontPair pair) {
        eastAsianFont = new FontDescriptor(eastAsianFontSource.getValue());
        String fontName = eastAsianFontSource.getValue().getFontName();
        if (!StringUtils.isNullOrEmpty(fontName)) {
            String name = null;
            if (fontName.charAt(0) == '+') {
                name = resolveThemeFont(pair, fontName);
            }
            if (!StringUtils.isNullOrEmpty(name)) {
                eastAsianFont.setFontName(name);
            } else {
                String fallbackName = resolveThemeFontName(pair, eastAsianFontSource.getValue());
                if (!StringUtils.isNullOrEmpty(fallbackName)) {
                    eastAsianFont.setFontName(fallbackName);
                } else {
                    // Reads complexFont, so the complex font must be resolved before this runs.
                    eastAsianFont.setFontName(complexFont.getFontName());
                }
            }
        }
    }

    private void resolveHighlightFont() {
        // No theme lookup: the source descriptor is copied as it is.
        highlightFont = new FontDescriptor(highlightFontSource.getValue());
    }

    /**
     * Compares the resolved fonts, not the font sources, and leaves out the three unset flags, so
     * two instances can be equal while their sources or flags differ.
     */
    boolean equalsFields(TSelf other) {
        if (other == null) {
            return false;
        }
        // rtlEnabled is not compared.
        return (TrackedValue.areEqual(hardUnderlineFill, other.hardUnderlineFill)
                && lineFormat.sameAs(other.lineFormat)
                && fillStyle.isEqualTo(other.fillStyle)
                && effectStyle.isSameAs(other.effectStyle)
                && colorResolver.isEqualTo(other.colorResolver)
                && lineFillFormat.sameAs(other.lineFillFormat)
                && endFillStyle.isEqualTo(other.endFillStyle)
                && TrackedValue.areEqual(fontBold, other.fontBold)
                && TrackedValue.areEqual(fontItalic, other.fontItalic)
                && TrackedValue.areEqual(kumimoji, other.kumimoji)
                && TrackedValue.areEqual(normaliseHeight, other.normaliseHeight)
                && TrackedValue.areEqual(proofDisabled, other.proofDisabled)
                && TrackedValue.areEqual(fontUnderline, other.fontUnderline)
                && TrackedValue.areEqual(textCapType, other.textCapType)
                && TrackedValue.areEqual(strikethroughType, other.strikethroughType)
                && TrackedValue.areEqual(smartTagClean, other.smartTagClean)
                && TrackedValue.areEqual(hardUnderlineLine, other.hardUnderlineLine)
                && TrackedValue.areEqual(fontHeight, other.fontHeight)
                && ArrayHelper.objectEquals(latinFont, other.latinFont)
                && ArrayHelper.objectEquals(eastAsianFont, other.eastAsianFont)
                && ArrayHelper.objectEquals(complexFont, other.complexFont)
                && ArrayHelper.objectEquals(highlightFont, other.highlightFont)
                && TrackedValue.areEqual(escapement, other.escapement)
                && TrackedValue.areEqual(kerningMinimalSize, other.kerningMinimalSize)
                && TrackedValue2.areEqual(languageId, other.languageId)
                && TrackedValue2.areEqual(alternativeLanguageId, other.alternativeLanguageId)
                && TrackedValue.areEqual(spacing, other.spacing));
    }

    /**
     * Expects a non-empty name, since charAt(0) throws on an empty string. A name starting with
     * "+mn" is looked up in pair.getMajor() and "+mj" in pair.getMinor(), by the run's language
     * id. Any other name, such as "+xx-lt", returns null, and the callers then fall back to
     * resolveThemeFontName.
     */
    protected final String resolveThemeFont(FontPair pair, String name) {
        if (name.charAt(0) == '+') {
            if (StringUtils.startsWith(name, "+mn")) {
                return ((FontCollection) pair.getMajor()).resolveProperty(getLanguageId());
            }
            if (StringUtils.startsWith(name, "+mj")) {
                return ((FontCollection) pair.getMinor()).resolveProperty(getLanguageId());
            }
        }
        return null;
    }

    // Theme font placeholders: Latin, East Asian and complex script of the "+mn" and "+mj" groups.
    private static final NameTable themeFontNames = new NameTable("+mn-lt", "+mn-ea", "+mn-cs", "+mj-lt", "+mj-ea",
            "+mj-cs");

    /**
     * Names without '+' are returned unchanged; the caller must pass a non-empty name, because
     * charAt(0) throws otherwise.
     */
    protected final String resolveThemeFontName(FontPair pair, FontSettings2 fontSettings) {
        String fontName = fontSettings.getFontName();
        if (fontName.charAt(0) == '+') {
            FontSettings2 fontSettings1 = null;
            // The index is the name's position in themeFontNames: "+mj-ea" is position 4 and gives
            // pair.getMinor().getEastAsian(). Any index outside 0 to 5 leaves fontSettings1 null.
            switch (themeFontNames.getIndex(fontName)) {
                case 0:
                    fontSettings1 = pair.getMajor().getLatin();
                    break;
                case 1:
                    fontSettings1 = pair.getMajor().getEastAsian();
                    break;
                case 2:
                    fontSettings1 = pair.getMajor().getComplexScript();
                    break;
                case 3:
                    fontSettings1 = pair.getMinor().getLatin();
                    break;
                case 4:
                    fontSettings1 = pair.getMinor().getEastAsian();
                    break;
                case 5:
                    fontSettings1 = pair.getMinor().getComplexScript();
                    break;
                default:
                    break;
            }
            // With no match, the name falls back to FontDescriptor.DEFAULT's name rather than
            // keeping the placeholder.
            fontName = fontSettings1 != null ? fontSettings1.getFontName()
                    : FontDescriptor.DEFAULT.getFontName();
        }
        return fontName;
    }

    /**
     * Writes base values. fontHeight and kerningMinimalSize are not set here, so they stay NaN,
     * and fillStyle and effectStyle keep the objects from initFields. The bound uses the raw
     * PropertyKeys type.
     */
    protected static <TSelf extends PropertyKeys> void initDefaults(TSelf target) {
        // lineFormat and lineFillFormat are replaced by the result of getSharedDefault on a
        // LineFormat built from a null source.
        target.lineFormat = new LineFormat((LineFormat5) null).getSharedDefault();
        target.lineFillFormat = new LineFormat((LineFormat5) null).getSharedDefault();
        target.colorResolver.copyBaseTo(ArgbColor.empty.copyOf());
        target.fontBold.setValue((byte) 0);
        target.fontItalic.setValue((byte) 0);
        target.kumimoji.setValue((byte) 0);
        target.normaliseHeight.setValue((byte) 0);
        target.proofDisabled.setValue((byte) 0);
        target.fontUnderline.setValue((byte) 0);
        target.textCapType.setValue((byte) 0);
        target.strikethroughType.setValue((byte) 0);
        // smartTagClean defaults to 1, unlike the other byte values, which default to 0.
        target.smartTagClean.setValue((byte) 1);
        target.hardUnderlineLine.setValue((byte) 0);
        target.hardUnderlineFill.setValue((byte) 0);
        target.latinFontSource.setValue(FontCache2.DEFAULT);
        target.eastAsianFontSource.setValue(FontCache2.DEFAULT);
        target.complexFontSource.setValue(FontCache2.DEFAULT);
        // Default fourth font: Wingdings with family byte 2.
        FontDescriptor symbolFont = new FontDescriptor("Wingdings");
        symbolFont.setFontFamily((byte) 2);
        target.highlightFontSource.setValue(symbolFont);
        target.escapement.setValue((float) 0);
        target.languageId.setValue(null);
        target.alternativeLanguageId.setValue(null);
        // Evaluates to 0.
        target.rtlEnabled.setValue((byte) (false ? 1 : 0));
        target.spacing.setValue(0F);

        // Apart from copyFrom, this is the only place the three flags become true; loadFrom can
        // then only clear them.
        target.latinUnset = true;
        target.fontHeightUnset = true;
        target.boldUnset = true;
    }

    @Override
    boolean isEqualTo(CameraStateBase other) {
        // The cast to the raw PropertyKeys throws ClassCastException for any other kind of
        // CameraStateBase; the cast to TSelf is unchecked and erased, so another PropertyKeys
        // subclass passes.
        return equalsFields((TSelf) (PropertyKeys) other);
    }

    @SuppressWarnings("unchecked")
    @Override
    void apply(Object o) {
        // The unchecked cast to TSource selects the TSource overload of loadFrom rather than the
        // StyledPortion one.
        loadFrom((TSource) o);
    }

    @SuppressWarnings("unchecked")
    @Override
    void applyTo(CameraStateBase other) {
        // Copies from other into this instance, so the argument is the source despite the method
        // name.
        copyFrom((TSelf) other);
    }

}
