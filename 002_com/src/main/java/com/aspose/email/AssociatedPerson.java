package com.aspose.email;

import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.StringHelper;

/**
 * Represents a person associated with a Contact object.
 */
@ApiVisibility
public class AssociatedPerson implements java.lang.Comparable<AssociatedPerson>
{
	
	/**
	Indicates if associated person is the primary person for the association purpose
	*/
	private boolean prefered;
	public final boolean getPrefered()
	{
		return prefered;
	}
	public final void setPrefered(boolean value)
	{
		prefered = value;
	}

	
	/**
	Category of the associated person
	*/
	private AssociatedPersonCategory category;
	public final AssociatedPersonCategory getCategory()
	{
		return category;
	}
	public final void setCategory(AssociatedPersonCategory value)
	{
		category = value;
	}

	
	private java.lang.String name;
	public final java.lang.String getName()
	{
		return name;
	}
	public final void setName(java.lang.String value)
	{
		name = value;
	}

	@Override
	public java.lang.String toString()
	{
		return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{getCategory(), getName()});
	}

	@Override
	public int hashCode()
	{
		return toString().hashCode();
	}

	public int hashCode(final AssociatedPerson obj)
	{
		if (obj == null)
		{
			throw new AsposeArgumentNullException("Parameter can not be null");
		}

		return obj.hashCode();
	}

	@Override
	public boolean equals(final Object obj)
	{
		if (obj == null)
		{
			return false;
		}

		if (!(com.aspose.email.internal.kz.ObjectConverter.isInstance(obj, AssociatedPerson.class)))
		{
			return false;
		}

		return equals((AssociatedPerson) obj);
	}

	public final boolean equals(final AssociatedPerson obj)
	{
		if (obj == null)
		{
			return false;
		}

		return StringHelper.equals(toString(), obj.toString());
	}

	public final boolean equals(final AssociatedPerson x, final AssociatedPerson y)
	{
		if (x == null && y == null)
		{
			return true;
		}
		else if (x == null || y == null)
		{
			return false;
		}

		if (!(com.aspose.email.internal.kz.ObjectConverter.isInstance(x, AssociatedPerson.class)))
		{
			throw new AsposeArgumentException("Parameter type is not supported");
		}

		return x.equals(y);
	}

	/**
	The equals operator is used to verify the equality of two instances of AssociatedPerson
	
	 @param a
	 @param b
	 @return True if instance of AssociatedPerson has same value
	*/
	public static boolean op_Equality(AssociatedPerson a, AssociatedPerson b)
	{
		if (a == null && b == null)
		{
			return true;
		}
		else if (a == null || b == null)
		{
			return false;
		}
		else
		{
			return a.equals(b);
		}
	}

	/**
	This operator is used to confirm that two instances of AssociatedPerson do not have the same value
	
	 @param a
	 @param b
	 @return True if instance of AssociatedPerson does not has the same value
	*/
	public static boolean op_Inequality(AssociatedPerson a, AssociatedPerson b)
	{
		return !(op_Equality(a, b));
	}

	@Override
	public int compareTo(final AssociatedPerson obj)
	{
		if (obj == null)
		{
			return 1;
		}

		if (!(com.aspose.email.internal.kz.ObjectConverter.isInstance(obj, AssociatedPerson.class)))
		{
			throw new AsposeArgumentException("Parameter type is not supported");
		}

		return StringHelper.compare(this.toString(), obj.toString(), EncodingHelper.getDefaultCodePageIndex());
	}
}
