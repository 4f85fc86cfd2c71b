package com.aspose.email;

import com.aspose.email.internal.common.ApiVisibility;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.runtime.Operators;

/**
 * Represents a phone number.
 */
@ApiVisibility
public class PhoneNumber implements Comparable<PhoneNumber>
{
	/** 
	 If true this is a preferred number. 
	*/
	private boolean preferred;
	/**
	 If true this is a preferred number.
	*/
	public final boolean getPrefered()
	{
		return preferred;
	}

	public final void setPrefered(boolean value)
	{
		preferred = value;
	}

	/** 
	 Type of this phone number.
	*/
	private PhoneNumberCategory category;
	/**
	 Type of this phone number.
	*/
	public final PhoneNumberCategory getCategory()
	{
		return category;
	}

	public final void setCategory(PhoneNumberCategory value)
	{
		category = value;
	}

	/** 
	 The actual phone number.
	*/
	private String number;
	/**
	 The actual phone number.
	*/
	public final String getNumber()
	{
		return number;
	}

	public final void setNumber(String value)
	{
		number = value;
	}

	/** 
	 Returns the phone number as string .
	 
	 @return string .
	*/
	@Override
	public String toString()
	{
		return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ getCategory(), getNumber()});
	}

	/**
	 Serves as a hash function for a particular type.
	 
	 @return A hash code for the current Object.
	*/
	@Override
	public int hashCode()
	{
		return (getNumber() == null) ? 0 : getNumber().hashCode();
	}

	/**
	  Returns the hash code for this object.
	  @param obj The phone number
	  @return Returns the hash code for this object
	*/
	public int hashCode(PhoneNumber obj)
	{
		if (obj == null)
		{
			throw new AsposeArgumentNullException("Parameter can not be null");
		}

		if (Operators.isInstanceOf(obj, PhoneNumber.class))
		{
			return obj.hashCode();
		}
		else
		{
			throw new AsposeArgumentException("Parameter type is not supported");
		}
	}

	/** 
	 Determines whether the specified <see cref="PhoneNumber"/>
	 instances are considered equal.
	 
	 @param obj The value to compare to the current <see cref="PhoneNumber"/>.
	 @return<b>true</b> if the specified <see cref="PhoneNumber"/>
	  is the same instance as the current <see cref="PhoneNumber"/>;
	 otherwise, <b>false</b>.
	*/
	public final boolean equals(PhoneNumber obj)
	{
		//Check for null value
		if (obj == null)
		{
			return false;
		}

		//Compare two values by comparing their string representation   
		return StringHelper.areEqual(this.toString(), obj.toString());
	}

	/** 
	 Determines whether the specified <see cref="Object"/>
	 instances are considered equal.
	 
	 @param obj<see cref="Object"/> to compare to the current <see cref="PhoneNumber"/>.
	 @return<b>true</b> if the specified <see cref="Object"/>
	  is the same instance as the current <see cref="PhoneNumber"/>;
	 otherwise, <b>false</b>.
	*/
	@Override
	public boolean equals(Object obj)
	{
		//Check on null object
		if (obj == null)
		{
			return false;
		}

		//Check if obj is PhoneNumber
		if (!Operators.isInstanceOf(obj, PhoneNumber.class))
		{
			return false;
		}

		//Return equality on phone numbers
		return equals((PhoneNumber) obj);
	}

	/** 
	 Determines whether the specified <see cref="PhoneNumber"/>
	 instances are considered equal.
	 
	 @param x The PhoneNumber x object to compare.
	 @param y The PhoneNumber y object to compare.
	 @return<b>true</b> if the specified <see cref="PhoneNumber"/>
	  is the same instance as the current <see cref="PhoneNumber"/>;
	 otherwise, <b>false</b>.
	*/
	public final boolean equals(PhoneNumber x, PhoneNumber y)
	{
		if (x == null && y == null)
		{
			return true;
		}
		if (x == null || y == null)
		{
			return false;
		}

		//Check if x is PhoneNumber
		if (!Operators.isInstanceOf(x, PhoneNumber.class))
		{
			throw new AsposeArgumentException("Parameter type is not supported");
		}

		return x.equals(y);
	}

	/** 
	 Tests whether two specified <see cref="PhoneNumber"/>
	 instances are considered equal.
	 
	 @param a The first PhoneNumber object to compare.
	 @param b The second PhoneNumber object to compare.
	 @return<b>true</b> if the specified <see cref="PhoneNumber"/>
	  instances are equal;
	 otherwise, <b>false</b>.
	*/
	public static boolean op_Equality(PhoneNumber a, PhoneNumber b)
	{
		if (a == null && b == null)
		{
			return true;
		}
		if (a == null || b == null)
		{
			return false;
		}

		//Return equality on phone numbers
		return a.equals(b);
	}

	/** 
	 Tests whether two specified <see cref="PhoneNumber"/>
	 instances are considered not equal.
	 
	 @param a The first PhoneNumber object to compare.
	 @param b The second PhoneNumber object to compare.
	 @return<b>true</b> if the specified <see cref="PhoneNumber"/>
	  instances are not equal;
	 otherwise, <b>false</b>.
	*/
	public static boolean op_Inequality(PhoneNumber a, PhoneNumber b)
	{
		return !op_Equality(a, b);
	}

	/** 
	 Compares the current instance with another object of the same type.
	 
	 @param compare An object to compare with this instance.
	 @return A value that indicates the relative order of the objects being compared. The return value has these meanings:<list type="table"><listheader><term> Value </term><description> Meaning </description></listheader><item><term> Less than zero </term><description> This instance precedes <i>compare</i> in the sort order. </description></item><item><term> Zero </term><description> This instance occurs in the same position in the sort order as <i>compare</i>.</description></item><item><term> Greater than zero </term><description> This instance follows <i>compare</i> in the sort order. </description></item></list>
	*/
	@Override
	public final int compareTo(PhoneNumber compare)
	{
		//Check for the null reference
		if (compare == null)
		{
			return 1;
		}

		int retValue = StringHelper.compare(this.getNumber(), compare.getNumber(), (short) 3);
		return retValue;
	}
}
