/*
 * Creates an appointment in a calendar by formatting the calendar id into the request address,
 * setting the HTTP method and storing the appointment in the inherited sourceAppointment.
 */
package com.aspose.email;

import com.aspose.email.internal.helpers.StringHelper;

class AppointmentCreateRequest extends AppointmentApiRequest {

    protected AppointmentCreateRequest(IBaseGmailClient client) {
        super(client);
    }

    public AppointmentCreateRequest(IBaseGmailClient client, String calendarId, Appointment sourceAppointment) {
        super(client);
        url = StringHelper.format(zbnx.a(new byte[]{}), new Object[]{calendarId});
        this.httpMethod = zbnx.a(new byte[]{});
        this.sourceAppointment = sourceAppointment;
    }
}
