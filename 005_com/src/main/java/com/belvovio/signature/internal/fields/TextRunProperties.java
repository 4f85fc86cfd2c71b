/*
 * Holds the character formatting of one text run and compares instances by value so that equal
 * formats can be shared. Every setter except applyPrinterMetrics calls checkNotCached before
 * writing, and intern then swaps a finished instance for an equal one already stored in the
 * document's sixthMap. equals and addHashFields cover the same fields, using effective size and
 * weight rather than the raw values. Fonts and CharacterFormat objects are built lazily on first
 * request and kept in fields that take no part in equality. Fonts come from the
 * FontSubstitutionResolver, and printer metrics from a per-document cache when bit 2048 is set.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.FontMetrics2;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Character formatting of a text run, cached and compared by value.
 */
final class TextRunProperties extends CachedHashObject
{
    /**
     * Lazily loaded by getFallbackFont, never compared or hashed, and not carried over by copy.
     */
    private FontMetrics2 fallbackFont;
    private String name = defaultName;
    private String altName = "";
    /**
     * Starts null, so getFallbackFont goes straight to loading by name until a family is set.
     */
    private String fontFamily = nullText;
    private int size = defaultSize;
    /**
     * Used instead of size whenever bit 64 or bit 128 of flags is set; see getEffectiveSize.
     */
    private int sizeComplex = defaultSizeComplex;
    private int kerning = defaultKerning;
    /**
     * Treated as a bit set: bit 1 becomes bold and bit 2 becomes italic in buildCharStyle, and bit
     * 2 can be cleared by getEffectiveFlags.
     */
    private int weight = 0;
    private int weightComplex = 0;
    private Brush2 color = defaultColor;
    private Brush2 highlight = Brush2.empty;
    /**
     * Caps 1 maps to all caps and 2 to small caps; 2 also shrinks the requested font to 80
     * percent.
     */
    private int caps = 0;
    /**
     * Value 1 maps to superscript and 2 to subscript; any non-zero value shrinks the font to 65
     * percent and shifts the baseline.
     */
    private int verticalAlign = 0;
    /**
     * Emphasis codes: 1 emboss, 2 engrave, 4 outline, 8 shadow, 12 outline plus shadow.
     */
    private int emphasis = 0;
    private int strikeThrough = 0;
    private int position = defaultPosition;
    private int underline = defaultUnderline;
    private Brush2 underlineColor = defaultUnderlineColor;
    private Brush2 effectColor = defaultEffectColor;
    private int scale = defaultScale;
    private int spacing = defaultSpacing;
    private int language = defaultLanguage;
    /**
     * Starts as one static FillFormat shared by every instance, which is why copy deep-copies the
     * fill instead of sharing it.
     */
    private FillFormat fill = defaultFill;
    private LineFormat textOutline = defaultOutline;
    /**
     * Filled once by getCachedFont; this file assigns it nowhere else.
     */
    private FontMetrics2 cachedFont;
    private int localeIdFarEast;
    private int localeId;
    /**
     * baseStyle and effectStyle are built on first request from the field values at that moment.
     */
    private CharacterFormat baseStyle;
    private CharacterFormat effectStyle;
    private LineBreakMode wrapMode = defaultShading;
    /**
     * A null value stands for ShadingFormat.defaultFormat wherever it is read through getShading.
     */
    private ShadingFormat shading;
    /**
     * Bits: 1 hidden, 2 italic, 4 delete revision, 8 insert revision, 16 emphasized, 32 auto
     * hyphen, 64 simple script, 128 complex script, 256 auto space, 512 format revision, 1024
     * synthetic, 2048 printer metrics, 4096 compact layout, 8192 linked run.
     */
    private int flags;
    private FontSubstitutionResolver fontProvider;

