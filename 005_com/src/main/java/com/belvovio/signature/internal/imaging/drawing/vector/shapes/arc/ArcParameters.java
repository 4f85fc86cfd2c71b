/*
 * Derives the rotation and the two semi-axis lengths of the ellipse that Ellipse.fromTransform
 * builds from a flatness and an affine transform. The arc can then be drawn as an axis-aligned
 * ellipse turned by rotation.
 */
package com.belvovio.signature.internal.imaging.drawing.vector.shapes.arc;

import com.belvovio.signature.internal.arcgeometry.Ellipse;

import java.awt.geom.AffineTransform;

public class ArcParameters {
    // transformed arc parameters
    public final double rotation;
    public final double radiusX;
    public final double radiusY;

    public ArcParameters(float flatness, AffineTransform transform) {
        Ellipse ellipse = Ellipse.fromTransform(flatness, transform);
        // compute mirrored rotation angle
        this.rotation = computeRotation(ellipse);
        double cosTheta = Math.cos(rotation);
        double sinTheta = Math.sin(rotation);
        // Coefficients A and C of the same conic after turning the axes by rotation.
        double coefficientA = (ellipse.coefficientA * cosTheta * cosTheta + ellipse.coefficientB * cosTheta * sinTheta + ellipse.coefficientC * sinTheta * sinTheta);
        double coefficientC = (ellipse.coefficientA * sinTheta * sinTheta - ellipse.coefficientB * cosTheta * sinTheta + ellipse.coefficientC * cosTheta * cosTheta);
        double coefficientF = -ellipse.coefficientF;
        // This reduces to sqrt(ellipse F / C'), and the next line to sqrt(ellipse F / A'); for
        // example F = 4, A' = 1, C' = 4 gives radiusY 1 and radiusX 2.
        this.radiusY = Math.sqrt(- 4 * coefficientF * coefficientA * coefficientC / (4 * coefficientA * coefficientC * coefficientC));
        this.radiusX = Math.sqrt(- 4 * coefficientF * coefficientA * coefficientC / (4 * coefficientA * coefficientA * coefficientC));
    }

    private double computeRotation(Ellipse ellipse) {
        return Math.PI / 2 - mirrorAngle(Math.atan2(ellipse.coefficientB, ellipse.coefficientA - ellipse.coefficientC) / 2);
    }

    /**
     * Adds one turn to a negative angle, then returns 2π minus it: -π/2 gives π/2, π/4 gives 7π/4,
     * and zero gives 2π.
     */
    public double mirrorAngle(double angle) {
        if (angle < 0) angle += 2 * Math.PI;
        return 2 * Math.PI - angle;
    }

}
