/*
 * Orders CSS property names for output. Names in the fixed list sort by their position in it, all
 * of them ahead of any name not in the list. Among unlisted names, those starting with -aw- come
 * first, and within each group StringHelper.compare decides.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.AttributeMap;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.Comparator;

final class PropertyNameComparator implements Comparator {
    /**
     * Filled once by the static block from names, mapping each name to its 1-based position.
     */
    private static AttributeMap order;
    
    @Override
	public final int compare(Object x, Object y) {
        String itemX = (String) x;
        String itemY = (String) y;

        Object indx = order.get(itemX);
        Object indy = order.get(itemY);

        // An unlisted name gets Integer.MAX_VALUE, which no listed position reaches; for example
        // width is 2, margin is 4, and an unknown name sorts after both.
        int ix = (indx != null) ? (Integer) indx : Integer.MAX_VALUE;
        int iy = (indy != null) ? (Integer) indy : Integer.MAX_VALUE;

        if (ix == Integer.MAX_VALUE && iy == Integer.MAX_VALUE) {
            // Both unlisted: when both or neither start with -aw-, plain string order decides;
            // otherwise the -aw- name comes first, so -aw-foo precedes zoom.
            if (itemX.startsWith("-aw-") == itemY.startsWith("-aw-")) {
                return StringHelper.compare(itemX, itemY);
            } else {
                if (itemX.startsWith("-aw-")) {
                    return -1;
                } else {
                    return 1;
                }
            }
        } else {
            return Adapters.compareInts(ix, iy);
        }
    }

    /**
     * Must stay textually before the static block that reads it, since static initializers run in
     * source order.
     */
    private static final String[] names = {"size", "width", "height", "margin",
            "margin-top", "margin-right", "margin-left", "margin-bottom", "text-indent",
            "text-align", "page-break-before", "page-break-inside", "page-break-after",
            "line-height", "widows", "orphans", "writing-mode", "border", "border-style",
            "border-width", "border-color", "border-top", "border-top-style",
            "border-top-width", "border-top-color", "border-right", "border-right-style",
            "border-right-width", "border-right-color", "border-left", "border-left-style",
            "border-left-width", "border-left-color", "border-bottom",
            "border-bottom-style", "border-bottom-width", "border-bottom-color",
            "padding", "padding-top", "padding-right", "padding-left",
            "padding-bottom", "font", "font-family", "font-size", "font-weight",
            "font-style", "font-variant", "text-decoration", "text-transform",
            "letter-spacing", "vertical-align", "color", "background", "background-color",
            "display", "list-style", "list-style-type", "list-style-image",
            "list-style-position", "src"};

    static {
        order = new AttributeMap();

        int i = 0;
        for (String name : names) {
            order.put(name, ++i);
        }
    }

}
