/*
 * Holds one extension-list reference. setShapeRef stores the value as given, while copyFrom stores
 * the result of the source list's copy(), or null when the source has none.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class ShapeReference extends ObservableBase
{
    private ExtensionListBase shapeRef;

    public final ExtensionListBase getShapeRef() {
        return this.shapeRef;
    }

    public final void setShapeRef(ExtensionListBase value) {
        this.shapeRef = value;
    }

    public final void copyFrom(ShapeReference source) {
        if (source.shapeRef != null) {
            this.shapeRef = source.shapeRef.copy();
        } else {
            this.shapeRef = null;
        }

    }
}
