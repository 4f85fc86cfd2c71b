/*
 * Holds the separators, group sizes, symbols, digit strings and sign patterns used to format
 * numbers, percentages and currency for one culture id. The constructor either fills built-in
 * defaults for id 0x7f or copies the values from the CultureDataLookup entry. Afterwards only
 * currencyPositivePattern can change, and only while the instance is not read-only. Array getters
 * hand out copies, while the package-private ...Internal variants expose the stored arrays.
 * getInstance resolves a FormatProvider to an instance and falls back to the invariant one;
 * deepClone, equals and hashCode work over the full field set.
 */
package com.belvovio.signature.internal.text.collation;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.calendars.CultureDataLookup;
import com.belvovio.signature.internal.calendars.KeywordTable;
import com.belvovio.signature.internal.compat.dotnet.runtime.ms.System.ClrType;
import com.belvovio.signature.internal.compat.dotnet.runtime.ms.System.DeepCloneable;
import com.belvovio.signature.internal.compat.dotnet.runtime.ms.System.FormatProvider;
import com.belvovio.signature.internal.compat.dotnet.runtime.ms.System.StringUtils;

import java.util.Arrays;

/**
 * Provides culture-specific information for formatting and parsing numbers.
 */

public final class NumberFormatInfo implements FormatProvider, DeepCloneable, Cloneable {

	/**
	 * Set by the constructor, getInvariantInfo and deepClone; checked only by
	 * setCurrencyPositivePattern.
	 */
	private boolean readOnly;

	private int numberDecimalDigits;
	private String numberDecimalSeparator;
	private String numberGroupSeparator;
	private int[] numberGroupSizes;
	private int numberNegativePattern;
	private int percentPositivePattern;
	private String currencySymbol;
	private String nanSymbol;
	private String negativeInfinitySymbol;
	private String negativeSign;
	private int percentDecimalDigits;
	private String percentDecimalSeparator;
	private String percentGroupSeparator;
	private int[] percentGroupSizes;
	private int currencyNegativePattern;
	private int currencyDecimalDigits;
	private String currencyDecimalSeparator;
	private String currencyGroupSeparator;
	private int[] currencyGroupSizes;
	private int percentNegativePattern;
	private int currencyNegativeSpacing;
	private String percentSymbol;
	private String perMilleSymbol;
	private String positiveInfinitySymbol;
	private String positiveSign;
	private String[] digits = null;
	/**
	 * Neither constructor branch assigns this, so every instance starts with 1 until the setter
	 * runs.
	 */
	private int currencyPositivePattern = 1;
	/**
	 * Kept for getCultureId, equality and hashing; cloneFields reuses it to rebuild the copy.
	 */
	private int cultureId;

