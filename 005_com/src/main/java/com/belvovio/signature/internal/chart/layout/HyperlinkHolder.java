/*
 * Two lists of ShapeHyperlinks, one for click and one for mouse-over hyperlinks.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.model.collections.Generic.IList;

public interface HyperlinkHolder {
    IList<ShapeHyperlinks> getClickHyperlinks();

    IList<ShapeHyperlinks> getMouseOverHyperlinks();
}
