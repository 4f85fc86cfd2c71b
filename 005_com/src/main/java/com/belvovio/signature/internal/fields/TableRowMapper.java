/*
 * Style rule for row elements: sets table-row display, inherited border colors and vertical
 * alignment, collapsed visibility for hidden, the shared common, margin and padding mappings, and
 * a height attribute. It also adds solid top and bottom borders when a table reached through the
 * first child has rules set to rows.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class TableRowMapper extends StyleRule {

    @Override
    protected final boolean isAutoWidth() {
        return false;
    }

    @Override
    protected final void mapAttributes(FeatureFlags element, CssStyleBuilder2 builder) {
        builder.set(new NamedPart("display", CssKeyword.tableRow));
        builder.set(new NamedPart("border-top-color", CssKeyword.inherit));
        builder.set(new NamedPart("border-right-color", CssKeyword.inherit));
        builder.set(new NamedPart("border-bottom-color", CssKeyword.inherit));
        builder.set(new NamedPart("border-left-color", CssKeyword.inherit));
        builder.set(new NamedPart("vertical-align", CssKeyword.inherit));
        // Presence of hidden is enough; its value is not read.
        if (element.getAttribute("hidden") != null) {
            builder.set(new NamedPart("visibility", CssKeyword.collapse));
        }

        mapCommon(element, builder, true);
        mapNodeMargins((XmlNode) element, builder);
        String height;
        // The height attribute is parsed as a number first and then as a keyword; if neither
        // parses, no height is set.
        if (StringHelper2.hasText(height = element.getAttribute("height"))) {
            CssKeyword heightValue;
            if ((heightValue = CssValueParser.parseNumber(height)) == null) {
                heightValue = CssValueParser.parseKeyword(height);
            }

            if (heightValue != null) {
                builder.set(new NamedPart("height", heightValue));
            }
        }

        mapNodePadding((XmlNode) element, builder);
        XmlNode parent;
        // The element's first child is checked, stepping one level further into it when it is
        // thead, tbody or tfoot.
        if ((parent = element.getFirstChild()) != null && ("thead".equals(parent.getElementName()) || "tbody".equals(parent.getElementName()) || "tfoot".equals(parent.getElementName()))) {
            parent = parent.getFirstChild();
        }

        if (parent != null && "table".equals(parent.getElementName())) {
            CssLength borderWidth = new CssLength(1.0, 6);
            // rules is compared after StringHelper.normalize, and only rows adds the top and
            // bottom borders of width CssLength(1.0, 6).
            if ("rows".equals(StringHelper.normalize(parent.getAttributeValue("rules", "")))) {
                builder.set(new NamedPart("border-top-width", borderWidth));
                builder.set(new NamedPart("border-bottom-width", borderWidth));
                builder.set(new NamedPart("border-top-style", CssKeyword.solid));
                builder.set(new NamedPart("border-bottom-style", CssKeyword.solid));
            }

        }
    }
}
