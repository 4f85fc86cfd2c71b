/*
 * A declaration that holds up to three list-style parts.
 */
package com.belvovio.signature.internal.fields;

final class ListStyleValue extends CssDeclaration {
    ListStyleValue(CssKeyword type, CssKeyword image,
                   CssKeyword position) {
        super(buildValues(type, image, position));
    }

    private static CssValueList buildValues(CssKeyword type, CssKeyword image,
                                            CssKeyword position) {
        // Null parts are skipped and the rest keep type, image, position order. For example, a
        // null image with type and position set gives a two-item list.
        CssValueList layouts = new CssValueList();
        if (type != null)
            layouts.add(type);
        if (image != null)
            layouts.add(image);
        if (position != null)
            layouts.add(position);
        layouts.getCount();
        return layouts;
    }
}
