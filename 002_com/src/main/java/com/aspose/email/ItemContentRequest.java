/*
 * Sends the byte array given to the constructor as the raw request body, addressed by the folder
 * and store id of the parsed item id, and reduces the integer result to a Boolean.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;

class ItemContentRequest extends GraphRequest<Boolean> {

  private final byte[] value;
  private final ItemIdentifier ref;

  public ItemContentRequest(RequestContext context, String id, byte[] value)
  {
    super(context);
    this.value = value;
    this.ref = ItemIdentifier.parseLenient(id);
  }

  @Override
  public String getRequestBody()
  {
    String storeId = ref.getStoreId();
    
    // A null store id counts as empty, so no slash or store id is added; with folder Inbox and
    // store id abc the string becomes Inbox/abc followed by the fixed suffix.
    if(storeId == null)
    {
      storeId = "";
    }

    return new TextBuilder().a(ref.getFolder())
            .a(StringHelper.b(storeId).length() == 0 ? "" 
                    : StringHelper.a(new String[]{"/", ref.getStoreId()}))
            .a(StringDecoder.decode(new byte[]{})).toString();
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
  protected void onIntResult(int s)
  {
    // Only exactly 200 counts as success; 201, 204 or any other code yields false.
    setResult(s == 200);
  }

  @Override
  protected byte[] getRequestBodyBytes()
  {
    return value;
  }
}
