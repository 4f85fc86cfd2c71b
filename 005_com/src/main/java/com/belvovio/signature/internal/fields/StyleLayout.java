/*
 * Takes its style from a shared table holding one entry under key 1, looked up by the chart
 * style's style value.
 */
package com.belvovio.signature.internal.fields;

final class StyleLayout extends BaseStyle {
    private static StyleRegistry2 styleTable;

    static {
        styleTable = new StyleRegistry2();
        styleTable.setStyle(1, new ElementLayout(null, null, null));
    }

    StyleLayout(ChartStyle context) {
        super(context);
        setStyle(styleTable.findStyle(context.getStyle()));
    }
}
