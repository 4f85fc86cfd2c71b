/*
 * Accepts a string that is null or empty, or that parses as a double with the invariant number
 * format; the parsed number itself is discarded.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.calendar.NumberFormatInfo;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.StringHelper;

class NumericStringCheck implements NameFilter {

	@Override
	public boolean accept(String key) {
		double[] number = new double[]{0};
		boolean isempty = StringHelper.isNullOrEmpty(key);
		return isempty  ||  DoubleUtil.tryParseDoubleWithStyles(key, 167, NumberFormatInfo.getInvariantInfo(), number);
	}

}
