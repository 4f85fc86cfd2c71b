/*
 * A GraphRequest for a MapiMessage named by an encoded ItemIdentifier string. The request body
 * fills a decoded template with the identifier's store id. A nonzero index replaces the inherited
 * second resource index and id with the identifier's index and suffix.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;

class MessageItemRef extends GraphRequest<MapiMessage>
{
    private final ItemIdentifier identifier;    

    public MessageItemRef(RequestContext requestContext, String identification)
    {
        super(requestContext);
        identifier = ItemIdentifier.parseLenient(identification);
    }

    @Override
    public String getRequestBody() {
        return StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] { identifier.getStoreId() });
	}

    @Override
    protected int getOffset()
    {
        return 1;
    }

    @Override
    public int getResource2()
    {
        return (identifier != null && identifier.getIndex() != 0) ? identifier.getIndex() : super.getResource2();
    }

    @Override
    public String getResourceId2()
    {
        return (identifier != null && identifier.getIndex() != 0) ? identifier.getSuffix() : super.getResourceId2();
    }

    @Override
    protected String getAcceptHeader()
    {
        // The accept header is a fixed empty JSON object.
        return "{}";
    }               
}
