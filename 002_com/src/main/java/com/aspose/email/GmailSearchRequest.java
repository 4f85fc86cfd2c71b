/*
 * Prepares a request for the given client whose endpoint is a decoded pattern formatted with the
 * search query, together with a fixed method.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringHelper;

class GmailSearchRequest extends ApiRequest 
{
    public GmailSearchRequest(IBaseGmailClient client, String searchQuery) {
        super(client);
        endpoint = StringHelper.format(
            StringDecoder.decode(new byte[]{}), searchQuery);
        method = StringDecoder.decode(new byte[]{});
    }
}
