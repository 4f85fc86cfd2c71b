/*
 * Fetches a notebook from a required, non-blank path. The body is either the locator's folder or
 * the notebook resource type plus store id. The parsed notebook's id is then replaced with a
 * serialized type-12 locator built from the response's id and this request's resource values.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.lb.PropertyBag;

class NotebookRequest extends GraphRequest<GraphNotebook> {
    // Fields
    private final ItemIdentifier locator;

    public NotebookRequest(RequestContext client, String path){
        super (client);
        String tempVar = path;
        if (tempVar == null) {
            tempVar = "";
        }
        // Null becomes "" before trimming, so null, empty and blank paths all raise the argument
        // exception.
        if ("".equals(StringHelper.trim(tempVar))) {
            throw new AsposeArgumentException("Parameter '{0}' is not specified", TextDecoder.decode(new byte[]{}));
        }

        this.locator = ItemIdentifier.parseLenient(path);

    }

    @Override
    public String getRequestBody() {
        String result, Id = locator.getStoreId();
        if (Id == null) {
            Id = "";
        }

        if (StringHelper.trim(Id).length() == 0) {
            result = locator.getFolder();
        }
        else {
            // With a store id, the locator folder is not used and the path is rooted at the
            // notebook resource type.
            result = StringHelper.concat(new String[] {
                    GraphNotebook.resourceType,
                    "/",
                    locator.getStoreId()
            });
        }

        return result;
    }

    @Override
    public int getResource2() {
        return this.locator != null && this.locator.getIndex() != 0 ? this.locator.getIndex() : super.getResource2();
    }

    @Override
    public String getResourceId2() {
        return this.locator != null && this.locator.getIndex() != 0 ? this.locator.getSuffix() : super.getResourceId2();
    }

    @Override
    protected void onStringResult(String s) {
        // parse response
        PropertyBag propertySet = new PropertyBag(s);
        setResult(GraphNotebook.fromJson(propertySet));

        // complete locator to include full item id
        ItemIdentifier locator = new ItemIdentifier(12, propertySet.getString(""), null, GraphNotebook.resourceType, this.getResource2(), this.getResourceId2());
        // This serialized id replaces the one fromJson set, so the stored identifier also carries
        // the resource index and suffix.
        getResult().setId(ItemIdentifier.serialize(locator));
    }
}
