package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.RenderState;
import com.belvovio.signature.internal.pdf.SubPath;

/**
 * Sets shape's line format. Uses the last given line format with width 0.15,
 * or a default one.
 */
final class LineFormatDefaults  implements ElementVisitor2 {
    /**
     * Line format.
     */
    private EmfPlusImageInfo lineFormat;

    /**
     * Sets line format for the shape.
     *
     * @param shape      Shape's path data.
     * @param unitMatrix Sub-path of the shape.
     * @param brushColor Render state.
     * @param transform  Point.
     * @return The given shape.
     */
    @Override
    public final EmfPlusPathData transformShape(
            EmfPlusPathData shape, SubPath unitMatrix, RenderState brushColor, EmfPlusPoint transform) {
        // Default line format with width 0.15
        shape.setLineFormat(lineFormat != null ? lineFormat : new EmfPlusImageInfo( Brush2.defaultColor,  0.15f));
        // The same shape object is returned. The other arguments are not used.
        return(shape);
    }

    /**
     * Remembers a copy of the given line format, with width 0.15.
     *
     * @param unitMatrix Line format; ignored if null.
     */
    @Override
    @SuppressWarnings("unused")
	public final void visitStyle(EmfPlusImageInfo unitMatrix) {
        // A null style keeps the previously remembered one. The last non-null style wins.
        if (unitMatrix != null) {
            // Remember the line style
            lineFormat = unitMatrix.copy();
            lineFormat.setWidth(0.15f);
        }
    }

    @Override
    public final void visitNode(Candidate node) {
    }
}
