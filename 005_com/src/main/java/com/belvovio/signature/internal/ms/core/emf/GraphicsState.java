package com.belvovio.signature.internal.ms.core.emf;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/**
 Graphics state using in EMF rendering.
 */
final class GraphicsState implements Cloneable {
    /**
     Current path being defined.
     The path is initially null.
     */
    GeneralPath path = null;
    /**
     Current pen.
     */
    Pen pen;
    /**
     Current brush.
     */
    Brush2 brush;
    /**
     Clip region.
     */
    Region clip;
    /**
     * Defaults of a fresh state: transparent background, alternate fill, MM_TEXT mapping, copy-pen
     * raster mode, black text on white.
     */
    int backgroundMode = EmfConstants.TRANSPARENT;
    int polyFillMode = EmfConstants.ALTERNATE;
    int mapMode = EmfConstants.MM_TEXT;
    int textAlign = 0;
    int textMode = 0;
    int rop2Mode = EmfConstants.R2_COPYPEN;
    int stretchMode = 0;
    int penStyleMode = 0;
    Color backgroundColor = java.awt.Color.WHITE;
    Color textColor = java.awt.Color.BLACK;
    AffineTransform transform;
    AffineTransform worldTransform;  // last setting of world transform
    AffineTransform pageTransform;
    Rectangle windowRect;
    Rectangle viewportRect;
    boolean clipEnabled = true;
    Shape clipShape;
    Shape pathShape;
    Shape outlineShape;
    float miterLimit = 10f;

    /**
     Gets a clone of the state.
     @return A cloned state.
     */
    @Override
    public Object clone() {
        // The catch cannot trigger because this class implements Cloneable.
        GraphicsState state = null;
        try {
            state = (GraphicsState)super.clone();
            // Mutable geometry is copied so changes to a saved state don't reach the current one.
            state.deepCopy();
        }
        catch (CloneNotSupportedException _ex) {
        }

        return state;
    }

    /**
     Gets the java.awt.Graphics2D.setClip()-compatible winding rule (polygon fill mode) for current state.

     The java.awt.Graphics.setClip() winding rule (GeneralPath.WIND_NON_ZERO or
     GeneralPath.WIND_EVEN_ODD) is similar to the Win32 API winding rule
     (ALTERNATE or WINDING). However, these constants are not defined analogously:

     <UL>
     <LI>java.awt.Graphics.setClip() rule = GeneralPath.WIND_NON_ZERO

     <LI>Win32 API rule = WINDING
     </UL>

     <UL>
     <LI>java.awt.Graphics.setClip() rule = GeneralPath.WIND_EVEN_ODD

     <LI>Win32 API rule = ALTERNATE
     </UL>
     */
    public int getWindingRule() {
        // Any mode other than WINDING maps to even-odd.
        return polyFillMode == EmfConstants.WINDING ? GeneralPath.WIND_NON_ZERO : GeneralPath.WIND_EVEN_ODD;
    }

    /**
     * Only path, transform, pageTransform and both rectangles are duplicated. Pen, brush, clip,
     * shapes and worldTransform stay shared between the copies.
     */
    private void deepCopy() {
        if (path != null) {
            path = (GeneralPath)path.clone();
        }
        if (transform != null) {
            transform = (AffineTransform)transform.clone();
        }
        if (pageTransform != null) {
            pageTransform = (AffineTransform)pageTransform.clone();
        }
        if (windowRect != null) {
            windowRect = (Rectangle)windowRect.clone();
        }
        if (viewportRect != null) {
            viewportRect = (Rectangle)viewportRect.clone();
        }
    }
}
