/*
 * Builds a Graph request for an Outlook category. Unlike the other entries, the path always starts
 * with OutlookCategory.defaultValue rather than a folder from the id, followed by a slash and the
 * store id parsed from the category id. The payload holds only the display name and the lowercased
 * color. The reply is read into a new OutlookCategory whose color is uppercased and whose id is
 * serialized from the reply.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.strings.StringHelper;

class OutlookCategoryEntry extends GraphRequest<OutlookCategory>
{

  private OutlookCategory category;
  private final ItemIdentifier entryId;

  public OutlookCategoryEntry(RequestContext context, OutlookCategory category)
  {
    super(context);
    this.category = category;
    this.entryId = ItemIdentifier.parseLenient(category.getId());
  }

  @Override
  public String getRequestBody()
  {
    return StringHelper.concat(new String[] {OutlookCategory.defaultValue, "/", entryId.getStoreId()});
  }

  @Override
  protected int getOffset()
  {
    return 2;
  }

  @Override
  public int getResource2()
  {
    if (entryId != null && entryId.getIndex() != 0)
    {
      return entryId.getIndex();
    }
    else
    {
      return super.getResource2();
    }

  }

  @Override
  public String getResourceId2()
  {
    if (entryId != null && entryId.getIndex() != 0)
    {
      return entryId.getSuffix();
    }
    else
    {
      return super.getResourceId2();
    }
  }

  @Override
  protected String getAcceptHeader()
  {
    PropertyBag obj = new PropertyBag();
    obj.set(TextDecoder.decode(new byte[] {}), (Object) category.getDisplayName());
    obj.set(TextDecoder.decode(new byte[] {}), (Object) category.getColor().toLowerCase());
    return obj.toString();
  }

  @Override
  protected void onStringResult(String data)
  {
    // read response
    PropertyBag response = new PropertyBag(data);
    // The type is fixed at 4 and the second id part is null. A null request id, or one with index
    // 0, gives index 0 and a null suffix.
    ItemIdentifier responseId = new ItemIdentifier(4, response.getText(""), null, OutlookCategory.defaultValue,
      entryId == null ? 0 : entryId.getIndex(), entryId == null || entryId.getIndex() == 0 ? null : entryId.getSuffix());

    OutlookCategory info = new OutlookCategory(response.getText(TextDecoder.decode(new byte[] {})), -1);
    info.setColor(response.getText(TextDecoder.decode(new byte[] {})).toUpperCase());
    // serialize is used here rather than toEncodedString, which the other entries call.
    info.setId(ItemIdentifier.serialize(responseId));

    setResult(info);
  }
}
