/*
 * Base for loaders that parse an element's content from a DataStream. The constructors set the
 * fields and then call initialize, a hook that subclasses may override. load calls parseContent
 * and reports any exception with the element's name and path instead of throwing it.
 */
package com.belvovio.signature.internal.visio.model;

@SuppressWarnings("WeakerAccess")
abstract class StreamElementParser extends ContentLoader
{
    public StreamElementParser(PathNode element, DataStream stream) throws Exception
    {
        this.stream = stream;
        this.element = element;
        // initialize runs inside the constructor, before subclass field initializers have run.
        initialize();
    }

    /**
     * getStream returns null until setStream is called.
     */
    public StreamElementParser(PathNode element) throws Exception
    {
        this.element = element;
        initialize();
    }

    protected PathNode getElement()
    {
        return element;
    }

    protected AttributeSet getAttributes()
    {
        return attributes;
    }

    protected DataStream getStream()
    {
        return stream;
    }

    protected void setStream( DataStream value )
    {
        stream = value;
    }

    @Override
    public void load() throws Exception
    {
        try
        {
            parseContent();
        }
        catch (Exception e)
        {
            TrueTypeGlyphTable.report(Messages.get("elemerr2", getElement().getName(), getElement().getPath()) + " " + e.getMessage());
        }
    }

    private DataStream stream;
    private PathNode element;
    private AttributeSet attributes = new AttributeSet();

    protected void initialize() throws Exception
    {

    }

    protected void parseContent() throws Exception
    {

    }
}
