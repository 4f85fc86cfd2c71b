package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;

/**
 * A null or empty value leaves both sizes at 0. Fewer than two space-separated parts throws, and
 * parts after the second are ignored.
 */
class SizeParser {
    private double horizontal;
    private double vertical;

    public SizeParser(String value) {
        if (StringUtils.isNullOrEmpty(value))
            return;

        String[] components = StringUtils.split(value, ' ');
        if (components.length < 2)
            throw new InvalidOperationException2();

        horizontal = DataUtils.parseLengthAnyUnit(components[0]);
        // The second part is parsed the same way as the first, with any length unit.
        vertical = DataUtils.parseLengthAnyUnit(components[1]);

    }
}
