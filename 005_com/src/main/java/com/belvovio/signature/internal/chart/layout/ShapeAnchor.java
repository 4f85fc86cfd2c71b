/*
 * Serves as the base for algorithm parameter readers. create picks one of ten subtypes by the
 * element's type and builds it from the element, and subtypes set the x and y offsets through
 * protected setters. Static helpers turn keyword and number strings into ints or doubles. They
 * fall back to defaults for unknown keywords or badly formatted numbers, while create throws for
 * an unknown type.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException;
import com.belvovio.signature.internal.animation.exceptions.FormatException;
import com.belvovio.signature.internal.c.a.s.i.common.NameTable;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.odf.text.AlgorithmElement;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;

abstract class ShapeAnchor {
    /**
     * Both offsets start at 0, and only subclasses can change them.
     */
    private int xOffset = 0;
    private int yOffset = 0;

    public final int getXOffset() {
        return xOffset;
    }

    protected final void setXOffset(int value) {
        xOffset = value;
    }

    public final int getYOffset() {
        return yOffset;
    }

    protected final void setYOffset(int value) {
        yOffset = value;
    }

    /**
     * The index positions in this table drive every switch below, so reordering the names changes
     * each parse result.
     */
    private static final NameTable ALIGNMENT_KEYWORDS =
        new NameTable("l", "ctr", "r", "none", "b", "mid", "t", "fromB", "fromL", "fromR", "fromT");

    public static ShapeAnchor create(AlgorithmElement element) {
        switch (element.getType()) {
            case 0:
                return new AxisValueReader(element);
            case 1:
                return new CssFontValue(element);
            case 2:
                return new PathSettings(element);
            case 3:
                return new AxisOptions(element);
            case 4:
                return new ConnectorFormat(element);
            case 5:
                return new LayoutOptions(element);
            case 6:
                return new LayoutParams(element);
            case 7:
                return new DiagramLayoutSettings(element);
            case 8:
                return new ThemeReader(element);
            case 9:
                return new AlgorithmShapeOptions(element);
        }

        // Reached for any type outside 0 to 9.
        throw new ArgumentException("Unknown algorithm parameter", "element");
    }

    /**
     * Horizontal and vertical results share one scale: 1 for left or top, 2 for centre or middle,
     * 3 for right or bottom, and 0 for none.
     */
    protected static int parseHAlign(String value) {
        switch (ALIGNMENT_KEYWORDS.indexOf(value)) {
            case 0: //"l":
                return 1;
            case 1: //"ctr":
                return 2;
            case 2: //"r":
                return 3;
            case 3: //"none":
                return 0;
        }
        // Unrecognised keywords, including vertical ones, fall back to 1, the same result as "l".
        return 1;
    }

    protected static int parseVAlign(String value) {
        switch (ALIGNMENT_KEYWORDS.indexOf(value)) {
            case 3: //"none":
                return 0;
            case 4: //"b":
                return 3;
            case 5: //"mid":
                return 2;
            case 6: //"t":
                return 1;
        }
        // Unrecognised keywords, including horizontal ones, fall back to 1, the same result as
        // "t".
        return 1;
    }

    /**
     * Returns 0 for anything other than the four from-keywords.
     */
    protected static int parseDirection(String value) {
        switch (ALIGNMENT_KEYWORDS.indexOf(value)) {
            case 7: //"fromB":
                return 1;
            case 8: //"fromL":
                return 2;
            case 9: //"fromR":
                return 3;
            case 10: //"fromT":
                return 4;
        }
        return 0;
    }

    protected static double parseDoubleOrDefault(String value, double defaultValue) {
        try {
            return XmlConvert.toDouble(value);
        } catch (FormatException e) {
            ArrayHelper.ignoreException(e);
        }
        return defaultValue;
    }
}
