/*
 * Turns the points read through PathData.PathDataReader into text, giving each coordinate as a
 * percentage of a given total. Each point yields up to three comma-prefixed values, and points are
 * separated by semicolons. Numbers are formatted with a fixed en-us culture.
 */
package com.belvovio.signature.internal.c.a.s.i.imagecache;

import com.belvovio.signature.internal.c.a.s.i.curves.PathData;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class PointListFormatter extends PathData.PathDataReader {
    private static Culture culture = new Culture("en-us");

    public PointListFormatter(PathData pathData) {
        super(pathData);
    }

    private static String formatPercent(float value, float total) {
        // Scales to percent and rounds to 4 digits before formatting, e.g. value 25 with total 200
        // gives 12.5. A total of 0 does not throw, because float division yields infinity or NaN.
        return DoubleUtil.toStringWithFormatAndProvider(MathUtils.roundDigits(value * 100.0F / total, 4), "R", culture);
    }

    public final String formatPointList(float total) {
        ManagedStringBuilder builder = new ManagedStringBuilder();

        for (int i = 0; i < this.getPointCount(); ++i) {
            this.getPoint(i);
            float x = this.getX(i);
            float y = this.getY(i);
            float z = this.getZ(i);
            // Skipped values keep their comma so later values stay in place.
            if (x != -1.0F) {
                builder.appendString(StringUtils.concatObjects(',', formatPercent(x, total)));
            } else if (y != 0.0F || z != 0.0F) {
                builder.appendChar(',');
            }

            if (y != 0.0F) {
                builder.appendString(StringUtils.concatObjects(',', formatPercent(y, total)));
            } else if (z != 0.0F) {
                builder.appendChar(',');
            }

            if (z != 0.0F) {
                builder.appendString(StringUtils.concatObjects(',', formatPercent(z, total)));
            }

            // Adds the separator unless the text already ends in one. A point that wrote nothing
            // (x -1, y and z 0) therefore adds no second ';', while an empty builder still gets
            // one. Example: x -1, y 0, z 5 with total 200 gives ",,,2.5;".
            if (builder.getLength() == 0 || builder.charAt(builder.getLength() - 1) != ';') {
                builder.appendChar(';');
            }
        }

        // Only trailing separators are removed, so the last point ends without ';' while a leading
        // one stays.
        return StringUtils.trimEnd(builder.toString(), ';');
    }
}
