package com.aspose.email;

import com.aspose.email.internal.common.ApiVisibility;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.runtime.Operators;

/**
 * Represents the types of a phone number for a contact.
 */
@ApiVisibility
public class PhoneNumberCategory
{
	/* Constants*/
	public static final String CUSTOM_VALUE = StringDecoder.decode(new byte[]{});
	public static final String HOME_VALUE = StringDecoder.decode(new byte[]{});
	public static final String WORK_VALUE = StringDecoder.decode(new byte[]{});
	public static final String OFFICE_VALUE = StringDecoder.decode(new byte[]{});
	public static final String MOBILE_VALUE = StringDecoder.decode(new byte[]{});
	public static final String FAX_VALUE = StringDecoder.decode(new byte[]{});
	public static final String HOME_FAX_VALUE = StringDecoder.decode(new byte[]{});
	public static final String WORK_FAX_VALUE = StringDecoder.decode(new byte[]{});
	public static final String PAGER_VALUE = StringDecoder.decode(new byte[]{});
	public static final String CAR_VALUE = StringDecoder.decode(new byte[]{});
	public static final String ISDN_VALUE = StringDecoder.decode(new byte[]{});
	public static final String TELEX_VALUE = StringDecoder.decode(new byte[]{});
	public static final String CALLBACK_VALUE = StringDecoder.decode(new byte[]{});
	public static final String RADIO_VALUE = StringDecoder.decode(new byte[]{});
	public static final String COMPANY_VALUE = StringDecoder.decode(new byte[]{});
	public static final String TTY_TDD_VALUE = StringDecoder.decode(new byte[]{});
	public static final String ASSISTANT_VALUE = StringDecoder.decode(new byte[]{});
	public static final String PRIMARY_VALUE = StringDecoder.decode(new byte[]{});
	/* Static member*/
	private static final PhoneNumberCategory customCategory = new PhoneNumberCategory(CUSTOM_VALUE, StringHelper.EMPTY);
	private static final PhoneNumberCategory homeCategory = new PhoneNumberCategory(HOME_VALUE, StringHelper.EMPTY);
	private static final PhoneNumberCategory workCategory = new PhoneNumberCategory(WORK_VALUE, StringHelper.EMPTY);
	private static final PhoneNumberCategory officeCategory = new PhoneNumberCategory(OFFICE_VALUE, StringHelper.EMPTY);
	private static final PhoneNumberCategory mobileCategory = new PhoneNumberCategory(MOBILE_VALUE, StringHelper.EMPTY);
	private static final PhoneNumberCategory faxCategory = new PhoneNumberCategory(FAX_VALUE, StringHelper.EMPTY);
	private static final PhoneNumberCategory workFaxCategory = new PhoneNumberCategory(WORK_FAX_VALUE, StringHelper.EMPTY);
	private static final PhoneNumberCategory homeFaxCategory = new PhoneNumberCategory(HOME_FAX_VALUE, StringHelper.EMPTY);
	private static final PhoneNumberCategory pagerCategory = new PhoneNumberCategory(PAGER_VALUE, StringHelper.EMPTY);
	private static final PhoneNumberCategory carCategory = new PhoneNumberCategory(CAR_VALUE, StringHelper.EMPTY);
	private static final PhoneNumberCategory isdnCategory = new PhoneNumberCategory(ISDN_VALUE, StringHelper.EMPTY);
	private static final PhoneNumberCategory telexCategory = new PhoneNumberCategory(TELEX_VALUE, StringHelper.EMPTY);
	private static final PhoneNumberCategory callbackCategory = new PhoneNumberCategory(CALLBACK_VALUE, StringHelper.EMPTY);
	private static final PhoneNumberCategory radioCategory = new PhoneNumberCategory(RADIO_VALUE, StringHelper.EMPTY);
	private static final PhoneNumberCategory companyCategory = new PhoneNumberCategory(COMPANY_VALUE, StringHelper.EMPTY);
	private static final PhoneNumberCategory ttyTddCategory = new PhoneNumberCategory(TTY_TDD_VALUE, StringHelper.EMPTY);
	private static final PhoneNumberCategory assistantCategory = new PhoneNumberCategory(ASSISTANT_VALUE, StringHelper.EMPTY);
	private static final PhoneNumberCategory primaryCategory = new PhoneNumberCategory(PRIMARY_VALUE, StringHelper.EMPTY);
	/* Fields */
	private final String value;
	private final String description;
	private final int hashValue;
	private final String displayValue;
	/** 
	 Gets value for Custom PhoneNumberCategory
	*/
	public static PhoneNumberCategory getCustom()
	{
		return customCategory;
	}

	/** 
	 Gets value for Home PhoneNumberCategory.
	*/
	public static PhoneNumberCategory getHome()
	{
		return homeCategory;
	}

	/** 
	 Gets value for Work PhoneNumberCategory.
	*/
	public static PhoneNumberCategory getWork()
	{
		return workCategory;
	}

	/** 
	 Gets value for Office PhoneNumberCategory.
	*/
	public static PhoneNumberCategory getOffice()
	{
		return officeCategory;
	}

	/** 
	 Gets value for Mobile PhoneNumberCategory.
	*/
	public static PhoneNumberCategory getMobile()
	{
		return mobileCategory;
	}

	/** 
	 Gets value for Fax PhoneNumberCategory.
	*/
	public static PhoneNumberCategory getFax()
	{
		return faxCategory;
	}

	/** 
	 Gets value for HomeFax PhoneNumberCategory.
	*/
	public static PhoneNumberCategory getHomeFax()
	{
		return homeFaxCategory;
	}

