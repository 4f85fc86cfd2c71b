/*
 * Holds layout settings read from an algorithm element's parameters: three modes that default to
 * 2, x and y offsets that default to 2, and a direction that defaults to 0. The constructor passes
 * each parameter to a parser chosen by its numeric id. A later parameter with the same id
 * overwrites an earlier one.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.AlgorithmElement;
import com.belvovio.signature.internal.odf.text.Attribute;
import com.belvovio.signature.internal.chart.layout.shared.util.NameTable;

class LayoutOptions extends ShapeAnchor {
    public final int getFirstMode() {
        return firstMode;
    }

    private int firstMode = 2;

    public final int getSecondMode() {
        return secondMode;
    }

    private int secondMode = 2;

    public final int getThirdMode() {
        return thirdMode;
    }

    private int thirdMode = 2;

    public final int getDirection() {
        return direction;
    }

    private int direction;

    private static final NameTable dimensionNames = new NameTable("1D", "2D");

    public LayoutOptions(AlgorithmElement layout) {
        setXOffset(2);
        setYOffset(2);
        direction = 0;

        // Each parameter is identified by its attribute id
        for (Attribute attr : layout.getParams()) {
            // Parameters with any other id are ignored.
            if (attr.getId() == 22)
                firstMode = parseDirection(attr.getValue());
            else if (attr.getId() == 27)
                secondMode = parseHAlign(attr.getValue());
            else if (attr.getId() == 28)
                thirdMode = parseVAlign(attr.getValue());
            else if (attr.getId() == 21)
                setXOffset(parseHAlign(attr.getValue()));
            else if (attr.getId() == 54)
                setYOffset(parseVAlign(attr.getValue()));
            else if (attr.getId() == 17)
                direction = parseDimension(attr.getValue());
        }
    }

    /**
     * Maps "1D" to 0 and "2D" to 1; any other value, including one the table does not find, falls
     * back to 0.
     */
    private int parseDimension(String value) {
        switch (dimensionNames.indexOf(value)) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return 0;
        }
    }
}
