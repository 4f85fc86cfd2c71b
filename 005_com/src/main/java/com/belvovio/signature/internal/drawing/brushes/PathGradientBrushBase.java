/*
 * Base for path gradient brushes, with center and focus points and a surround array. Its
 * constructor always throws NotSupportedException after super() returns, so no instance of it or
 * of any subclass is ever created.
 */
package com.belvovio.signature.internal.drawing.brushes;

import com.belvovio.signature.internal.drawing.GraphicsPath;
import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.drawing.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.drawing.system.SerializableType;

@SerializableType
public abstract class PathGradientBrushBase extends TextureBrushBase {
    
    private PointF centerPoint = new PointF();
    
    private PointF focusPoint = new PointF();
    
    private PointF[] surroundColors;
    
    /**
     * Returns the held array itself, not a copy.
     */
    public PointF[] getSurroundColors() {
        return surroundColors;
    }
    
    /**
     * Always returns null.
     */
    public GraphicsPath getPath() {
        return null;
    }
    
    public PointF getCenterPoint() {
        return centerPoint;
    }
    
    public PointF getFocusPoint() {
        return focusPoint;
    }
    
    protected PathGradientBrushBase(final GraphicsPath path) {
        super();
        // Thrown for every argument, including null, so subclass constructors never complete.
        throw new NotSupportedException("The graphics path usage with path gradient brush is not supported yet.");
    }
}
