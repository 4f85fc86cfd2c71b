/*
 * Holds a categorized address with a preferred flag, and defines equality, hashing and ordering
 * for it.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.ApiVisibility;
import com.aspose.email.internal.lang.StringHelper;

@ApiVisibility
public class Url extends java.lang.Object implements java.lang.Comparable<Url> {
	private boolean prefered;

	public final boolean getPrefered() {
		return prefered;
	}

	public final void setPrefered(boolean value) {
		prefered = value;
	}

	private UrlCategory category;

	public final UrlCategory getCategory() {
		return this.category;
	}

	public final void setCategory(UrlCategory value) {
		category = value;
	}

	private String href;

	public final String getHref() {
		return this.href;
	}

	public final void setHref(String value) {
		href = value;
	}

	@Override
	public String toString() {
		return StringHelper.format(StringDecoder.decode(new byte[]{}),
				new Object[]{this.getCategory(), this.getHref()});
	}

	/**
	 * Uses only href; a null href hashes to 0.
	 */
	@Override
	public int hashCode() {
		return this.getHref() == null ? 0 : this.getHref().hashCode();
	}

	public int hashCode(Url obj) {
		if (obj == null) {
			throw new AsposeArgumentNullException("Parameter can not be null");
		}

		return obj.hashCode();
	}

	/**
	 * Compares the toString text of both objects, ignoring case, so both category and href affect
	 * the result.
	 */
	public final boolean equals(Url obj) {
		if (obj == null) {
			return false;
		}

		return StringHelper.equalsIgnoreCase(this.toString(), obj.toString());
	}

	public final boolean equals(Url x, Url y) {
		if (op_Equality(x, y)) {
			return true;
		} else if (x == null || y == null) {
			return false;
		} else {
			return x.equals(y);
		}
	}

	/**
	 * Two nulls are equal, and a single null is unequal to anything.
	 */
	public static boolean op_Equality(Url a, Url b) {
		if (a == null && b == null) {
			return true;
		} else if (a == null || b == null) {
			return false;
		} else {
			return a.equals(b);
		}
	}

	public static boolean op_Inequality(Url a, Url b) {
		return !op_Equality(a, b);
	}

	/**
	 * Orders by href alone, and any Url sorts after null.
	 */
	@Override
	public int compareTo(Url pn) {
		if (pn == null) {
			return 1;
		}
		return StringHelper.compare(this.getHref(), pn.getHref(),
				CultureSettings.getDefaultCodePageIndex());
	}
}
