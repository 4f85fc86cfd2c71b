/*
 * Adapts the internal ElementCreator contract to model factories: create wraps a source element in
 * a new ElementModelFactory, and createDefault returns a new ProxyFactory.
 */
package com.aspose.note;

class ElementFactory implements com.aspose.note.internal.ElementCreator
{


        public final ModelFactory createElement(com.aspose.note.internal.SourceElement element)
        {
            return new ElementModelFactory(element);
        }
        public final ModelFactory createEmptyElement()
        {
            return new ProxyFactory();
        }

    public ElementFactory()
    {

    }

        /**
         * The Object-typed interface methods only delegate to the typed ones, so a change to
         * either typed method affects both paths.
         */
        @Override
        public final Object createDefault()
        {
            return createEmptyElement();
        }

        @Override
        public final Object create(com.aspose.note.internal.SourceElement element)
        {
            return createElement(element);
        }

}
