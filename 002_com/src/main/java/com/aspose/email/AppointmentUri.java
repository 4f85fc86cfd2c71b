/*
 * Builds a request whose result is an Appointment, addressed by an ItemIdentifier parsed from the
 * given URI. The identifier gives the request body, and a nonzero index on it overrides the base
 * resource code and id. On a result, the response bag is mapped to an appointment. An identifier
 * rebuilt from two bag values plus this request's type, folder, index and suffix is then encoded
 * as the appointment's unique id.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.system.StringHelper;
import com.aspose.email.internal.json.PropertyBag;

class AppointmentUri extends GraphRequest<Appointment>
{
    private final ItemIdentifier path;

    public AppointmentUri(RequestContext context, String uri)
    {
        super(context);

        // A null or whitespace-only URI is not parsed; a type 6 identifier with index 0 is built
        // instead, so getResource and getResourceId fall back to the base class.
        if (StringHelper.trim(uri != null ? uri : "").length() > 0)
        {
            path = ItemIdentifier.parseLenient(uri);
        }
        else
        {
            path = new ItemIdentifier(6, (String)null, (String)null,
                zbnx.a(new byte[]{}), 0, (String)null);
        }
    }

    @Override
    public String getRequestBody()
    {
        TextBuilder fullResourceId = new TextBuilder();

        fullResourceId.append(path.getFolder());

        fullResourceId.append(StringHelper.trim(path.getStoreId() != null ? path.getStoreId() : "").length() == 0
            ? "" : StringHelper.concat(new String[] { "/", path.getStoreId() }));

        return fullResourceId.toString();
    }

    @Override
    public int getResource()
    {
        // Index 0 means no override; for example index 5 returns 5, and getResourceId then returns
        // the identifier's suffix.
        return (path == null || path.getIndex() == 0) ? super.getResource() : path.getIndex();
    }

    @Override
    public String getResourceId()
    {
        return (path == null || path.getIndex() == 0) ? super.getResourceId() : path.getSuffix();
    }

    @Override
    protected void onStringResult(String result)
    {
        PropertyBag bag = new PropertyBag(result);
        setResult(GraphCalendarMapper.toAppointment(bag));
        ItemIdentifier eventPath  = new ItemIdentifier(path.getType(),
            bag.getString(""),
            bag.getString(zbnx.a(new byte[]{})),
            path.getFolder(),path.getIndex(), path.getSuffix());

        getResult().setUniqueId(eventPath.toEncodedString());
    }
}
