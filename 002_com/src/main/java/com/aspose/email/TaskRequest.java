/*
 * Converts a MapiTask with TaskConverter for the payload and addresses it by the folder and
 * optional store id of its parsed item id. From the response it builds a new MapiTask, whose item
 * id is then re-encoded.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.lb.PropertyBag;

class TaskRequest extends GraphRequest<MapiTask>
{
  private final ItemIdentifier ref;
  private final MapiTask task;

  public TaskRequest(RequestContext context, MapiTask task)
  {
    super(context);
    this.task = task;
    this.ref = ItemIdentifier.parseLenient(task.getItemId());
  }

  @Override
  public String getRequestBody()
  {
    String storeId = ref.getStoreId();
    
    if(storeId == null)
    {
      storeId = "";
    }

    // With folder Tasks and store id abc the result is Tasks/abc; a null store id leaves just
    // Tasks.
    return new TextBuilder().a(ref.getFolder())
            .a(StringHelper.b(storeId).length() == 0 ? "" 
                    : StringHelper.a(new String[]{"/", ref.getStoreId()})).toString();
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
    PropertyBag bag = TaskConverter.toPropertyBag(task);
    bag.r(StringDecoder.decode(new byte[]{}));

    return bag.toString();
  }

  @Override
  protected void onStringResult(String s)
  {
    PropertyBag bag = new PropertyBag(s);

    setResult(TaskConverter.fromPropertyBag(bag));

    // Keeps the original type, folder, index and suffix and takes both id values from the
    // response. The encoded id goes on the new result, not on the task passed in.
    ItemIdentifier identifier = new ItemIdentifier(
        ref.getType(),
        bag.g(""),
        bag.g(StringDecoder.decode(new byte[]{}))
        , ref.getFolder(), 
        ref.getIndex(), ref.getSuffix());

    getResult().setItemId(identifier.toEncodedString());
  }
}
