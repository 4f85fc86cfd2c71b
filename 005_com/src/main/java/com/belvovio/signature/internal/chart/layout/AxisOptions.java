/*
 * Holds four integer axis settings and an x/y offset, all read from an AlgorithmElement's
 * parameter list in the constructor. Defaults are set first, and then each attribute whose numeric
 * id matches overrides one field. The attribute's string is converted by parsePosition or by the
 * inherited parse helpers. The getters only expose the stored results.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.AlgorithmElement;
import com.belvovio.signature.internal.odf.text.Attribute;
import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;

class AxisOptions extends ShapeAnchor {
    private int majorTickMark;
    private int minorTickMark;
    private int tickLabelPosition;
    private int crossingPosition;
    /**
     * Shared by all instances; the position of a string in this table is the case key in
     * parsePosition.
     */
    private final static NameTable positionNames;


    public final int getMajorTickMark() {
        return this.majorTickMark;
    }

    public final int getMinorTickMark() {
        return this.minorTickMark;
    }

    public final int getTickLabelPosition() {
        return this.tickLabelPosition;
    }

    public final int getCrossingPosition() {
        return this.crossingPosition;
    }

    static {
        positionNames = new NameTable("t", "b", "r", "l");
    }

    /**
     * AxisOptions constructor.
     *
     * @param algorithm {@link AlgorithmElement} holding the parameters.
     */
    public AxisOptions(AlgorithmElement algorithm) {
        // These defaults survive whenever the parameter list has no attribute with the matching
        // id.
        this.majorTickMark = 2;
        this.minorTickMark = 3;
        this.tickLabelPosition = 0;
        this.crossingPosition = 0;
        setYOffset(2);
        setXOffset(2);

        // Each match simply assigns, so a repeated id keeps its last value, and ids not listed
        // here are ignored.
        for (Attribute attrib : algorithm.getParams()) {
            if (attrib.getId() == 22) {
                majorTickMark = parseDirection(attrib.getValue());
            } else if (attrib.getId() == 8) {
                minorTickMark = parsePosition(attrib.getValue());
            } else if (attrib.getId() == 40) {
                tickLabelPosition = parseDirection(attrib.getValue());
            } else if (attrib.getId() == 39) {
                crossingPosition = parsePosition(attrib.getValue());
            } else if (attrib.getId() == 21) {
                setXOffset(parseHAlign(attrib.getValue()));
            } else if (attrib.getId() == 54) {
                setYOffset(parseVAlign(attrib.getValue()));
            }
        }

    }

    /**
     * Maps the table index to a code: "t" gives 1, "b" gives 2, "r" (index 2) gives 4, and "l"
     * (index 3) gives 3. Any result of indexOf outside 0..3 falls through to 0.
     */
    private int parsePosition(String value) {
        switch (positionNames.indexOf(value)) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 3;
        }
        return 0;
    }
}