    /**
     * Defaults are read once from HandlerContext when the class is initialized, so instance field
     * initializers above always see them filled.
     */
    private static String defaultName = HandlerContext.getDefaultAsciiFontName();
    private static final String nullText = null;
    private static int defaultSize = Adapters.doubleToInt((double)((Integer)HandlerContext.getDefaultAttr(190)).intValue());
    private static int unusedIntA = 0;
    private static int unusedIntB = 0;
    private static int defaultSizeComplex = Adapters.doubleToInt((double)((Integer)HandlerContext.getDefaultAttr(350)).intValue());
    private static int defaultKerning = (Integer)HandlerContext.getDefaultAttr(220);
    private static Brush2 defaultColor = Brush2.class.cast(HandlerContext.getDefaultAttr(160));
    private static int unusedIntC = 0;
    private static int unusedIntD = 0;
    private static int unusedIntE = 0;
    private static int unusedIntF = 0;
    private static boolean unusedFlagA = false;
    private static boolean unusedFlagB = false;
    private static boolean unusedFlagC = false;
    private static boolean defaultComplexScript = HandlerContext.getDefaultAttr(268) == BoolExpr.TRUE;
    /**
     * The stored default position is the negated attribute value.
     */
    private static int defaultPosition = -Adapters.doubleToInt((double)((Integer)HandlerContext.getDefaultAttr(200)).intValue());
    private static int defaultUnderline = (Integer)HandlerContext.getDefaultAttr(140);
    private static Brush2 defaultUnderlineColor = Brush2.class.cast(HandlerContext.getDefaultAttr(450));
    private static Brush2 defaultEffectColor = Brush2.class.cast(HandlerContext.getDefaultAttr(20));
    private static FillFormat defaultFill = new FillFormat(null, true);
    private static LineFormat defaultOutline = LineFormat.none;
    private static int defaultScale = (Integer)HandlerContext.getDefaultAttr(290);
    /**
     * Spacing is kept at fifty times the attribute scale; buildCharStyle divides by 50 again, so
     * the default round-trips exactly.
     */
    private static int defaultSpacing = ((Integer)HandlerContext.getDefaultAttr(150)) * 50;
    private static boolean defaultCompactLayout = HandlerContext.getDefaultAttr(330) == BoolExpr.TRUE;
    private static int defaultLanguage = ((Integer)HandlerContext.getDefaultAttr(45));
    private static boolean unusedFlagD = false;
    private static boolean unusedFlagE = false;
    private static boolean unusedFlagF = false;
    private static LineBreakMode defaultShading = LineBreakMode.defaultMode;

    /**
     * Seeds flags only from the two static defaults, so every other flag starts clear.
     */
    TextRunProperties(ShapeLookupTables root, FontSubstitutionResolver provider)
    {
        super(root);

        int temp = 0;
        if (defaultComplexScript)
        {
            temp |= 128;
        }

        if (defaultCompactLayout)
        {
            temp |= 4096;
        }

        // Assigned as a whole, which discards any bits set earlier in this constructor call.
        this.flags = temp;
        this.fontProvider = provider;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!isEquivalent(obj))
        {
            return false;
        }

