/*
 * Sends a GraphTaskListInfo as JSON through getAcceptHeader to the task list resource, using
 * offset 1 and the base resource code and id. The response becomes a new GraphTaskListInfo. A type
 * 2 identifier built from one response value, the resource type and the base resource code and id
 * is stored as its OBJECT_URI.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;

class TaskListInfoUri extends GraphRequest<GraphTaskListInfo>
{
    private final GraphTaskListInfo taskList;

    public TaskListInfoUri(RequestContext context, GraphTaskListInfo newTaskList)
    {
        super(context);

        taskList = newTaskList;
    }

    @Override
    public String getRequestBody()
    {
        return GraphTaskListInfo.ResourceType;
    }

    @Override
    protected int getOffset()
    {
        return 1;
    }

    @Override
    public int getResource()
    {
        return super.getResource();
    }

    @Override
    public String getResourceId()
    {
        return super.getResourceId();
    }

    @Override
    protected String getAcceptHeader()
    {
        // Serialized from the list given at construction each time it is called.
        return GraphTaskListInfo.toJson(taskList).toString();
    }

    @Override
    protected void onStringResult(String result)
    {
        PropertyBag propertyBag = new PropertyBag(result);
        GraphTaskListInfo serverItem = GraphTaskListInfo.fromJson(propertyBag);

        setResult(serverItem);

        // The base values are used because this request has no parsed identifier of its own to
        // supply an index or suffix.
        ItemIdentifier identifier = new ItemIdentifier(
            2,
            propertyBag.getString(""),
            (String)null,
            GraphTaskListInfo.ResourceType,
            super.getResource(),
            super.getResourceId());

        getResult().getProperties().setProperty(KnownPropertyList.OBJECT_URI, identifier.toEncodedString());
    }
}
