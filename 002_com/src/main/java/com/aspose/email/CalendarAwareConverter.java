/*
 * Converts a MAPI message with the base converter and, when its item form is a calendar, writes
 * that calendar as ICS, parses it back as an appointment and adds the resulting alternate view to
 * the converted message.
 */
package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

class CalendarAwareConverter extends MapiMessageConverter {
	
	@Override
	MapiMessageConverter newInstance() {
		return new CalendarAwareConverter();
	}

	
	@Override
	MailMessage toMailMessage(MapiMessage message) {
		ArgumentGuard.checkNotNull(message, zbnx.a(new byte[]{}));
		MailMessage oMessage = super.toMailMessage(message);
		MapiCalendar calendar = (MapiCalendar) message.toMapiMessageItem();
		
		if (calendar != null) {
			MemoryStream outputStream = new MemoryStream();
			try {
				calendar.writeToStream(outputStream, MapiCalendarSaveOptions.getDefaultIcs());
				// Rewind so the header parser reads the ICS text from its first byte.
				outputStream.seek(0L, 0);
				AppointmentLoadOptions lo = new AppointmentLoadOptions();
				// SMTP address checking is switched off for this parse.
				lo.setIgnoreSmtpAddressCheck(true);
				HeaderBlock header = HeaderBlock.parse(outputStream, lo.getDetectEncoding());
				final AppointmentConverter conv = new AppointmentConverter(header, lo);
				Appointment app = conv.getAppointment();
				// The appointment's attachments are dropped before the view is requested.
				app.getAttachments().clear();
	
				AlternateView av = app.requestApointmentByMethodType(app.getMethodType());
				oMessage.getAlternateViews().addItem(av);
			} finally {
				// The stream is disposed on every path, including a failed write or parse.
				if ((outputStream) != null) {
					outputStream.dispose();
				}
			}
		}
		return oMessage;
	}

}
