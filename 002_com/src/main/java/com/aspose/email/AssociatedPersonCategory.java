/*
 * Defines the categories by which a person can be related to a contact. There is a fixed set of
 * shared predefined instances, plus custom categories that carry a free-text description. Each
 * instance fixes its display text when it is built, and equality and the hash both come from that
 * text alone. So two instances with the same display text compare equal and hash alike. The static
 * op_Equality and op_Inequality helpers add null handling around equals.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.StringHelper;

@ApiVisibility
public class AssociatedPersonCategory
{



	/**
	 * Static fields initialise in textual order and the constructor reads CUSTOM_VALUE, so these
	 * value strings must be declared before the shared instances below; placed after them,
	 * CUSTOM_VALUE would still be null and construction would throw.
	 */
	public static final java.lang.String SPOUSE_VALUE = StringDecoder.decode(new byte[]{});
	public static final java.lang.String CHILD_VALUE = StringDecoder.decode(new byte[]{});
	public static final java.lang.String MOTHER_VALUE = StringDecoder.decode(new byte[]{});
	public static final java.lang.String FATHER_VALUE = StringDecoder.decode(new byte[]{});
	public static final java.lang.String PARENT_VALUE = StringDecoder.decode(new byte[]{});
	public static final java.lang.String BROTHER_VALUE = StringDecoder.decode(new byte[]{});
	public static final java.lang.String SISTER_VALUE = StringDecoder.decode(new byte[]{});
	public static final java.lang.String FRIEND_VALUE = StringDecoder.decode(new byte[]{});
	public static final java.lang.String RELATIVE_VALUE = StringDecoder.decode(new byte[]{});
	public static final java.lang.String MANAGER_VALUE = StringDecoder.decode(new byte[]{});
	public static final java.lang.String ASSISTANT_VALUE = StringDecoder.decode(new byte[]{});
	public static final java.lang.String REFERRED_BY_VALUE = StringDecoder.decode(new byte[]{});
	public static final java.lang.String PARTNER_VALUE = StringDecoder.decode(new byte[]{});
	public static final java.lang.String DOMESTIC_PARTNER_VALUE = StringDecoder.decode(new byte[]{});
	public static final java.lang.String CUSTOM_VALUE = StringDecoder.decode(new byte[]{});

	/**
	 * Predefined instances are shared and built with an empty description, so their display text
	 * is just their value.
	 */
	private static final AssociatedPersonCategory spouse = new AssociatedPersonCategory(SPOUSE_VALUE, StringHelper.EMPTY);
	private static final AssociatedPersonCategory child = new AssociatedPersonCategory(CHILD_VALUE, StringHelper.EMPTY);
	private static final AssociatedPersonCategory mother = new AssociatedPersonCategory(MOTHER_VALUE, StringHelper.EMPTY);
	private static final AssociatedPersonCategory father = new AssociatedPersonCategory(FATHER_VALUE, StringHelper.EMPTY);
	private static final AssociatedPersonCategory parent = new AssociatedPersonCategory(PARENT_VALUE, StringHelper.EMPTY);
	private static final AssociatedPersonCategory brother = new AssociatedPersonCategory(BROTHER_VALUE, StringHelper.EMPTY);
	private static final AssociatedPersonCategory sister = new AssociatedPersonCategory(SISTER_VALUE, StringHelper.EMPTY);
	private static final AssociatedPersonCategory friend = new AssociatedPersonCategory(FRIEND_VALUE, StringHelper.EMPTY);
	private static final AssociatedPersonCategory relative = new AssociatedPersonCategory(RELATIVE_VALUE, StringHelper.EMPTY);
	private static final AssociatedPersonCategory manager = new AssociatedPersonCategory(MANAGER_VALUE, StringHelper.EMPTY);
	private static final AssociatedPersonCategory assistant = new AssociatedPersonCategory(ASSISTANT_VALUE, StringHelper.EMPTY);
	private static final AssociatedPersonCategory referredBy = new AssociatedPersonCategory(REFERRED_BY_VALUE, StringHelper.EMPTY);
	private static final AssociatedPersonCategory partner = new AssociatedPersonCategory(PARTNER_VALUE, StringHelper.EMPTY);
	private static final AssociatedPersonCategory domesticPartner = new AssociatedPersonCategory(DOMESTIC_PARTNER_VALUE, StringHelper.EMPTY);
	private static final AssociatedPersonCategory custom = new AssociatedPersonCategory(CUSTOM_VALUE, StringHelper.EMPTY);

	/**
	 * Every getter returns the same shared instance on each call.
	 */
	public static AssociatedPersonCategory getSpouse()
	{
		return spouse;
	}
	public static AssociatedPersonCategory getChild()
	{
		return child;
	}
	public static AssociatedPersonCategory getMother()
	{
		return mother;
	}
	public static AssociatedPersonCategory getFather()
	{
		return father;
	}
	public static AssociatedPersonCategory getParent()
	{
		return parent;
	}
	public static AssociatedPersonCategory getBrother()
	{
		return brother;
	}
	public static AssociatedPersonCategory getSister()
	{
		return sister;
	}
	public static AssociatedPersonCategory getFriend()
	{
		return friend;
	}
	public static AssociatedPersonCategory getRelative()
	{
		return relative;
	}
	public static AssociatedPersonCategory getManager()
	{
		return manager;
	}
	public static AssociatedPersonCategory getAssistant()
	{
		return assistant;
	}
	public static AssociatedPersonCategory getReferredBy()
	{
		return referredBy;
	}
	public static AssociatedPersonCategory getPartner()
	{
		return partner;
	}
	public static AssociatedPersonCategory getDomesticPartner()
	{
		return domesticPartner;
	}
	public static AssociatedPersonCategory getCustom()
	{
		return custom;
	}

	/**
	 * Package-private, so only code in this package can pair an arbitrary value with a
	 * description. The value must not be null: null is not the custom value, so display becomes
	 * null and the hash line throws.
	 */
	AssociatedPersonCategory(java.lang.String value, java.lang.String description)
	{
		this.value = value;
		this.description = description;
		// For any value other than the custom one, the description plays no part in the display
		// text, so it never affects equality or the hash.
		if (!CUSTOM_VALUE.equals(value))
		{
			this.display = value;
		}
		else
		{
			// A custom category with a null or empty description displays as the bare custom
			// value, so it equals getCustom(). With a description, the custom value and
			// description are combined through the format string, so custom categories with equal
			// descriptions are equal.
			this.display = StringHelper.isNullOrEmpty(description) ? value : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{CUSTOM_VALUE, description});
		}

		// Computed once because display is final; it stays consistent with equals, which also
		// compares display.
		hash = display.hashCode();
	}

	/**
	 * Always builds a custom category, distinguished from other custom categories by its
	 * description.
	 */
	public AssociatedPersonCategory(java.lang.String description)
	{
		this(CUSTOM_VALUE, description);
	}


	private final java.lang.String value;
	public final java.lang.String getValue()
	{
		return value;
	}

	private final java.lang.String description;
	public final java.lang.String getDescription()
	{
		return description;
	}

	private final java.lang.String display;
	private final int hash;

	@Override
	public java.lang.String toString()
	{
		return display;
	}

	@Override
	public int hashCode()
	{
		return hash;
	}

	@Override
	public boolean equals(final Object obj)
	{
		if (obj == null)
		{
			return false;
		}

		// tryCast yields null for objects of other types, so those compare unequal instead of
		// throwing.
		AssociatedPersonCategory apc = com.aspose.email.internal.kz.ObjectConverter.tryCast(obj, AssociatedPersonCategory.class);
		return apc != null && equals(apc);
	}

	/**
	The equals operator is used to verify the equality of two instances of AssociatedPersonCategory
	
	 @param a
	 @param b
	 @return True if instance of AssociatedPersonCategory has same value
	*/
	public static boolean op_Equality(AssociatedPersonCategory a, AssociatedPersonCategory b)
	{
		// Two nulls count as equal and a single null as unequal, so a.equals is reached only with
		// both sides present.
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
	This operator is used to confirm that two instances of AssociatedPersonCategory do not have the same value
	
	 @param a
	 @param b
	 @return True if instance of AssociatedPersonCategory does not has the same value
	*/
	public static boolean op_Inequality(AssociatedPersonCategory a, AssociatedPersonCategory b)
	{
		return !(op_Equality(a, b));
	}

	public boolean equals(final AssociatedPersonCategory other)
	{
		// Compares display text only; value and description are not checked separately.
		return other != null && StringHelper.equals(toString(), other.toString());
	}
}
