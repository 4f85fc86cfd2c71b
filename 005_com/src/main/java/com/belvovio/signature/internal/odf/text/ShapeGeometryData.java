/*
 * Subclasses must supply getPathList and getGuideList; getConnectionSites returns null unless
 * overridden.
 */
package com.belvovio.signature.internal.odf.text;

public abstract class ShapeGeometryData extends ElementBase {
    public abstract NonVisualDrawingProps2 getPathList();

    public abstract NonVisualPictureProperties getGuideList();

    public NonVisualDrawingProps getConnectionSites() {
        return null;
    }
}
