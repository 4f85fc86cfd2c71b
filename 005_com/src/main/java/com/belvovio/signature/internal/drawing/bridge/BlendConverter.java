/*
 * Converts a Blend into a GraphicsCanvas by setting arrays sized like the blend's factors and
 * positions on the canvas, then filling them with System.arraycopy from the blend's arrays.
 */
package com.belvovio.signature.internal.drawing.bridge;

import com.belvovio.signature.internal.drawing.Blend;
import com.belvovio.signature.internal.drawing.internal.drawing2d.GraphicsCanvas;

public class BlendConverter
{
    public static GraphicsCanvas convert(Blend blend)
    {
        GraphicsCanvas result = new GraphicsCanvas();
        result.setFactors(new float[blend.getFactors().length]);
        result.setPositions(new float[blend.getPositions().length]);
        System.arraycopy(blend.getFactors(), 0, result.getFactors(), 0, blend.getFactors().length);
        System.arraycopy(blend.getPositions(), 0, result.getPositions(), 0, blend.getPositions().length);
        return result;
    }
}
