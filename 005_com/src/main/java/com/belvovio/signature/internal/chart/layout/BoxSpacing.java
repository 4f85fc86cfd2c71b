/*
 * Parses up to four lengths out of a margin string into top, bottom, right and left distances,
 * leaving any side not found at 0.0, and reports whether all four are zero.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.regex.Regex;
import com.belvovio.signature.internal.c.a.s.i.regex.RegexMatch;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class BoxSpacing {
    private double top;
    private double right;
    private double bottom;
    private double left;


    public BoxSpacing(String marginString) {
        // Each match starts at a digit and runs on to the next space, comma, ')' or backtick, so
        // "5pt 10pt" yields "5pt" and then "10pt"; a leading minus sign is never part of a match.
        Regex rx = new Regex("[0-9]+([^ ,\\)`]*)");
        String str = marginString;
        // values are read in the order top, bottom, right, left
        for (int i = 0; i < 4; i++) {

            RegexMatch m = rx.match(str);
            if (!m.isFound())
                break;
            // Cutting str past the end of this match makes the next search start after it; with
            // "5pt 10pt", top comes from "5pt", bottom from "10pt", and right and left stay 0.0.
            int end = m.getStartIndex() + m.getLength();
            str = StringUtils.substring(str, end, str.length() - end);
            switch (i) {
                case 0:
                    top = DataUtils.parseLengthOrDefault(m.getValue(), 0.0);
                    break;
                case 1:
                    bottom = DataUtils.parseLengthOrDefault(m.getValue(), 0.0);
                    break;
                case 2:
                    right = DataUtils.parseLengthOrDefault(m.getValue(), 0.0);
                    break;
                case 3:
                    left = DataUtils.parseLengthOrDefault(m.getValue(), 0.0);
                    break;
            }
        }
    }


    public double getTop() {
        return top;
    }

    public double getRight() {
        return right;
    }


    public double getBottom() {
        return bottom;
    }


    public double getLeft() {
        return left;
    }


    /**
     * Exact comparison, so only four zero sides count as empty.
     */
    public boolean isEmpty() {
        return top == 0 && right == 0 && bottom == 0 && left == 0;
    }

}
