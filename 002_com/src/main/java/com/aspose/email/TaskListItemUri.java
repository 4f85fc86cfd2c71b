/*
 * Addresses one task list by an identifier parsed leniently from the URI: the body is the task
 * list resource type joined by "/" to the store id, the offset is 4, and a nonzero identifier
 * index overrides the resource code and id.
 */
package com.aspose.email;

import com.aspose.email.internal.system.StringHelper;

class TaskListItemUri extends GraphRequest<GraphTaskListInfo>
{
    private final ItemIdentifier path;

    public TaskListItemUri(RequestContext context, String taskUri)
    {
        super(context);
        path = ItemIdentifier.parseLenient(taskUri);
    }

    @Override
    public String getRequestBody()
    {
        return StringHelper.concat(new String[] { GraphTaskListInfo.ResourceType, "/", path.getStoreId() });
    }

    @Override
    protected int getOffset()
    {
        return 4;
    }

    @Override
    public int getResource()
    {
        return (path == null || path.getIndex() == 0) ? super.getResource() : path.getIndex();
    }

    @Override
    public String getResourceId()
    {
        return (path == null || path.getIndex() == 0) ? super.getResourceId() : path.getSuffix();
    }
}
