/*
 * Round-trips a MapiMessage. getAcceptHeader converts it to a PropertyBag with GraphMessageInfo,
 * and getRequestBody addresses it by the folder and optional store id of the parsed item id.
 * onStringResult builds the result from the response properties as a new MapiMessage, not the
 * message passed in.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.lb.PropertyBag;
import com.aspose.email.system.collections.generic.KeyValuePair;

class MessageItemRequest extends GraphRequest<MapiMessage> {

  private final MapiMessage message;
  private final ItemIdentifier itemRef;

  public MessageItemRequest(RequestContext context, MapiMessage message)
  {
    super(context);
    this.message = message;
    this.itemRef = ItemIdentifier.parseLenient(message.getItemId());
  }

  @Override
  public String getRequestBody()
  {
    String storeId = itemRef.getStoreId();
    
    if(storeId == null)
    {
      storeId = "";
    }

    return new TextBuilder().a(itemRef.getFolder())
            .a(StringHelper.b(storeId).length() == 0 ? "" : StringHelper.a(new String[]{"/", itemRef.getStoreId()})).toString();
  }

  @Override
  protected int getOffset()
  {
    return 2;
  }

@Override
public int getResource2()
{
    return itemRef == null || itemRef.getIndex() == 0 ? super.getResource2() : itemRef.getIndex();
}

@Override
public String getResourceId2()
{
    return itemRef == null || itemRef.getIndex() == 0 ? super.getResourceId2() : itemRef.getSuffix();
}

@Override
protected String getAcceptHeader()
{
    PropertyBag bag = GraphMessageInfo.fromMapiMessage(message);
    if (bag.h(StringDecoder.decode(new byte[]{})))
      bag.r(StringDecoder.decode(new byte[]{}));
    
    return bag.toString();
}

  @Override
  protected void onStringResult(String s)
  {
    PropertyBag bag = new PropertyBag(s);
    MapiPropertyCollection collection = GraphMessageInfo.toMapiProperties(bag);

    // The identifier keeps the original type, folder, index and suffix and takes its two id values
    // from the response. It is stored as OBJECT_URI before the copy loop, so the new message
    // receives it along with the other properties.
    ItemIdentifier identifier = new ItemIdentifier(
        itemRef.getType(),
        bag.g(""),
        bag.g(StringDecoder.decode(new byte[]{}))
        , itemRef.getFolder(), 
        itemRef.getIndex(), itemRef.getSuffix());

    collection.setProperty(KnownPropertyList.OBJECT_URI, identifier.toEncodedString());

    setResult(new MapiMessage());
    for(KeyValuePair property : collection)
    {
      this.getResult().setProperty(((MapiProperty) property.getValue()).getDescriptor(), 
              ((MapiProperty) property.getValue()).getData());
    }

    // The list is read twice, and when it is null this step is skipped. Each item is cast to
    // String, so a non-string element throws ClassCastException.
    if(bag.d(StringDecoder.decode(new byte[]{})) != null)
    {
      for(Object item : bag.d(StringDecoder.decode(new byte[]{})))
      {
        FollowUpManager.a(this.getResult(), (String)item);
      }
    }
  }
}
