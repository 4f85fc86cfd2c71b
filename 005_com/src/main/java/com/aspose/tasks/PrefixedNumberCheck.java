/*
 * Accepts null or empty strings, or strings that start with 'P' and that
 * DateTimeValue.tryParseValue accepts; the parsed duration is discarded.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.StringHelper;

class PrefixedNumberCheck implements NameFilter {

	@Override
	public boolean accept(String checkedString) {
		Duration[] duration = new Duration[]{new Duration()};
		return StringHelper.isNullOrEmpty(checkedString) || (checkedString.charAt(0) == 'P' && (DateTimeValue.tryParseValue(checkedString, duration)));
	}

}
