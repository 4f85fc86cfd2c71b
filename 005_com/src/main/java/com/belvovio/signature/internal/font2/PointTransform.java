package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.thirdparty.vendor.runtime.ms.System.DeepCloneable;

/**
 * Represents a point transformer.
 */
public interface PointTransform extends DeepCloneable {
    /**
     * Gets the inversion of this transformation.
     *
     * @return The inverted transformation.
     */
    PointTransform inverse();

    /**
     * Translates the specified x and y.
     *
     * @param x The x-offset.
     * @param y The y-offset.
     */
    void translate(double x, double y);
}
