/*
 * Adds to ObservableBase an array of ExtElementData styles that starts empty and that setStyles
 * replaces with the caller's array itself.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtElementData;

class StyledShapeBase extends ObservableBase {
    private ExtElementData[] styles = new ExtElementData[0];

    public final ExtElementData[] getStyles() {
        return this.styles;
    }

    public final void setStyles(ExtElementData[] styles) {
        this.styles = styles;
    }
}
