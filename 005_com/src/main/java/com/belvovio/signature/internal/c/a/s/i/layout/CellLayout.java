/*
 * Data element that passes a bit length to its reader's readEntry and reports half its count. The
 * nested factory builds these elements: createElement wraps a given reader in a CellLayout that
 * uses the factory's own context.
 */
package com.belvovio.signature.internal.c.a.s.i.layout;

public class CellLayout extends com.belvovio.signature.internal.c.a.s.i.base.DataElement {
    protected CellLayout(com.belvovio.signature.internal.c.a.s.i.base.ElementContext context, com.belvovio.signature.internal.c.a.s.i.data.DataReader reader) {
        super(context, reader);
    }

    /**
     * Returns whatever reader.readEntry gives for bitLength, unchanged.
     */
    public final int toCellCount(int bitLength) {
        return reader.readEntry(bitLength);
    }

    /**
     * Integer division truncates toward zero, so a count of 7 gives 3 and -7 gives -3.
     */
    public final int getHalfCount() {
        return getCount() / 2;
    }

    /**
     * Factory for {@link CellLayout} elements.
     */
    public static class CellLayoutFactory extends com.belvovio.signature.internal.c.a.s.i.base.ElementBuilder {
        public static CellLayoutFactory create(com.belvovio.signature.internal.c.a.s.i.base.ElementContext context, com.belvovio.signature.internal.c.a.s.i.data.DataWriter writer) {
            return new CellLayoutFactory(context, writer);
        }

        protected CellLayoutFactory(com.belvovio.signature.internal.c.a.s.i.base.ElementContext context, com.belvovio.signature.internal.c.a.s.i.data.DataWriter writer) {
            super(context, writer);
        }

        /**
         * Creates a new {@link CellLayout} over the given reader.
         *
         * @param readerWriter the reader holding the element data.
         * @return a new {@link CellLayout}.
         */
        @Override
        protected com.belvovio.signature.internal.c.a.s.i.base.Element createElement(com.belvovio.signature.internal.c.a.s.i.data.DataReader readerWriter) {
            // The context comes from the factory, not from the reader.
            return new CellLayout(getContext(), readerWriter);
        }
    }
}
