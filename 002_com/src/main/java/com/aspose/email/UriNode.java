/*
 * Header field of type tokenD whose value is the text of a CommaSeparatedList2 built from the URI
 * string. needsQuoting reports false for this field.
 */
package com.aspose.email;

class UriNode extends HeaderField
{
    private final CommaSeparatedList2 uri;

    public CommaSeparatedList2 getUri()
    {
        return uri;
    }

    public UriNode(String uri)
    {
        this(new CommaSeparatedList2(uri));
    }

    public UriNode(CommaSeparatedList2 uri)
    {
        super(HeaderField.tokenD);
        this.uri = uri;
    }

    @Override
    protected boolean needsQuoting()
    {
        return false;
    }

    @Override
    protected String getValue()
    {
        return getUri().toString();
    }
}
