/*
 * Moves theme-style font settings between a FontSlots model and a FontCollectionElementData
 * element in both directions. Reading fills the Latin, East Asian and complex-script slots and
 * then the per-script fallback map and extension list. Writing pushes the same data back out in
 * the same order. Both directions cast the slots object to FontSettings to reach its
 * CustomPropertyCollection.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.FontCollectionElementData;
import com.belvovio.signature.internal.odf.text.FontElement;
import com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry;

class ChartFormatMapper {
    /**
     * A null element leaves tf unchanged. Otherwise each of the three slots is replaced with a new
     * FontDescriptor, which is loaded from the matching child element.
     */
    public static void readChartFormat(FontSlots tf, FontCollectionElementData charLang) {
        if (charLang == null) {
            return;
        }

        FontDescriptor latinLang = new FontDescriptor();
        BulletFontUtil.load(latinLang, charLang.getLatinElement());
        tf.setLatin(latinLang);

        FontDescriptor eaLang = new FontDescriptor();
        BulletFontUtil.load(eaLang, charLang.getEastAsianElement());
        tf.setEastAsian(eaLang);

        FontDescriptor csLang = new FontDescriptor();
        BulletFontUtil.load(csLang, charLang.getComplexScriptElement());
        tf.setComplexScript(csLang);

        readCustomProperties(tf, charLang);
    }

    private static void readCustomProperties(FontSlots tf, FontCollectionElementData charLang) {
        // tf must also be a FontSettings, or the cast throws.
        com.belvovio.signature.internal.chart.layout.CustomPropertyCollection settings = ((FontSettings) tf).getFallbackInfo();

        for (FontElement item : charLang.getFontElements()) {
            // setProperty overwrites entries by key, so a script listed twice keeps the typeface
            // that appears last.
            settings.setProperty(item.getScript(), item.getTypeface());
        }

        settings.setSourceSettings(charLang.getExtLst());
    }

    /**
     * charLang has no null check here. Each slot descriptor is saved into the matching child
     * element of charLang.
     */
    public static void writeChartFormat(FontSlots tf, FontCollectionElementData charLang) {
        BulletFontUtil.save(tf.getLatin(), charLang.getLatinElement());
        BulletFontUtil.save(tf.getEastAsian(), charLang.getEastAsianElement());
        BulletFontUtil.save(tf.getComplexScript(), charLang.getComplexScriptElement());

        writeCustomProperties(tf, charLang);
    }

    private static void writeCustomProperties(FontSlots tf, FontCollectionElementData charLang) {
        com.belvovio.signature.internal.chart.layout.CustomPropertyCollection settings = ((FontSettings) tf).getFallbackInfo();
        // Each stored script-to-typeface pair becomes a font element on charLang. The keys and
        // values are cast back to String.
        for (DictionaryEntry item : settings.getProperties()) {
            FontElement el = charLang.getFontElementList().addFontElement();

            el.setScript((String) item.getKey());
            el.setTypeface((String) item.getValue());
        }

        // The extension list object is handed to the element as stored, without going through
        // copyFrom.
        charLang.getExtLstSetter().set(settings.getSourceSettings());
    }
}
