/*
 * Parses three space-separated numbers into x, y and z, using the invariant culture instead of the
 * current locale.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Convert;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;

class Vector3Parser {
    private double x;
    private double y;
    private double z;

    public Vector3Parser(String value) {
        // Null or empty input leaves all three fields at 0 without an error.
        if (StringUtils.isNullOrEmpty(value))
            return;

        // No part count is checked. Fewer than three parts throw ArrayIndexOutOfBoundsException
        // after the earlier fields are set, and extra parts are ignored.
        String[] components = StringUtils.split(value, ' ');

        x = Convert.toDoubleFromString(components[0], Culture.getInvariantCulture());
        y = Convert.toDoubleFromString(components[1], Culture.getInvariantCulture());
        z = Convert.toDoubleFromString(components[2], Culture.getInvariantCulture());

    }
}
