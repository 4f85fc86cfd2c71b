/*
 * Formats numbers and dates by a picture string and formats string or double values by an integer
 * format code.
 */
package com.belvovio.signature.internal.fields;

import java.util.Date;

/**
 * Formats strings, numbers and date/time values.
 */
public interface FormatProvider {
    public String formatNumeric(double value, String picture);

    public String formatDateTime(Date value, String picture, int nLCID);

    public String format(String value, int format);

    public String format(double value, int format);

}
