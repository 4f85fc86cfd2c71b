/*
 * Sends an appointment through the Graph request base. The constructor parses the appointment's
 * unique id leniently into an ItemIdentifier, and getRequestBody turns that id into a folder path.
 * getAcceptHeader serializes the appointment as JSON, and onStringResult maps the JSON reply back
 * into an Appointment whose unique id is rebuilt from the reply. When the parsed id has a nonzero
 * index, that index and suffix replace the base class values in getResource2 and getResourceId2.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.internal.text.TextBuilder;

class AppointmentEntry extends GraphRequest<Appointment>
{

  private final ItemIdentifier entryId;
  private final Appointment appointment;

  public AppointmentEntry(RequestContext context, Appointment appointment)
  {
    super(context);
    this.appointment = appointment;
    entryId = ItemIdentifier.parseLenient(appointment.getUniqueId());
  }

  @Override
  public String getRequestBody()
  {
    // A null store id is treated as empty so the trim cannot fail. An empty or all-whitespace
    // store id yields the folder alone, while folder F with store id S yields F/S.
    String storeId = entryId.getStoreId();
    if (storeId == null)
    {
      storeId = "";
    }

    return new TextBuilder().append(entryId.getFolder()).append(
        StringHelper.trim(storeId).isEmpty() ? ""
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
    PropertyBag obj = GraphCalendarMapper.toPropertyBag(appointment);
    obj.remove(TextDecoder.decode(new byte[] {}));
    return obj.toString();
  }

  @Override
  protected void onStringResult(String data)
  {
    PropertyBag response = new PropertyBag(data);
    setResult(GraphCalendarMapper.toAppointment(response));
    // The new identifier keeps the type, folder, index and suffix of the request's id but takes
    // its two id parts from the response.
    ItemIdentifier itemId = new ItemIdentifier(entryId.getType(), response.getText(""), response.getText(TextDecoder.decode(new byte[] {})), entryId.getFolder(), entryId.getIndex(), entryId.getSuffix());
    getResult().setUniqueId(itemId.toEncodedString());
  }
}
