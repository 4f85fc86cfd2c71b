/*
 * Converts between Date values and dotted day, month, four-digit year text when JAXB binds XML.
 */
package de.pelvodor.licence.xml.adapters;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class DateAdapter extends XmlAdapter<String, Date> {
	private static final String DATE_PATTERN = "dd.MM.yyyy";
	
	@Override
	public Date unmarshal(String v) throws Exception {
		// A new formatter per call, because SimpleDateFormat is not thread-safe.
		SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN);
		// Parsing is lenient by default, so a day of 32 rolls into the next month.
		return dateFormat.parse(v);
	}

	@Override
	public String marshal(Date v) throws Exception {
		SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN);
		return dateFormat.format(v);
	}
}
