/*
 * Static helpers that read dates and string arrays from property bags and format dates with two
 * fixed patterns. Readers parse with DateTime.parse and mostly normalise the result to universal
 * time.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.system.DateTime;

class DateHelper {
	/**
	 * Pattern used by formatUtc after converting the date to universal time.
	 */
	static final String utcFormat = zbnx.a(new byte[]{});
	static final String localFormat = zbnx.a(new byte[]{});
	
	/**
	 * Reads the specified date from the property bag and converts to UTC
	 */
	static DateTime readUtcDate(PropertyBag pb, String dateFields) {
		DateTime date = DateTime.parse(pb.getString(dateFields));
		return date.toUniversalTime();
	}
	
	/**
	 * With no time-zone string, the parsed date is converted to universal time. With one, a date
	 * whose kind is 0 and whose zone text contains a marker is relabelled kind 1 without shifting
	 * its clock value; any other date is converted.
	 */
	static DateTime readDateProperty(PropertyBag pb) {
		String tz = pb.getOptionalString(zbnx.a(new byte[]{}));
		String sDate = pb.getOptionalString(zbnx.a(new byte[]{}));
		
		if (tz == null || tz.isEmpty()) {
			return DateTime.parse(sDate).toUniversalTime();
		} else {
			DateTime dt = DateTime.parse(sDate);
			if (dt.getKind() == 0L && tz.toLowerCase().contains(zbnx.a(new byte[]{}))) {
				return DateTime.specifyKind(dt, 1L);
			} else {
				return dt.toUniversalTime();
			}
			
		}	
	}
	
	/**
	 * The date is converted before formatting, so input of any kind produces output in universal
	 * time.
	 */
	static String formatUtc(DateTime date) {
		DateTime utc = date.toUniversalTime();
		return utc.toString(utcFormat);
	}
	
	static String formatLocal(DateTime date) {
		return date.toString(localFormat);
	}
	
	/**
	 * Reads the specified date string from the property bag
	 */
	static DateTime readDate(PropertyBag pb, String dateField) {
		return DateTime.parse(pb.getString(dateField));
	}
	
	/**
	 * Returns null when the field is absent and an empty array when it holds no entries; otherwise
	 * it copies the strings in index order.
	 */
	static String[] readStringArray(PropertyBag pb, String fieldName) {
		if (pb.containsKey(fieldName)) {
			String[] values = new String[pb.getArray(fieldName).size()];
			for (int i = 0; i < pb.getArray(fieldName).size(); i++) {
				values[i] = pb.getArray(fieldName).getString(i);
			}
			return values;
		}
		else
			return null;
	}
}
