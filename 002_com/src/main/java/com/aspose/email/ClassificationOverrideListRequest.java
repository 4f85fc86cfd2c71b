/*
 * Fetches classification overrides as a paged list. For each page, every object in the item array
 * is converted by ClassificationOverride.fromCollection. Each converted item is then given an id
 * serialized from a type-10 ItemIdentifier, built from the object's JSON id and the request's
 * resource values.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.json.PropertyList;
import com.aspose.email.system.collections.generic.List;

class ClassificationOverrideListRequest extends PagedCollectionRequest<List<ClassificationOverride>> {

    public ClassificationOverrideListRequest(RequestContext client) {
        this(client, null);
    }

    public ClassificationOverrideListRequest(RequestContext client, ODataQueryBuilder queryBuilder) {
        super(client, queryBuilder);
    }

    @Override
    public String getRequestBody() {
        return ClassificationOverride.blankId;
    }

    @Override
    protected void parsePage(PropertyBag json) {
        // A new empty list is set before reading, so a page without the item array still leaves a
        // non-null, empty result.
        super.setResult(new List<ClassificationOverride>());
        PropertyList jItems = json.getArray(TextDecoder.decode(new byte[]{}));

        if (jItems != null) {
            // The double cast lets the untyped PropertyList be iterated as PropertyBag elements.
            // It relies on every array element being an object.
            for (PropertyBag jO : (Iterable<PropertyBag>) (Iterable) jItems) {
                ItemIdentifier folderId = new ItemIdentifier(
                        10,
                        jO.getId(""),
                        null,
                        ClassificationOverride.blankId,
                        super.getResource(),
                        super.getResourceId());

                ClassificationOverride item = ClassificationOverride.fromCollection(jO);
                // The converted item's id is replaced with the serialized identifier, so it
                // carries the resource and resource id with it.
                item.setId(ItemIdentifier.serialize(folderId));
                super.getResult().addItem(item);
            }
        }
    }
}
