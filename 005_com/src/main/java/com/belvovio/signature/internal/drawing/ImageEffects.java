/*
 * Adapts colour operations to a FillFormat engine: each method converts its arguments (a
 * ColorMatrix, two Color2 values or an array of ColorPair) into the engine's own forms through
 * MatrixConverter, StyleFactory or ColorBlendConverter, then forwards them to an apply overload.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.extensions.ColorBlendConverter;
import com.belvovio.signature.internal.extensions.MatrixConverter;
import com.belvovio.signature.internal.common.imaging.drawing.internal.effects.FillFormat;
import com.belvovio.signature.internal.common.imaging.drawing.internal.styles.StyleFactory;
import com.belvovio.signature.internal.common.imaging.drawing.system.Marker;

/**
 * The image effects class.
 * 
 */
@Marker
public final class ImageEffects {
    /**
     * Created once in the constructor and used by every method, so all calls reach the same engine
     * instance.
     */
    public final FillFormat engine;
    
    public ImageEffects() {
        engine = new FillFormat();
    }

    public void applyAt(ColorMatrix matrix, int x, int y){
        engine.apply(MatrixConverter.createMatrix(matrix), x, y);
    }

    public void applyColorMap(Color2 oldColor, Color2 newColor){
        engine.apply(StyleFactory.create(oldColor.toArgb()).build(), StyleFactory.create(newColor.toArgb()).build());
    }

    public void applyAll(ColorPair[] colorPairs){
        engine.apply(ColorBlendConverter.convertColorBlend(colorPairs));
    }
}
