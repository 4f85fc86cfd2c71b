/*
 * Couples an image object with the transform matrix applied to it; BrushData holds it as its
 * optional data. The two parts are set separately and either may be null, in which case hashCode
 * uses 0 for the missing part. equals and hashCode both combine exactly these two fields, so they
 * stay consistent with each other.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;

/**
 * An image object together with its transform matrix.
 */
public final class ImageTransform extends FormatElement {

    // / The image content.
    private ImageObject imageObject;

    // / The TransformMatrix that contains information for the linear
    // / transformation.
    private TransformMatrix transformMatrix;

    public final void setTransformMatrix(TransformMatrix value) {
        transformMatrix = value;
    }

    public final void setImageObject(ImageObject value) {
        imageObject = value;
    }

    public String toString() {
        // The image object is wrapped in brackets, so its nested output from ImageObject.toString
        // stays visibly grouped inside BrushData's own bracketed text.
        return StringUtils.format("TransformMatrix: {0}, ImageObject: [{1}]", transformMatrix, imageObject);
    }

    private boolean sameAs(ImageTransform other) {
        return ObjectHelper.objectEquals(transformMatrix, other.transformMatrix)
                && ObjectHelper.objectEquals(imageObject, other.imageObject);
    }

    public boolean equals(Object o) {
        if (ObjectHelper.referenceEquals(null, o)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, o)) {
            return true;
        }

        return TypeHelper.isInstance(o, ImageTransform.class) && sameAs((ImageTransform) o);
    }

    public int hashCode() {
        // Example: with no image object the result is the matrix hash times 397; with no matrix it
        // is just the image object's hash.
        return ((transformMatrix != null ? transformMatrix.hashCode() : 0) * 397)
                ^ (imageObject != null ? imageObject.hashCode() : 0);
    }
}
