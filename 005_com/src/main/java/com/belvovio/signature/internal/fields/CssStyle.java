/*
 * Builds a CSS declaration string from property pairs, dropping any pair whose value is null or
 * empty.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.AttributeMap;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.Map;

final class CssStyle {
    private AttributeMap<String, String> properties;

    final void add(String key, String value) {
        if (!StringHelper2.isNotNullOrEmpty(value)) {
            return;
        }
        properties.put(key, value);
    }

    final void setFontFamily(String fontFamily) {
        // quote the family name unless it may stand bare
        String result = fontFamily;
        if (!ShapeUtils.isCssIdentifier(fontFamily)) {
            // If isCssIdentifier rejects a b, the name is stored as 'a b'.
            result = new StringBuilder("'").append(fontFamily).append("'").toString();
        }
        add("font-family", result);
    }

    final String toCssString() {
        // Pairs are joined as key:value with ";" only between them, in the map's iteration order,
        // so width 10pt and height 5pt give "width:10pt;height:5pt", and an empty map gives "".
        StringBuilder css = new StringBuilder();
        for (Map.Entry<String, String> entry : properties) {
            if (css.length() > 0) {
                Adapters.append(css, ";");
            }
            Adapters.append(css, entry.getKey() + ":" + entry.getValue());
        }
        return css.toString();
    }

    CssStyle() {
        properties = new AttributeMap<String, String>(new KeyComparer());
    }
}
