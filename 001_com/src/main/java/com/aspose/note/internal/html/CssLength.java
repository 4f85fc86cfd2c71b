package com.aspose.note.internal.html;

import com.aspose.note.internal.core.ObjectHelper;
import com.aspose.note.internal.core.Equatable;
import com.aspose.note.internal.core.FloatHelper;
import com.aspose.note.internal.core.StringHelper;
import com.aspose.note.internal.globalization.CultureInfo;
import com.aspose.note.internal.runtime.TypeHelper;
import com.aspose.note.system.exceptions.ArgumentOutOfRangeException;

/**
 * CSS length as a value and a unit code, 0 to 8. The auto and inherit flags take precedence over
 * value and unit.
 */
public class CssLength implements Equatable<CssLength>
{
	public float getValue()
	{
		return value;
	}

	public void setValue(float value)
	{
		this.value = value;
	}

	/**
	 * Every constructor overwrites this -1.
	 */
	private float value = -1;

	/**
	 * Initializes a new instance of the CssLength class.
	 * 
	 * @param autoFlag
	 *            Boolean to indicate if Auto should be set or not.
	 */
	public CssLength(boolean autoFlag)
	{
		this(0.0f, 0, autoFlag, false);
	}

	/**
	 * Initializes a new instance of the CssLength class.
	 * 
	 * @param value
	 *            The value of the length attribute in pt.
	 */
	public CssLength(float value)
	{
		// Unit 0 prints as "pt".
		this(value, 0, false, false);
	}

	/**
	 * Initializes a new instance of the CssLength class.
	 * 
	 * @param value
	 *            The value of the length.
	 * @param unit
	 *            The unit of the length.
	 */
	public CssLength(float value, int unit)
	{
		this(value, unit, false, false);
	}

	/**
	 * Initializes a new instance of the CssLength class.
	 * 
	 * @param value
	 *            The value of the length attribute.
	 * @param unit
	 *            The unit type of the length.
	 * @param isAuto
	 *            Boolean to indicate if Auto should be set or not.
	 * @param isInherit
	 *            Boolean to indicate if Inherit should be set or not.
	 */
	public CssLength(float value, int unit, boolean isAuto, boolean isInherit)
	{
		this.value = value;
		this.unit = unit;
		this.auto = isAuto;
		this.inherit = isInherit;
	}

	/**
	 * Gets the type of the unit.
	 */
	public int getUnit()
	{
		return unit;
	}

	public void setUnit(int value)
	{
		unit = value;
	}

	private int unit;

	/**
	 * Gets a value indicating whether this CssLength is in inherit state.
	 */
	public boolean isInherit()
	{
		return inherit;
	}

	public void setInherit(boolean value)
	{
		inherit = value;
	}

	/**
	 * This flag indicates inherit independently of every other value.
	 */
	private boolean inherit;

	/**
	 * Gets a value indicating whether this CssLength is in auto state.
	 */
	public boolean isAuto()
	{
		return auto;
	}

	public void setAuto(boolean value)
	{
		auto = value;
	}

	/**
	 * This flag indicates auto independently of every other value.
	 */
	private boolean auto;

	/**
	 * @param obj
	 *            the object to compare
	 * @return Returns true if obj is CssLength and has same value and inner
	 *         flags.
	 */
	@Override
	public boolean equals(Object obj)
	{
		final boolean result = this.isEqualTo(TypeHelper.asType(obj, CssLength.class));
		return result;
	}

	/**
	 * @param obj
	 *            the object to compare
	 * @return Returns true if obj is CssLength and has same value and inner
	 *         flags.
	 */
	public boolean isEqualTo(CssLength obj)
	{
		// Null, or an object that is not a CssLength (asType), compares unequal.
		if (ObjectHelper.referenceEquals(null, obj))
			return false;

		// Two auto lengths, or two inherit lengths, are equal whatever their values and units.
		if (this.isAuto() && obj.isAuto())
			return true;
		if (this.isInherit() && obj.isInherit())
			return true;
		if (this.isAuto() != obj.isAuto() || this.isInherit() != obj.isInherit())
			return false;

		// Otherwise both unit and value must match, with values compared through
		// FloatHelper.areEqual.
		return this.getUnit() == obj.getUnit() && FloatHelper.areEqual(this.getValue(), obj.getValue());
	}

	/**
	 * String representation of CssLength.
	 * 
	 * @return Returns the canonical string representation for this object.
	 */
	@Override
	public String toString()
	{
		// Auto is checked first, so a length with both flags set prints "auto".
		if (this.isAuto())
			return "auto";

		if (this.isInherit())
			return "inherit";

		String unitStr;
		switch (this.getUnit())
		{
		case 0:
			unitStr = "pt";
			break;
		case 1:
			unitStr = "em";
			break;
		case 2:
			unitStr = "ex";
			break;
		case 3:
			unitStr = "%";
			break;
		case 4:
			unitStr = "px";
			break;
		case 5:
			unitStr = "in";
			break;
		case 6:
			unitStr = "cm";
			break;
		case 7:
			unitStr = "mm";
			break;
		case 8:
			unitStr = "pc";
			break;
		default:
			// Unit codes outside 0 to 8 throw here.
			throw new ArgumentOutOfRangeException(
					StringHelper.formatWithCulture(CultureInfo.getInvariantCulture(), "The Unit is out of range: {0}", TypeHelper.box(this.getUnit())));
		}

		// The invariant culture keeps the number's format the same in every locale. The value and
		// unit are printed with no space between them.
		return StringHelper.formatWithCulture(CultureInfo.getInvariantCulture(), format, TypeHelper.box(this.getValue()), unitStr);
	}

	private static final String format = "{0}{1}";

	public boolean convertToEm(float defaultEmLength)
	{
		// em, ex and % lengths are left unchanged and return false.
		if (this.getUnit() == 1 || this.getUnit() == 2 || this.getUnit() == 3)
		{
			return false;
		}
		this.setUnit(1);
		// The value is divided whatever its unit: 24pt or 24px with a default of 12 both become
		// 2em. A zero defaultEmLength gives an infinite or NaN value.
		this.setValue(this.getValue() / defaultEmLength);
		return true;
	}
}
