/*
 * Lists notebooks page by page. The request path is the notebook resource type, and each JSON page
 * is passed whole to GraphNotebook.fromJsonArray along with the base class resource and resource
 * id.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;

class GraphNotebookListRequest extends PagedCollectionRequest<GraphNotebookCollection> {

    public GraphNotebookListRequest(RequestContext client) {
        this(client, null);
    }

    public GraphNotebookListRequest(RequestContext client, ODataQueryBuilder queryBuilder) {
        super(client, queryBuilder);
    }

    @Override
    public String getRequestBody() { return GraphNotebook.resourceType; }

    @Override
    protected void parsePage(PropertyBag json) {
        super.setResult(
                GraphNotebook.fromJsonArray(
                        json,
                        super.getResource(),
                        super.getResourceId()));
    }
}
