/*
 * Record reader for master elements, placed under the document settings node. It maps the element
 * name Master to this object's NewMaster handler.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * Registers the handler for master elements.
 */
class MasterResources
    extends ShapeRecordLoader
{
    private VisioDocument m1;

    /**
     * Handlers are registered only after the base reader is built and the document field is
     * stored.
     */
    public MasterResources(VisioDocument document, ReaderBase stream)
        throws Exception
    {
        super(document.getDocumentSettings().getNode(), stream);
        m1 = document;
        registerHandlers();
    }

    @Override
    protected void registerHandlers()
        throws Exception
    {
        getHandlers().register("Master", new HandlerRef[] {new HandlerRef(this, "NewMaster")});
    }
}
