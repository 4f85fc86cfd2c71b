package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.ooxml.util.NameTable;

/**
 * Represents layout settings of a diagram.
 */
class DiagramLayoutSettings extends ShapeAnchor {
    /**
     * Gets the primary direction.
     */
    public final int getPrimaryDirection() {
        return primaryDirection;
    }

    private int primaryDirection = 0;
    /**
     * Gets, less significant direction.
     */
    public final int getSecondaryDirection() {
        return secondaryDirection;
    }

    private int secondaryDirection = 2;
    /**
     * Gets a value that allows nodes to be centered differently.
     */
    public final boolean isCentered() {
        return centered;
    }

    private boolean centered = false;
    /**
     * Gets if rotation should continue consistently.
     */
    public final boolean isSameDirection() {
        return sameDirection;
    }

    private boolean sameDirection = true;
    /**
     * Gets the rotation of rows and columns.
     */
    public final int getAlgorithm() {
        return algorithm;
    }

    private int algorithm = 0;
    /**
     * Gets a value specifying whether the layout should begin with rows or columns.
     */
    public final boolean isRowOriented() {
        return rowOriented;
    }

    private boolean rowOriented = true;
    /**
     * Gets, augment text size.
     */
    public final int getTextLevel() {
        return textLevel;
    }

    private int textLevel = 2;
    /**
     * Gets, augment node sizes.
     */
    public final int getCaseFlag() {
        return caseFlag;
    }

    private int caseFlag = 2;

    /**
     * Creates the layout settings from the associated algorithm element.
     *
     * @param algorithm The diagram algorithm.
     */
    public DiagramLayoutSettings(final com.belvovio.signature.internal.odf.text.AlgorithmElement algorithm) {
        // Both offsets default to 2 before the params are read; keys 21 and 54 override them.
        setXOffset(2);
        setYOffset(2);
        // Params are applied in order, so a repeated key keeps its last value. Unrecognized keys
        // are ignored and leave the defaults: primary 0, secondary 2, centered false, same
        // direction true, algorithm 0, row oriented true, text level and case flag 2.
        for (com.belvovio.signature.internal.odf.text.Attribute attr : algorithm.getParams()) {
            if (attr.getKey() == 6)
                primaryDirection = parseRotationType(attr.getValue());
            else if (attr.getKey() == 7)
                secondaryDirection = com.belvovio.signature.internal.chart.layout.slides.ms.System.Convert.toInt32FromStringDefault(attr.getValue());
            else if (attr.getKey() == 29)
                centered = "ctr".equals(attr.getValue());
            else if (attr.getKey() == 11)
                sameDirection = "sameDir".equals(attr.getValue());
            else if (attr.getKey() == 19)
                this.algorithm = parseAxisType(attr.getValue());
            else if (attr.getKey() == 18)
                rowOriented = "row".equals(attr.getValue());
            else if (attr.getKey() == 27)
                textLevel = parseHAlign(attr.getValue());
            else if (attr.getKey() == 28)
                caseFlag = parseVAlign(attr.getValue());
            else if (attr.getKey() == 21)
                setXOffset(parseHAlign(attr.getValue()));
            else if (attr.getKey() == 54)
                setYOffset(parseVAlign(attr.getValue()));
        }
    }

    /**
     * The switches below depend on these positions, so reordering the names changes what they
     * return.
     */
    private static final NameTable optionLookup = new NameTable("bal", "fixed", "endCnv", "tR", "bL", "bR", "tL");

    private int parseRotationType(final String value) {
        // bal gives 1 and fixed gives 2; every other value, including one not in the table, gives
        // 0.
        switch (optionLookup.indexOf(value)) {
            case 0: // bal
                return 1;
            case 1: // fixed
                return 2;
            default:
                return 0;
        }
    }

    private int parseAxisType(final String value) {
        // tR, bL and bR give 1, 2 and 3; tL, the other names and unknown values give 0.
        switch (optionLookup.indexOf(value)) {
            case 3: // tR
                return 1;
            case 4: // bL
                return 2;
            case 5: // bR
                return 3;
            default:
                return 0;
        }
    }
}
