/*
 * Stores a map from script name to typeface together with an optional extension list.
 * ChartFormatMapper fills this collection when reading and walks it when writing. getProperties
 * exposes the live dictionary, so callers' changes affect this collection directly. copyFrom
 * replaces all of the state with another collection's contents, and setProperty inserts a key or
 * updates an existing one.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.core.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;
import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.StringComparerBase;
import com.belvovio.signature.internal.odf.text.ExtensionListBase;

import java.util.Iterator;

class CustomPropertyCollection extends ObservableBase {
    /**
     * A fixed table of four-letter codes wrapped in a StringIndexTable at class load time.
     */
    private static final StringIndexTable scriptCodes = new StringIndexTable(new String[]
            {
                    "Arab",
                    "Armn",
                    "Beng",
                    "Bopo",
                    "Cher",
                    "Qaac",
                    "Cyrl",
                    "Dsrt",
                    "Deva",
                    "Ethi",
                    "Geor",
                    "Goth",
                    "Grek",
                    "Gujr",
                    "Guru",
                    "Hani",
                    "Hang",
                    "Hebr",
                    "Hira",
                    "Knda",
                    "Kana",
                    "Khmr",
                    "Laoo",
                    "Latn",
                    "Mlym",
                    "Mong",
                    "Mymr",
                    "Ogam",
                    "Ital",
                    "Orya",
                    "Runr",
                    "Sinh",
                    "Syrc",
                    "Taml",
                    "Telu",
                    "Thaa",
                    "Thai",
                    "Tibt",
                    "Cans",
                    "Yiii",
                    "Tglg",
                    "Hano",
                    "Buhd",
                    "Tagb",
                    "Brai",
                    "Cprt",
                    "Limb",
                    "Osma",
                    "Shaw",
                    "Linb",
                    "Tale",
                    "Ugar",
                    "Talu",
                    "Bugi",
                    "Glag",
                    "Tfng",
                    "Sylo",
                    "Xpeo",
                    "Khar",
                    "Bali",
                    "Xsux",
                    "Phnx",
                    "Phag",
                    "Nkoo",
                    "Kali",
                    "Lepc",
                    "Rjng",
                    "Sund",
                    "Saur",
                    "Cham",
                    "Olck",
                    "Vaii",
                    "Cari",
                    "Lyci",
                    "Lydi"
            });
    /**
     * Keys are compared with the default StringComparerBase comparer.
     */
    private Dictionary2<String, String> properties = new Dictionary2<String, String>(StringComparerBase.getDefault());
    /**
     * May be null; copyFrom keeps null as null rather than creating an empty list.
     */
    private ExtensionListBase sourceSettings;

    public final Dictionary2<String, String> getProperties() {
        return this.properties;
    }

    public final ExtensionListBase getSourceSettings() {
        return sourceSettings;
    }

    public final void setSourceSettings(ExtensionListBase value) {
        this.sourceSettings = value;
    }

    /**
     * This replaces every piece of state: the extension list is taken from the source's copy()
     * result, or set to null, and the dictionary is cleared and then refilled from the source.
     */
    public final void copyFrom(CustomPropertyCollection text) {
        if (text.sourceSettings != null) {
            this.sourceSettings = text.sourceSettings.copy();
        } else {
            this.sourceSettings = null;
        }

        // Clearing first ensures that keys present only in this collection do not survive the
        // copy.
        properties.clear();
        // The source's keys are walked and each one is looked up again in the source's dictionary.
        // text must not be this same object, because clearing would empty the source before the
        // loop runs.
        Iterator<String> propEnumerator = text.getProperties().getKeys().getEnumerator();
        try {
            while (propEnumerator.hasNext()) {
                String key = propEnumerator.next();
                properties.addItem(key, text.getProperties().get_Item(key));
            }
        } finally {
            // The enumerator is disposed in finally so that it is released even if addItem throws
            // partway through the loop.
            if (TypeHelper.is(propEnumerator, Disposable.class)) {
                ((Disposable) propEnumerator).dispose();
            }
        }
    }

    public final void setProperty(String key, String value) {
        // The key is checked first so that an existing key is overwritten through set_Item, while
        // a new key is added with addItem.
        if (properties.containsKey(key)) {
            properties.set_Item(key, value);
        } else {
            properties.addItem(key, value);
        }
    }
}
