/*
 * Sends a GraphTaskListInfo as the JSON from GraphTaskListInfo.toJson, addressed by resourceType,
 * a slash and the store id of its parsed item id. It reads the response back with fromJson into a
 * new result.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.lb.PropertyBag;

class TaskListRequest extends GraphRequest<GraphTaskListInfo> {

  private final GraphTaskListInfo taskList;
  private final ItemIdentifier ref;

  public TaskListRequest(RequestContext context, GraphTaskListInfo taskList)
  {
    super(context);
      this.taskList = taskList;
      this.ref = ItemIdentifier.parseLenient(taskList.getItemId());
  }

  @Override
  public String getRequestBody()
  {
      return StringHelper.a(new String[]{GraphTaskListInfo.resourceType, "/", ref.getStoreId()});
  }

  @Override
  protected int getOffset()
  {
    return 2;
  }

  @Override
  public int getResource2()
  {
      return ref == null || ref.getIndex() == 0 ? super.getResource2() : ref.getIndex();
  }

  @Override
  public String getResourceId2()
  {
      return ref == null || ref.getIndex() == 0 ? super.getResourceId2() : ref.getSuffix();
  }

  @Override
  protected String getAcceptHeader()
  {
    return GraphTaskListInfo.toJson(taskList).toString();
  }


  @Override
  protected void onStringResult(String s)
  {
    PropertyBag bag = new PropertyBag(s);
    setResult(GraphTaskListInfo.fromJson(bag));
    // Type 2 with the response id. Unlike getResource2, a null identifier or index 0 gives index 0
    // and a null suffix here instead of the base values; index 3 with suffix x passes both
    // through.
    ItemIdentifier identifier = new ItemIdentifier(
        2,
        bag.g(""), null, GraphTaskListInfo.resourceType, ref == null ? 0 : ref.getIndex(), ref == null || ref.getIndex() == 0 ? null : ref.getSuffix());
    getResult().getProperties().setProperty(KnownPropertyList.OBJECT_URI, identifier.toEncodedString());
  }
}
