/*
 * Converts a CSS angle string to degrees by its unit suffix and writes the result into the first
 * slot of a caller-supplied array, returning whether a known unit was found. The suffix tests run
 * in a fixed order: deg, grad, rad, then turn.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.c.a.i.internal.environment.NumberParser;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.globalization.CultureInfo;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;

public class AngleParser {

	/**
	 * A shared en-US culture lets decimal points parse the same way whatever the default locale
	 * is.
	 */
	private static CultureInfo enUsCulture = new CultureInfo("en-US");


	/**
	 * Parses angle value with units
	 * @param angleValue angle value string,for example "45deg", "15grad", "0.85rad"
	 * @param outAngle Angle value in degree
	 * @return True if angle value was parsed  correctly
	 */
	public static boolean parseAngle(String angleValue, float[] outAngle) {
		// outAngle needs at least one element. Each branch strips the unit text and any '~' before
		// parsing, so '45deg' gives 45.
		String value = StringHelper.trim(angleValue);
		if (StringHelper.endsWith(value, "deg")) {
			outAngle[0] = TypeHelper.toFloat(NumberParser.parse(StringHelper.trim(StringHelper.replace(
					StringHelper.replace(value, "deg", StringHelper.EMPTY), "~", StringHelper.EMPTY)),167, enUsCulture), 15);
			return true;
		}
		// This test comes before 'rad' because 'grad' also ends in 'rad'; 100grad times 0.9 gives
		// 90.
		if (StringHelper.endsWith(value, "grad")) {
			outAngle[0] = TypeHelper.toFloat(NumberParser.parse(StringHelper.trim(StringHelper.replace(
					StringHelper.replace(value, "grad", StringHelper.EMPTY), "~", StringHelper.EMPTY)),167, enUsCulture), 15) * 0.9F;
			return true;
		}
		if (StringHelper.endsWith(value, "rad")){
			outAngle[0] = (float)(TypeHelper.toFloat(NumberParser.parse(StringHelper.trim(StringHelper.replace(
					StringHelper.replace(value, "rad", StringHelper.EMPTY), "~", StringHelper.EMPTY)),167, enUsCulture), 15) *
					(180.0D / Math.PI));
			return true;
		}
		// One turn is 360 degrees, so '0.5turn' gives 180.
		if (StringHelper.endsWith(value, "turn")){
			outAngle[0] = TypeHelper.toFloat(NumberParser.parse(StringHelper.trim(StringHelper.replace(
					StringHelper.replace(value, "turn", StringHelper.EMPTY), "~", StringHelper.EMPTY)),167, enUsCulture), 15) * 360.0F;
			return true;
		}
		// A bare number or an unknown unit leaves 0 and reports failure.
		outAngle[0] = 0.0F;
		return false;
	}
}