	NumberFormatInfo(int cultureId, boolean readOnly) {
		this.cultureId = cultureId;
		this.readOnly = readOnly;

		// Id 0x7f takes the built-in defaults below without consulting the lookup table.
		if (cultureId == 0x7f) {
			numberDecimalDigits = 2;
			numberDecimalSeparator = ".";
			numberGroupSeparator = ",";
			numberGroupSizes = new int[] { 3 };
			numberNegativePattern = 0;
			percentPositivePattern = 0;
			currencySymbol = "¤";
			nanSymbol = "NaN";
			negativeInfinitySymbol = "-Infinity";
			negativeSign = "-";
			percentDecimalDigits = 2;
			percentDecimalSeparator = ".";
			percentGroupSeparator = ",";
			percentGroupSizes = new int[] { 3 };
			currencyNegativePattern = 1;
			currencyDecimalDigits = 2;
			currencyDecimalSeparator = ".";
			currencyGroupSeparator = ",";
			currencyGroupSizes = new int[] { 3 };
			percentNegativePattern = 0;
			currencyNegativeSpacing = 0;
			percentSymbol = "%";
			perMilleSymbol = "‰";
			positiveInfinitySymbol = "Infinity";
			positiveSign = "+";
			digits = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", };
		} else {

			// For any other id, the values come from the lookup entry. If the lookup returns null,
			// every field except currencyPositivePattern keeps its Java default: null strings and
			// arrays, and zero numbers.
			KeywordTable data = CultureDataLookup.lookup(cultureId);
			if (data != null) {
				// Neutral cultures are rejected before any field is copied, so construction fails
				// outright.
				if (data.neutral)
					throw new InvalidOperationException2(StringUtils.format(
							"Culture '{0}' is a neutral culture. It cannot be used in formatting and parsing and therefore cannot be set as the thread's current ", data.name));
				numberDecimalDigits = data.formatData.numberDecimalDigits;
				numberDecimalSeparator = data.formatData.numberDecimalSeparator;
				numberGroupSeparator = data.formatData.numberGroupSeparator;
				// The group-size arrays and digits from the lookup entry are assigned by
				// reference; the public getters clone them before handing them out.
				numberGroupSizes = data.formatData.numberGroupSizes;
				numberNegativePattern = data.formatData.numberNegativePattern;
				percentPositivePattern = data.formatData.percentPositivePattern;
				currencySymbol = data.formatData.currencySymbol;
				nanSymbol = data.formatData.nanSymbol;
				negativeInfinitySymbol = data.formatData.negativeInfinitySymbol;
				negativeSign = data.formatData.negativeSign;
				percentDecimalDigits = data.formatData.percentDecimalDigits;
				percentDecimalSeparator = data.formatData.percentDecimalSeparator;
				percentGroupSeparator = data.formatData.percentGroupSeparator;
				percentGroupSizes = data.formatData.percentGroupSizes;
				currencyNegativePattern = data.formatData.currencyNegativePattern;
				currencyDecimalDigits = data.formatData.currencyDecimalDigits;
				currencyDecimalSeparator = data.formatData.currencyDecimalSeparator;
				currencyGroupSeparator = data.formatData.currencyGroupSeparator;
				currencyGroupSizes = data.formatData.currencyGroupSizes;
				percentNegativePattern = data.formatData.percentNegativePattern;
				currencyNegativeSpacing = data.formatData.currencyNegativeSpacing;
				percentSymbol = data.formatData.percentSymbol;
				perMilleSymbol = data.formatData.perMilleSymbol;
				positiveInfinitySymbol = data.formatData.positiveInfinitySymbol;
				positiveSign = data.formatData.positiveSign;
				digits = data.formatData.digits;
			}
		}
	}

	NumberFormatInfo(boolean readOnly) {
		// Package-level shortcut to the 0x7f defaults with a chosen read-only flag.
		this(0x7f, readOnly);
	}

	public NumberFormatInfo() {
		// Public instances start writable with the 0x7f defaults.
		this(false);
	}

	public int getCultureId() {
		return cultureId;
	}

	public int getNumberDecimalDigits() {
		return numberDecimalDigits;
	}

	public String getNumberDecimalSeparator() {
		return numberDecimalSeparator;
	}

	public String getNumberGroupSeparator() {
		return numberGroupSeparator;
	}

	public int[] getNumberGroupSizes() {
		// Returns a copy, so callers cannot alter the stored group sizes; equals works on these
		// copies too.
		return (int[]) getNumberGroupSizesInternal().clone();
	}

	int[] getNumberGroupSizesInternal() {
		// Exposes the stored array without copying, for package code that reads it.
		return numberGroupSizes;
	}

	public int getNumberNegativePattern() {
		return numberNegativePattern;
	}

	public int getPercentPositivePattern() {
		return percentPositivePattern;
	}

	public String getCurrencySymbol() {
		return currencySymbol;
	}

	public static NumberFormatInfo getInvariantInfo() {
		// Marks whichever instance the default culture returns as read-only, so later
		// setCurrencyPositivePattern calls on that instance throw.
		NumberFormatInfo info = Culture.getDefaultCulture().getNumberFormat();
		info.readOnly = true;
		return info;
	}