        // The cast is reached only after isEquivalent accepts obj.
        TextRunProperties pr = TextRunProperties.class.cast(obj);
        // Size and weight are compared through their effective values, so two runs that differ
        // only in the value their script flags do not select compare equal. The font and style
        // caches are not compared.
        return
            Adapters.equals(name, pr.name) &&
            Adapters.equals(altName, pr.altName) &&
            Adapters.equals(fontFamily, pr.fontFamily) &&
            Adapters.equals(color, pr.color) &&
            Adapters.equals(highlight, pr.highlight) &&
            caps == pr.caps &&
            verticalAlign == pr.verticalAlign &&
            emphasis == pr.emphasis &&
            strikeThrough == pr.strikeThrough &&
            flags == pr.flags &&
            position == pr.position &&
            underline == pr.underline &&
            Adapters.equals(underlineColor, pr.underlineColor) &&
            Adapters.equals(effectColor, pr.effectColor) &&
            scale == pr.scale &&
            spacing == pr.spacing &&
            language == pr.language &&
            getTextOutline().equals(pr.getTextOutline()) &&
            Adapters.equals(getFill(), pr.getFill()) &&
            getEffectiveSize() == pr.getEffectiveSize() &&
            kerning == pr.kerning &&
            getEffectiveWeight() == pr.getEffectiveWeight() &&
            localeIdFarEast == pr.localeIdFarEast &&
            localeId == pr.localeId &&
            Adapters.equals(getShading(), pr.getShading()) &&
            LineBreakMode.matches(wrapMode, pr.wrapMode);
    }

    /**
     * The value comes from the base class. The fields fed in addHashFields match the ones equals
     * compares, so a field added to one list needs the same change in the other.
     */
    @Override
    public final int hashCode()
    {
        return super.hashCode();
    }

    /**
     * Effective size and weight are hashed rather than the raw fields, mirroring equals.
     */
    @Override
    protected final void addHashFields()
    {
        addHashObject(name);
        addHashObject(altName);
        addHashObject(fontFamily);
        addHashEnum(color);
        addHashEnum(highlight);
        addHashInt(caps);
        addHashInt(verticalAlign);
        addHashInt(emphasis);
        addHashInt(strikeThrough);
        addHashInt(position);
        addHashInt(underline);
        addHashEnum(underlineColor);
        addHashEnum(effectColor);
        addHashInt(scale);
        addHashInt(spacing);
        addHashInt(language);
        addHashInt(getTextOutline().hashCode());
        addHashInt(getFill().hashCode());
        addHashInt(localeIdFarEast);
        addHashInt(localeId);
        addHashInt(kerning);
        addHashInt(flags);
        addHashInt(getEffectiveSize());
        addHashInt(getEffectiveWeight());
        addHashObject(getShading());
        addHashInt(wrapMode.hashCode());
    }

    final String getName()
    {
        return name;
    }

    /**
     * Names are normalized on the way in, so equality compares normalized text.
     */
    final void setName(String value)
    {
        checkNotCached();
        name = StringHelper.normalize(value);
    }

    final void setAltName(String value)
    {
        checkNotCached();
        altName = StringHelper.normalize(value);
    }

    final String getFontFamily()
    {
        return fontFamily;
    }

    final void setFontFamily(String value)
    {
        checkNotCached();
        fontFamily = StringHelper.normalize(value);
    }

    /*
     * Size in thousandths of a point.
     */
    final int getSize()
    {
        return size;
    }

    final void setSize(int value)
    {
        checkNotCached();
        size = value;
    }

    final void setSizeComplex(int value)
    {
        checkNotCached();
        sizeComplex = value;
    }

    /**
     * Returns size only when both script bits, 64 and 128, are clear. With the default
     * complex-script bit set by the constructor, sizeComplex is returned instead. For example,
     * flags 128 with size 12000 and sizeComplex 14000 gives 14000.
     */
    final int getEffectiveSize()
    {
        if (!isSimpleScript() && !isComplexScript())
        {
            return size;
        }

        return sizeComplex;
    }

    final void setKerning(int value)
    {
        checkNotCached();
        kerning = value;
    }

    /**
     * Kerning applies only up to the effective size. For example, kerning 16000 with an effective
     * size of 12000 gives false.
     */
    final boolean isKerningApplied()
    {
        return kerning != 0 && kerning <= getEffectiveSize();
    }

    final void setWeight(int value)
    {
        checkNotCached();
        weight = value;
    }

    final void setWeightComplex(int value)
    {
        checkNotCached();
        weightComplex = value;
    }

    /**
     * Chooses between the two weights with the same script-bit rule as getEffectiveSize.
     */
    private int getEffectiveWeight()
    {
        if (!isSimpleScript() && !isComplexScript())
        {
            return weight;
        }

        return weightComplex;
    }

    final Brush2 getColor()
    {
        return color;
    }

    /**
     * Non-empty brushes are stored in immutable form so the cached hash stays valid.
     */
    final void setColor(Brush2 value)
    {
        checkNotCached();
        color = TextRunProperties.toImmutableColor(value);
    }

    final Brush2 getHighlight()
    {
        return highlight;
    }

    final void setHighlight(Brush2 value)
    {
        checkNotCached();
        highlight = TextRunProperties.toImmutableColor(value);
    }

    final void setCaps(int value)
    {
        checkNotCached();
        caps = value;
    }

    /**
     * Calling this creates the cached font if it does not exist yet.
     */
    final boolean hasCapsFallback()
    {
        return caps != 0 && !getCachedFont().getFontInfo().isSymbolFont();
    }

    final void setVerticalAlign(int value)
    {
        checkNotCached();
        verticalAlign = value;
    }

    final void setEmphasis(int value)
    {
        checkNotCached();
        emphasis = value;
    }

    final int getStrikeThrough()
    {
        return strikeThrough;
    }

    final void setStrikeThrough(int value)
    {
        checkNotCached();
        strikeThrough = value;
    }
    // flags 

    final boolean isHidden()
    {
        return (flags & 1) != 0;
    }

    final void setHidden(boolean value)
    {
        checkNotCached();
        setFlag(value, 1);
    }

    final boolean isItalic()
    {
        return (flags & 2) != 0;
    }

    final void setItalic(boolean value)
    {
        checkNotCached();
        setFlag(value, 2);
    }

    final boolean isDeleteRevision()
    {
        return (flags & 4) != 0;
    }

    final void setDeleteRevision(boolean value)
    {
        checkNotCached();
        setFlag(value, 4);
    }

    final boolean isInsertRevision()
    {
        return (flags & 8) != 0;
    }

    final void setInsertRevision(boolean value)
    {
        checkNotCached();
        setFlag(value, 8);
    }

    final boolean isFormatRevision()
    {
        return (flags & 512) != 0;
    }

    final void setFormatRevision(boolean value)
    {
        checkNotCached();
        setFlag(value, 512);
    }

    final boolean isEmphasized()
    {
        return (flags & 16) != 0;
    }

    final void setEmphasized(boolean value)
    {
        checkNotCached();
        setFlag(value, 16);
    }

    final boolean isAutoHyphen()
    {
        return (flags & 32) != 0;
    }

    final void setAutoHyphen(boolean value)
    {
        checkNotCached();
        setFlag(value, 32);
    }

    final boolean isSimpleScript()
    {
        return (flags & 64) != 0;
    }

    final void setSimpleScript(boolean value)
    {
        checkNotCached();
        setFlag(value, 64);
    }

    final boolean isComplexScript()
    {
        return (flags & 128) != 0;
    }

    final void setComplexScript(boolean value)
    {
        checkNotCached();
        setFlag(value, 128);
    }

    /**
     * Bit 256 has no getter. It is read only in getEffectiveFlags, where it can drop italic for
     * simple-script runs.
     */
    final void setAutoSpace(boolean value)
    {
        checkNotCached();
        setFlag(value, 256);
    }

    final boolean isSynthetic()
    {
        return (flags & 1024) != 0;
    }

    final void setSynthetic(boolean value)
    {
        checkNotCached();
        setFlag(value, 1024);
    }

    /*
     * Stores whether the document renders with printer metrics.
     * When set, fonts are passed through the printer font metrics table.
     */
    public final void applyPrinterMetrics(DrawingDocument document)
    {
        // The bit is applied only when a font is created, so this must run before the first call
        // to getCachedFont or getFallbackFont to affect them.
        setFlag(document.getDrawingSettings().layoutSettings.getUsePrinterMetrics(), 2048);
    }

    /**
     * Sets or clears only the given bits and leaves all the others as they were.
     */
    private void setFlag(boolean value, int flagVal)
    {
        if (value)
        {
            flags |= flagVal;
        }
        else
        {
            flags &= ~flagVal;
        }

    }

    public final int getLocaleIdFarEast()
    {
        return localeIdFarEast;
    }

    /**
     * Same as the locale id but for far east languages.
     * 
     * @param value locale
     */
    public final void setLocaleIdFarEast(int value)
    {
        checkNotCached();
        localeIdFarEast = value;
    }

    public final void setLocaleId(int value)
    {
        checkNotCached();
        localeId = value;
    }

    final int getPosition()
    {
        return position;
    }

    final void setPosition(int value)
    {
        checkNotCached();
        position = value;
    }

    final int getUnderline()
    {
        return underline;
    }

    final void setUnderline(int value)
    {
        checkNotCached();
        underline = value;
    }

    final void setUnderlineColor(Brush2 value)
    {
        checkNotCached();
        underlineColor = TextRunProperties.toImmutableColor(value);
    }

    final void setEffectColor(Brush2 value)
    {
        checkNotCached();
        effectColor = value;
    }

    final int getScale()
    {
        return scale;
    }

    final void setScale(int value)
    {
        checkNotCached();
        scale = value;
    }

    final int getSpacing()
    {
        return spacing;
    }

    final void setSpacing(int value)
    {
        checkNotCached();
        spacing = value;
    }

    final boolean isCompactLayout()
    {
        return (flags & 4096) != 0;
    }

    final void setCompactLayout(boolean value)
    {
        checkNotCached();
        setFlag(value, 4096);
    }

    final int getLanguage()
    {
        return language;
    }

    final void setLanguage(int value)
    {
        checkNotCached();
        language = value;
    }

    /**
     * A null fill reads as FillFormat.defaultFormat, so equals, hashing and copy all see that
     * default.
     */
    final FillFormat getFill()
    {
        if (fill == null)
        {
            return FillFormat.defaultFormat;
        }

        return fill;
    }

    final void setFill(FillFormat value)
    {
        checkNotCached();
        fill = value;
    }

    final LineFormat getTextOutline()
    {
        if (textOutline == null)
        {
            return LineFormat.none;
        }

        return textOutline;
    }

    final void setTextOutline(LineFormat value)
    {
        checkNotCached();
        textOutline = value;
    }

    /**
     * Requires a non-null fontProvider; unlike getFallbackFont, this method does not check it.
     */
    final FontMetrics2 getCachedFont()
    {
        if (cachedFont == null)
        {
            // The em size in thousandths is shrunk by 0.65 for any vertical alignment and by 0.8
            // for caps value 2; both factors multiply. For example, effective size 20000 with both
            // set gives 20000 × 0.65 × 0.8 = 10400, which is rounded before the division by 1000.
            float size = getEffectiveSize();
            if (0 != verticalAlign)
            {
                size *= 0.65F;
            }

            if (2 == caps)
            {
                size *= 0.8F;
            }

            float sizeQuantized = Adapters.floatToInt((float)Rounding.round(size)) / 1000.0F;
            // Passes the effective weight with italic possibly cleared by getEffectiveFlags, plus
            // the synthetic bit.
            cachedFont = fontProvider.createFont(name, sizeQuantized, getEffectiveWeight(), getEffectiveFlags(), isSynthetic());
            // without vertical alignment a symbol font is requested again at its full size
            if (verticalAlign == 0 && cachedFont.getFontInfo().isSymbolFont())
            {
                // The retry uses the unrounded effective size and drops the caps shrink too. For
                // example, caps 2 with a size of 20000 first asks for 16.0, and a symbol font is
                // then asked for at 20.0.
                sizeQuantized = getEffectiveSize() / 1000.0F;
                cachedFont = fontProvider.createFont(name, sizeQuantized, getEffectiveWeight(), getEffectiveFlags(), isSynthetic());
            }

            // Printer metrics are attached for whichever size was finally requested.
            applySubstitution(cachedFont, sizeQuantized);
        }

        return cachedFont;
    }

    /**
     * Returns null while fontProvider is null, and then tries again on every call.
     */
    final FontMetrics2 getFallbackFont()
    {
        if (fallbackFont == null)
        {
            if (fontProvider != null)
            {
                // Ignores vertical alignment and caps, unlike getCachedFont.
                float sizeQuantized = getEffectiveSize() / 1000.0F;
                if (fontFamily != null)
                {
                    fallbackFont = fontProvider.loadFont(fontFamily, sizeQuantized, getEffectiveWeight());
                }

                // Falls back to the run's name when no family is set or loading by family returns
                // null.
                if (fallbackFont == null)
                {
                    fallbackFont = fontProvider.loadFont(name, sizeQuantized, getEffectiveWeight());
                }

                applySubstitution(fallbackFont, sizeQuantized);
            }

        }

        return fallbackFont;
    }

    /**
     * Uses the raw size rather than the effective size. For example, superscript (1) with a size
     * of 20000 gives (int)(-0.303 × 20000) = -6060, and subscript with a size of 24000 gives 3600.
     * Position is then added.
     */
    final int getBaselineOffset()
    {
        int offset = 0;
        // Superscript and subscript move in terms of their font's size
        if (2 == verticalAlign)
        {
            offset = (int)(0.15f * (float)size);
        }
        else if (1 == verticalAlign)
        {
            offset = (int)(-0.303f * (float)size);
        }

        return offset + position;
    }

    final ShadingFormat getShading()
    {
        if (shading == null)
        {
            return ShadingFormat.defaultFormat;
        }

        return shading;
    }

    final void setShading(ShadingFormat value)
    {
        checkNotCached();
        shading = value;
    }

    /**
     * Tells whether the given properties have the same shading and resolve to the same font.
     * 
     * @param pr properties to compare with
     * @return true if both can share one font
     */
    final boolean isSameFontAs(TextRunProperties pr)
    {
        // Both sides create their cached fonts if needed. Sizes are compared through
        // MathHelper.equals, and fonts through their font ids.
        return (pr != null) &&
            Adapters.equals(getShading(), pr.getShading()) &&
            MathHelper.equals(getCachedFont().getFontSize(), pr.getCachedFont().getFontSize()) &&
            Adapters.equals(getCachedFont().getFontInfo().getFontId(), pr.getCachedFont().getFontInfo().getFontId());
    }

    /**
     * Returns the cached character format including the effect attributes.
     */
    final CharacterFormat getEffectStyle()
    {
        // Built with the scale at first call. A later setScale does not rebuild either style.
        if (effectStyle == null)
        {
            effectStyle = buildEffectStyle(scale);
        }

        return effectStyle;
    }

    final CharacterFormat getBaseStyle()
    {
        if (baseStyle == null)
        {
            baseStyle = buildCharStyle(scale);
        }

        return baseStyle;
    }

    final LineBreakMode getWrapMode()
    {
        return wrapMode;
    }

    final void setWrapMode(LineBreakMode value)
    {
        checkNotCached();
        wrapMode = value;
    }

    final boolean isLinkedRun()
    {
        return (flags & 8192) != 0;
    }

    final void setLinkedRun(boolean value)
    {
        checkNotCached();
        setFlag(value, 8192);
    }

    /**
     * The copy is built through the setters, so names are normalized again and colors converted
     * again. fontFamily is copied as it is, and the font and style caches start empty.
     */
    static TextRunProperties copy(TextRunProperties pr)
    {
        if (pr == null)
        {
            throw new NullPointerException("pr");
        }

        TextRunProperties copy = new TextRunProperties(pr.document, pr.fontProvider);
        copy.setName(pr.name);
        copy.setAltName(pr.altName);
        copy.fontFamily = pr.fontFamily;
        copy.setSize(pr.size);
        copy.setSizeComplex(pr.sizeComplex);
        copy.setWeight(pr.weight);
        copy.setWeightComplex(pr.weightComplex);
        copy.setKerning(pr.kerning);
        copy.setColor(pr.color);
        copy.setHighlight(pr.highlight);
        copy.setCaps(pr.caps);
        copy.setVerticalAlign(pr.verticalAlign);
        copy.setEmphasis(pr.emphasis);
        copy.setStrikeThrough(pr.strikeThrough);
        copy.setPosition(pr.position);
        copy.setUnderline(pr.underline);
        copy.setUnderlineColor(pr.underlineColor);
        copy.setEffectColor(pr.effectColor);
        // Fill and outline are deep-copied, while shading and wrapMode keep the same references.
        copy.setFill(FillFormat.copy(pr.getFill()));
        copy.setTextOutline(LineFormat.copy(pr.getTextOutline()));
        copy.setLocaleIdFarEast(pr.localeIdFarEast);
        copy.setLocaleId(pr.localeId);
        copy.setScale(pr.scale);
        copy.setSpacing(pr.spacing);
        copy.setLanguage(pr.language);
        copy.setShading(pr.shading);
        copy.setWrapMode(pr.wrapMode);
        // Written last so the source flags replace the constructor's defaults whole.
        copy.flags = pr.flags;
        return copy;
    }

    /**
     * Returns src itself when it has no document or is already cached. Otherwise it returns the
     * first equal instance stored in the document map, registering src if there is none.
     */
    static TextRunProperties intern(TextRunProperties src)
    {
        TextRunProperties interned = src;

        if (src == null)
        {
            throw new IllegalArgumentException("src");
        }

        if (src.document != null && !src.isCached())
        {
            // The lookup uses equals and hashCode, so any equal instance already stored is
            // returned in place of src.
            interned = (TextRunProperties)src.document.sixthMap.get(interned);
            if (interned == null)
            {
                interned = src;
                src.document.sixthMap.put(src, interned);
            }
        }

        return interned;
    }

    /**
     * An empty brush is kept as it is. A null brush fails because isEmpty is called on it.
     */
    static Brush2 toImmutableColor(Brush2 brush)
    {
        return brush.isEmpty() ? brush : brush.toImmutable();
    }

    /**
     * Uses the raw size and position converted from thousandths to points, so 12500 becomes 12.5.
     * Bold and italic come from the weight bits, not from the italic flag.
     */
    final CharacterFormat buildCharStyle(int scaleFactor)
    {
        final CharacterFormat style = new CharacterFormat();
        style.setName(name);
        style.setSize(((float)size / 1000));
        style.setColorAttr(color);
        style.setBold(0 != (1 & getEffectiveWeight()));
        style.setItalic(0 != (2 & getEffectiveWeight()));
        style.setHidden(isHidden());
        style.setUnderline(underline);
        style.setUnderlineColor(underlineColor);
        style.setPosition(((float)position / 1000));
        style.setAllCaps(caps == 1);
        style.setSmallCaps(caps == 2);
        style.setSuperscript(verticalAlign == 1);
        style.setSubscript(verticalAlign == 2);
        style.setStrikeThrough(strikeThrough == 1);
        style.setDoubleStrikeThrough(strikeThrough == 2);
        style.setEmboss(emphasis == 1);
        style.setEngrave(emphasis == 2);
        // Emphasis 12 sets both outline and shadow.
        style.setOutline(emphasis == 4 || emphasis == 12);
        style.setShadow(emphasis == 8 || emphasis == 12);

        style.setScaling(scaleFactor);
        // Integer division truncates, so a spacing of 125 gives 2.
        style.setSpacingAttr(spacing / 50);
        return style;
    }

    final CharacterFormat buildEffectStyle(int scaleFactor)
    {
        // Starts from the base attributes, then adds the effect color, and copies shading and
        // border values from getFill and getTextOutline, whose null fields fall back to defaults.
        CharacterFormat style = buildCharStyle(scaleFactor);

        style.setEffectColor(effectColor);

        // Fill property

        style.getShading().setForeColor(getFill().getForeColor());
        style.getShading().setBackColor(getFill().getBackColor());
        style.getShading().setTexture(getFill().getTexture());

        // Outline/frame property
        style.getBorder().setLineWidth(getTextOutline().getLineWidth());
        style.getBorder().setLineStyle(getTextOutline().getLineStyle());
        style.getBorder().setColor(getTextOutline().getDashStyle());
        style.getBorder().setDistanceFromText(getTextOutline().getTransparency());
        style.getBorder().setShadow(getTextOutline().isShadowed());
        style.getBorder().setFrame(getTextOutline().isFrame());

        return style;
    }

    /**
     * Tells if the font name is "Times New Roman".
     * 
     * @param fontName font name
     * @return true for "Times New Roman"
     */
    static boolean isTimesNewRoman(String fontName)
    {
        // The match is exact and case-sensitive, and a null name gives false.
        return "Times New Roman".equals(fontName);
    }

    /**
     * Clears bit 2 only when the simple-script and auto-space bits are both set. For example, a
     * weight of 3 becomes 1, and any other case returns the effective weight unchanged.
     */
    private int getEffectiveFlags()
    {
        if (isSimpleScript() && (flags & 256) != 0 &&
            (getEffectiveWeight() & 2) != 0)
        {
            return getEffectiveWeight() ^ 2; // Reset italic flag
        }

        return getEffectiveWeight();
    }

    private void applySubstitution(FontMetrics2 result, float size)
    {
        // Acts only when bit 2048 is set and the table reports the family as cached. It changes
        // the font object it is given.
        if ((flags & 2048) != 0 && getSubstitutionTable().isFontCached(result.getFontInfo().getFamilyName()))
        {
            result.setPrinterMetrics(getSubstitutionTable().getPrinterFontMetrics(result.getFontInfo().getFamilyName(), size, result.getFontInfo().getStyle()));
        }
    }

    /**
     * Creates one PrinterFontMetricsCache per document on first use and stores it in
     * document.context, so all runs of that document share it. This relies on a non-null document.
     */
    private PrinterFontMetricsCache getSubstitutionTable()
    {
        if (document.context == null)
        {
            document.context = new PrinterFontMetricsCache();
        }

        return document.context;
    }
}
