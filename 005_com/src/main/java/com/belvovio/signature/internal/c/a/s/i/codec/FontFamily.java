package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.font.cff.CmapTable2;
import com.belvovio.signature.internal.font.cff.FontInfo;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.c.a.s.i.font.FontAliases;
import com.belvovio.signature.internal.c.a.s.i.font.FontResolver;
import com.belvovio.signature.internal.thirdparty.graphics.engine.imaging.fonts.FontHolder;
import com.belvovio.signature.internal.thirdparty.graphics.engine.imaging.fonts.SystemFontHolder;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.TabWidthCalculator;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.font.TextAttribute;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Specifies a group of type faces having a similar basic design and certain
 * variations in styles.
 */
public final class FontFamily implements Cloneable {
    /**
     * The generic families are resolved once, when the class loads. Each getter hands out a copy,
     * never the stored instance.
     */
    private static final FontFamily genericSerif;
    private static final FontFamily genericSansSerif;
    private static final FontFamily genericMonospace;

    /**
     * Shared by every family created without an explicit font source.
     */
    private static final SystemFontHolder defaultFontSystem = new SystemFontHolder();
    /**
     * This is only a source of FontMetrics through Component.getFontMetrics. It is never laid out
     * or shown.
     */
    private static final Container fontMetricsContainer = new Container();
    private FontHolder fontSource;

    private Font[] fonts;
    private String family;
    /**
     * Both caches are keyed by the full style value. Styles that differ only above the two low
     * bits get separate entries, even though getFontAt maps them to the same Font.
     */
    private Map<Integer, FontMetrics> fontMetricsCache = Collections.synchronizedMap(new HashMap<Integer, FontMetrics>());
    private Map<Integer, FontInfo> fontDataCache = Collections.synchronizedMap(new HashMap<Integer, FontInfo>());
    private boolean isGenericFamily;

    static {
        FontFamily serif;
        FontFamily sansSerif;
        FontFamily monospace;

        // The index passed in decides the family: 2 gives serif, 1 sans-serif and 0 monospace.
        serif = FontResolver.getGenericFamily(2);
        sansSerif = FontResolver.getGenericFamily(1);
        monospace = FontResolver.getGenericFamily(0);

        genericSerif = serif;
        genericSansSerif = sansSerif;
        genericMonospace = monospace;
    }

    public FontFamily(String name) {
        this(name, null);
    }

    public FontFamily(String name, FontHolder source) {
        initialize(name, source);
    }

    public static FontFamily getGenericSansSerif() {
        // The copy is a shallow Object.clone, so it shares the fonts array and both caches with
        // the static instance.
        return (FontFamily) genericSansSerif.copy();
    }

    public static FontFamily getGenericMonospace() {
        return (FontFamily) genericMonospace.copy();
    }

    public String getName4() {
        return family;
    }

    /**
     * Releases all resources used by this object.
     */
    public void dispose() {
    }

    /**
     * Determines whether the specified object is equal to this font family.
     *
     * @param obj Object to test.
     * @return true if <tt>obj</tt> is equivalent to this font family; otherwise,
     * false.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof FontFamily))
            return false;

        FontFamily fontFamily = (FontFamily) obj;
        // hashCode lowercases the name, so two names that differ only in letter case get the same
        // hash.
        return StringUtils.compareCurrent(getName4(), fontFamily.getName4(), true) == 0;
    }

    /**
     * Returns the hash code for this font family.
     */
    public int hashCode() {
        return getName4().toLowerCase().hashCode();
    }

    /**
     * language is an integer culture identifier. Any failure, such as an unknown culture or an
     * empty fonts array, falls back to the plain family name.
     */
    public String getLocalizedName(/* Culture */int language) {
        try {
            Culture lang = new Culture(language);
            Locale loc = Culture.toLocale(lang);
            return fonts[0].getFamily(loc);
        } catch (Exception ex) {
            return getName4();
        }
    }

