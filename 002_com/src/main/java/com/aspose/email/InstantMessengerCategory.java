/*
 * Defines a value type for instant messenger categories: a fixed set of shared instances exposed
 * through static getters, plus custom categories built from a description. Each instance keeps its
 * value and description and derives a display name once in the constructor. toString, hashCode and
 * both equals overloads all work from that name, so two instances are equal exactly when their
 * names match. op_Equality and op_Inequality add null-aware comparison on top of equals.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ApiVisibility;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.types.Operators;

/**
 * This class specifies instant messenger categories 
 */
@ApiVisibility
public class InstantMessengerCategory {
	public static final String GOOGLE_TALK_VALUE = zbnx.a(new byte[]{});
	public static final String AIM_VALUE = zbnx.a(new byte[]{});
	public static final String YAHOO_VALUE = zbnx.a(new byte[]{});
	public static final String SKYPE_VALUE = zbnx.a(new byte[]{});
	public static final String QQ_VALUE = "QQ";
	public static final String MSN_VALUE = zbnx.a(new byte[]{});
	public static final String ICQ_VALUE = zbnx.a(new byte[]{});
	public static final String JABBER_VALUE = zbnx.a(new byte[]{});
	/**
	 * Must stay declared before the shared instances below. These fields are filled by method
	 * calls during class initialization, in textual order, and the constructor compares against
	 * CUSTOM_VALUE, which would still be null if it were declared later.
	 */
	public static final String CUSTOM_VALUE = zbnx.a(new byte[]{});
	public static final String IM_ADDRESS_1_VALUE = zbnx.a(new byte[]{});
	public static final String IM_ADDRESS_2_VALUE = zbnx.a(new byte[]{});
	public static final String IM_ADDRESS_3_VALUE = zbnx.a(new byte[]{});
	
	/**
	 * Gets a instance for Google Talk.
	 */
	private static final InstantMessengerCategory googleTalk = new InstantMessengerCategory(GOOGLE_TALK_VALUE, StringHelper.EMPTY);
	/**
	 * Returns the same shared instance on every call, as every built-in getter here does.
	 */
	public static InstantMessengerCategory getGoogleTalk() { 
		return googleTalk; 
	}
	
	/**
	 * Gets a instance for AIM.
	 */
	private static final InstantMessengerCategory aim = new InstantMessengerCategory(AIM_VALUE, StringHelper.EMPTY);
	public static InstantMessengerCategory getAIM() { 
		return aim; 
	}
	
	/**
	 * Gets a instance for Yahoo.
	 */
	private static final InstantMessengerCategory yahoo = new InstantMessengerCategory(YAHOO_VALUE, StringHelper.EMPTY);
	public static InstantMessengerCategory getYahoo() { 
		return yahoo; 
	}
	
	/**
	 * Gets a instance for Skype.
	 */
	private static final InstantMessengerCategory skype = new InstantMessengerCategory(SKYPE_VALUE, StringHelper.EMPTY);
	public static InstantMessengerCategory getSkype() { 
		return skype; 
	}
	
	/**
	 * Gets a instance for QQ.
	 */
	private static final InstantMessengerCategory qq = new InstantMessengerCategory(QQ_VALUE, StringHelper.EMPTY);
	public static InstantMessengerCategory getQQ() { 
		return qq; 
	}
	
	/**
	 * Gets a instance for MSN.
	 */
	private static final InstantMessengerCategory msn = new InstantMessengerCategory(MSN_VALUE, StringHelper.EMPTY);
	public static InstantMessengerCategory getMSN() { 
		return msn; 
	}
	
	/**
	 * Gets a instance for ICQ.
	 */
	private static final InstantMessengerCategory icq = new InstantMessengerCategory(ICQ_VALUE, StringHelper.EMPTY);
	public static InstantMessengerCategory getICQ() { 
		return icq; 
	}
	
	/**
	 * Gets a instance for Jabber.
	 */
	private static final InstantMessengerCategory jabber = new InstantMessengerCategory(JABBER_VALUE, StringHelper.EMPTY);
	public static InstantMessengerCategory getJabber() { 
		return jabber; 
	}
	
