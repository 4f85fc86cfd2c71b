/*
 * Reads a non-negative value and two alignment offsets from an AlgorithmElement's parameters,
 * starting from 0.0 and offsets of 2, with a later parameter of the same type overriding an
 * earlier one.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.AlgorithmElement;
import com.belvovio.signature.internal.odf.text.Attribute;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

class AxisValueReader extends ShapeAnchor {
    private double value;

    public final double getValue() {
        return value;
    }

    public AxisValueReader(AlgorithmElement element) {
        value = 0.0;
        setXOffset(2);
        setYOffset(2);
        for (Attribute attr : element.getParams()) {
            if (attr.getType() == 1) {
                // Example: "-3.5" gives 3.5, and text that fails to parse gives 0.0.
                value = MathUtils.abs(parseDoubleOrDefault(attr.getValue(), 0.0));
            } else if (attr.getType() == 21) {
                setXOffset(parseHAlign(attr.getValue()));
            } else if (attr.getType() == 54) {
                setYOffset(parseVAlign(attr.getValue()));
            }
        }
    }
}
