/*
 * Groups the four border sides of a cell, computes each one's layout and tracks a shared shadow,
 * then writes all sides plus an optional shadow attribute. computeBorders must run before
 * writeSides so that the sides hold formatted values.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

final class CellBorders {
    CellBorderSide topSide;
    CellBorderSide bottomSide;
    CellBorderSide leftSide;
    CellBorderSide rightSide;
    boolean hasShadow;
    boolean skipped;
    private float shadowWidth;
    private OdtExporter context;

    CellBorders(OdtExporter context) {
        this.context = context;
        this.topSide = new CellBorderSide(context);
        this.bottomSide = new CellBorderSide(context);
        this.leftSide = new CellBorderSide(context);
        this.rightSide = new CellBorderSide(context);
    }

    final void writeSides(XmlWriter xmlWriter) {
        this.topSide.writeSide(xmlWriter, "top");
        this.bottomSide.writeSide(xmlWriter, "bottom");
        this.leftSide.writeSide(xmlWriter, "left");
        this.rightSide.writeSide(xmlWriter, "right");
        if (this.hasShadow) {
            String shadow = this.context.formatPoints(this.shadowWidth);
            xmlWriter.writeAttribute("style:shadow", StringHelper.format("#000000 {0} {0}", shadow));
        }

    }

    /**
     * Sides are computed in the order top, bottom, left, right with no short-circuit, so every
     * side gets its layout even after an earlier one reports a border.
     */
    final boolean computeBorders(boolean nilIsNone, boolean first) {
        boolean hasBorder = false;
        if (this.updateSide(this.topSide, nilIsNone, first)) {
            hasBorder = true;
        }

        if (this.updateSide(this.bottomSide, nilIsNone, first)) {
            hasBorder = true;
        }

        if (this.updateSide(this.leftSide, nilIsNone, first)) {
            hasBorder = true;
        }

        if (this.updateSide(this.rightSide, nilIsNone, first)) {
            hasBorder = true;
        }

        return hasBorder;
    }

    private boolean updateSide(CellBorderSide side, boolean nilIsNone, boolean first) {
        BorderAttribute line;
        if ((line = side.getLine()) != null && line.getShadow()) {
            this.hasShadow = true;
            // The shadow width is the largest border width among shadowed sides, starting from 0.
            if (line.getBorderWidth() > this.shadowWidth) {
                this.shadowWidth = line.getBorderWidth();
            }
        }

        // Each side is marked swapped whenever this cell is marked skipped.
        side.setSwapped(this.skipped);
        if (side.computeLayout(nilIsNone, first)) {
            return true;
        } else {
            // hasShadow stays set, so once any side has a shadow, every later side reports a
            // border.
            return this.hasShadow;
        }
    }
}
