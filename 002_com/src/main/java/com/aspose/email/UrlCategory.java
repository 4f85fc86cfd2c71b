/*
 * Models a URL category as a value object: seven shared predefined instances built from the static
 * value constants, plus custom instances made through the public description constructor. The
 * constructor computes the display text once and caches its hash, and toString, hashCode and both
 * equals overloads all work from that text. So two categories are equal whenever their text
 * matches, however they were created. op_Equality and op_Inequality add null handling on top of
 * equals.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;

/**
 * 
 * Class containing the URL categories.
 * 
 */
@ApiVisibility
public class UrlCategory
{
	public static final String PROFILE_VALUE = TextDecoder.decode(new byte[] {});
	public static final String HOME_PAGE_VALUE = TextDecoder.decode(new byte[] {});
	public static final String HOME_VALUE = TextDecoder.decode(new byte[] {});
	public static final String WORK_VALUE = TextDecoder.decode(new byte[] {});
	public static final String BLOG_VALUE = TextDecoder.decode(new byte[] {});
	public static final String FTP_VALUE = TextDecoder.decode(new byte[] {});
	public static final String CUSTOM_VALUE = TextDecoder.decode(new byte[] {});
	
	/**
	 * Java initializes static fields in textual order, so the value constants above must stay
	 * declared before these instances, whose constructor reads CUSTOM_VALUE.
	 */
	private static final UrlCategory profile = new UrlCategory(PROFILE_VALUE, StringHelper.EMPTY);
	private static final UrlCategory homePage = new UrlCategory(HOME_PAGE_VALUE, StringHelper.EMPTY);
	private static final UrlCategory home = new UrlCategory(HOME_VALUE, StringHelper.EMPTY);
	private static final UrlCategory work = new UrlCategory(WORK_VALUE, StringHelper.EMPTY);
	private static final UrlCategory blog = new UrlCategory(BLOG_VALUE, StringHelper.EMPTY);
	private static final UrlCategory ftp = new UrlCategory(FTP_VALUE, StringHelper.EMPTY);
	private static final UrlCategory custom = new UrlCategory(CUSTOM_VALUE, StringHelper.EMPTY);

	public static UrlCategory getProfile() { return profile; }
	public static UrlCategory getHomePage() { return homePage; }
	public static UrlCategory getHome() { return home; }
	public static UrlCategory getWork() { return work; }
	public static UrlCategory getBlog() { return blog; }
	public static UrlCategory getFtp() { return ftp; }
	public static UrlCategory getCustom() { return custom; }

	private final String value;
	private final String description;
	private final int hash;
	private final String text;

	UrlCategory(final String value, final String description)
	{
		this.value = value;
		this.description = description;
		// Only a custom value with a non-empty description gets the formatted text. For example,
		// new UrlCategory(null) yields plain CUSTOM_VALUE text and so equals getCustom(), while
		// new UrlCategory("x") combines CUSTOM_VALUE with "x".
		if (!CUSTOM_VALUE.equals(value) || StringHelper.isNullOrEmpty(description))
			text = value;
		else
			text = StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] { CUSTOM_VALUE, description });
		// The hash is cached from the same text that equality compares, which keeps hashCode
		// consistent with equals.
		hash = text.hashCode();
	}

	public UrlCategory(final String description)
	{
		this(CUSTOM_VALUE, description);
	}

	public final String getValue()
	{
		return value;
	}

	public final String getDescription()
	{
		return description;
	}

	/**
	 * The comparison uses the rendered text rather than value and description separately, so a
	 * custom category with an empty description equals the predefined custom one.
	 */
	public boolean equals(UrlCategory other)
	{
		if (other == null) return false;
		return StringHelper.areEqual(this.toString(), other.toString());
	}

	@Override
	public String toString()
	{
		return text;
	}

	@Override
	public int hashCode()
	{
		return hash;
	}
	@Override
	public boolean equals(final Object obj)
	{
		if (obj == null) return false;
		UrlCategory other = ObjectConverter.tryCast(obj, UrlCategory.class);
		// When the cast yields null, the result is false instead of an exception.
		return other != null && equals(other);
	}

	public static boolean op_Equality(UrlCategory a, UrlCategory b)
	{
		// Two nulls count as equal, and exactly one null counts as unequal. Otherwise the result
		// falls through to the text comparison.
		if (a == null && b == null) return true;
		if (a == null || b == null) return false;
		return a.equals(b);
	}

	public static boolean op_Inequality(UrlCategory a, UrlCategory b)
	{
		return !op_Equality(a, b);
	}
}
