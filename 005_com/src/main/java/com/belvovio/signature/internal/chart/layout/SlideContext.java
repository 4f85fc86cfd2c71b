/*
 * Wraps one slide-like container (a BreakType) and answers shape queries according to which of
 * three subtypes it is. A LayoutCollection is treated as empty, while a LayoutSlide or
 * PresentationSlide is unwrapped to the BreakType returned by getElement. The highest shape index
 * is computed once in the constructor: it collects the shapes that have an orientation and takes
 * the largest index, compared as unsigned 32-bit. After that it changes only through setMaxIndex.
 * An integer-keyed shape cache is exposed for callers to fill.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

class SlideContext {
    private final BreakType slide;
    private final com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2<Integer, Shape2> shapeCache = new com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2<>();
    private final com.belvovio.signature.internal.odf.text.PageLayoutStyle slideData;
    private long maxIndex;

    public SlideContext(BreakType slide, com.belvovio.signature.internal.odf.text.PageLayoutStyle slideData) {
        // A null slide is rejected here because every type check and unwrap below depends on it.
        if (slide == null)
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("slide");

        this.slide = slide;
        this.slideData = slideData;
        // Computed after slide is assigned, since calculateMaxIndex reads it through getSlide.
        maxIndex = calculateMaxIndex();
    }

    public final BreakType getSlide() {
        return slide;
    }

    public final boolean isGroupShape() {
        return com.belvovio.signature.internal.chart.layout.internal.types.TypeHelper.isInstanceOf(slide, PresentationSlide.class);
    }

    public final boolean isTableShape() {
        return com.belvovio.signature.internal.chart.layout.internal.types.TypeHelper.isInstanceOf(slide, LayoutSlide.class);
    }

    public final boolean isEmptyContainer() {
        return com.belvovio.signature.internal.chart.layout.internal.types.TypeHelper.isInstanceOf(slide, LayoutCollection.class);
    }

    public final com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2<Integer, Shape2> getShapeCache() {
        return shapeCache;
    }

    public final long getMaxIndex() {
        return maxIndex;
    }

    public final void setMaxIndex(long value) {
        maxIndex = value;
    }

    public final Shape2 findShape(byte shapeIndex) {
        // The empty-container check comes first, so a slide that matches it returns null even if
        // it would also match a later test.
        if (isEmptyContainer())
            return null;
        else if (isTableShape())
            return ((BreakType) ((LayoutSlide) getSlide()).getElement()).getShape(shapeIndex);
        else if (isGroupShape())
            return ((BreakType) ((PresentationSlide) getSlide()).getElement()).getShape(shapeIndex);

        // Reached only when the slide is none of the three recognised types.
        throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2();
    }

    public final long calculateMaxIndex() {
        // Uses the same order of checks as findShape; an empty container has a maximum index of 0.
        if (isEmptyContainer())
            return 0;
        else if (isTableShape())
            return maxIndexOf(((BreakType) ((LayoutSlide) getSlide()).getElement()));
        else if (isGroupShape())
            return maxIndexOf(((BreakType) ((PresentationSlide) getSlide()).getElement()));

        throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2();
    }

    private com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList<Shape2> collectIndexedShapes(BreakType container) {
        com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList<Shape2> result = new com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList<>();
        Iterator iterator = container.getShapes().getIterator();
        try {
            while (iterator.hasNext()) {
                Shape2 element = (Shape2) iterator.next();
                // Shapes without an orientation are skipped, which also keeps maxIndexIn from
                // calling getIndex on a null orientation.
                if (((ShapeOrientation) element.getOrientation()) != null) {
                    result.addItem(element);
                }
            }
        } finally {
            // release the iterator when it holds resources
            if (com.belvovio.signature.internal.chart.layout.internal.types.TypeHelper.implementsType(iterator,
                    com.belvovio.signature.internal.chart.layout.ms.System.IDisposable.class)) {
                ((com.belvovio.signature.internal.chart.layout.ms.System.IDisposable) iterator).dispose();
            }
        }
        return result;
    }

    private long maxIndexOf(BreakType container) {
        return maxIndexIn(collectIndexedShapes(container));
    }

    private long maxIndexIn(com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList<Shape2> shapes) {
        // Starts at 0, so an empty list yields 0.
        long result = 0;
        Iterator iterator = shapes.getIterator();
        try {
            while (iterator.hasNext()) {
                Shape2 shape = (Shape2) iterator.next();
                // indices are compared as unsigned 32-bit values
                if ((shape.getOrientation().getIndex() & 0xFFFFFFFFL) > (result & 0xFFFFFFFFL)) {
                    // For indices 3, 7 and 5 the result is 7. An index whose low 32 bits are all
                    // ones masks to 4294967295 and wins over all of them.
                    result = shape.getOrientation().getIndex();
                }
            }
        } finally {
            // Same disposal as in collectIndexedShapes: the iterator is released even when a cast
            // or getter throws.
            if (com.belvovio.signature.internal.chart.layout.internal.types.TypeHelper.implementsType(iterator,
                    com.belvovio.signature.internal.chart.layout.ms.System.IDisposable.class)) {
                ((com.belvovio.signature.internal.chart.layout.ms.System.IDisposable) iterator).dispose();
            }
        }
        return result;
    }
}
