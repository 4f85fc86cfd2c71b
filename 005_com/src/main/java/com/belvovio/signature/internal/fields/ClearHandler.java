/*
 * Turns the clear attribute into a CSS clear declaration. The value is normalized first; "all" and
 * "both" both map to clear: both, and an empty or unlisted value adds nothing.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class ClearHandler extends StyleRule {
    @Override
    protected final void apply(FeatureFlags flags, CssStyleBuilder2 styleWriter) {
        String value;

        value = StringHelper.normalizeKeyword(flags.getAttributeValue("clear",
                                                          ""));
        // The case numbers follow the order of CLEAR_VALUES; a value outside the table matches no
        // case and falls to default.
        switch (CLEAR_VALUES.indexOf(value))

        {
            case 0:
                styleWriter.add(new NamedPart("clear",
                                            CssValue.left));
                break;
            case 1:
                styleWriter.add(new NamedPart("clear",
                                            CssValue.right));
                break;
            case 2:
            case 3:
                styleWriter.add(new NamedPart("clear",
                                            CssValue.both));
                break;
            default:
                break;
        }
    }

    private static final ElementNameTable CLEAR_VALUES =
            new ElementNameTable("left", "right", "all", "both");
}
