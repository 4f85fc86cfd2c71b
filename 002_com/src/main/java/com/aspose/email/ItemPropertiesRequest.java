/*
 * Builds a request for one item whose payload lists caller-supplied name and value pairs. The
 * constructor adds one custom header and parses the item id, and getRequestBody gives the folder
 * with an optional slash and store id. getAcceptHeader copies the map into a PropertyBag.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.lb.PropertyBag;

import java.util.Map;

class ItemPropertiesRequest extends GraphRequest<Boolean>
{
  private final Map<String, String> headers;
  private final ItemIdentifier ref;

  public ItemPropertiesRequest(RequestContext context, String itemId, final Map<String, String> headers)
  {
    super(context);
    customHeaders.put(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    this.headers = headers;
    this.ref = ItemIdentifier.parseLenient(itemId);
  }

  @Override
  public String getRequestBody()
  {
    String storeId = ref.getStoreId();
    
    if(storeId == null)
    {
      storeId = "";
    }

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
    PropertyBag bag = new PropertyBag();
    // Entries are added in the order the map's key set yields them. A null map throws
    // NullPointerException here, since the constructor stores it without a check.
    for (String name : headers.keySet())
    {
      bag.a(name, (Object)headers.get(name));
    }
    return bag.toString();
  }
}