	public static NumberFormatInfo createMutable() {
		// Same result as the public no-argument constructor: 0x7f defaults, writable.
		return new NumberFormatInfo(false);
	}

	public String getNaNSymbol() {
		return nanSymbol;
	}

	public String[] getDigits() {
		// Copy of the digit strings; this requires digits to be non-null, which the 0x7f defaults
		// guarantee.
		return (String[]) digits.clone();
	}

	public int getCurrencyPositivePattern() {
		return currencyPositivePattern;
	}

	public void setCurrencyPositivePattern(int value) {
		// This is the only mutator in the class, and it refuses changes once the instance is
		// read-only.
		if (readOnly)
			throw new InvalidOperationException2("Instance is read-only.");
		currencyPositivePattern = value;
	}

	public String getNegativeInfinitySymbol() {
		return negativeInfinitySymbol;
	}

	public String getNegativeSign() {
		return negativeSign;
	}

	public int getPercentDecimalDigits() {
		return percentDecimalDigits;
	}

	public String getPercentDecimalSeparator() {
		return percentDecimalSeparator;
	}

	public String getPercentGroupSeparator() {
		return percentGroupSeparator;
	}

	public int[] getPercentGroupSizes() {
		return (int[]) getPercentGroupSizesInternal().clone();
	}

	int[] getPercentGroupSizesInternal() {
		return percentGroupSizes;
	}

	public int getCurrencyNegativePattern() {
		return currencyNegativePattern;
	}

	public int getCurrencyDecimalDigits() {
		return currencyDecimalDigits;
	}

	public String getCurrencyDecimalSeparator() {
		return currencyDecimalSeparator;
	}

	public String getCurrencyGroupSeparator() {
		return currencyGroupSeparator;
	}

	public int[] getCurrencyGroupSizes() {
		return (int[]) getCurrencyGroupSizesInternal().clone();
	}

	int[] getCurrencyGroupSizesInternal() {
		return currencyGroupSizes;
	}

	public int getPercentNegativePattern() {
		return percentNegativePattern;
	}

	public int getCurrencyNegativeSpacing() {
		return currencyNegativeSpacing;
	}

	public String getPercentSymbol() {
		return percentSymbol;
	}

	public String getPerMilleSymbol() {
		return perMilleSymbol;
	}

	public String getPositiveInfinitySymbol() {
		return positiveInfinitySymbol;
	}

	public String getPositiveSign() {
		return positiveSign;
	}

	@Override
	public Object format(ClrType type) {
		// Answers a FormatProvider request with this instance only when the requested type's
		// underlying class is NumberFormatInfo; any other type yields null.
		return type.getUnderlyingClass().equals(NumberFormatInfo.class) ? this : null;
	}

	@Override
	public Object deepClone() {
		NumberFormatInfo info = (NumberFormatInfo) cloneFields();
		// The copy is writable whatever the source's flag, so a clone of the invariant instance
		// can be modified.
		info.readOnly = false;
		return info;
	}

	public static NumberFormatInfo getInstance(FormatProvider formatProvider) {
		// Resolution order: a Culture gives its number format, a NumberFormatInfo is returned as
		// is, and null or any other provider falls back to getInvariantInfo.
		if (formatProvider != null) {
			if (formatProvider instanceof Culture) {
				return ((Culture) formatProvider).getNumberFormat();
			}
			if (formatProvider instanceof NumberFormatInfo) {
				return (NumberFormatInfo) formatProvider;
			}
		}
		return NumberFormatInfo.getInvariantInfo();
	}