	/** 
	 Gets value for WorkFax PhoneNumberCategory.
	*/
	public static PhoneNumberCategory getWorkFax()
	{
		return workFaxCategory;
	}

	/** 
	 Gets value for Pager PhoneNumberCategory.
	*/
	public static PhoneNumberCategory getPager()
	{
		return pagerCategory;
	}

	/** 
	 Gets value for Car PhoneNumberCategory .
	*/
	public static PhoneNumberCategory getCar()
	{
		return carCategory;
	}

	/** 
	 Gets value for Isdn PhoneNumberCategory.
	*/
	public static PhoneNumberCategory getIsdn()
	{
		return isdnCategory;
	}

	/** 
	 Gets value for Telex PhoneNumberCategory.
	*/
	public static PhoneNumberCategory getTelex()
	{
		return telexCategory;
	}

	/** 
	 Gets value for Callback PhoneNumberCategory.
	*/
	public static PhoneNumberCategory getCallback()
	{
		return callbackCategory;
	}

	/** 
	 Gets value for Radio PhoneNumberCategory.
	*/
	public static PhoneNumberCategory getRadio()
	{
		return radioCategory;
	}

	/** 
	 Gets value for Company PhoneNumberCategory.
	*/
	public static PhoneNumberCategory getCompany()
	{
		return companyCategory;
	}

	/** 
	 Gets value for TtyTdd PhoneNumberCategory.
	*/
	public static PhoneNumberCategory getTtyTdd()
	{
		return ttyTddCategory;
	}

	/** 
	 Gets value for Assistant PhoneNumberCategory.
	*/
	public static PhoneNumberCategory getAssistant()
	{
		return assistantCategory;
	}

	/** 
	 Gets value for Primary PhoneNumberCategory.
	*/
	public static PhoneNumberCategory getPrimary()
	{
		return primaryCategory;
	}

	/** 
	 Creates a new instance of this object.
	 
	 @param value The category value.
	 @param description The category description.
	*/
	PhoneNumberCategory(String value, String description)
	{
		this.value = value;
		this.description = description;

		//check if category is custom
		if (!CUSTOM_VALUE.equals(value))
		{
			displayValue = value;
		}
		else if (StringHelper.isNullOrEmpty(description)) //adjust display value
		{
			displayValue = value;
		}
		else
		{
			displayValue = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ CUSTOM_VALUE, description});
		}

		hashValue = displayValue.hashCode();
	}

	/** 
	 Creates a new custom category with the given description.
	 
	 @param tag The category description.
	*/
	public PhoneNumberCategory(String tag)
	{
		this(CUSTOM_VALUE, tag);
	}

	/** 
	 Gets the value of a <see cref="PhoneNumberCategory"/> object.
	*/
	public final String getValue()
	{
		return value;
	}

	/** 
	 Gets the description of a <see cref="PhoneNumberCategory"/> object.
	*/
	public final String getDescription()
	{
		return description;
	}

	/** 
	 Returns a string that represents the current <see cref="PhoneNumberCategory"/>.
	 
	 @return A string that represents the current <see cref="PhoneNumberCategory"/>.
	*/
	@Override
	public String toString()
	{
		return displayValue;
	}

	/** 
	 Returns the hash code for this object.
	 
	 @return A 32-bit signed integer hash code.
	*/
	@Override
	public int hashCode()
	{
		return hashValue;
	}

	/** 
	 Determines whether the specified object and the current
	 <see cref="PhoneNumberCategory"/> are considered equal.
	 
	 @param obj The value to compare to the current <see cref="PhoneNumberCategory"/>.
	 @return<b>true</b> if the specified object is a <see cref="PhoneNumberCategory"/>
	  equal to the current <see cref="PhoneNumberCategory"/>;
	 otherwise, <b>false</b>.
	*/
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		PhoneNumberCategory val = Operators.asInstanceOf(obj, PhoneNumberCategory.class);
		return val != null && equals(val);
	}

	/** 
	 Tests whether two specified <see cref="PhoneNumberCategory"/>
	 instances are considered equal.
	 
	 @param v1 The first object to compare.
	 @param v2 The second object to compare.
	 @return<b>true</b> if the specified <see cref="PhoneNumberCategory"/>
	  instances are equal;
	 otherwise, <b>false</b>.
	*/
	public static boolean op_Equality(PhoneNumberCategory v1, PhoneNumberCategory v2)
	{
		if (v1 == null && v2 == null)
		{
			return true;
		}
		else
		{
			if (v1 == null || v2 == null)
			{
				return false;
			}
			return v1.equals(v2); //Compare values by using their string representation
		}
	}

	/** 
	 Tests whether two specified <see cref="PhoneNumberCategory"/>
	 instances are considered not equal.
	 
	 @param v1 The first object to compare.
	 @param v2 The second object to compare.
	 @return<b>true</b> if the specified <see cref="PhoneNumberCategory"/>
	  instances are not equal;
	 otherwise, <b>false</b>.
	*/
	public static boolean op_Inequality(PhoneNumberCategory v1, PhoneNumberCategory v2)
	{
		return !op_Equality(v1, v2);
	}

	/** 
	 Determines whether the specified <see cref="PhoneNumberCategory"/>
	 instances are considered equal.
	 
	 @param value The value to compare to the current <see cref="PhoneNumberCategory"/>.
	 @return<b>true</b> if the specified <see cref="PhoneNumberCategory"/>
	  has the same string representation as the current <see cref="PhoneNumberCategory"/>;
	 otherwise, <b>false</b>.
	*/
	public boolean equals(PhoneNumberCategory value)
	{
		return value != null && StringHelper.areEqual(toString(), value.toString());
	}
}
