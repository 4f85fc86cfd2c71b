/*
 * Requests the category list in pages, always using the category default path as the body. Each
 * page's list is turned into OutlookCategory objects with a name, an upper-cased color and a
 * serialized type-4 locator as the id.
 */
package com.aspose.email;

import com.aspose.email.internal.lb.PropertyBag;
import com.aspose.email.internal.lb.PropertyList;
import com.aspose.email.system.collections.generic.List;

class OutlookCategoriesRequest extends PagedCollectionRequest<List<OutlookCategory>> {
    public OutlookCategoriesRequest(RequestContext client) {
        this(client, null);
    }

    public OutlookCategoriesRequest(RequestContext client, ODataQueryBuilder builder){
        super(client, builder);
    }

    @Override
    public String getRequestBody() {
        return OutlookCategory.defaultValue;
    }

    /**
     * Parses one page of the categories response.
     * @param bag The property set of the page.
     */
    @Override
    protected void parsePage(PropertyBag bag) {
        // Each call starts a new list, so the result reflects the page passed to this call.
        setResult(new List<OutlookCategory>());

        PropertyList labels = bag.getList(TextDecoder.decode(new byte[]{}));
        // A page without the list leaves the result as an empty list instead of failing.
        if (labels != null) {
            for (PropertyBag labelBag : (Iterable<PropertyBag>) (Iterable) labels) {
                ItemIdentifier identifier = new ItemIdentifier(4, labelBag.getString(""), null, OutlookCategory.defaultValue, this.getResource2(), this.getResourceId2());

                OutlookCategory category = new OutlookCategory(labelBag.getString(TextDecoder.decode(new byte[]{})), -1);
                category.setColor(labelBag.getString(TextDecoder.decode(new byte[]{})).toUpperCase());
                category.setId(ItemIdentifier.serialize(identifier));

                ((List<OutlookCategory>) getResult()).addItem(category);
            }
        }
    }
}
