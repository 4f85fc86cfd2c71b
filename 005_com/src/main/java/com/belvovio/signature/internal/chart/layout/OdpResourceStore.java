package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IDictionary;
import com.belvovio.signature.internal.odf.text.ListStyle;
import com.belvovio.signature.internal.odf.text.PageLayout;
import com.belvovio.signature.internal.odf.text.StyleElement;

class OdpResourceStore {
    public OdpResourceStore() {

        // Each map is created once and held in a final field, so every caller sees the same
        // entries.
        this.fontFaces = new DictionaryWrapper<String, StyleElement>(new Dictionary2<String, StyleElement>());
        listStyles = new DictionaryWrapper<String, PageLayout>(new Dictionary2<String, PageLayout>());
        this.masterPages = new DictionaryWrapper<String, ListStyle>(new Dictionary2<String, ListStyle>());

    }

    /**
     * List of available font face element by there names.
     */
    private final DictionaryWrapper<String, StyleElement> fontFaces;

    /**
     * Gets list of available font face element by there names.
     */
    public IDictionary<String, StyleElement> getFontFaces() {
        // Returns the wrapper itself; additions through it go into the store.
        return fontFaces;
    }

    /**
     * List of available list-styles element by there names.
     */
    private final DictionaryWrapper<String, PageLayout> listStyles;

    /**
     * Gets list of available master page element by there names.
     */
    public IDictionary<String, ListStyle> getMasterPages() {
        return masterPages;
    }

    /**
     * List of available master page element by there names.
     */
    private final DictionaryWrapper<String, ListStyle> masterPages;

    /**
     * Gets list of available list-styles element by there names.
     */
    public DictionaryWrapper<String, PageLayout> getListStyles() {
        return listStyles;
    }
}
