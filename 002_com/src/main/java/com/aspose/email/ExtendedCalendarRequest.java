/*
 * Sends an extended calendar and reads the extended calendar returned in the reply. The
 * constructor sets a fixed address and HTTP method, keeps the input in newCalendar and records
 * whether extended properties are wanted. writeParams adds one query parameter only when that flag
 * is true. serialize formats newCalendar as text bytes, and readResponse parses the reply into
 * calendar for getCalendar.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.web.RequestParameters;
import com.aspose.email.system.io.StreamReader;

class ExtendedCalendarRequest extends ApiRequest {
    protected ExtendedCalendar calendar;
    protected ExtendedCalendar newCalendar;
    protected boolean withExtended;

    ExtendedCalendarRequest(IBaseGmailClient client) {
        super(client);
    }

    public ExtendedCalendarRequest(IBaseGmailClient client, ExtendedCalendar calendar, boolean withExtendedProps) {
        super(client);
        this.url = zbnx.a(new byte[]{});
        this.httpMethod = zbnx.a(new byte[]{});
        this.newCalendar = calendar;
        withExtended = withExtendedProps;
    }

    @Override
    protected void writeParams(RequestParameters params) {
        // When the flag is false the parameter is left out rather than sent as false, so the
        // formatted value is always the true form.
        if (withExtended)
            params.add(zbnx.a(new byte[]{}), com.aspose.email.internal.helpers.BooleanFormatter.format(withExtended));
    }

    @Override
    protected byte[] serialize() {
        CalendarSerializer serializer = new CalendarSerializer();
        String newContent = serializer.formatExtendedCalendar(this.newCalendar);
        return TextEncoding.getDefault().getBytes(newContent);
    }

    @Override
    protected void readResponse(StreamReader reader, TextBuilder response) {
        // The one-element array lets the reader hand back the parsed calendar through slot 0.
        ExtendedCalendar[] tempVar = new ExtendedCalendar[]{calendar};
        new CalendarReader2().readExtendedCalendar(reader, tempVar);
        calendar = tempVar[0];
    }

    public final ExtendedCalendar getCalendar() {
        return calendar;
    }
}
