/*
 * Reads a Properties element of a Visio document: it checks the start tag, then hands each child
 * element to a handler registered under that element's name. The constructor stores the document
 * and then calls initialize, so the name-to-handler table is filled before load runs. load does
 * the tag check itself and leaves dispatch of the children to the base ShapeRecordLoader.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.formats.visio.model.support.data.strings.StringCollection;

/**
 * Loads the Properties element of a Visio document.
 */
class DocPropertiesLoader extends ShapeRecordLoader
{
    private VisioDocument document;
    private static final StringCollection typeNames =  new StringCollection("lpwstr", "bool", "i4", "filetime");
    /**
     * Initializes instance.
     */
    public DocPropertiesLoader(VisioDocument doc, ReaderBase readerBase ) throws Exception
    {

        // The base loader is rooted at the path node of the document's style sheets collection,
        // not at a node of its own.
        super(doc.getStyleSheets().getPathNode(), readerBase);
        this.document = doc;
        this.initialize();

    }
    /**
     * Definition of element's subelements load methods.
     */
    @Override
    protected void initialize() throws Exception
    {
        // Each registration pairs an element name with a handler built from this loader and a
        // method name string, so the string must match a method the handler can find.
        this.getHandlerMap().register("property", new MethodHandler[] { new MethodHandler( this, "LoadCustomProperty") });
        this.getHandlerMap().register("_VPID_ALTERNATENAMES",
                new MethodHandler[] { new MethodHandler(this, "LoadAlternateNames") });
        this.getHandlerMap().register("BuildNumberCreated",
                new MethodHandler[] { new MethodHandler( this, "LoadBuildNumberCreated") });
        this.getHandlerMap().register("BuildNumberEdited",
                new MethodHandler[] { new MethodHandler( this, "LoadBuildNumberEdited") });
        this.getHandlerMap().register("TimeEdited", new MethodHandler[] { new MethodHandler( this, "LoadTimeEdited") });
        this.getHandlerMap().register("IsMetric", new MethodHandler[] { new MethodHandler( this, "LoadIsMetric") });
    }

    /**
     * Loads the Properties element.
     */
    @Override
    public void load() throws Exception
    {
        // With no reader, load returns without reading anything and without raising an error.
        if (this.getReader() != null)
        {
            try
            {
                NameHolder p = new NameHolder();
                p.setName("");
                if (!this.getReader().readElement(p) || !"Properties".equals(p.getName()))
                {
                   ErrorHelper.raise(Messages.get("noexpelem", "Properties"));
                }
                super.load();
            }
            finally
            {
                // endElement runs in finally, so the element is closed whether the name check
                // raises or the child loading throws.
                this.getReader().endElement();
            }
        }
    }
}
