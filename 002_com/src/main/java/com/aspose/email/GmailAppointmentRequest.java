/*
 * Builds a request for one calendar event and reads the reply into an Appointment. The URI
 * combines the data source name with the local part of an address, and the body carries the event
 * id and an optional flag.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.common.BooleanFormatter;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.output.ContentWriter;
import com.aspose.email.system.io.StreamReader;

class GmailAppointmentRequest extends ApiRequest {
    protected Appointment appointment;
    protected String text;
    private final Boolean flagged;

    public GmailAppointmentRequest(IBaseGmailClient client, String dataSourceName, String eventId, String address, Boolean flagged) {
        super(client);
        requestUri = StringHelper.format(zbnx.a(new byte[]{}), new Object[]{dataSourceName, StringHelper.split(address, '@')[0]});
        requestMethod = zbnx.a(new byte[]{});
        text = eventId;
        this.flagged = flagged;
    }

    @Override
    protected void writeProperties(ContentWriter writer) {
        writer.writeValue(zbnx.a(new byte[]{}), text);
        // A null flag leaves the second value out of the body.
        if (flagged != null) {
            writer.writeValue(zbnx.a(new byte[]{}), BooleanFormatter.format(flagged));
        }
    }

    @Override
    protected void readAppointment(StreamReader reader, TextBuilder responseContent) {
        // The parser writes its result into this one-element array, which is then copied back to
        // the field.
        Appointment[] appointment = { this.appointment };
        new AppointmentParser().readAppointment(reader, appointment);
        this.appointment = appointment[0];
    }

    public final Appointment getAppointment() {
        return appointment;
    }

}
