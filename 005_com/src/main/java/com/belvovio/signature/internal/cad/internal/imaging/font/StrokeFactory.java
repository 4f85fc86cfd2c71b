/*
 * Builds java.awt.Stroke objects from this package's cap, join, dash and transform settings. A
 * static initializer chooses one StrokeProvider for the whole class: the advanced one if a
 * CustomStroke can be created, the basic one if not. The advanced provider uses CustomStroke when
 * the settings need it and falls back to BasicStroke when CustomStroke throws; the basic provider
 * always returns a BasicStroke. The two static createStroke methods only forward to the chosen
 * provider.
 */
package com.belvovio.signature.internal.cad.internal.imaging.font;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.diagnostics.Debug;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.drawing2d.LineCapConverter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.drawing2d.LineJoinConverter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.strokes.CustomStroke;

import java.awt.BasicStroke;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

final class StrokeFactory {
    interface StrokeProvider {
        public Stroke createStroke(float width, int startCap, int endCap, int lineJoin, float miterLimit, float[] dashArray, float dashOffset, AffineTransform pageTransform, AffineTransform imageTransform, int transformType);

        public Stroke createStroke(float width, int startCap, int endCap, int lineJoin, float miterLimit, float[] dashArray, float dashOffset, int dashStyle, AffineTransform pageTransform, AffineTransform imageTransform, int transformType, BaseRenderer renderer);
    }

    static final class AdvancedStrokeFactory implements StrokeProvider {
        @Override
        public Stroke createStroke(float width, int startCap, int endCap, int lineJoin, float miterLimit, float[] dashArray, float dashOffset, int dashStyle, AffineTransform pageTransform, AffineTransform imageTransform, int transformType, BaseRenderer renderer) {
            // CustomStroke is needed for any non-zero dashStyle, a dash array with two or more
            // entries, a non-zero transformType, a non-identity page or image transform, or a
            // start or end cap in the isAdvancedFlag set. A one-entry dash array still goes to
            // BasicStroke.
            if (dashStyle != 0 || (dashArray != null && dashArray.length >= 2)
                    || transformType != 0
                    || (imageTransform != null && !imageTransform.isIdentity())
                    || (pageTransform != null && !pageTransform.isIdentity())
                    || isAdvancedFlag(startCap)
                    || isAdvancedFlag(endCap)
                    ) {
                try {
                    return new CustomStroke(width, startCap, endCap, LineJoinConverter.toAwtJoin(lineJoin), miterLimit, dashArray, dashOffset, dashStyle, pageTransform, imageTransform, transformType, renderer);
                } catch (Exception ex) {
                    // The exception is reported and control reaches the BasicStroke after this
                    // block, which uses the miter limit unadjusted.
                    Debug.reportException(ex);
                    // if any exception occurs revert to basic stroke implementation
                }
            } else {
                // If stroke pattern is supported by standard basic stroke implementation then just use it
                return new BasicStroke(width, LineCapConverter.toAwtCap(endCap), LineJoinConverter.toAwtJoin(lineJoin), miterLimit * 1.8f - 0.799f, dashArray, dashOffset);
            }

            // BasicStroke has a single cap, so only endCap is used and startCap is dropped.
            return new BasicStroke(width, LineCapConverter.toAwtCap(endCap), LineJoinConverter.toAwtJoin(lineJoin), miterLimit, dashArray, dashOffset);
        }

        @Override
        public Stroke createStroke(float width, int startCap, int endCap, int lineJoin, float miterLimit, float[] dashArray, float dashOffset, AffineTransform pageTransform, AffineTransform imageTransform, int transformType) {
            try {
                // This overload takes no dashStyle, so it always tries CustomStroke first and
                // builds a BasicStroke only when that throws.
                return new CustomStroke(width, startCap, endCap, LineJoinConverter.toAwtJoin(lineJoin), miterLimit, dashArray, dashOffset, pageTransform, imageTransform, transformType);
            } catch (Exception ex) {
                Debug.reportException(ex);
                // if any exception occurs revert to basic stroke implementation
                return new BasicStroke(width, LineCapConverter.toAwtCap(endCap), LineJoinConverter.toAwtJoin(lineJoin), miterLimit, dashArray, dashOffset);
            }
        }

        /**
         * The cap codes 1, 2, 3 and 0x11 to 0x14 are the ones that force CustomStroke.
         */
        private static boolean isAdvancedFlag(int flag) {
            return flag == 0x14 || flag == 0x13 || flag == 0x12 || flag == 0x11 || flag == 3 || flag == 1 || flag == 2;
        }
    }

    static final class BasicStrokeFactory implements StrokeProvider {
        @Override
        public Stroke createStroke(float width, int startCap, int endCap, int lineJoin, float miterLimit, float[] dashArray, float dashOffset, AffineTransform pageTransform, AffineTransform imageTransform, int transformType) {
            // Forwards with dashStyle 0 and a null renderer; the 12-argument version ignores both
            // anyway.
            return createStroke(width, startCap, endCap, lineJoin, miterLimit, dashArray, dashOffset, 0, pageTransform, imageTransform, transformType, null);
        }

        @Override
        public Stroke createStroke(float width, int startCap, int endCap, int lineJoin, float miterLimit, float[] dashArray, float dashOffset, int dashStyle, AffineTransform pageTransform, AffineTransform imageTransform, int transformType, BaseRenderer renderer) {
            // startCap, dashStyle, both transforms, transformType and renderer are ignored; only
            // width, end cap, join, miter limit and dashes reach BasicStroke.
            return new BasicStroke(width, LineCapConverter.toAwtCap(endCap), LineJoinConverter.toAwtJoin(lineJoin), miterLimit, dashArray, dashOffset);
        }
    }

    static StrokeProvider strokeFactory;


    static {
        try {
            // Creating a CustomStroke with its no-argument constructor probes whether it can be
            // used; any Exception selects the basic provider instead.
            CustomStroke.class.newInstance();
            strokeFactory = new AdvancedStrokeFactory();
        } catch (Exception e) {
            strokeFactory = new BasicStrokeFactory();
        }
    }


    public static Stroke createStroke(float width, int startCap, int endCap, int lineJoin, float miterLimit, float[] dashArray, float dashOffset, int dashStyle, AffineTransform pageTransform, AffineTransform imageTransform, int transformType, BaseRenderer renderer) {
        return strokeFactory.createStroke(width, startCap, endCap, lineJoin, miterLimit, dashArray, dashOffset, dashStyle, pageTransform, imageTransform, transformType, renderer);
    }

    public static Stroke createStroke(float width, int startCap, int endCap, int lineJoin, float miterLimit, float[] dashArray, float dashOffset, AffineTransform pageTransform, AffineTransform imageTransform, int transformType) {
        return strokeFactory.createStroke(width, startCap, endCap, lineJoin, miterLimit, dashArray, dashOffset, pageTransform, imageTransform, transformType);
    }
}
