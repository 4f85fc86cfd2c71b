/*
 * Creates automatic text and list styles through the child factory of the automatic-styles
 * element, then registers each style in a map inherited from OdpResourceStore under a generated
 * name. Each name is the prefix followed by the current size of the getFontFaces map.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.odf.text.AutomaticStylesElement;
import com.belvovio.signature.internal.odf.text.ListStyle;
import com.belvovio.signature.internal.odf.text.StyleElement;

// Creates automatic styles and registers them under a name built from a prefix and an index
class OdpStyleRegistry extends OdpResourceStore {
    private final AutomaticStylesElement stylesDocument;
    private final OdpContentContext owner;
    private final Dictionary2<Shape3, String> styleNameMap = new Dictionary2<Shape3, String>();

    public OdpStyleRegistry(AutomaticStylesElement stylesDocument, OdpContentContext owner) {
        this.stylesDocument = stylesDocument;
        this.owner = owner;
    }

    /**
     * With prefix "P" and two entries already in getFontFaces, the style is named "P2" and stored
     * under that key, which leaves three entries. The family code is passed through unchanged.
     */
    public final StyleElement addTextStyle(String prefix, int family) {
        StyleElement autoStyleData = (StyleElement) getAutomaticStyles().getChildFactory().create("style").asElement();
        autoStyleData.setStyleFamily(family);
        autoStyleData.setStyleName(StringUtils.format("{0}{1}", prefix, getFontFaces().size()));
        getFontFaces().set_Item(autoStyleData.getStyleName(), autoStyleData);
        return autoStyleData;
    }

    /**
     * Names the list style as the prefix plus the getFontFaces size, and registers it in
     * getMasterPages under that name.
     */
    public final ListStyle addListStyle(String prefix) {
        ListStyle listStyle = (ListStyle) getAutomaticStyles().getChildFactory().create("list-style").asElement();
        listStyle.setStyleName(StringUtils.format("{0}{1}", prefix, getFontFaces().size()));
        getMasterPages().set_Item(listStyle.getStyleName(), listStyle);
        return listStyle;
    }

    protected final AutomaticStylesElement getAutomaticStyles() {
        return this.stylesDocument;
    }

    public final OdpContentContext getOwner() {
        return this.owner;
    }
}
