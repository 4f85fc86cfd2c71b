package com.aspose.email.internal.text;

import com.aspose.email.array.FormatProvider;
import com.aspose.email.exceptions.InvalidOperationException2;
import com.aspose.email.internal.culturedata.CultureEntry;
import com.aspose.email.internal.culturedata.CultureRegistry;
import com.aspose.email.internal.reflection.ClassUtil;
import com.aspose.email.internal.text2.BorderSource2;
import com.aspose.email.internal.text2.DeepCloneable;
import com.aspose.email.internal.text2.StringUtil;

import java.util.Arrays;

/**
 * Provides culture-specific information for formatting and parsing numeric
 * values.
 * <p>
 * The NumberFormatInfo class contains information about the culture-specific
 * format of items such as currency, decimal separators, and other numeric
 * symbols. The values are taken from the culture table of the given culture,
 * or set to the invariant culture's values.
 */
public final class NumberFormatInfo implements FormatProvider,
	DeepCloneable, Cloneable
{
	private boolean readOnly;
	private int numberDecimalDigits;
	private String numberDecimalSeparator;
	private String numberGroupSeparator;
	private int[] numberGroupSizes;
	private int currencyNegativePattern;
	private int currencyPositivePattern;
	private String currencySymbol;
	private String nanSymbol;
	private String negativeInfinitySymbol;
	private String negativeSign;
	private int currencyDecimalDigits;
	private String currencyDecimalSeparator;
	private String currencyGroupSeparator;
	private int[] currencyGroupSizes;
	private int numberNegativePattern;
	private int percentDecimalDigits;
	private String percentDecimalSeparator;
	private String percentGroupSeparator;
	private int[] percentGroupSizes;
	private int percentNegativePattern;
	private int percentPositivePattern;
	private String percentSymbol;
	private String perMilleSymbol;
	private String positiveInfinitySymbol;
	private String positiveSign;

	/**
	 * In the invariant branch these arrays are built fresh. Otherwise they point at the registry
	 * entry's arrays, so public getters return clones and only the Raw accessors expose the shared
	 * array.
	 */
	private String[] nativeDigits = null;
	/**
	 * Neither constructor branch reads this value, so every instance reports 1.
	 */
	private int digitSubstitution = 1;
	private int lcid;

	/**
	 * Constructor
	 * 
	 * @param lcid The Lcid.
	 * @param readOnly If true indicates read only.
	 */
	NumberFormatInfo(int lcid, boolean readOnly)
	{
		this.lcid = lcid;
		this.readOnly = readOnly;
		// 127 is the invariant culture
		if (lcid == 127)
		{
			this.numberDecimalDigits = 2;
			this.numberDecimalSeparator = ".";
			this.numberGroupSeparator = ",";
			this.numberGroupSizes = new int[] { 3 };
			this.currencyNegativePattern = 0;
			this.currencyPositivePattern = 0;
			this.currencySymbol = "¤";
			this.nanSymbol = "NaN";
			this.negativeInfinitySymbol = "-Infinity";
			this.negativeSign = "-";
			this.currencyDecimalDigits = 2;
			this.currencyDecimalSeparator = ".";
			this.currencyGroupSeparator = ",";
			this.currencyGroupSizes = new int[] { 3 };
			this.numberNegativePattern = 1;
			this.percentDecimalDigits = 2;
			this.percentDecimalSeparator = ".";
			this.percentGroupSeparator = ",";
			this.percentGroupSizes = new int[] { 3 };
			this.percentNegativePattern = 0;
			this.percentPositivePattern = 0;
			this.percentSymbol = "%";
			this.perMilleSymbol = "\u2030";
			this.positiveInfinitySymbol = "Infinity";
			this.positiveSign = "+";
			this.nativeDigits = new String[] { "0", "1", "2", "3", "4", "5",
				"6", "7", "8", "9" };

		}
		else
		{
			// If the registry has no entry, all formatting fields keep their Java defaults: null
			// references and zero counts. The array getters and createCopy clone those arrays, so
			// they need them non-null.
			final CultureEntry entry = CultureRegistry.getEntry(lcid);
			if (entry != null)
			{
				// Neutral cultures are rejected here, before any field is assigned.
				if (entry.neutral)
				{
					throw new InvalidOperationException2(StringUtil.format(
						"Culture '{0}' is a neutral culture. It cannot be used in formatting and parsing and therefore cannot be set as the thread's current ",
						new Object[] { entry.name }));
				}
				// Strings are immutable and safe to share. The group-size and native-digit arrays
				// are shared with the entry, not copied.
				this.numberDecimalDigits = entry.numberInfo.numberDecimalDigits;
				this.numberDecimalSeparator = entry.numberInfo.numberDecimalSeparator;
				this.numberGroupSeparator = entry.numberInfo.numberGroupSeparator;
				this.numberGroupSizes = entry.numberInfo.numberGroupSizes;
				this.currencyNegativePattern = entry.numberInfo.currencyNegativePattern;
				this.currencyPositivePattern = entry.numberInfo.currencyPositivePattern;
				this.currencySymbol = entry.numberInfo.currencySymbol;
				this.nanSymbol = entry.numberInfo.nanSymbol;
				this.negativeInfinitySymbol = entry.numberInfo.negativeInfinitySymbol;
				this.negativeSign = entry.numberInfo.negativeSign;
				this.currencyDecimalDigits = entry.numberInfo.currencyDecimalDigits;
				this.currencyDecimalSeparator = entry.numberInfo.currencyDecimalSeparator;
				this.currencyGroupSeparator = entry.numberInfo.currencyGroupSeparator;
				this.currencyGroupSizes = entry.numberInfo.currencyGroupSizes;
				this.numberNegativePattern = entry.numberInfo.numberNegativePattern;
				this.percentDecimalDigits = entry.numberInfo.percentDecimalDigits;
				this.percentDecimalSeparator = entry.numberInfo.percentDecimalSeparator;
				this.percentGroupSeparator = entry.numberInfo.percentGroupSeparator;
				this.percentGroupSizes = entry.numberInfo.percentGroupSizes;
				this.percentNegativePattern = entry.numberInfo.percentNegativePattern;
				this.percentPositivePattern = entry.numberInfo.percentPositivePattern;
				this.percentSymbol = entry.numberInfo.percentSymbol;
				this.perMilleSymbol = entry.numberInfo.perMilleSymbol;
				this.positiveInfinitySymbol = entry.numberInfo.positiveInfinitySymbol;
				this.positiveSign = entry.numberInfo.positiveSign;
				this.nativeDigits = entry.numberInfo.nativeDigits;
			}
		}
	}

	NumberFormatInfo(boolean readOnly)
	{
		this(127, readOnly);
	}

	/**
	 * Initializes a new writable instance of the NumberFormatInfo class that is
	 * culture-independent (invariant).
	 */
	public NumberFormatInfo()
	{
		this(false);
	}

	/**
	 * Gets the Lcid number.
	 * 
	 * @return The Lcid number.
	 */
	public int getLcid()
	{
		return lcid;
	}

	/**
	 * Gets the number of decimal places to use in numeric values.
	 * 
	 * @return The number of decimal places to use in numeric values.
	 */
	public int getNumberDecimalDigits()
	{
		return numberDecimalDigits;
	}

	/**
	 * Gets the string to use as the decimal separator in numeric
	 * values.
	 * 
	 * @return The string to use as the decimal separator in numeric values.
	 */
	public String getNumberDecimalSeparator()
	{
		return numberDecimalSeparator;
	}

	/**
	 * Gets the string that separates groups of digits to the left of
	 * the decimal in numeric values.
	 * 
	 * @return The string that separates groups of digits to the left of the
	 *         decimal in numeric values.
	 */
	public String getNumberGroupSeparator()
	{
		return numberGroupSeparator;
	}

	/**
	 * Gets the number of digits in each group to the left of the
	 * decimal in numeric values.
	 * 
	 * @return The number of digits in each group to the left of the decimal in
	 *         numeric values.
	 */
	public int[] getNumberGroupSizes()
	{
		// A clone is returned so callers cannot change this instance or the registry's array.
		return (int[])(getNumberGroupSizesRaw().clone());
	}

	/**
	 * Gets the number group sizes raw.
	 * 
	 * @return The number gruop sizes raw.
	 */
	int[] getNumberGroupSizesRaw()
	{
		// Returns the stored array itself. Package callers must not modify it.
		return numberGroupSizes;
	}

	/**
	 * Gets a value indicating the format pattern to use for negative
	 * currency values.
	 * 
	 * @return A value indicating the format pattern to use for negative
	 *         currency values.
	 */
	public int getCurrencyNegativePattern()
	{
		return currencyNegativePattern;
	}

	/**
	 * Gets a value indicating the format pattern to use for positive
	 * currency values.
	 * 
	 * @return A value indicating the format pattern to use for positive
	 *         currency values.
	 */
	public int getCurrencyPositivePattern()
	{
		return currencyPositivePattern;
	}

	/**
	 * Gets the string to use as the currency symbol.
	 * 
	 * @return The string to use as the currency symbol.
	 */
	public String getCurrencySymbol()
	{
		return currencySymbol;
	}

	/**
	 * Gets a read-only NumberFormatInfo that formats values based on the format
	 * settings of the current culture.
	 * 
	 * @return A read-only NumberFormatInfo based on the format settings of the
	 *         current culture.
	 */
	public static NumberFormatInfo getCurrentInfo()
	{
		// No copy is made here. Whatever instance the current provider returns is marked read-only
		// in place.
		final NumberFormatInfo info = CalendarProvider.getCurrent()
			.getNumberFormatInfo();
		info.readOnly = true;
		return info;
	}

	/**
	 * Gets a new writable NumberFormatInfo that is culture-independent
	 * (invariant).
	 * 
	 * @return A NumberFormatInfo that is culture-independent (invariant).
	 */
	public static NumberFormatInfo getInvariantInfo()
	{
		// A new writable instance is built on every call, so changes to one result do not reach
		// another.
		return new NumberFormatInfo(false);
	}

	/**
	 * Gets the string that represents the IEEE NaN (not a number)
	 * value.
	 * 
	 * @return The string that represents the IEEE NaN (not a number) value.
	 */
	public String getNaNSymbol()
	{
		return nanSymbol;
	}

	/**
	 * Gets a native digit set.
	 * 
	 * @return A native digit set.
	 */
	public String[] getNativeDigits()
	{
		// This throws if nativeDigits is still null, which is the case when the registry had no
		// entry.
		return (String[])(nativeDigits.clone());
	}

	/**
	 * Gets the digit substitution setting.
	 * 
	 * @return The digit substitution setting.
	 */
	public int getDigitSubstitution()
	{
		return digitSubstitution;
	}

	/**
	 * Gets the string that represents negative infinity.
	 * 
	 * @return The string that represents negative infinity.
	 */
	public String getNegativeInfinitySymbol()
	{
		return negativeInfinitySymbol;
	}

	/**
	 * Gets the string that denotes that the associated number is
	 * negative.
	 * 
	 * @return The string that denotes that the associated number is negative.
	 */
	public String getNegativeSign()
	{
		return negativeSign;
	}

	/**
	 * Gets the number of decimal places to use in currency values.
	 * 
	 * @return The number of decimal places to use in currency values.
	 */
	public int getCurrencyDecimalDigits()
	{
		return currencyDecimalDigits;
	}

	/**
	 * Gets the string to use as the decimal separator in currency
	 * values.
	 * 
	 * @return The string to use as the decimal separator in currency values.
	 */
	public String getCurrencyDecimalSeparator()
	{
		return currencyDecimalSeparator;
	}

	/**
	 * Gets the string that separates groups of digits to the left of
	 * the decimal in currency values.
	 * 
	 * @return The string that separates groups of digits to the left of the
	 *         decimal in currency values.
	 */
	public String getCurrencyGroupSeparator()
	{
		return currencyGroupSeparator;
	}

	/**
	 * Gets the number of digits in each group to the left of the
	 * decimal in currency values.
	 * 
	 * @return The number of digits in each group to the left of the decimal in
	 *         currency values.
	 */
	public int[] getCurrencyGroupSizes()
	{
		return (int[])(getCurrencyGroupSizesRaw().clone());
	}

	/**
	 * Gets the currency group sizes raw.
	 * 
	 * @return The currency group sizes raw.
	 */
	int[] getCurrencyGroupSizesRaw()
	{
		return currencyGroupSizes;
	}

	/**
	 * Gets a value indicating the format pattern to use for negative
	 * values.
	 * 
	 * @return A value indicating the format pattern to use for negative values.
	 */
	public int getNumberNegativePattern()
	{
		return numberNegativePattern;
	}

	/**
	 * Gets the number of decimal places to use in percent values.
	 * 
	 * @return The number of decimal places to use in percent values.
	 */
	public int getPercentDecimalDigits()
	{
		return percentDecimalDigits;
	}

	/**
	 * Gets the string to use as the decimal separator in percent
	 * values.
	 * 
	 * @return The string to use as the decimal separator in percent values.
	 */
	public String getPercentDecimalSeparator()
	{
		return percentDecimalSeparator;
	}

	/**
	 * Gets the string that separates groups of digits to the left of
	 * the decimal in percent values.
	 * 
	 * @return The string that separates groups of digits to the left of the
	 *         decimal in percent values.
	 */
	public String getPercentGroupSeparator()
	{
		return percentGroupSeparator;
	}

	/**
	 * Gets the number of digits in each group to the left of the
	 * decimal in percent values.
	 * 
	 * @return The number of digits in each group to the left of the decimal in
	 *         percent values.
	 */
	public int[] getPercentGroupSizes()
	{
		return (int[])(getPercentGroupSizesRaw().clone());
	}

	/**
	 * Gets the percent group sizes raw.
	 * 
	 * @return The percent group sizes raw.
	 */
	int[] getPercentGroupSizesRaw()
	{
		return percentGroupSizes;
	}

	/**
	 * Gets a value indicating the format pattern to use for negative
	 * percent values.
	 * 
	 * @return A value indicating the format pattern to use for negative percent
	 *         values.
	 */
	public int getPercentNegativePattern()
	{
		return percentNegativePattern;
	}

	/**
	 * Gets a value indicating the format pattern to use for positive
	 * percent values.
	 * 
	 * @return A value indicating the format pattern to use for positive percent
	 *         values.
	 */
	public int getPercentPositivePattern()
	{
		return percentPositivePattern;
	}

	/**
	 * Gets the string to use as the percent symbol.
	 * 
	 * @return The string to use as the percent symbol.
	 */
	public String getPercentSymbol()
	{
		return percentSymbol;
	}

	/**
	 * Gets the string to use as the per mille symbol.
	 * 
	 * @return The string to use as the per mille symbol.
	 */
	public String getPerMilleSymbol()
	{
		return perMilleSymbol;
	}

	/**
	 * Gets the string that represents positive infinity.
	 * 
	 * @return The string that represents positive infinity.
	 */
	public String getPositiveInfinitySymbol()
	{
		return positiveInfinitySymbol;
	}

	/**
	 * Gets the string that denotes that the associated number is
	 * positive.
	 * 
	 * @return The string that denotes that the associated number is positive.
	 */
	public String getPositiveSign()
	{
		return positiveSign;
	}

	/**
	 * Gets an object of the specified type that provides a number
	 * formatting service.
	 * 
	 * @param formatType The type of object to get.
	 * @return The current instance, if formatType is the same type as the
	 *         current instance; otherwise, null.
	 */
	@Override
	public Object getFormat(BorderSource2 formatType)
	{
		// formatType must not be null. Any type other than NumberFormatInfo gets null.
		return (Object)(formatType.supports(ClassUtil.toType(
			NumberFormatInfo.class)) ? this : null);
	}

	/**
	 * Creates a writable copy of this instance.
	 * 
	 * @return A copy of this instance.
	 */
	@Override
	public Object deepClone()
	{
		final NumberFormatInfo info = (NumberFormatInfo)(this.createCopy());
		// The copy is always writable, even when the source is read-only.
		info.readOnly = false;
		return (Object)info;
	}

	/**
	 * Gets the instance.
	 * 
	 * @param provider The FormatProvider.
	 * @return The NumberFormatInfo instance.
	 */
	public static NumberFormatInfo getInstance(FormatProvider provider)
	{
		// A CalendarProvider is checked before a NumberFormatInfo. A null or any other provider
		// falls back to the current culture's read-only info.
		if (provider != null)
		{
			if (provider instanceof CalendarProvider)
			{
				return ((CalendarProvider)provider).getNumberFormatInfo();
			}
			if (provider instanceof NumberFormatInfo)
			{
				return (NumberFormatInfo)provider;
			}
		}
		return getCurrentInfo();
	}

	/**
	 * Creates the copy.
	 * 
	 * @return A Object value.
	 */
	protected Object createCopy()
	{
		// The constructor first loads the culture's values, and every field below then overwrites
		// them, so the copy matches this instance rather than the registry. The lcid was already
		// accepted once, so the neutral-culture check passes again.
		final NumberFormatInfo info = new NumberFormatInfo(this.getLcid(), false);
		info.numberDecimalDigits = this.numberDecimalDigits;
		info.numberDecimalSeparator = this.numberDecimalSeparator;
		info.numberGroupSeparator = this.numberGroupSeparator;
		// Arrays are cloned so the copy stays independent. Strings are immutable and are shared.
		info.numberGroupSizes = (int[])(this.numberGroupSizes.clone());
		info.currencyNegativePattern = this.currencyNegativePattern;
		info.currencyPositivePattern = this.currencyPositivePattern;
		info.currencySymbol = this.currencySymbol;
		info.nanSymbol = this.nanSymbol;
		info.negativeInfinitySymbol = this.negativeInfinitySymbol;
		info.negativeSign = this.negativeSign;
		info.currencyDecimalDigits = this.currencyDecimalDigits;
		info.currencyDecimalSeparator = this.currencyDecimalSeparator;
		info.currencyGroupSeparator = this.currencyGroupSeparator;
		info.currencyGroupSizes = (int[])(this.currencyGroupSizes.clone());
		info.numberNegativePattern = this.numberNegativePattern;
		info.percentDecimalDigits = this.percentDecimalDigits;
		info.percentDecimalSeparator = this.percentDecimalSeparator;
		info.percentGroupSeparator = this.percentGroupSeparator;
		info.percentGroupSizes = (int[])(this.percentGroupSizes.clone());
		info.percentNegativePattern = this.percentNegativePattern;
		info.percentPositivePattern = this.percentPositivePattern;
		info.percentSymbol = this.percentSymbol;
		info.perMilleSymbol = this.perMilleSymbol;
		info.positiveInfinitySymbol = this.positiveInfinitySymbol;
		info.positiveSign = this.positiveSign;
		info.nativeDigits = (String[])(this.nativeDigits.clone());
		return (Object)info;
	}

	/**
	 * Determines whether the specified Object is equal to this instance.
	 * 
	 * @param obj Another Object to compare.
	 * @return true if both hold the same settings; otherwise, false.
	 */
	@Override
	public boolean equals(Object obj)
	{
		// An instanceof check is enough because the class is final.
		if (obj == null || (!(obj instanceof NumberFormatInfo)))
		{
			return false;
		}
		final NumberFormatInfo info = (NumberFormatInfo)obj;
		// All settings are compared, including lcid and digit substitution, but not readOnly. The
		// array getters clone on each call, so every comparison allocates copies. Null strings are
		// passed straight to StringUtil.equals.
		return (((((((((((((((((((((((((((info.getLcid() == this.getLcid())
			&& (info.getNumberDecimalDigits() == this.getNumberDecimalDigits()))
			&& StringUtil.equals(info.getNumberDecimalSeparator(),
			this.getNumberDecimalSeparator()))
			&& StringUtil.equals(info.getNumberGroupSeparator(),
			this.getNumberGroupSeparator()))
			&& Arrays.equals(info.getNumberGroupSizes(),
			this.getNumberGroupSizes()))
			&& (info.getCurrencyNegativePattern() == this.getCurrencyNegativePattern()))
			&& (info.getCurrencyPositivePattern() == this.getCurrencyPositivePattern()))
			&& StringUtil.equals(info.getCurrencySymbol(),
			this.getCurrencySymbol()))
			&& StringUtil.equals(info.getNaNSymbol(), this.getNaNSymbol()))
			&& StringUtil.equals(info.getNegativeInfinitySymbol(),
			this.getNegativeInfinitySymbol()))
			&& StringUtil.equals(info.getNegativeSign(), this.getNegativeSign()))
			&& (info.getCurrencyDecimalDigits() == this.getCurrencyDecimalDigits()))
			&& StringUtil.equals(info.getCurrencyDecimalSeparator(),
			this.getCurrencyDecimalSeparator()))
			&& StringUtil.equals(info.getCurrencyGroupSeparator(),
			this.getCurrencyGroupSeparator()))
			&& Arrays.equals(info.getCurrencyGroupSizes(),
			this.getCurrencyGroupSizes()))
			&& (info.getNumberNegativePattern() == this.getNumberNegativePattern()))
			&& (info.getPercentDecimalDigits() == this.getPercentDecimalDigits()))
			&& StringUtil.equals(info.getPercentDecimalSeparator(),
			this.getPercentDecimalSeparator()))
			&& StringUtil.equals(info.getPercentGroupSeparator(),
			this.getPercentGroupSeparator()))
			&& Arrays.equals(info.getPercentGroupSizes(),
			this.getPercentGroupSizes()))
			&& (info.getPercentNegativePattern() == this.getPercentNegativePattern()))
			&& (info.getPercentPositivePattern() == this.getPercentPositivePattern()))
			&& StringUtil.equals(info.getPercentSymbol(),
			this.getPercentSymbol()))
			&& StringUtil.equals(info.getPerMilleSymbol(),
			this.getPerMilleSymbol()))
			&& StringUtil.equals(info.getPositiveInfinitySymbol(),
			this.getPositiveInfinitySymbol()))
			&& StringUtil.equals(info.getPositiveSign(), this.getPositiveSign()))
			&& Arrays.deepEquals(info.getNativeDigits(),
			this.getNativeDigits()))
			&& (info.getDigitSubstitution() == this.getDigitSubstitution());
	}

	/**
	 * Gets the hash code for instance of NumberFormatInfo.
	 * 
	 * @return HashCode.
	 */
	@Override
	public int hashCode()
	{
		// Each field in turn is folded in with multiplier 31. Null references contribute 0. readOnly
		// is left out, as equals does not compare it.
		int i = 0;
		i = (31 * i) + this.numberDecimalDigits;
		i = (31 * i)
			+ ((this.numberDecimalSeparator != null) ? this.numberDecimalSeparator
				.hashCode() : 0);
		i = (31 * i)
			+ ((this.numberGroupSeparator != null) ? this.numberGroupSeparator
				.hashCode() : 0);
		i = (31 * i)
			+ ((this.numberGroupSizes != null) ? java.util.Arrays
				.hashCode(this.numberGroupSizes) : 0);
		i = (31 * i) + this.currencyNegativePattern;
		i = (31 * i) + this.currencyPositivePattern;
		i = (31 * i)
			+ ((this.currencySymbol != null) ? this.currencySymbol.hashCode() : 0);
		i = (31 * i) + ((this.nanSymbol != null) ? this.nanSymbol.hashCode() : 0);
		i = (31 * i)
			+ ((this.negativeInfinitySymbol != null) ? this.negativeInfinitySymbol
				.hashCode() : 0);
		i = (31 * i)
			+ ((this.negativeSign != null) ? this.negativeSign.hashCode() : 0);
		i = (31 * i) + this.currencyDecimalDigits;
		i = (31 * i)
			+ ((this.currencyDecimalSeparator != null) ? this.currencyDecimalSeparator
				.hashCode() : 0);
		i = (31 * i)
			+ ((this.currencyGroupSeparator != null) ? this.currencyGroupSeparator
				.hashCode() : 0);
		i = (31 * i)
			+ ((this.currencyGroupSizes != null) ? java.util.Arrays
				.hashCode(this.currencyGroupSizes) : 0);
		i = (31 * i) + this.numberNegativePattern;
		i = (31 * i) + this.percentDecimalDigits;
		i = (31 * i)
			+ ((this.percentDecimalSeparator != null) ? this.percentDecimalSeparator
				.hashCode() : 0);
		i = (31 * i)
			+ ((this.percentGroupSeparator != null) ? this.percentGroupSeparator
				.hashCode() : 0);
		i = (31 * i)
			+ ((this.percentGroupSizes != null) ? java.util.Arrays
				.hashCode(this.percentGroupSizes) : 0);
		i = (31 * i) + this.percentNegativePattern;
		i = (31 * i) + this.percentPositivePattern;
		i = (31 * i)
			+ ((this.percentSymbol != null) ? this.percentSymbol.hashCode() : 0);
		i = (31 * i)
			+ ((this.perMilleSymbol != null) ? this.perMilleSymbol.hashCode() : 0);
		i = (31 * i)
			+ ((this.positiveInfinitySymbol != null) ? this.positiveInfinitySymbol
				.hashCode() : 0);
		i = (31 * i)
			+ ((this.positiveSign != null) ? this.positiveSign.hashCode() : 0);
		i = (31 * i)
			+ ((this.nativeDigits != null) ? java.util.Arrays
				.hashCode(this.nativeDigits) : 0);
		i = (31 * i) + this.digitSubstitution;
		i = (31 * i) + this.lcid;
		return i;
	}
}
