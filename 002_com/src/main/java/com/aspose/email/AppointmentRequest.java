/*
 * Builds an API request that carries one appointment for a calendar and turns the response back
 * into an appointment. The public constructor fills requestUri from a format string and the
 * calendar id, and sets requestMethod. serialize then formats sourceAppointment as text.
 * readResponse parses the reply into appointment, which getAppointment returns.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.io.StreamReader;

/**
 * Sends an appointment and reads the appointment returned in the response.
 */
class AppointmentRequest extends ApiRequest
{
	/**
	 * Result parsed by readResponse; it stays null until a response has been read.
	 */
	protected Appointment appointment;
	/**
	 * Appointment being sent; the protected constructor leaves it null, so it must be set before
	 * serialize runs.
	 */
	protected Appointment sourceAppointment;

	protected AppointmentRequest(IBaseGmailClient client)
	{
		super(client);
	}

	public AppointmentRequest(IBaseGmailClient client, String calendarId, Appointment appointment)
	{
		super(client);
		requestUri = StringHelper.format(zbnx.a(new byte[]{}),
				new Object[]{ calendarId });
		requestMethod = zbnx.a(new byte[]{});
		this.sourceAppointment = appointment;
	}

	@Override
	protected byte[] serialize()
	{
		AppointmentFormatter formatter = new AppointmentFormatter();
		String text = formatter.formatAppointment(sourceAppointment);
		// The text is encoded with the default encoding from TextEncoding, not with a charset
		// chosen per request.
		return TextEncoding.getDefault().getBytes(text);
	}

	@Override
	protected void readResponse(StreamReader stream, TextBuilder responseBody)
	{
		AppointmentParser fctor = new AppointmentParser();
		// The one-element array works as an out parameter so the parser can replace the
		// appointment; the current value is passed in first.
		Appointment[] res = new Appointment[]{ appointment };
		fctor.readAppointment(stream, res);
		appointment = res[0];
	}

	public final Appointment getAppointment()
	{
		return appointment;
	}
}
