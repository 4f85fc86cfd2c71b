/*
 * Applies the rotate, scale, skew and translate operations of an ODP transform to one shape. Each
 * operation returns at once without effect while the parser's output suppress level is above zero.
 * Rotate and translate change the shape directly, while scale and skew only add a warning to the
 * presentation. Translate reads the rotation already set, so a rotate applied before it changes
 * where the shape lands.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.dotnet.System.DoubleUtil;
import com.belvovio.signature.internal.dotnet.System.MathUtils;
import com.belvovio.signature.internal.text.collation.Culture;

// Applies ODP transform operations to a shape
class OdpShapeTransform {
    private final OdpFormulaParser parser;
    private final BaseShape shape;
    private final PresentationContext context;

    public OdpShapeTransform(
        OdpFormulaParser parser,
        BaseShape shape,
        PresentationContext context
    ) {
        if (parser == null) {
            throw new ArgumentNullException2("parser");
        }

        if (shape == null) {
            throw new ArgumentNullException2("shape");
        }

        this.parser = parser;
        this.shape = shape;
        // The context is stored without a null check, and the scale and skew calls dereference it.
        this.context = context;
    }

    public final void applyRotate(String value) {
        if (parser.output.suppressLevel > 0) {
            return;
        }

        // Parses the value with the invariant culture, negates it and converts it from radians to
        // degrees; 1.5707963 becomes a rotation of about -90.
        shape.setRotation((float) toDegrees(DoubleUtil.parseDoubleWithProvider(value, Culture.getInvariantCulture()) * -1.0D));
    }

    public final void applyScale(String x, String y) {
        if (parser.output.suppressLevel > 0) {
            return;
        }

        context.getPresentation().addWarning("ODP scale transform is not implemented", 3);
    }

    public final void applySkewX(String value) {
        if (parser.output.suppressLevel > 0) {
            return;
        }

        context.getPresentation().addWarning("ODP scewX transform is not implemented", 3);
    }

    public final void applySkewY(String value) {
        if (parser.output.suppressLevel > 0) {
            return;
        }

        context.getPresentation().addWarning("ODP scewY transform is not implemented", 3);
    }

    public final void applyTranslate(String x, String y) {
        if (parser.output.suppressLevel > 0) {
            return;
        }

        shape.setX((float) DataUtils.parseLength(x));
        shape.setY((float) DataUtils.parseLength(y));
        if (shape.getRotation() != 0.0F) {
            adjustPositionForRotation();
        }
    }

    /**
     * Rotates the new top-left point about the frame center by the shape rotation minus 180
     * degrees, then subtracts the full width and height.
     */
    private void adjustPositionForRotation() {
        PointF rotated = rotatePoint(
            new PointF(shape.getFrame().getCenterX(), shape.getFrame().getCenterY()),
            new PointF(shape.getX(), shape.getY()),
            shape.getRotation() - 180.0F
        ).copy();
        shape.setX(rotated.getX() - shape.getWidth());
        shape.setY(rotated.getY() - shape.getHeight());
    }

    /**
     * Rotates a point about a center in 2D. For example, with center (0,0), point (10,0) and angle
     * 90, cos is about 0 and sin is 1, so dx 10 and dy 0 give about (0,10).
     */
    private static PointF rotatePoint(PointF center, PointF point, float angle) {
        float radians = toRadians(angle);
        double cos = MathUtils.cos((double)radians);
        double sin = MathUtils.sin((double)radians);
        float dx = point.getX() - center.getX();
        float dy = point.getY() - center.getY();
        double rotatedDx = (cos * (double)dx - sin * (double)dy);
        double rotatedDy = (sin * (double)dx + cos * (double)dy);
        double resultX = rotatedDx + (double)center.getX();
        double resultY = rotatedDy + (double)center.getY();
        return new PointF((float) resultX, (float) resultY);
    }

    private static double toDegrees(double radians) {
        return radians * (180.0D / Math.PI);
    }

    private static float toRadians(float degrees) {
        return degrees * 0.017453292F;
    }
}
