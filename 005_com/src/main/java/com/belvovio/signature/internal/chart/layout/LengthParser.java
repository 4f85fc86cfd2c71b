/*
 * Converts text to float lengths and numbers. parseLengthOrDefault treats a trailing "s" as final
 * units and scales unsuffixed values by 1000, while parseNumber maps "indefinite" to positive
 * infinity and passes everything else to XmlConvert.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.globalization.CultureInfo;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlConvert;

class LengthParser
{
	public static float parseLength(String text)
	{
		// Text that TextHelper reports as empty yields 1.0.
		float defaultValue = 1.0f;
		return parseLengthOrDefault(text, defaultValue);
	}

	public static float parseLengthOrDefault(String text, float defaultValue)
	{
		if (!TextHelper.hasText(text))
		return defaultValue;

		// Without the "s" suffix the value is scaled by 1000.
		if (!StringUtils.endsWith(text, "s"))
		return 1000.0f * parseFloatOrDefault(text, defaultValue);

		// Only the final "s" is stripped, so "2.5s" parses "2.5" and returns 2.5, while "2.5"
		// returns 2500.
		return parseFloatOrDefault(StringUtils.substring(text, 0, text.length() - 1), defaultValue);
	}

	static float parseOrNaN(String text)
	{
		float defaultValue = Float.NaN;
		return parseNumber(text, defaultValue);
	}

	static float parseNumber(String text, float defaultValue)
	{
		if (!TextHelper.hasText(text))
			return defaultValue;

		if ("indefinite".equals(text))
			return Float.POSITIVE_INFINITY;

		return XmlConvert.toSingle(text);
	}

	private static float parseFloatOrDefault(String text, float defaultValue)
	{
		float[] value = { 0.0f };

		// On a parse failure the default is returned, and in the unsuffixed branch that default is
		// then multiplied by 1000 as well.
		boolean isFormatException = !DoubleUtils.tryParse(text, 111, CultureInfo.getInvariant(), value);

		return isFormatException ? defaultValue : value[0];
	}
}
