/*
 * Formats a double with a pattern string by handing both straight to DoubleUtil.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DoubleUtil;

class DoubleFormatter {
	static String formatDouble(double value, String format) {
		return DoubleUtil.formatDoubleWithPattern(value, format);
	}
}
