/*
 * Builds list style properties for an element: it is made a block, and its default marker comes
 * from how many list ancestors enclose it. A fixed start padding is added, then a recognized
 * "type" attribute sets list-style-type again.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

// Applies list-style properties from lists/list items
final class ListStyleRule extends StyleRule {

    /**
     * The position of each word matters: indexes 0, 1 and 2 are the cases in the switch on the
     * type attribute.
     */
    private static final ElementNameTable listTypeKeywords =
        new ElementNameTable("disc", "circle", "square");

    @Override
    protected final void applyProperties(FeatureFlags context, CssStyleBuilder2 properties) {
        properties.set(new CategoryItem("display", CssValue.block));

        // Count enclosing list elements, up to two levels
        int nestedLevel = 0;
        // Stops after two matches, so nestedLevel is only 0, 1 or 2. Example: two list ancestors
        // give 2, which picks square.
        for (XmlNode node = context.getParentElement(); node != null && nestedLevel < 2;
            node = node.getParentElement()) {
            if ("ol".equals(node.getElementName()) ||
                "ul".equals(node.getElementName()) ||
                "dir".equals(node.getElementName()) ||
                "menu".equals(node.getElementName())) {
                nestedLevel++;
            }
        }

        CssValue listType;
        switch (nestedLevel) {
            case 0: listType = CssValue.disc; break;
            case 1: listType = CssValue.circle; break;
            default: listType = CssValue.square; break;
        }
        properties.set(new CategoryItem("list-style-type", listType));
        properties.set(new CategoryItem("-aw-padding-start", new CssLength(36.0, 4)));

        String typeAttr = context.getAttributeValue("type", "");
        // Lower-casing lets "Circle" match index 1; an empty or unknown value matches no case, so
        // the level-based marker stays.
        switch (listTypeKeywords.indexOf(StringHelper.toLowerCase(typeAttr))) {
            case 0:
                properties.set(new CategoryItem("list-style-type", CssValue.disc));
                break;
            case 1:
                properties.set(new CategoryItem("list-style-type", CssValue.circle));
                break;
            case 2:
                properties.set(new CategoryItem("list-style-type", CssValue.square));
                break;
        }
    }
}
