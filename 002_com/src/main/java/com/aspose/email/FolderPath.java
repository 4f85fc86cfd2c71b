/*
 * A FolderInfoLoader whose request body joins the parent identifier's folder, a slash, its store
 * id and a decoded trailing text.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;

class FolderPath extends FolderInfoLoader
{

    public FolderPath(RequestContext requestContext, String identification, String resourceType)
    {
        super(requestContext, identification, resourceType);
    }

	@Override
	public String getRequestBody() {
		return StringHelper.concat(new String[] { parentId.getFolder(), "/", parentId.getStoreId(), TextDecoder.decode(new byte[] {}) });
	}        
}
