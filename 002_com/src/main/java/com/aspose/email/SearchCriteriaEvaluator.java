/*
 * Static helpers that test one search criterion by applying an operator string, looked up in a
 * shared table, to a value and an expected value. Positions 0–5 are the ordering and equality
 * operators, used for dates and longs. Text matching uses positions 2 and 5 plus four further
 * entries: contains, is empty, does not contain and is not empty. A null or empty operator raises
 * ArgumentNullException; an operator not handled for that value kind raises NotSupportedException.
 */
package com.aspose.email;

import com.aspose.email.internal.ai.MessageData;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;

class SearchCriteriaEvaluator {
	static String getHeaderValue(MessageData imapMessage, String headerName) {
		// A missing header set or a missing header throws; null is never returned.
		if (imapMessage.getHeaders() == null || imapMessage.getHeaders().find(headerName) == null) {
            throw new ArgumentNullException( TextDecoder.decode(new byte[] {}));
		}

        return imapMessage.getHeaders().find(headerName).getValue();
	}

	static boolean compareDates(DateTime left, String operator, DateTime right, int dateOnly) {
		if (StringHelper.isNullOrEmpty(operator)) {
            throw new ArgumentNullException( TextDecoder.decode(new byte[] {}));
		}

		// When dateOnly is 0, the time is dropped from the left side only. Example: a left value
		// of 10:30, compared with "=" to midnight of the same day, is true when dateOnly is 0 and
		// false otherwise.
		DateTime leftValue = left.Clone();
		if (dateOnly == 0) {
			leftValue = new DateTime(left.getYear(), left.getMonth(), left.getDay());
		}

		// The text-only positions 6–9 fall through to the exception.
		switch (SearchCriteriaEvaluator.operators.indexOf(operator)) 
		{
			case 0: 
				return DateTime.op_LessThan(leftValue, right);

			case 1: 
				return DateTime.op_GreaterThanOrEqual(leftValue, right);

			case 2: 
				return DateTime.op_Equality(leftValue, right);

			case 3: 
				return DateTime.op_GreaterThan(leftValue, right);

			case 4: 
				return DateTime.op_LessThanOrEqual(leftValue, right);

			case 5: 
				return DateTime.op_Inequality(leftValue, right);

		}
        throw new NotSupportedException(StringHelper.format( TextDecoder.decode(new byte[] {}), new Object[] {operator}));
	}

	static boolean matchesText(String value, String operator, String expectedValue, boolean ignoreCase) {
		if (StringHelper.isNullOrEmpty(operator)) {
            throw new ArgumentNullException( TextDecoder.decode(new byte[] {}));
		}

		switch (SearchCriteriaEvaluator.operators.indexOf(operator)) 
		{
			case 2: 
				// Positions 2 and 5 use an ordinal comparison; ignoreCase makes it
				// case-insensitive.
				return StringHelper.compare(value, expectedValue, ignoreCase) == 0;

			case 5: 
				return StringHelper.compare(value, expectedValue, ignoreCase) != 0;

			case 6: 
				// A null or empty value never contains anything, whatever expectedValue is.
				if (StringHelper.isNullOrEmpty(value)) {
					return false;
				}

				return ignoreCase ? (StringHelper.indexOf(value, expectedValue, (short) 5) >= 0) : (StringHelper.contains(value, expectedValue));

			case 7: 
                // True only for exactly the empty string; expectedValue is ignored.
                return StringHelper.areEqual(value, StringHelper.EMPTY);

			case 8: 
				// A null or empty value always counts as not containing expectedValue.
				if (StringHelper.isNullOrEmpty(value)) {
					return true;
				}

				return ignoreCase ? (StringHelper.indexOf(value, expectedValue, (short) 5) < 0) : (!StringHelper.contains(value, expectedValue));

			case 9: 
                return !StringHelper.areEqual(value, StringHelper.EMPTY);

		}
        throw new NotSupportedException(StringHelper.format( TextDecoder.decode(new byte[] {}), new Object[] {operator}));
	}

	static boolean compareLongs(long left, String operator, long right) {
		if (StringHelper.isNullOrEmpty(operator)) {
            throw new ArgumentNullException( TextDecoder.decode(new byte[] {}));
		}

		// Uses the same six positions as compareDates; text operators are rejected.
		switch (SearchCriteriaEvaluator.operators.indexOf(operator)) 
		{
			case 0: 
				return left < right;

			case 1: 
				return left >= right;

			case 2: 
				return left == right;

			case 3: 
				return left > right;

			case 4: 
				return left <= right;

			case 5: 
				return left != right;

		}
        throw new NotSupportedException(StringHelper.format( TextDecoder.decode(new byte[] {}), new Object[] {operator}));
	}

	/**
	 * The order here fixes the case numbers in all three switches, so reordering entries changes
	 * what each operator does.
	 */
	private static final LookupTable operators = new LookupTable("<", ">=", "=", ">", "<=", "!=", ( TextDecoder.decode(new byte[] {})), ( TextDecoder.decode(new byte[] {})), ( TextDecoder.decode(new byte[] {})), ( TextDecoder.decode(new byte[] {})));
}