    /**
     * Converts this font family to a human-readable string representation.
     *
     * @return The string representation of this font family.
     */
    public String toString() {
        return StringUtils.format(
                "[{0}: Name={1}]", getClass().getName(), getName4());
    }

    /**
     * Initializes this instance.
     *
     * @param name   Name of the font family.
     * @param source Font source, or null for the default one.
     * @throws ArgumentNullException2 when name is null.
     * @throws ArgumentException2     when the specified family is not found.
     */
    private void initialize(String name, FontHolder source) {
        if (name == null)
            throw new ArgumentNullException2("name");

        if (source == null) {
            this.fontSource = defaultFontSystem;
        } else {
            this.fontSource = source;
        }

        // Aliases are resolved before the backend lookup. The stored name comes from
        // fonts[0].getFamily(), so getName4 can differ from the name passed to the constructor.
        name = FontAliases.resolve(name);

        Font[] fontsArray = fontSource.getBackend().getFonts(name);

        if (fontsArray == null)
            throw new ArgumentException2(
                    StringUtils.format("FontFamily '{0}' not found", name), name);

        // fonts[0] must be non-null because getFontAt falls back to it for every style.
        if (fontsArray[0] == null)
            throw new ArgumentException2(
                    StringUtils.format("FontFamily '{0}' not supported", name),
                    name);

        this.fonts = fontsArray;

        this.family = this.fonts[0].getFamily();

        String s = this.family.toLowerCase();

        // These are the Java logical font names. isSupported checks such families only by Font
        // availability, not by font data.
        this.isGenericFamily = "sansserif".equals(s) || "serif".equals(s)
                || "monospaced".equals(s) || "dialog".equals(s)
                || "dialoginput".equals(s);
    }

    /**
     * Gets font metrics object for specified family and style
     *
     * @param style font style.
     * @return font metrics object.
     */
    private FontMetrics getFontMetrics(int style) {
        FontMetrics metrics = this.fontMetricsCache.get(style);

        if (metrics == null) {
            Font font = getFontAt(style);

            Map afont = TabWidthCalculator.createAttributes(font.getAttributes(),
                    style, true);
            // The font is derived at twice the units-per-em, and the cell getters halve each
            // metric with >>1, so the results come out in design units. With 2048 units the size
            // is 4096 pt, and an AWT ascent of 3800 becomes 1900.
            afont.put(TextAttribute.SIZE, (float) (getUnitsPerEm(style) << 1));

            font = font.deriveFont(afont);

            metrics = fontMetricsContainer.getFontMetrics(font);

            this.fontMetricsCache.put(style, metrics);
        }

        return metrics;
    }

    /**
     * Gets metrics descriptor for specified family and style.
     *
     * @param style Style codes.
     * @return The metrics descriptor object.
     */
    public FontInfo getFontData(int style) {
        FontInfo fontInfo = this.fontDataCache.get(style);

        if (fontInfo == null) {
            // A null result is stored, but get cannot tell it from a missing key. Styles without
            // data therefore query the backend again on every call.
            fontInfo = this.fontSource.getBackend().loadFontInfo(getName4(), style);
            this.fontDataCache.put(style, fontInfo);
        }

        return fontInfo;
    }

    /**
     * Gets font character table.
     *
     * @return CmapTable object.
     */
    private CmapTable2 getFontInfo() {
        // Not cached. Each call loads the table from the backend.
        return this.fontSource.getBackend().loadCmapTable(getName4());
    }

    /**
     * Returns the cell ascent, in design units, of the FontFamily of this Font
     * object.
     *
     * @param style Style codes.
     * @return The cell ascent for this FontFamily that uses the specified
     * FontStyle enumeration.
     */
    public int getAscent2(int style) {
        FontInfo fd = getFontData(style);

        // The AWT-derived cell ascent is used only when the backend has no data for this style.
        return fd == null ? getCellAscent(style) : fd.getAscent();
    }