	/**
	 * Gets a instance for Custom.
	 */
	private static final InstantMessengerCategory custom = new InstantMessengerCategory(CUSTOM_VALUE, StringHelper.EMPTY);
	public static InstantMessengerCategory getCustom() { 
		return custom; 
	}
	
	/**
	 * Gets a instance for ImAddress1.
	 */
	private static final InstantMessengerCategory imAddress1 = new InstantMessengerCategory(IM_ADDRESS_1_VALUE, StringHelper.EMPTY);
	public static InstantMessengerCategory getImAddress1() { 
		return imAddress1; 
	}
	
	/**
	 * Gets a instance for ImAddress2.
	 */
	private static final InstantMessengerCategory imAddress2 = new InstantMessengerCategory(IM_ADDRESS_2_VALUE, StringHelper.EMPTY);
	public static InstantMessengerCategory getImAddress2() { 
		return imAddress2; 
	}
	
	/**
	 * Gets a instance for ImAddress3.
	 */
	private static final InstantMessengerCategory imAddress3 = new InstantMessengerCategory(IM_ADDRESS_3_VALUE, StringHelper.EMPTY);
	public static InstantMessengerCategory getImAddress3() { 
		return imAddress3; 
	}
	
    /**
	 * Gets the category value.
	 */
	final public String getValue()  {
		return value;
	} 
	private final String value;
	
	/**
	 * Returns the description passed at construction; for non-custom categories it plays no part
	 * in name, hash or equality.
	 */
	final public String getDescription()  {
		return description;
	}
	private final String description;
	
    /**
	 * Initializes a new instance of this class.
	 *
	 * @param value The category value. 
	 *
	 * @param description The Description . 
	 */
	InstantMessengerCategory(String value, String description) {
		this.value = value;
		this.description = description;
		// Only the custom value mixes in the description. A built-in category's name is just its
		// value. A custom category with a null or empty description falls back to the value, and
		// otherwise gets a name formatted from CUSTOM_VALUE and the description.
		if (!CUSTOM_VALUE.equals(value)) name = value;
		else name = StringHelper.isNullOrEmpty(description) 
				? value : StringHelper.format(zbnx.a(new byte[]{}), new Object[] {CUSTOM_VALUE, description});
		// The hash is cached from name, so value must be non-null here. Both fields are final,
		// which keeps hashCode consistent with equals for the object's lifetime.
		hash = name.hashCode();
	}
	
	/**
	 * Initializes a new instance of this class.
	 *
	 * @param description The Description . 
	 */
	public InstantMessengerCategory(String description) {
		// Every publicly constructed instance is a custom category; the built-in values are
		// reachable only through the static getters or the package-private constructor.
		this(CUSTOM_VALUE, description);
	}
	
	private final String name;
	private final int hash;
	
	@Override
	public String toString() {
		return name;
	}
	
	@Override
	public int hashCode() {
		return hash;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) return false;
		InstantMessengerCategory e = Operators.as(obj, InstantMessengerCategory.class);
		// Because e is typed as InstantMessengerCategory, this call binds to the typed overload
		// below rather than recursing into this method.
		return e != null && equals(e);
	}
	
	public static boolean op_Equality(InstantMessengerCategory first, InstantMessengerCategory second) {
	    // Two nulls count as equal and a single null as unequal, so callers can compare
	    // possibly-null references without checking first.
	    if (first == null && second == null) return true;
	    if (first == null || second == null) return false;
		return first.equals(second);
	} 
	
	public static boolean op_Inequality(InstantMessengerCategory first, InstantMessengerCategory second) {
		return !op_Equality(first, second);
	}
	
	public boolean equals(InstantMessengerCategory other) {
		// Compares the derived names rather than value and description, so equality follows the
		// naming rule set in the constructor; a null argument gives false.
		return other != null && StringHelper.equals(this.toString(), other.toString());
	}
}
