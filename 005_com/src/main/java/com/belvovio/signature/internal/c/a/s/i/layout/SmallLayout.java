package com.belvovio.signature.internal.c.a.s.i.layout;

/**
 * Adds no members to DataElement. SmallLayoutFactory.createElement builds it with the factory's
 * context.
 */
public class SmallLayout extends com.belvovio.signature.internal.c.a.s.i.base.DataElement {
    protected SmallLayout(com.belvovio.signature.internal.c.a.s.i.base.ElementContext context, com.belvovio.signature.internal.c.a.s.i.data.DataReader reader) {
        super(context, reader);
    }

    /**
     * Factory for {@link SmallLayout} elements.
     */
    public static class SmallLayoutFactory extends com.belvovio.signature.internal.c.a.s.i.base.ElementBuilder {
        /**
         * Public entry point. The constructor is protected, so outside the package and subclasses
         * a factory is made only through this method.
         */
        public static SmallLayoutFactory create(com.belvovio.signature.internal.c.a.s.i.base.ElementContext context, com.belvovio.signature.internal.c.a.s.i.data.DataWriter writer) {
            return new SmallLayoutFactory(context, writer);
        }

        protected SmallLayoutFactory(com.belvovio.signature.internal.c.a.s.i.base.ElementContext context, com.belvovio.signature.internal.c.a.s.i.data.DataWriter writer) {
            super(context, writer);
        }

        /**
         * Creates a new {@link SmallLayout} over the given reader.
         *
         * @param readerWriter the reader holding the element data.
         * @return a new {@link SmallLayout}.
         */
        @Override
        protected com.belvovio.signature.internal.c.a.s.i.base.Element createElement(com.belvovio.signature.internal.c.a.s.i.data.DataReader readerWriter) {
            return new SmallLayout(getContext(), readerWriter);
        }
    }
}