    /**
     * Returns the cell ascent, in design units, of the FontFamily of this Font
     * object.
     *
     * @param style Style codes.
     * @return The cell ascent for this FontFamily that uses the specified
     * FontStyle enumeration.
     */
    public int getCellAscent(int style) {
        FontMetrics fm = getFontMetrics(style);

        // Halves the metric taken at the doubled font size. For positive values the shift rounds
        // down, for example 1901 becomes 950.
        return fm.getAscent() >> 1;
    }

    /**
     * Returns the cell descent of this FontFamily object.
     *
     * @param style Style codes.
     * @return The cell descent for this FontFamily object that uses the
     * specified FontStyle enumeration.
     */
    public int getDescent2(int style) {
        FontInfo fd = getFontData(style);

        return fd == null ? getCellDescent(style) : fd.getDescent();
    }

    /**
     * Returns the cell descent, in design units, of this FontFamily object.
     *
     * @param style Style codes.
     * @return The cell descent of this FontFamily object that uses the
     * specified FontStyle enumeration.
     */
    private int getCellDescent(int style) {
        FontMetrics fm = getFontMetrics(style);

        return fm.getDescent() >> 1;
    }

    /**
     * Returns the size, in font design units, of the em square for this font
     * family.
     *
     * @param style Style codes.
     * @return Value indicating the size of the em square for this font family.
     */
    public int getUnitsPerEm(int style) {
        FontInfo fd = getFontData(style);

        return fd == null ? getDefaultUnitsPerEm(style) : fd.getUnitsPerEm();
    }

    private int getDefaultUnitsPerEm(int style) {
        // The same value is used for every style whenever the backend has no font data.
        return 2048;
    }

    /**
     * Returns the line spacing, in design units, of this font family. The line
     * spacing is the vertical distance between the baselines of two consecutive
     * lines of text.
     *
     * @param style Style codes.
     * @return The distance between two consecutive lines of text.
     */
    public int getLineHeight(int style) {
        FontInfo fd = getFontData(style);

        return fd == null ? getCellHeight(style) : fd.getLineSpacing();
    }

    private int getCellHeight(int style) {
        FontMetrics fm = getFontMetrics(style);

        return fm.getHeight() >> 1;
    }

    /**
     * Indicates whether the specified FontStyle enumeration is available.
     *
     * @param style Style codes.
     * @return true if the specified FontStyle is available; otherwise, false.
     */
    public boolean isSupported(int style) {
        // Logical Java families skip the font-data and character-table checks.
        if (this.isGenericFamily) {
            return isFontAvailable(style);
        }

        boolean supported = getFontData(style) != null;

        if (!supported) {

            // no metrics for this style: decide by the family's character table
            CmapTable2 fontInfo = getFontInfo();

            // An empty character table gives no answer, so the decision falls back to Font
            // availability.
            if (fontInfo.size() == 0) {
                return isFontAvailable(style);
            }

            // A family without style data counts as supported only when the table's combined flags
            // are all zero.
            supported = fontInfo.getCombinedFlags() == 0;
        }

        return supported;
    }

    /**
     * Checks java font instance on specified font.
     *
     * @param style font style
     * @return true if font instance found
     */
    public boolean isFontAvailable(int style) {
        return getFontAt(style) != null;
    }

    /**
     * Returns font by specified style
     *
     * @param style font style
     * @return java.awt.Font
     */
    Font getFontAt(int style) {
        // Only the two low style bits pick the entry, so the array needs at least four slots.
        // Because initialize rejects a null fonts[0], this method never returns null.
        Font font = this.fonts[style & 3];

        if (font == null)
            font = this.fonts[0];

        return font;
    }

    /**
     * Object.clone is shallow: fonts, the font source and both caches are shared with the copy.
     */
    protected Object copy() {
        try {

            return clone();
        } catch (CloneNotSupportedException cnse) {
            throw new IllegalStateException(cnse);
        }
    }
}
