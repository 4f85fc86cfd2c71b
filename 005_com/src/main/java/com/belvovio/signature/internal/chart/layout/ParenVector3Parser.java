/*
 * Parses a string such as "(1cm 2cm 3cm)" into x, y and z lengths. All parentheses are removed
 * first, and the parts are split on spaces.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;

class ParenVector3Parser {
    private double x;
    private double y;
    private double z;

    public ParenVector3Parser(String value) {
        // Null or empty input throws ArgumentNullException2, whereas input made only of
        // parentheses is accepted.
        if (StringUtils.isNullOrEmpty(value))
            throw new ArgumentNullException2("value");

        value = StringUtils.replaceString(value, "(", "");
        value = StringUtils.replaceString(value, ")", "");

        // A string that was only parentheses leaves x, y and z at 0.
        if ("".equals(value))
            return;

        String[] components = StringUtils.split(value, ' ');
        // Fewer than three parts leave every field at 0, and parts after the third are ignored.
        if (components.length < 3)
            return;

        x = DataUtils.parseLengthAnyUnit(components[0]);
        y = DataUtils.parseLengthAnyUnit(components[1]);
        z = DataUtils.parseLengthAnyUnit(components[2]);

    }
}
