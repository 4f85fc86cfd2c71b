/*
 * A MessageInfoLoader whose request body joins the parent folder, a slash, the store id and a
 * decoded trailing text; construction also sets the inherited flagged field to true.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;

class ReadOnlyFolderPath extends MessageInfoLoader
{    
    /**
     * Returns body
     *
     * @return Body
     */
    @Override
    public String getRequestBody()
    {

        return StringHelper.concat(new String[] { parentId.getFolder(), "/", parentId.getStoreId(), TextDecoder.decode(new byte[] {}) });
    }

    public ReadOnlyFolderPath(RequestContext requestContext, String identification, String resourceType)
    {
        super(requestContext, identification, resourceType);
        flagged = true;
    }        
}
