/*
 * Identifies a tagged property by a numeric id and a data type, packed together into a tag held in
 * a long. One constructor family builds the tag from id and type, and the other splits a given tag
 * back into them. Both families precompute the hash and the display text. Equality compares only
 * id and data type. to_PidTagPropertyDescriptor returns a descriptor from KnownPropertyList when
 * the tag is found there, and a new one otherwise.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

public class PidTagPropertyDescriptor extends PropertyDescriptor
{
	private final int propertyId;
	private final String description;
	private final int hashCodeValue;
	private final long tag;

	public PidTagPropertyDescriptor(int id, int dataType)
	{
		this(StringHelper.EMPTY, id, dataType);
	}

	public PidTagPropertyDescriptor(String canonicalName, int id, int dataType)
	{
		this(canonicalName, null, id, dataType);
	}

	public PidTagPropertyDescriptor(String canonicalName, String name, int id,
			int dataType)
	{
		super(canonicalName, name, dataType);
		this.propertyId = id;
		// Hash input is the formatted id and the data type only, the same two values equals
		// compares.
		this.hashCodeValue = StringHelper
				.format(
						StringDecoder.decode(new byte[] {}),
						new Object[] {
								com.aspose.email.internal.b.IntFormatter
										.formatInt(getId(), ""),
								com.aspose.email.internal.kz.ObjectConverter
										.boxInt(getDataType()) })
				.hashCode();
		this.description = StringHelper
				.format(
						StringDecoder.decode(new byte[] {}),
						new Object[] { getCanonicalName(),
								(com.aspose.email.internal.b.IntFormatter
										.formatInt(getId(), "")),
								com.aspose.email.internal.kz.ObjectConverter
										.boxInt(getDataType()) });
		// The id goes in the upper 16 bits and the type in the lower 16: id 0x3001 with type 31
		// (0x1F) gives tag 0x3001001F. The split in the long constructor assumes both fit in 16
		// bits; a wider type would spill into the id bits.
		this.tag = ((long) id << 16) | getDataType();
	}

	public PidTagPropertyDescriptor(long tag)
	{
		this(null, null, tag);
	}

	public PidTagPropertyDescriptor(String canonicalName, String name, long tag)
	{
		// The low 16 bits become the data type; for tag 0x3001001F that is 0x1F, or 31.
		super(canonicalName, name, (int) (tag & 0xFFFFL));
		// Bits 16 to 31 become the id (0x3001 in the example). Any bits above 31 are dropped from
		// the id but kept in the stored tag.
		this.propertyId = (int) ((tag & 0xFFFF0000L) >> 16);
		this.hashCodeValue = StringHelper
				.format(
						StringDecoder.decode(new byte[] {}),
						new Object[] {
								com.aspose.email.internal.b.IntFormatter.formatInt(
										(getId()), ""),
								com.aspose.email.internal.kz.ObjectConverter
										.boxInt(getDataType()) })
				.hashCode();
		this.description = StringHelper
				.format(
						StringDecoder.decode(new byte[] {}),
						new Object[] { getCanonicalName(),
								(com.aspose.email.internal.b.IntFormatter
										.formatInt(getId(), "")),
								com.aspose.email.internal.kz.ObjectConverter
										.boxInt(getDataType()) });
		this.tag = tag;
	}

	public final int getId()
	{
		return this.propertyId;
	}

	public final long getTag()
	{
		return this.tag;
	}

	/**
	 * Both null gives true and one null gives false. Otherwise it calls equals(Object), which
	 * rejects anything that is not a PidTagPropertyDescriptor.
	 */
	public static boolean op_Equality(PidTagPropertyDescriptor pd1,
			PropertyDescriptor pd2)
	{
		PidTagPropertyDescriptor descriptor = pd1;
		PropertyDescriptor descriptor2 = pd2;
		if ((descriptor == null) && (descriptor2 == null))
			return true;
		if ((descriptor == null) || (descriptor2 == null))
			return false;
		return descriptor.equals((Object) descriptor2);
	}

	public static PidTagPropertyDescriptor to_PidTagPropertyDescriptor(
			long tag)
	{
		// A tag found among the known properties comes back with its registered names. An unknown
		// tag gets a new descriptor with null canonical name and name.
		PidTagPropertyDescriptor descriptor = KnownPropertyList.getValues().find(tag);
		return ((descriptor == null) ? new PidTagPropertyDescriptor(tag)
				: descriptor);
	}

	public static boolean op_Inequality(PidTagPropertyDescriptor pd1,
			PropertyDescriptor pd2)
	{
		return (!op_Equality(pd1, pd2));
	}

	@Override
	public boolean equals(Object other)
	{
		if ((other == null)
				|| (!com.aspose.email.internal.kz.ObjectConverter.isInstanceOf(other,
						PidTagPropertyDescriptor.class)))
			return false;
		return this.equals((PropertyDescriptor) other);
	}

	@Override
	public boolean equals(PropertyDescriptor other)
	{
		if ((other == null)
				|| (!com.aspose.email.internal.kz.ObjectConverter.isInstanceOf(other,
						PidTagPropertyDescriptor.class)))
			return false;
		// Only this descriptor's flag matters. When it is set, types 30 and 31 are
		// interchangeable, as are 4126 and 4127, so id 0x3001 with type 30 equals id 0x3001 with
		// type 31.
		if (this.getUse8BitStringAsUnicode())
		{
			switch (other.getDataType())
			{
				case 30:
				case 31:
					if ((this.getDataType() != 31) && (this.getDataType() != 30))
						return false;
					break;
				case 4126:
				case 4127:
					if ((this.getDataType() != 4127)
							&& (this.getDataType() != 4126))
						return false;
					break;
				default:
					if (other.getDataType() != this.getDataType())
						return false;
					break;
			}
		}
		else if (other.getDataType() != this.getDataType())
		{
			return false;
		}
		PidTagPropertyDescriptor descriptor = (PidTagPropertyDescriptor) other;
		// Past the type check, only the id decides; names never take part.
		return (this.getId() == descriptor.getId());
	}

	@Override
	public int hashCode()
	{
		return this.hashCodeValue;
	}

	@Override
	public String toString()
	{
		return this.description;
	}
}
