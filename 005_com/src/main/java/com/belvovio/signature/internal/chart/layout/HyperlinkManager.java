package com.belvovio.signature.internal.chart.layout;

/**
 * Provides facilities for working with shape hyperlink.
 */
public interface HyperlinkManager {
    /**
     * Each create call returns the new action; the remove calls take no argument.
     */
    HyperlinkAction createHyperlinkClick(String url);

    void removeHyperlinkClick();

    HyperlinkAction createHyperlinkMouseOver(String url);

    void removeHyperlinkMouseOver();
}
