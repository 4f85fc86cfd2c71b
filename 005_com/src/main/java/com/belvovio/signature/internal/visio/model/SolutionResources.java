/*
 * Record reader for solution elements, placed under the document's validation node. It maps the
 * element name Solution to this object's NewSolution handler.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * Registers the handler for solution elements.
 */
class SolutionResources
    extends ShapeRecordLoader
{
    private VisioDocument m1;

    /**
     * Handlers are registered only after the base reader is built and the document field is
     * stored.
     */
    public SolutionResources(VisioDocument document, ReaderBase stream)
        throws Exception
    {
        super(document.getValidation().getNode(), stream);
        m1 = document;
        registerHandlers();
    }

    @Override
    protected void registerHandlers()
        throws Exception
    {
        getHandlers().register("Solution", new HandlerRef[] {new HandlerRef(this, "NewSolution")});
    }

}
