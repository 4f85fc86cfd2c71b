/*
 * Holds a drawing state whose base transform can be replaced by a viewport matrix built from a
 * unit code, a translation and two axis scales. The constructor passes the owner up and then calls
 * resetState, which runs the base reset before setting scale to 1 and mode to 2.
 * createBaseTransform supplies the matrix object for the base, and clone returns the base class
 * copy.
 */
package com.belvovio.signature.internal.c.a.i.internal.metafile.render;

import com.belvovio.signature.internal.external.graphics.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.external.graphics.imaging.internal.emfplayer.GraphicsStateBase;
import com.belvovio.signature.internal.support.foundation.UnitConverter;
import com.belvovio.signature.internal.external.graphics.imaging.internal.rendering.TransformMatrix;

public final class GraphicsState extends GraphicsStateBase implements Cloneable {
    private float scale;
    private int mode;
    
    public GraphicsState(GraphicsStateBase.StateOwner owner) {
        super(owner);
        
        resetState();
    }
    
    /**
     * Turns the unit code into a size per unit, then installs the matrix from buildMatrix as the
     * base transform. For code 4 with scaleX 2, the unit scale 25.4 and the caller's 2 are both
     * applied on the x axis.
     */
    public void applyTransform(int windowOrgX, float translateX, float translateY, float scaleX, float scaleY) {
        float unitSize = unitScale(windowOrgX);
        setBaseTransform(buildMatrix(unitSize, translateX, translateY, scaleX, scaleY));
    }
    
    @Override
    protected void resetState() {
        super.resetState();
        
        scale = 1.0f;
        mode = 2;
    }
    
    @Override
    protected TransformMatrix createBaseTransform() {
        return new TransformMatrix();
    }

    /**
     * 0 throws, 1 and 2 give 1, 3 gives 25.4/72, 4 gives 25.4, 5 gives 25.4/300, and 6 gives
     * pixels per millimetre. Values outside 0 to 6 keep 1.
     */
    private static float unitScale(int windowOrgX) {
        float unitSize = 1.0f;
        switch (windowOrgX) {
            case 0:
                throw new ArgumentException2();
            case 1:
            case 2:
                unitSize = 1.0f;
                break;
            case 3:
                unitSize = 25.4f / 72.0f;
                break;
            case 4:
                unitSize = 25.4f;
                break;
            case 5:
                unitSize = 25.4f / 300.0f;
                break;
            case 6:
                unitSize = (float) UnitConverter.millimetersToPixels(1.0);
                break;
        }
        
        return unitSize;
    }
    
    private static TransformMatrix buildMatrix(float unitSize, float translateX, float translateY, float scaleX,
            float scaleY) {
        // The steps run in a fixed order: translation, then the unit scale, then the caller's axis
        // scales. Changing that order changes how the translation relates to the scaled axes.
        TransformMatrix viewportMatrix = new TransformMatrix();
        viewportMatrix.translate(translateX, translateY);
        viewportMatrix.scale(unitSize, unitSize);
        viewportMatrix.scale(scaleX, scaleY);
        
        return viewportMatrix;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
