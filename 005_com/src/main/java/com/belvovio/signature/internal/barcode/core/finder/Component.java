package com.belvovio.signature.internal.barcode.core.finder;

import com.belvovio.signature.internal.barcode.core.collections.ObjectList;
import com.belvovio.signature.internal.core.api.barcode.impl.points.ShortPoint;

/**
 * Represents a discrete Component of a 1 or 0 bitmap image. Contains all the information about a discrete blob of
 * pixels that have been identified by a finder operation.
 */
public class Component {

    /**
     * The points that make up this component.
     */
    public ObjectList<ShortPoint> points;

    /**
     * The neighbouring points that do not belong to this component and make up its perimeter.
     */
    public ObjectList<ShortPoint> boundary;

}
