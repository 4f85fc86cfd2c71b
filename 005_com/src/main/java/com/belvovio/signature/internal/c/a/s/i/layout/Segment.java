package com.belvovio.signature.internal.c.a.s.i.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;

import java.util.Iterator;

/**
 * Segment that creates {@link BitLayout} and {@link StreamLayout} items.
 */
public class Segment extends com.belvovio.signature.internal.c.a.s.i.base.CompositeElement {
    /**
     * Private, so only Segment and its nested SegmentList can build one; SegmentList.createElement
     * does so.
     */
    private Segment(com.belvovio.signature.internal.c.a.s.i.base.ElementContext context, com.belvovio.signature.internal.c.a.s.i.data.DataReader reader) {
        super(context, reader);
    }

    /**
     * Creates the {@link LayoutBase} item for the given range, see {@link LayoutBase#computeKind}.
     *
     * @param position the start position
     * @param length   The length
     * @return a {@link BitLayout} or a {@link StreamLayout}.
     */
    public final LayoutBase createSegment(int position, int length) {
        // The type depends on the first value at position, as decided by LayoutBase.computeKind.
        return LayoutBase.create(this, reader, position, length);
    }

    /**
     * List of {@link LayoutItem} items that make up a segment.
     */
    public static class SegmentList extends com.belvovio.signature.internal.c.a.s.i.base.CompositeElement.Builder {
        private GenericList<LayoutItem> items;

        /**
         * Creates a new instance of {@link SegmentList}.
         *
         * @return Returns a new instance of {@link SegmentList}.
         */
        public static SegmentList create(com.belvovio.signature.internal.c.a.s.i.base.ElementContext context, com.belvovio.signature.internal.c.a.s.i.data.DataWriter writer) {
            return new SegmentList(context, writer);
        }

        protected SegmentList(com.belvovio.signature.internal.c.a.s.i.base.ElementContext context, com.belvovio.signature.internal.c.a.s.i.data.DataWriter writer) {
            super(context, writer);
        }

        /**
         * Creates a {@link Segment} over the given reader.
         */
        @Override
        protected com.belvovio.signature.internal.c.a.s.i.base.Element createElement(com.belvovio.signature.internal.c.a.s.i.data.DataReader readerWriter) {
            return new Segment(getContext(), readerWriter);
        }

        /**
         * Drops the items and disposes the base.
         */
        @Override
        protected void release() {
            // After this call, hasItems returns false and getSize returns 0.
            items = null;
            super.dispose(false);
        }

        /**
         * Gets the sum of the absolute sizes of all items, negated if any item size is not positive.
         */
        @Override
        public int getSize() {
            // Example: sizes 4, -3 and 0 add up to 7 in absolute value, and two are not positive,
            // so -7 is returned. Sizes 4 and 5 return 9. A null or empty list returns 0.
            int total = 0;
            int hasNonPositive = 0;
            if (items != null && items.size() != 0) {
                Iterator<LayoutItem> layoutItemIterator = items.getIterator();
                try {
                    for (; layoutItemIterator.hasNext(); ) {
                        int itemSize = layoutItemIterator.next().getSize();
                        total += com.belvovio.signature.internal.c.a.s.ms.System.MathUtils.abs(itemSize);
                        hasNonPositive |= itemSize <= 0?1:0;
                    }
                } finally {
                    // Runs in finally, so the iterator is disposed even when an item's getSize
                    // throws.
                    if (com.belvovio.signature.internal.c.a.s.i.types.TypeHelper.isInstanceOf(layoutItemIterator, com.belvovio.signature.internal.c.a.s.ms.System.Disposable.class)) {
                        ((com.belvovio.signature.internal.c.a.s.ms.System.Disposable) layoutItemIterator).dispose();
                    }
                }
                return hasNonPositive != 0?-total:total;
            }
            return total;
        }

        @Override
        public boolean hasItems() { return items != null ? true : false; }

        /**
         * Writes all items to the writer, each at the offset following the previous one.
         *
         * @param writer the writer to write the items to.
         * @return the number of bytes written.
         */
        @Override
        public int writeTo(com.belvovio.signature.internal.c.a.s.i.data.DataWriter writer) {
            int total = 0;
            Iterator<LayoutItem> layoutItemIterator = items.getIterator();
            try {
                for (; layoutItemIterator.hasNext(); ) {
                    // Each item writes to a slice that starts where the previous item ended. Sizes
                    // 4 then 6 land at offsets 0 and 4, and the method returns 10.
                    total += layoutItemIterator.next().writeTo((com.belvovio.signature.internal.c.a.s.i.data.DataWriter) writer.slice(total));
                }
            } finally {
                // Disposed in finally, so the iterator is released even when an item's writeTo
                // throws.
                if (com.belvovio.signature.internal.c.a.s.i.types.TypeHelper.isInstanceOf(layoutItemIterator, com.belvovio.signature.internal.c.a.s.ms.System.Disposable.class)) {
                    ((com.belvovio.signature.internal.c.a.s.ms.System.Disposable) layoutItemIterator).dispose();
                }
            }
            return total;
        }
    }
}
