/*
 * Shape properties base for containers whose geometry is a ShapeBounds2 and whose transparency
 * also takes their children into account; it also carries a SeriesFormat layout context set from
 * outside.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.Iterator;

abstract class ShapeElementBase extends ShapeProperties3 {
    private SeriesFormat layoutContext;

    @Override
    protected final void initGeometry() {
        this.geometry = new ShapeBounds2();
    }

    @Override
    public final boolean hasTransparency() throws Exception {
        if (super.hasTransparency()) {
            return true;
        }

        // A group is transparent if any of its child shapes is.
        Iterator iterator = getContainer().getChildren().iterator();
        while (iterator.hasNext()) {
            IElement element = (IElement) iterator.next();
            // Children whose parent link is not a ShapeProperties3 are ignored; a child that is
            // itself a ShapeElementBase repeats this check, so one transparent shape anywhere
            // below makes the top group transparent.
            ShapeProperties3 properties3 = Adapters.castOrNull(element.getParentLink(), ShapeProperties3.class);
            if (properties3 != null && properties3.hasTransparency()) {
                return true;
            }
        }
        return false;
    }

    final SeriesFormat getLayoutContext() {
        return this.layoutContext;
    }

    final void setLayoutContext(SeriesFormat seriesFormat) {
        this.layoutContext = seriesFormat;
    }

    final ShapeTransform3 getStyleState() {
        return this.geometry;
    }
}
