package com.belvovio.signature.internal.common.engine.barcode.impl.ellipse;

import com.belvovio.signature.internal.common.engine.barcode.impl.geom.ConicCoefficients;

import java.awt.geom.AffineTransform;

/**
 * Semi-minor and semi-major axes of an ellipse.
 */
public class EllipseAxes {
    /** Semi-minor axis. */
    public final double semiMinor;
    
    /** Start angle. */
    public final double startAngle;

    /** Semi-major axis. */
    public final double semiMajor;

    /**
     * Initializes a new instance of an ellipse.
     *
     * @param arcTolerance Value passed along with the matrix to compute the conic coefficients.
     * @param matrix Matrix of the path
     */
    public EllipseAxes(float arcTolerance, AffineTransform matrix) {
        // Compute the conic coefficients.
        ConicCoefficients coefficients = ConicCoefficients.of(arcTolerance, matrix);

        // Compute the start angle of the ellipse.
        this.startAngle = this.computeStartAngle(coefficients);

        // Calculate ellipse's semi-minor and semi-major axes.
        // They are with respect to the initial rotation.
        double startAngleCos = Math.cos(this.startAngle);
        // Rotating the conic by startAngle removes its xy term. transformedA and transformedC are
        // the x² and y² coefficients in the rotated frame.
        double startAngleSin = Math.sin(this.startAngle);
        double transformedA =
                coefficients.a * startAngleCos * startAngleCos +
                        coefficients.b * startAngleCos * startAngleSin +
                        coefficients.c * startAngleSin * startAngleSin;
        double transformedC =
                coefficients.a * startAngleSin * startAngleSin -
                        coefficients.b * startAngleCos * startAngleSin +
                        coefficients.c * startAngleCos * startAngleCos;
        // The constant term of the rotated conic is the negated d coefficient.
        double transformedF = -coefficients.d;
        // The expression reduces to sqrt(-F/C), and the next line reduces to sqrt(-F/A). For
        // example, A = 1/4, C = 1/9 and F = -1 give semiMajor 3 and semiMinor 2. A zero A or C, or
        // a negative ratio, gives Infinity or NaN rather than an exception.
        this.semiMajor = Math.sqrt(-4 * transformedF * transformedA * transformedC / (4 * transformedA * transformedC * transformedC));
        this.semiMinor = Math.sqrt(-4 * transformedF * transformedA * transformedC / (4 * transformedA * transformedA * transformedC));
    }

    /**
     * Computes the start angle of the ellipse from its conic coefficients.
     *
     * @param coefficients Conic coefficients of the ellipse.
     * @return Start angle.
     */
    private double computeStartAngle(ConicCoefficients coefficients) {
        // Compute beta.
        double beta = Math.atan2(coefficients.b, coefficients.a - coefficients.c) / 2;

        // Quarter turn minus the normalized beta.
        return Math.PI / 2 - this.normalizeAngle(beta);
    }

    /**
     * Moves a negative angle up by a full turn and mirrors the result (2 pi minus the angle).
     *
     * @param ut Angle.
     * @return Normalized angle.
     */
    public double normalizeAngle(double ut) {
        // Bring negative angles up by a full turn.
        if (ut < 0) {
            // For inputs in [-2π, 2π) the result lies in (0, 2π]. For example, -π/2 becomes 3π/2
            // and is returned as π/2, and 0 is returned as 2π.
            ut += 2 * Math.PI;
        }
        return 2 * Math.PI - ut;
    }
}