	protected Object cloneFields() {
		// Building with the same id reruns the default fill or the culture lookup. Every field
		// below then overwrites those values, so the result matches this instance's fields and id.
		NumberFormatInfo info = new NumberFormatInfo(getCultureId(), false);
		info.numberDecimalDigits = this.numberDecimalDigits;
		info.numberDecimalSeparator = this.numberDecimalSeparator;
		info.numberGroupSeparator = this.numberGroupSeparator;
		// Arrays are cloned so the copy and the source never share group sizes or digits, which
		// requires all four arrays to be non-null; the immutable strings are shared.
		info.numberGroupSizes = (int[]) this.numberGroupSizes.clone();
		info.numberNegativePattern = this.numberNegativePattern;
		info.percentPositivePattern = this.percentPositivePattern;
		info.currencySymbol = this.currencySymbol;
		info.nanSymbol = this.nanSymbol;
		info.negativeInfinitySymbol = this.negativeInfinitySymbol;
		info.negativeSign = this.negativeSign;
		info.percentDecimalDigits = this.percentDecimalDigits;
		info.percentDecimalSeparator = this.percentDecimalSeparator;
		info.percentGroupSeparator = this.percentGroupSeparator;
		info.percentGroupSizes = (int[]) this.percentGroupSizes.clone();
		info.currencyNegativePattern = this.currencyNegativePattern;
		info.currencyDecimalDigits = this.currencyDecimalDigits;
		info.currencyDecimalSeparator = this.currencyDecimalSeparator;
		info.currencyGroupSeparator = this.currencyGroupSeparator;
		info.currencyGroupSizes = (int[]) this.currencyGroupSizes.clone();
		info.percentNegativePattern = this.percentNegativePattern;
		info.currencyNegativeSpacing = this.currencyNegativeSpacing;
		info.percentSymbol = this.percentSymbol;
		info.perMilleSymbol = this.perMilleSymbol;
		info.positiveInfinitySymbol = this.positiveInfinitySymbol;
		info.positiveSign = this.positiveSign;
		info.digits = (String[]) this.digits.clone();
		info.currencyPositivePattern = this.currencyPositivePattern;
		return info;
	}

	@Override
	public boolean equals(Object o) {
		// instanceof is already false for null, so the null test only short-circuits.
		if (o == null || !(o instanceof NumberFormatInfo)) {
			return false;
		}
		NumberFormatInfo nfi = (NumberFormatInfo) o;
		// Compares cultureId and every formatting field: null-safe for strings, element-wise for
		// arrays. readOnly is not compared, so a read-only instance equals its writable clone.
		// Each array getter makes a fresh copy on every call here.
		return nfi.getCultureId() == getCultureId() &&
				nfi.getNumberDecimalDigits() == getNumberDecimalDigits() &&
				StringUtils.equalsNullSafe(nfi.getNumberDecimalSeparator(), getNumberDecimalSeparator()) &&
				StringUtils.equalsNullSafe(nfi.getNumberGroupSeparator(), getNumberGroupSeparator()) &&
				Arrays.equals(nfi.getNumberGroupSizes(), getNumberGroupSizes())	&&
				nfi.getNumberNegativePattern() == getNumberNegativePattern() &&
				nfi.getPercentPositivePattern() == getPercentPositivePattern() &&
				StringUtils.equalsNullSafe(nfi.getCurrencySymbol(), getCurrencySymbol()) &&
				StringUtils.equalsNullSafe(nfi.getNaNSymbol(), getNaNSymbol()) &&
				StringUtils.equalsNullSafe(nfi.getNegativeInfinitySymbol(), getNegativeInfinitySymbol()) &&
				StringUtils.equalsNullSafe(nfi.getNegativeSign(), getNegativeSign()) &&
				nfi.getPercentDecimalDigits() == getPercentDecimalDigits() &&
				StringUtils.equalsNullSafe(nfi.getPercentDecimalSeparator(), getPercentDecimalSeparator()) &&
				StringUtils.equalsNullSafe(nfi.getPercentGroupSeparator(), getPercentGroupSeparator()) &&
				Arrays.equals(nfi.getPercentGroupSizes(), getPercentGroupSizes()) &&
				nfi.getCurrencyNegativePattern() == getCurrencyNegativePattern() &&
				nfi.getCurrencyDecimalDigits() == getCurrencyDecimalDigits() &&
				StringUtils.equalsNullSafe(nfi.getCurrencyDecimalSeparator(), getCurrencyDecimalSeparator()) &&
				StringUtils.equalsNullSafe(nfi.getCurrencyGroupSeparator(), getCurrencyGroupSeparator()) &&
				Arrays.equals(nfi.getCurrencyGroupSizes(), getCurrencyGroupSizes()) &&
				nfi.getPercentNegativePattern() == getPercentNegativePattern() &&
				nfi.getCurrencyNegativeSpacing() == getCurrencyNegativeSpacing() &&
				StringUtils.equalsNullSafe(nfi.getPercentSymbol(), getPercentSymbol()) &&
				StringUtils.equalsNullSafe(nfi.getPerMilleSymbol(), getPerMilleSymbol()) &&
				StringUtils.equalsNullSafe(nfi.getPositiveInfinitySymbol(), getPositiveInfinitySymbol()) &&
				StringUtils.equalsNullSafe(nfi.getPositiveSign(), getPositiveSign()) &&
				Arrays.deepEquals(nfi.getDigits(), getDigits()) &&
				nfi.getCurrencyPositivePattern() == getCurrencyPositivePattern();
	}

