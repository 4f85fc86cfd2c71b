/*
 * Reads the parameters of an algorithm element, by type id, into the options that ArcPathLayout
 * uses: rotation along the path, start and sweep angles, fromNode placement and alignment offsets.
 * Both angles are taken modulo 360, so a sweep of 360 is stored as 0, which ArcPathLayout turns
 * back into a full circle. Angles are parsed with 0 as the fallback. When several attributes share
 * an id, the last one wins.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.AlgorithmElement;
import com.belvovio.signature.internal.odf.text.Attribute;

class PathSettings extends ShapeAnchor {
    private boolean alongPath;
    private boolean fromNode;
    private double startAngle;
    /**
     * A missing sweep attribute leaves a full circle, and an explicit 0 is also read as a full
     * circle by the layout.
     */
    private double sweepAngle = 360.0d;
    private boolean transparent;

    public boolean isAlongPath() {
        return this.alongPath;
    }

    public double getStartAngle() {
        return this.startAngle;
    }

    public double getSweepAngle() {
        return this.sweepAngle;
    }

    public boolean isFromNode() {
        return this.fromNode;
    }

    public PathSettings(AlgorithmElement algorithmElement) {
        // The offsets are set before the loop, so attributes 54 and 21 can override them.
        setXOffset(2);
        setYOffset(2);
        for (Attribute attribute : algorithmElement.getParams()) {
            if (attribute.getTypeId() == 37) {
                this.alongPath = "alongPath".equals(attribute.getValue());
            }
            if (attribute.getTypeId() == 45) {
                this.startAngle = parseDoubleOrDefault(attribute.getValue(), 0.0d) % 360.0d;
            }
            if (attribute.getTypeId() == 43) {
                this.sweepAngle = parseDoubleOrDefault(attribute.getValue(), 0.0d) % 360.0d;
            }
            if (attribute.getTypeId() == 47) {
                this.transparent = "trans".equals(attribute.getValue());
            }
            if (attribute.getTypeId() == 12) {
                this.fromNode = "fNode".equals(attribute.getValue());
            }
            if (attribute.getTypeId() == 54) {
                setYOffset(parseVAlign(attribute.getValue()));
            }
            if (attribute.getTypeId() == 21) {
                setXOffset(parseHAlign(attribute.getValue()));
            }
        }
    }
}
