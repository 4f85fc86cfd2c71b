/*
 * Identifies a named property by name, data type and property-set GUID. Every constructor funnels
 * into the four-argument Guid2 form. That form stores the set and then precomputes the hash and
 * the display text, so hashCode and toString just return fields. Equality ignores the canonical
 * name, and a flag inherited from the base can make some data types interchangeable.
 */
package com.aspose.email;

import com.aspose.email.internal.b.Guid2;
import com.aspose.email.internal.b.StringHelper;

import java.util.UUID;

public class PidNamePropertyDescriptor extends PropertyDescriptor
{
	/**
	 * Final, so the constructor fills it through copyTo rather than assigning to it;
	 * getPropertySetInternal returns this very instance.
	 */
	private final Guid2 propertySet = new Guid2();
	private final String description;
	private final int hashCodeValue;

	public PidNamePropertyDescriptor(String name, int dataType,
			UUID propertySet)
	{
		this(name, dataType, Guid2.fromUuid(propertySet));
	}

	PidNamePropertyDescriptor(String name, int dataType, Guid2 propertySet)
	{
		this(StringHelper.EMPTY, name, dataType, propertySet.copy());
	}

	public PidNamePropertyDescriptor(String canonicalName, String name,
			int dataType, UUID propertySet)
	{
		this(canonicalName, name, dataType, Guid2.fromUuid(propertySet));
	}

	PidNamePropertyDescriptor(String canonicalName, String name, int dataType,
			Guid2 propertySet)
	{
		super(canonicalName, name, dataType);
		propertySet.copyTo(this.propertySet);
		// Built once from name, data type and property set. The canonical name is left out, in
		// line with equals, which never compares it.
		hashCodeValue = StringHelper
				.format(
						StringDecoder.decode(new byte[] {}),
						new Object[] { name,
								com.aspose.email.internal.kz.ObjectConverter
										.boxInt(getDataType()),
								com.aspose.email.internal.kz.ObjectConverter
										.boxGuid(getPropertySetInternal()) })
				.hashCode();
		// Unlike the hash input, the display text also carries the canonical name.
		description = StringHelper
				.format(
						StringDecoder.decode(new byte[] {}),
						new Object[] { getCanonicalName(), name,
								com.aspose.email.internal.kz.ObjectConverter
										.boxInt(getDataType()),
								com.aspose.email.internal.kz.ObjectConverter
										.boxGuid(getPropertySetInternal()) });
	}

	public final UUID getPropertySet()
	{
		return Guid2.toUuid(getPropertySetInternal());
	}

	Guid2 getPropertySetInternal()
	{
		return this.propertySet;
	}

	/**
	 * Two nulls are equal and one null is not. Otherwise it defers to equals(Object), so pd2
	 * matches only if it is also a PidNamePropertyDescriptor.
	 */
	public static boolean op_Equality(PidNamePropertyDescriptor pd1,
			PropertyDescriptor pd2)
	{
		PidNamePropertyDescriptor descriptor = pd1;
		PropertyDescriptor descriptor2 = pd2;
		if ((descriptor == null) && (descriptor2 == null))
			return true;
		if ((descriptor == null) || (descriptor2 == null))
			return false;
		return descriptor.equals((Object) descriptor2);
	}

	public static boolean op_Inequality(PidNamePropertyDescriptor pd1,
			PropertyDescriptor pd2)
	{
		return (!op_Equality(pd1, pd2));
	}

	@Override
	public boolean equals(Object other)
	{
		if ((other == null)
				|| (!com.aspose.email.internal.kz.ObjectConverter.isInstanceOf(other,
						PidNamePropertyDescriptor.class)))
			return false;
		return equals((PropertyDescriptor) other);
	}

	@Override
	public boolean equals(PropertyDescriptor other)
	{
		if ((other == null) || (!com.aspose.email.internal.kz.ObjectConverter
				.isInstanceOf(other, PidNamePropertyDescriptor.class)))
			return false;
		// Only this descriptor's flag is read. With it set, types 30 and 31 match each other, as
		// do 4126 and 4127 (the same pair plus 0x1000). So this type 31 against other type 30
		// passes, while 31 against 4127 fails.
		if (getUse8BitStringAsUnicode())
		{
			switch (other.getDataType())
			{
				case 30:
				case 31:
					if ((getDataType() != 31) && (getDataType() != 30))
						return false;
					break;
				case 4126:
				case 4127:
					if ((getDataType() != 4127) && (getDataType() != 4126))
						return false;
					break;
				default:
					if (other.getDataType() != getDataType())
						return false;
					break;
			}
		}
		else if (other.getDataType() != getDataType())
		{
			return false;
		}
		PidNamePropertyDescriptor descriptor = (PidNamePropertyDescriptor) other;
		// Once the data types agree, name and property set must both match.
		return (StringHelper.areEqual(getName(), descriptor.getName())
				&& Guid2.areEqual(getPropertySetInternal(),
						descriptor.getPropertySetInternal()));
	}

	@Override
	public int hashCode()
	{
		return hashCodeValue;
	}

	@Override
	public String toString()
	{
		return description;
	}
}
