/*
 * Replaceable click and mouse-over hyperlink actions, plus a HyperlinkManager whose methods create
 * and remove click and mouse-over links.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ShapeHyperlinks {
    HyperlinkAction getClickHyperlink();

    void setClickHyperlink(HyperlinkAction value);

    HyperlinkAction getMouseOverHyperlink();

    void setMouseOverHyperlink(HyperlinkAction value);

    HyperlinkManager getHyperlinks();
}
