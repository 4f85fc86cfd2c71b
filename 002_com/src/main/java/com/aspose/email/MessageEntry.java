/*
 * Builds a Graph request for a MailMessage from the unique id of its item id, parsed leniently.
 * The path is the folder plus an optional slash and store id, and the payload is the JSON from
 * GraphMessageInfo.fromMailMessage. The reply is converted back into a MailMessage. A nonzero
 * index in the parsed id supplies getResource2 and getResourceId2.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.internal.text.TextBuilder;

class MessageEntry extends GraphRequest<MailMessage>
{
  private final ItemIdentifier entryId;
  private final MailMessage message;

  public MessageEntry(RequestContext context, MailMessage message)
  {
    super(context);
    this.message = message;
    entryId = ItemIdentifier.parseLenient(message.getItemId().getUniqueId());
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
    PropertyBag updated = GraphMessageInfo.fromMailMessage(message, true);
    return updated.toString();
  }

  @Override
  protected void onStringResult(String data)
  {
    // The result is cleared first, so if parsing or conversion below throws, no earlier result
    // stays set.
    setResult((MailMessage) null);
    // read response
    PropertyBag response = new PropertyBag(data);
    ItemIdentifier responseId = new ItemIdentifier(entryId.getType(), response.getText(""), response.getText(TextDecoder.decode(new byte[] {})), entryId.getFolder(), entryId.getIndex(), entryId.getSuffix());

    MailMessage mailMessage = GraphMessageInfo.toMailMessage(response);
    // The message's mailbox carries the encoded identifier, which takes two id parts from the
    // response and everything else from the request's id.
    mailMessage.setMailbox(new MailboxInfo(responseId.toEncodedString()));

    setResult(mailMessage);
  }
}
