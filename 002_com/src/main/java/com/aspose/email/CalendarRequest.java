/*
 * Sends a calendar and reads the calendar returned in the reply. The constructor sets a fixed
 * address and HTTP method and keeps the input in newCalendar. serialize formats newCalendar as
 * text bytes. readResponse parses the reply into calendar, which getCalendar returns.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.io.StreamReader;

class CalendarRequest extends ApiRequest {
    protected Calendar calendar;
    protected Calendar newCalendar;

    CalendarRequest(IBaseGmailClient client) {
        super(client);
    }

    public CalendarRequest(IBaseGmailClient client, Calendar calendar) {
        super(client);
        this.url = zbnx.a(new byte[]{});
        this.httpMethod = zbnx.a(new byte[]{});
        this.newCalendar = calendar;
    }

    @Override
    protected byte[] serialize() {
        CalendarSerializer serializer = new CalendarSerializer();
        String newContent = serializer.formatCalendar(this.newCalendar);
        return com.aspose.email.internal.text.TextEncoding.getDefault().getBytes(newContent);
    }

    @Override
    protected void readResponse(StreamReader reader, TextBuilder response) {
        // The one-element array lets the reader hand back the parsed calendar through slot 0.
        Calendar[] tempVar = new Calendar[]{calendar};
        new CalendarReader2().readCalendar(reader, tempVar);
        calendar = tempVar[0];
    }

    public final Calendar getCalendar() {
        return calendar;
    }
}
