/*
 * Base for transform-carrying brushes, holding a transform matrix, a wrap mode and a flag. The
 * flag is raised when the transform is replaced through setTransform or multiplied through
 * multiplyTransform.
 */
package com.belvovio.signature.internal.drawing.brushes;

import com.belvovio.signature.internal.drawing.AbstractStream;
import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.drawing.system.SerializableType;

@SerializableType
public abstract class TextureBrushBase extends AbstractStream {
    
    /**
     * Starts as a new Matrix, so it is never null; setTransform rejects null.
     */
    private Matrix transform = new Matrix();
    
    /**
     * Set to true by setTransform and multiplyTransform; changes made through the object returned
     * by getTransform do not set it.
     */
    private boolean transformChanged;
    
    private int wrapMode;
    
    public int getWrapMode() {
        return wrapMode;
    }
    
    /**
     * Stored without any range check.
     */
    public void setWrapMode(final int value) {
        wrapMode = value;
    }
    
    public Matrix getTransform() {
        return transform;
    }
    
    public void setTransform(final Matrix value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        transform = value;
        transformChanged = true;
    }
    
    public boolean isTransformChanged() {
        return transformChanged;
    }
    
    /**
     * Multiplies the held matrix with the given one and then marks the transform as changed.
     */
    public void multiplyTransform(final Matrix matrix) {
        transform.multiply(matrix);
        transformChanged = true;
    }
}
