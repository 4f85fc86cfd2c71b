/*
 * Numeric data point that keeps the raw value, a normalized format code and a divisor, and builds
 * its display text on every getStringValue call. General or empty codes choose scientific or fixed
 * notation by magnitude, date codes render the unscaled value as a date, and any other code goes
 * to the custom number formatter.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.CustomNumberFormatter;
import com.belvovio.signature.internal.pdf.DateTimeValue;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;

class FormattedNumberValue extends DataPoint
{
	private double value;

	private String formatCode;

	private String rawFormatCode;

	/**
	 * Divisor applied before formatting; it defaults to 1. A scale of 0 makes the scaled value
	 * infinite or NaN.
	 */
	private double scale;

	FormattedNumberValue(int index, double value, String formatCode)
	{
		this(index, value, formatCode, 1);
	}

	FormattedNumberValue(int index, double value, String formatCode, double scale)
	{
		super(index, 2);
		this.value = value;

		// The raw code is kept exactly as given, while formatCode holds the normalized form that
		// formatting uses.
		this.rawFormatCode = formatCode;
		this.setFormatCode(this.rawFormatCode);
		this.scale = scale;
	}

	final void setScale(double scale)
	{
		this.scale = scale;
	}

	static String formatValue(double value, double scale, String formatCode)
	{
		double scaledValue = value / scale;
		if (NumberFormat.isGeneralOrEmpty(formatCode))
		{
			// Nonzero magnitudes below 1e-7 or above 9.9999999999e8 use scientific notation. With
			// scale 1, 2e9 is written in scientific notation and 5000 in fixed; values that
			// MathHelper treats as zero use fixed.
			if ((Math.abs(scaledValue) < 0.0000001d
					|| Math.abs(scaledValue) > 9.9999999999E08)
					&& !MathHelper.isZero(scaledValue))
			{
				return NumberFormatter.formatScientific(scaledValue);
			}
			else
			{
				return NumberFormatter.formatFixed(scaledValue);
			}
		}

		else if (LayoutHelper.isDateFormat(formatCode))
		{
			// Dates are formatted from the unscaled value
			DateTimeValue d = DateTimeValue.fromDouble(value);
			return d.toString(LayoutHelper
					.normalizeDateFormat(NumberFormat.isGeneralOrEmpty(formatCode) ? NumberFormatter
							.getDefaultFormat() : formatCode));
		}
		else
		{
			return CustomNumberFormatter.formatWithCode(scaledValue, formatCode);
		}
	}

	@Override
	final String getStringValue() { return formatValue(this.value, this.scale, this.formatCode); }

	@Override
	final float getFloatValue() { return (float)value; }

	@Override
	final boolean hasValue() { return LayoutHelper.isDateFormat(formatCode); }

	@Override
	final double getValue() { return value; }

	final String getFormatCode() { return this.formatCode; }
	final void setFormatCode(String value)
	{
		this.formatCode = NumberFormat.normalizeFormatCode(value);
	}

	final String getRawFormatCode() { return this.rawFormatCode; }
}
