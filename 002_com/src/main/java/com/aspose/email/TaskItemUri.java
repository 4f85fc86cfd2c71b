/*
 * Sends a MapiTask to a task folder; a blank URI targets the known to-do tasks folder, otherwise
 * the URI is parsed leniently. The task is serialized through TaskConverter into the string
 * returned by getAcceptHeader. The body is the folder, an optional "/storeId" and a fixed suffix.
 * The response becomes a MapiTask whose OBJECT_URI encodes an identifier built from two response
 * values, the full body string, and this request's type, index and suffix.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.system.StringHelper;
import com.aspose.email.internal.json.PropertyBag;

class TaskItemUri extends GraphRequest<MapiTask>
{
    private final ItemIdentifier path;
    private final MapiTask task;

    public TaskItemUri(RequestContext context, String uri, MapiTask newTask)
    {
        super(context);
        path = ItemIdentifier.parseLenient(StringHelper.trim(uri != null ? uri : "").length() == 0 ? GraphKnownFolders.TodoTasks : uri);
        task = newTask;
    }

    @Override
    public String getRequestBody()
    {
        TextBuilder fullResourceId = new TextBuilder();

        fullResourceId.append(path.getFolder());

        // A null or blank store id adds nothing here, leaving the folder followed only by the
        // suffix check below.
        fullResourceId.append(StringHelper.trim(path.getStoreId() != null ? path.getStoreId() : "").length() == 0
            ? "" : StringHelper.concat(new String[] { "/", path.getStoreId() }));

        // append the suffix unless the folder already ends with it
        if (!StringHelper.endsWith(path.getFolder() != null ? path.getFolder() : "", zbnx.a(new byte[]{})))
        {
            fullResourceId.append(zbnx.a(new byte[]{}));
        }

        return fullResourceId.toString();
    }

    @Override
    protected int getOffset()
    {
        return 1;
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

    @Override
    protected String getAcceptHeader()
    {
        // The task is converted on every call, so changes made to it after construction are sent.
        return TaskConverter.toPropertyBag(task).toString();
    }

    @Override
    protected void onStringResult(String result)
    {
        PropertyBag propertyBag = new PropertyBag(result);
        setResult(TaskConverter.fromPropertyBag(propertyBag));

        // getRequestBody is recomputed, so the stored folder field holds the whole body, including
        // store id and suffix, not just the parsed folder.
        ItemIdentifier path2 = new ItemIdentifier(
            this.path.getType(),
            propertyBag.getString(""),
            propertyBag.getString(zbnx.a(new byte[]{})),
            getRequestBody(),
            this.path.getIndex(),
            this.path.getSuffix());

        getResult().getProperties().setProperty(KnownPropertyList.OBJECT_URI, path2.toEncodedString());
    }
}
