/*
 * Builds a ShapeAnchor from an algorithm element's parameters, setting the X offset from parameter
 * 21 and the Y offset from parameter 54.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.AlgorithmElement;
import com.belvovio.signature.internal.odf.text.Attribute;

class ThemeReader extends ShapeAnchor {
    public ThemeReader(AlgorithmElement config) {
        // Other ids are ignored, and a repeated id overwrites the earlier value.
        for (Attribute param : config.getParams()) {
            if (param.getId() == 21) {
                this.setXOffset(parseHAlign(param.getValue()));
            } else if (param.getId() == 54) {
                this.setYOffset(parseVAlign(param.getValue()));
            }
        }
    }
}