	@Override
	public int hashCode() {
		// Folds in the same fields as equals using the multiply-by-31 scheme, with nulls counting
		// as 0. readOnly is likewise left out, so equal instances hash equally. Example: starting
		// from 0, numberDecimalDigits 2 gives 31 × 0 + 2 = 2 before the next field is folded in.
		int result = 0;
		result = 31 * result + numberDecimalDigits;
		result = 31 * result + (numberDecimalSeparator != null ? numberDecimalSeparator.hashCode() : 0);
		result = 31 * result + (numberGroupSeparator != null ? numberGroupSeparator.hashCode() : 0);
		result = 31 * result + (numberGroupSizes != null ? Arrays.hashCode(numberGroupSizes) : 0);
		result = 31 * result + numberNegativePattern;
		result = 31 * result + percentPositivePattern;
		result = 31 * result + (currencySymbol != null ? currencySymbol.hashCode() : 0);
		result = 31 * result + (nanSymbol != null ? nanSymbol.hashCode() : 0);
		result = 31 * result + (negativeInfinitySymbol != null ? negativeInfinitySymbol.hashCode() : 0);
		result = 31 * result + (negativeSign != null ? negativeSign.hashCode() : 0);
		result = 31 * result + percentDecimalDigits;
		result = 31 * result + (percentDecimalSeparator != null ? percentDecimalSeparator.hashCode() : 0);
		result = 31 * result + (percentGroupSeparator != null ? percentGroupSeparator.hashCode() : 0);
		result = 31 * result + (percentGroupSizes != null ? Arrays.hashCode(percentGroupSizes) : 0);
		result = 31 * result + currencyNegativePattern;
		result = 31 * result + currencyDecimalDigits;
		result = 31 * result + (currencyDecimalSeparator != null ? currencyDecimalSeparator.hashCode() : 0);
		result = 31 * result + (currencyGroupSeparator != null ? currencyGroupSeparator.hashCode() : 0);
		result = 31 * result + (currencyGroupSizes != null ? Arrays.hashCode(currencyGroupSizes) : 0);
		result = 31 * result + percentNegativePattern;
		result = 31 * result + currencyNegativeSpacing;
		result = 31 * result + (percentSymbol != null ? percentSymbol.hashCode() : 0);
		result = 31 * result + (perMilleSymbol != null ? perMilleSymbol.hashCode() : 0);
		result = 31 * result + (positiveInfinitySymbol != null ? positiveInfinitySymbol.hashCode() : 0);
		result = 31 * result + (positiveSign != null ? positiveSign.hashCode() : 0);
		// Arrays.hashCode over a String[] combines each element's hash, which agrees with the
		// element-wise deepEquals used in equals.
		result = 31 * result + (digits != null ? Arrays.hashCode(digits) : 0);
		result = 31 * result + currencyPositivePattern;
		result = 31 * result + cultureId;
		return result;
	}
}
