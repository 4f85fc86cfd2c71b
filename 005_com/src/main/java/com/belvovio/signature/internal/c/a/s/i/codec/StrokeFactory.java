/*
 * Turns pen settings into a java.awt.Stroke through one of two strategies, picked once when the
 * class loads: one backed by CustomStroke when that class can be instantiated, or one that builds
 * only BasicStroke. Pen.buildStroke calls createStroke, or createStrokeSimple for anti-aliased
 * thin lines, and both static entry points forward their arguments unchanged to the shared
 * strategy field. The CustomStroke strategy still returns a plain BasicStroke for the simplest
 * settings. It also falls back to BasicStroke, after logging, when CustomStroke construction
 * throws. The BasicStroke paths pass only the end cap, so the start cap and dash cap have no
 * effect on those strokes.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.core.api.shared.imaging.logging.Log;
import com.belvovio.signature.internal.c.a.s.i.gradient.LineCapStyle;
import com.belvovio.signature.internal.c.a.s.i.gradient.LineJoinStyle;
import com.belvovio.signature.internal.core.api.shared.imaging.stroke.CustomStroke;

import java.awt.BasicStroke;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

final class StrokeFactory {
    /**
     * Written only by the static initializer; every call on either entry point uses this one
     * instance.
     */
    static StrokeStrategy strategy;

    static {
        // use the custom stroke when it can be instantiated, plain BasicStroke otherwise
        try {
            // Acts as a probe whose result is discarded: any Exception here, including one thrown
            // by the CustomStroke constructor, selects the BasicStroke strategy instead.
            CustomStroke.class.newInstance();

            strategy = new CustomStrokeStrategy();
        } catch (Exception e) {
            strategy = new BasicStrokeStrategy();
        }
    }

    /**
     * True for caps 1, 2, 3, 17, 18, 19 and 20; caps 0, 16, 240 and 255, and any other value,
     * return false, so they still allow the plain BasicStroke path in CustomStrokeStrategy.
     */
    private static boolean requiresCustomStroke(int anchorCap) {
        return (anchorCap == 20) || (anchorCap == 19) || (anchorCap == 18) || (anchorCap == 17)
                || (anchorCap == 3) || (anchorCap == 1) || (anchorCap == 2);
    }

    public static Stroke createStroke(float width, int startCap, int endCap, int joinStyle, float miterlimit, float[] dash, float dashPhase, int dashCap,
            AffineTransform transform, AffineTransform clipTransform, int graphicsQuality, GraphicsRenderer toRenderer) {

        return strategy.createStroke(width, startCap, endCap, joinStyle, miterlimit, dash, dashPhase, dashCap, transform, clipTransform, graphicsQuality,
                toRenderer);
    }

    public static Stroke createStrokeSimple(float w, int startCap, int endCap, int joinStyle, float miterlimit, float[] dash, float dash_phase,
            AffineTransform t, AffineTransform clipTransform, int graphicsQuality) {

        return strategy.createStrokeSimple(w, startCap, endCap, joinStyle, miterlimit, dash, dash_phase, t, clipTransform, graphicsQuality);
    }

    static final class BasicStrokeStrategy implements StrokeStrategy {

        @Override
        public Stroke createStroke(float width, int startCap, int endCap, int joinStyle, float miterlimit, float[] dash, float dashPhase, int dashCap,
                AffineTransform transform, AffineTransform clipTransform, int graphicsQuality, GraphicsRenderer toRenderer) {
            // Ignores startCap, dashCap, both transforms, graphicsQuality and toRenderer; only the
            // end cap is passed, through swapAnchorKind, as the BasicStroke cap.
            return new BasicStroke(width, LineCapStyle.swapAnchorKind(endCap), LineJoinStyle.swapJoinKind(joinStyle), miterlimit, dash, dashPhase);
        }

        @Override
        public Stroke createStrokeSimple(float w, int startCap, int endCap, int joinStyle, float miterlimit, float[] dash, float dash_phase, AffineTransform t,
                AffineTransform clipTransform, int graphicsQuality) {
            // Supplies dash cap 0 and a null renderer, the two arguments the simple call does not
            // carry.
            return createStroke(w, startCap, endCap, joinStyle, miterlimit, dash, dash_phase, 0, t, clipTransform, graphicsQuality, null);
        }
    }

    static final class CustomStrokeStrategy implements StrokeStrategy {

        @Override
        public Stroke createStroke(float width, int startCap, int endCap, int joinStyle, float miterlimit, float[] dash, float dashPhase, int dashCap,
                AffineTransform transform, AffineTransform clipTransform, int graphicsQuality, GraphicsRenderer toRenderer) {

            // The fast path needs every condition at once. For example, caps 0 and 0 with a null
            // dash, quality 0 and null transforms qualify, while an end cap of 2 or a two-entry
            // dash array sends the call to CustomStroke.
            if ((dashCap == 0) && ((dash == null) || (dash.length < 2)) && (graphicsQuality == 0) && ((clipTransform == null) || (clipTransform.isIdentity()))
                    && ((transform == null) || (transform.isIdentity())) && (!StrokeFactory.requiresCustomStroke(startCap))
                    && (!StrokeFactory.requiresCustomStroke(endCap))) {
                // Only this path rescales the miter limit: Pen's default of 10 becomes 10 * 1.8 -
                // 0.799 = 17.201, while the fallback below passes the limit unchanged.
                return new BasicStroke(width, LineCapStyle.swapAnchorKind(endCap), LineJoinStyle.swapJoinKind(joinStyle), miterlimit * 1.8F - 0.799F, dash, dashPhase);
            }

            try {
                return new CustomStroke(width, startCap, endCap, LineJoinStyle.swapJoinKind(joinStyle), miterlimit, dash, dashPhase, dashCap, transform, clipTransform,
                        graphicsQuality, toRenderer);
            } catch (Exception e) {

                // The failure is logged and not rethrown, so the caller still receives a
                // BasicStroke from the next line.
                Log.logError(e);
            }
            return new BasicStroke(width, LineCapStyle.swapAnchorKind(endCap), LineJoinStyle.swapJoinKind(joinStyle), miterlimit, dash, dashPhase);
        }

        @Override
        public Stroke createStrokeSimple(float w, int startCap, int endCap, int joinStyle, float miterlimit, float[] dash, float dash_phase, AffineTransform t,
                AffineTransform clipTransform, int graphicsQuality) {

            try {
                // Unlike createStroke, this always tries CustomStroke first, with no dash cap and
                // no renderer argument.
                return new CustomStroke(w, startCap, endCap, LineJoinStyle.swapJoinKind(joinStyle), miterlimit, dash, dash_phase, t, clipTransform, graphicsQuality);
            } catch (Exception e) {

                Log.logError(e);
            }
            return new BasicStroke(w, LineCapStyle.swapAnchorKind(endCap), LineJoinStyle.swapJoinKind(joinStyle), miterlimit, dash, dash_phase);
        }
    }

    interface StrokeStrategy {
        Stroke createStroke(float width, int startCap, int endCap, int joinStyle, float miterlimit, float[] dash, float dashPhase, int dashCap,
                AffineTransform transform, AffineTransform clipTransform, int graphicsQuality, GraphicsRenderer toRenderer);

        Stroke createStrokeSimple(float width, int startCap, int endCap, int joinStyle, float miterlimit, float[] dash, float dashPhase,
                AffineTransform transform, AffineTransform clipTransform, int graphicsQuality);
    }
}
