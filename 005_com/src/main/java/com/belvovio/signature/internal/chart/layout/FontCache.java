/*
 * Holds embedded font families keyed by name, each keeping TrueType and EOT bytes per weight, and
 * serves them as font info or as text fonts. addFontFromBytes turns input in either format into
 * both forms and passes them to addFontData. addFontData stores them in the family and loads the
 * TrueType bytes into a FontLoader kept in fontFiles. rebuildGlyphIndex then maps names read from
 * those loaders to their FontFamily, and createFont finds a text family only after that call.
 * Lookups by weight fall back to the weight-0 entry. mergeFrom copies absent families from another
 * cache, and dispose releases loaders and text families.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.Dictionary;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.IndexedTable;
import com.belvovio.signature.internal.animation.exceptions.FileNotFoundException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.thirdparty.graphics.engine.imaging.fonts.FontLoader;
import com.belvovio.signature.internal.chart.layout.shapes.impl.fonts.FontInfo;
import com.belvovio.signature.internal.font.FontProvider;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.segment.ArraySegment;
import com.belvovio.signature.internal.font2.EotFile;
import com.belvovio.signature.internal.font2.EotHeader;
import com.belvovio.signature.internal.font2.TtfFont;
import com.belvovio.signature.internal.chart.layout.shapes.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Predicate;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;
import java.util.Iterator;

final class FontCache implements FontProvider, Disposable {
    /**
     * Font names in order of addition. addFontData appends on every call, while mergeFrom appends
     * only when the name is absent.
     */
    private final GenericList<String> familyNames;
    /**
     * Families keyed by the font name given to addFontData. Each EmbeddedFont holds TrueType and
     * EOT tables keyed by weight.
     */
    private final Dictionary<String, EmbeddedFont> families = new Dictionary<String, EmbeddedFont>();

    public final int getFamilyCount() {
        return families.size();
    }

    /**
     * One FontLoader per TrueType blob that loaded without error. loadFontFile fills this list and
     * releaseResources empties it.
     */
    private GenericList<FontLoader> fontFiles;
    /**
     * Maps localized names to the first FontFamily found under each name. Only rebuildGlyphIndex
     * fills it.
     */
    private final Dictionary<String, FontFamily> fontsByName;
    /**
     * Style items appended by mergeFrom and exposed through getFallbackRules.
     */
    private final StyleLists fallbackRules;

    public FontCache() {
        fontFiles = new GenericList<FontLoader>();
        fontsByName = new Dictionary<String, FontFamily>();
        fallbackRules = new StyleLists();
        familyNames = new GenericList<String>();
    }

    /**
     * Runs dispose on collection, so an undisposed cache still releases its loaders. A second
     * dispose finds every collection empty and does nothing more.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            dispose();
        } finally {
            super.finalize();
        }
    }

    /**
     * Returns null for an unknown name. If no data exists for the requested weight, the weight-0
     * entry is used instead, and null is returned when that is missing too. For example, weight
     * 700 with only keys 0 and 400 stored decodes the bytes under key 0.
     */
    @Override
    public final FontInfo findFont(String name, int weight) {
        if (!families.containsKey(name))
            return null;

        int w = weight;

        IndexedTable trueTypeData = families.get_Item(name).getTrueTypeData();
        if (!trueTypeData.containsKey(weight)) {
            if (!trueTypeData.containsKey(0))
                return null;
            w = 0;
        }

        return FontCodec.loadFontInfo((byte[]) families.get_Item(name).getTrueTypeData().get_Item(w), name);
    }

    /**
     * Returns the name of the first family, in iteration order, whose family class equals
     * fontClass shifted right by four bits, or null if none matches. For example, 0x31 becomes 3
     * and matches class 3, while 0x72 becomes 7 and is searched as 0.
     */
    public final String findFontNameByClass(int fontClass) {
        Iterator iterator = families.getValues().iterate();
        try {
            while (iterator.hasNext()) {
                EmbeddedFont fontFamily = (EmbeddedFont) iterator.next();
                // classes above 5 fall back to 0
                int familyClass = fontClass >> 4;
                if (familyClass > 5)
                    familyClass = 0;
                if (fontFamily.getFamilyClass() == familyClass)
                    return fontFamily.getFontName();
            }
        } finally {
            // The iterator is disposed only when it implements Disposable. Each iterator loop in
            // this class ends the same way.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return null;
    }

    /**
     * Resolves the weight the same way findFont does, parses those bytes as a TtfFont, and looks
     * up its family name in fontsByName. A FontSpec is made only when that family exists and
     * supports the requested weight. The check uses the original weight even when the weight-0
     * data was read.
     */
    @Override
    public FontSpec createFont(String name, float size, int weight) {
        if (!families.containsKey(name))
            return null;

        EmbeddedFont embeddedFamily = families.get_Item(name);
        int w = weight;
        if (!embeddedFamily.getTrueTypeData().containsKey(weight)) {
            if (!embeddedFamily.getTrueTypeData().containsKey(0))
                return null;
            w = 0;
        }

        TtfFont ttfFont = FontCodec.readTtfFont((byte[]) embeddedFamily.getTrueTypeData().get_Item(w));
        FontFamily textFamily = fontsByName.containsKey(ttfFont.getFamilyName()) ? fontsByName.get_Item(ttfFont.getFamilyName()) : null;

        if (textFamily != null && textFamily.isSupported(weight)) {
            return FontSpec.create(textFamily, size, weight);
        }

        return null;
    }

    /**
     * A linear scan that compares each key with equalsNullSafe. Returns null for an empty cache or
     * when no key matches.
     */
    public final EmbeddedFont findFamily(String name) {

        if (families == null || families.size() == 0)
            return null;

        Iterator iterator = families.entryIterator();
        try {
            while (iterator.hasNext()) {
                DictionaryEntry kvp = (DictionaryEntry) iterator.next();
                if (StringUtils.equalsNullSafe((String) kvp.getKey(), name))
                    return (EmbeddedFont) kvp.getValue();
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return null;
    }

    /**
     * Releases loaders and text families first, then forgets the stored families and names. The
     * collections stay allocated, so later adds still work.
     */
    @Override
    public final void dispose() {
        releaseResources();
        families.clear();
        familyNames.clear();
    }

    public final StyleLists getFallbackRules() {
        return fallbackRules;
    }

    /**
     * Returns the dictionary itself, not a copy. mergeFrom reads another cache through this
     * getter.
     */
    public final Dictionary<String, EmbeddedFont> getFamilies() {
        return families;
    }

    /**
     * Copies each family whose key this cache lacks. Families already present are left untouched,
     * and their weights are not combined. A null or empty source does nothing.
     */
    final void mergeFrom(FontCache otherFontCollection) {
        if (otherFontCollection == null || otherFontCollection.getFamilyCount() == 0)
            return;

        Iterator iterator = otherFontCollection.getFamilies().entryIterator();
        try {
            while (iterator.hasNext()) {
                DictionaryEntry kvp = (DictionaryEntry) iterator.next();
                String fontFamilyKey = (String) kvp.getKey();
                if (!families.containsKey(fontFamilyKey)) {
                    EmbeddedFont otherFontFamily = (EmbeddedFont) kvp.getValue();
                    // The new EmbeddedFont takes the source family's descriptive fields. It then
                    // receives every weight entry from both of the source's data tables.
                    EmbeddedFont fontFamily = new EmbeddedFont(otherFontFamily.getFontName(), otherFontFamily.getCharset(), otherFontFamily.getPanose(), otherFontFamily.getPitch(), otherFontFamily.getEmbeddable());

                    Iterator trueTypeIterator = otherFontFamily.getTrueTypeData().entryIterator();
                    try {
                        while (trueTypeIterator.hasNext()) {
                            DictionaryEntry trueTypeDataEntry = (DictionaryEntry) trueTypeIterator.next();
                            ((IndexedTable) fontFamily.getTrueTypeData()).addItem(trueTypeDataEntry.getKey(), trueTypeDataEntry.getValue());
                        }
                    } finally {
                        if (TypeHelper.isInstance(trueTypeIterator, Disposable.class)) {
                            ((Disposable) trueTypeIterator).dispose();
                        }
                    }

                    Iterator eotIterator = otherFontFamily.getEotData().entryIterator();
                    try {
                        while (eotIterator.hasNext()) {
                            DictionaryEntry eotDataEntry = (DictionaryEntry) eotIterator.next();
                            ((IndexedTable) fontFamily.getEotData()).addItem(eotDataEntry.getKey(), eotDataEntry.getValue());
                        }
                    } finally {
                        if (TypeHelper.isInstance(eotIterator, Disposable.class)) {
                            ((Disposable) eotIterator).dispose();
                        }
                    }

                    // Merged families are stored but never passed to loadFontFile. They therefore
                    // add no FontLoader and stay out of what rebuildGlyphIndex indexes.
                    families.addItem(fontFamilyKey, fontFamily);
                    if (!familyNames.containsItem(fontFamily.getFontName())) {
                        familyNames.addItem(fontFamily.getFontName());
                    }

                    // A rule whose frame name matches the family key is searched among the
                    // source's fills. If one is found, it is appended to this cache's lines list.
                    StyleItem rule = findFallbackRule(otherFontCollection.fallbackRules, fontFamilyKey);
                    if (rule != null)
                        fallbackRules.getLines().addItem(rule);
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

    }

    /**
     * Turns fontData into a TrueType and EOT pair. EOT input is kept as the EOT bytes, and its
     * TrueType is extracted with FontCodec.extractTrueType. Any other input is taken as TrueType,
     * and the EOT bytes come from FontCodec.unwrapEot. Both are then stored through addFontData.
     */
    final EmbeddedFont addFontFromBytes(String fontName, byte charset, byte[] panose, int pitch, int weight,
                                        byte[] fontData, boolean embeddable, WarningListener warningListener) {
        byte[] trueTypeBytes = null;
        byte[] eotBytes = null;
        if (EotHeader.isEot(fontData)) {
            MemoryStream memoryStream = new MemoryStream(fontData);
            try {
                new EotFile(memoryStream);
            } finally {
                memoryStream.dispose();
            }
            eotBytes = fontData;
            trueTypeBytes = FontCodec.extractTrueType(fontData);
        } else {
            trueTypeBytes = fontData;
            FontDescriptor[] descr = {null};
            byte[] result = FontCodec.unwrapEot(trueTypeBytes, descr);
            eotBytes = result;
            FontDescriptor descriptor = descr[0];

        }

        return addFontData(fontName, charset, panose, pitch, weight, trueTypeBytes, eotBytes, embeddable,
                warningListener);

    }

    /**
     * Adds data to an existing family of the same name or creates a new one. The charset, panose,
     * pitch and embeddable arguments apply only when the family is new.
     */
    final EmbeddedFont addFontData(String fontName, byte charset, byte[] panose, int pitch, int weight,
                                   byte[] trueTypeBytecode, byte[] eotBytecode, boolean embeddable, WarningListener warningListener) {
        EmbeddedFont fontFamily;

        if (families.containsKey(fontName))
            fontFamily = families.get_Item(fontName);
        else {
            fontFamily = new EmbeddedFont(fontName, charset, panose, pitch, embeddable);
            families.addItem(fontName, fontFamily);
        }

        fontFamily.addFontData(weight, trueTypeBytecode, eotBytecode);
        // The TrueType bytes are loaded so rebuildGlyphIndex can see them. A load failure only
        // raises a warning, so the family keeps the data either way.
        loadFontFile(trueTypeBytecode, fontName, warningListener);
        familyNames.addItem(fontName);

        return fontFamily;
    }

    /**
     * Clears fontsByName and refills it from the first parameter of each loaded font, reading
     * localized names for indices 0 through 254. Earlier loaders win, because a name already
     * present is not replaced. This must run after fonts are added for createFont to find them.
     */
    final void rebuildGlyphIndex() {
        fontsByName.clear();
        Iterator iterator = fontFiles.iterate();
        try {
            while (iterator.hasNext()) {
                FontLoader fontFile = (FontLoader) iterator.next();
                for (int j = 0; j < 255; j++) {
                    String localizedName = fontFile.getParameterArray()[0].getLocalizedName(j);

                    if (!fontsByName.containsKey(localizedName)) {
                        fontsByName.addItem(fontFile.getParameterArray()[0].getLocalizedName(j), fontFile.getParameterArray()[0]);
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

    }

    /**
     * Returns the first fill whose frame name equals name under null-safe comparison. The
     * anonymous Predicate routes the untyped invoke call to matches.
     */
    private static StyleItem findFallbackRule(final StyleLists lists, final String name) {
        return (StyleItem) lists.getFills().findFirst(
                new Predicate() {
                    public boolean matches(StyleItem value) {
                        return StringUtils.equalsNullSafe(value.getFrame().getName(), name);
                    }

                    @Override
                    public boolean invoke(Object o) {
                        return matches((StyleItem) o);
                    }
                }
        );
    }

    /**
     * Disposes every loader and every text family before clearing both collections. A
     * RuntimeException while disposing loaders ends that whole loop and is swallowed. Each
     * family's dispose is guarded on its own, so one failing family does not stop the rest.
     */
    private void releaseResources() {

        try {
            if (fontFiles != null) {
                Iterator iterator = fontFiles.iterate();
                try {
                    while (iterator.hasNext()) {
                        FontLoader fontFile = (FontLoader) iterator.next();
                        if (fontFile != null)
                            fontFile.dispose();
                    }
                } finally {
                    if (TypeHelper.isInstance(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
        } catch (RuntimeException ignored) {

        }

        // Cleared even when disposal stopped part way, so no loader survives a release.
        fontFiles.clear();

        Iterator iterator = fontsByName.getValues().iterate();
        try {
            while (iterator.hasNext()) {
                FontFamily fontfamily = (FontFamily) iterator.next();
                try {
                    fontfamily.dispose();
                } catch (RuntimeException ignored) {

                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        fontsByName.clear();

    }

    /**
     * Wraps the bytes in a stream and registers them with a new FontLoader, and only a load
     * without exception is added to fontFiles. A FileNotFoundException2 is swallowed and reported
     * to the listener, when one is given, as a warning with the value 1.
     */
    private void loadFontFile(byte[] trueTypeBytecode, String fontName, WarningListener warningListener) {
        try {
            FontLoader fl = new FontLoader();
            fl.addFontData(ArraySegment.of(trueTypeBytecode).asStream(), trueTypeBytecode.length);
            fontFiles.addItem(fl);
        } catch (FileNotFoundException2 warning) {
            ArrayHelper.ignoreException(warning);
            if (warningListener != null)
                warningListener.onWarning(StringUtils.format("Font {0} could not be loaded", fontName), 1);
        }
    }
}
