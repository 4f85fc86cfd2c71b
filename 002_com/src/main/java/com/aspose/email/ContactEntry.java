/*
 * Runs the same request flow as the appointment entry, but for a MapiContact. Its item id is
 * parsed leniently, the path comes from that id's folder and optional store id, the contact is
 * serialized through ContactMapper2, and the JSON reply is mapped back into a MapiContact.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.internal.text.TextBuilder;

class ContactEntry extends GraphRequest<MapiContact>
{
  private final ItemIdentifier entryId;
  private final MapiContact contact;

  public ContactEntry(RequestContext context, MapiContact contact)
  {
    super(context);
    this.contact = contact;
    entryId = ItemIdentifier.parseLenient(contact.getItemId());
  }

  @Override
  public String getRequestBody()
  {
    String storeId = entryId.getStoreId();
    if (storeId == null)
    {
      storeId = "";
    }

    return new TextBuilder().append(entryId.getFolder()).append(
      StringHelper.trim(storeId).length() == 0 ? ""
        : StringHelper.concat(new String[] {"/", entryId.getStoreId()})).
      toString();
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
    PropertyBag obj = ContactMapper2.toPropertyBag(contact);
    // A null bag from the mapper stops the call with an exception before any key is removed.
    if (obj == null)
    {
      throw new AsposeInvalidOperationException(TextDecoder.decode(new byte[] {}));
    }

    obj.remove(TextDecoder.decode(new byte[] {}));
    return obj.toString();
  }

  @Override
  protected void onStringResult(String data)
  {
    PropertyBag response = new PropertyBag(data);
    setResult(ContactMapper2.fromPropertyBag(response));
    // The result takes the re-encoded id that was parsed from the request, not one built from the
    // response.
    getResult().setItemId(entryId.toEncodedString());
  }
}
