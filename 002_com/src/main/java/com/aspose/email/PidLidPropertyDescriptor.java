package com.aspose.email;

import com.aspose.email.internal.common.Base642;
import com.aspose.email.internal.common.Guid2;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.runtime.Operators;

import java.util.UUID;

public class PidLidPropertyDescriptor extends PropertyDescriptor
{
	private final long longId;
	private final Guid2 propertySetHolder = new Guid2();
	private final int hashValue;
	private final String descriptorText;

	public PidLidPropertyDescriptor(long longId, int dataType, UUID propertySet)
	{
		this(longId, dataType, Guid2.fromUuid(propertySet));
	}

	PidLidPropertyDescriptor(long longId, int dataType, Guid2 propertySet)
	{
		this(StringHelper.EMPTY, longId, dataType, propertySet.copy());
	}

	public PidLidPropertyDescriptor(String canonicalName, long longId, int dataType, UUID propertySet)
	{
		this(canonicalName, longId, dataType, Guid2.fromUuid(propertySet));
	}

	PidLidPropertyDescriptor(String canonicalName, long longId, int dataType, Guid2 propertySet)
	{
		this(canonicalName, null, longId, dataType, propertySet.copy());
	}

	public PidLidPropertyDescriptor(String canonicalName, String name, long longId, int dataType, UUID propertySet)
	{
		this(canonicalName, name, longId, dataType, Guid2.fromUuid(propertySet));
	}

	PidLidPropertyDescriptor(String canonicalName, String name, long longId, int dataType, Guid2 propertySet)
	{
		//Call base constructor.
		super(canonicalName, name, dataType);

		this.longId = longId;
		propertySet.copyTo(this.propertySetHolder);

		//Save the object hash code.
		this.hashValue = StringHelper
			.format(StringDecoder.decode(new byte[]{}), new Object[]{ Base642.format(getLongId(), ""), Operators.boxInt(getDataType()), Operators.boxGuid(getPropertySetHolder())})
			.hashCode();

		//Set object string representation.
		this.descriptorText = StringHelper
			.format(StringDecoder.decode(new byte[]{}), new Object[]{ getCanonicalName(), Base642.format(getLongId(), ""), Operators.boxInt(getDataType()), Operators.boxGuid(getPropertySetHolder())});
	}

	/** 
	 Gets the long id of the property.
	*/
	public final long getLongId()
	{
		return this.longId;
	}

	/** 
	 Gets the property set. Encapsulates a globally unique identifier (GUID)
	 structure (type 16-byte).
	 <see cref="Guid"/>the property set.
	*/
	public final UUID getPropertySet()
	{
		return Guid2.toUuid(getPropertySetHolder());
	}

	Guid2 getPropertySetHolder()
	{
		return propertySetHolder;
	}

	public static boolean op_Equality(PidLidPropertyDescriptor pd1, PropertyDescriptor pd2)
	{
		return pd1 == null && pd2 == null ? true : (pd1 == null || pd2 == null) ? false : pd1.equals((Object) pd2);
	}

	public static boolean op_Inequality(PidLidPropertyDescriptor pd1, PropertyDescriptor pd2)
	{
		return !op_Equality(pd1, pd2);
	}

	/** 
	 Determines whether the specified object is equal to the current object. 
	 <seealso cref="bool"/>true if the specified object is equal to the current
	 object; otherwise, false.
	*/
	@Override
	public boolean equals(Object obj)
	{
		return obj == null || !Operators.isInstanceOf(obj, PidLidPropertyDescriptor.class)
			? false
			: equals((PropertyDescriptor) obj);
	}

	/** 
	 Determines whether the object is equal to the propertyDescriptor object. 
	 
	 @param propertyDescriptor
	 the propertyDescriptor object.
	 <seealso cref="bool"/>true if the specified object is equal to the
	 propertyDescriptor; otherwise, false.
	*/
	@Override
	public boolean equals(PropertyDescriptor propertyDescriptor)
	{
		if (propertyDescriptor == null || !Operators.isInstanceOf(propertyDescriptor, PidLidPropertyDescriptor.class))
		{
			return false;
		}

		if (getUse8BitStringAsUnicode())
		{
			switch (propertyDescriptor.getDataType())
			{
				case 30:
				case 31:
					if (getDataType() != 31 && getDataType() != 30)
					{
						return false;
					}

					break;
				case 4127:
				case 4126:
					if (getDataType() != 4127 && getDataType() != 4126)
					{
						return false;
					}

					break;
				default:
					if (propertyDescriptor.getDataType() != getDataType())
					{
						return false;
					}

					break;
			}
		}
		else if (propertyDescriptor.getDataType() != getDataType())
		{
			return false;
		}

		PidLidPropertyDescriptor pidLidPropertyDescriptor = (PidLidPropertyDescriptor) propertyDescriptor;

		return getLongId() == pidLidPropertyDescriptor.getLongId() && Guid2.areEqual(getPropertySetHolder(), pidLidPropertyDescriptor.getPropertySetHolder());
	}

	/** 
	 Returns the hash code for this object.
	 <seealso cref="int32"/>A 32-bit signed integer hash code.
	*/
	@Override
	public int hashCode()
	{
		return this.hashValue;
	}

	@Override
	public String toString()
	{
		return this.descriptorText;
	}
}
