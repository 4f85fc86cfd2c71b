package com.aspose.email;

import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.StringHelper;

@ApiVisibility
public class PostalAddress implements Comparable<PostalAddress>
{
	private String street;
	private String city;
	private String address;
	private String countryCode;
	private String postOfficeBox;
	private String country;
	private String postalCode;
	private String stateOrProvince;
	private PostalAddressCategory category;
	private boolean mailingAddress;
	private boolean prefered;

	public final boolean getPrefered()
	{
		return prefered;
	}

	/**
	 * Specifies whether this entry is marked preferred.
	 */
	public final void setPrefered(boolean value)
	{
		prefered = value;
	}

	/**
	 * Specifies the category for this physical address.
	 */
	public final PostalAddressCategory getCategory()
	{
		return category;
	}

	/**
	 * Specifies the category for this physical address.
	 */
	public final void setCategory(PostalAddressCategory value)
	{
		category = value;
	}

	/**
	 * Specifies whether this address is mailing address.
	 */
	public final boolean isMailingAddress()
	{
		return mailingAddress;
	}

	/**
	 * Specifies whether this address is mailing address.
	 */
	public final void setMailingAddress(boolean value)
	{
		mailingAddress = value;
	}

	/**
	 * Represents the street level detail.
	 */
	public final String getStreet()
	{
		return street;
	}

	/**
	 * Represents the street level detail.
	 */
	public final void setStreet(String value)
	{
		street = value;
	}

	/**
	 * Represents city level detail.
	 */
	public final String getCity()
	{
		return city;
	}

	/**
	 * Represents city level detail.
	 */
	public final void setCity(String value)
	{
		city = value;
	}

	/**
	 * Complete address represented by this entry.
	 */
	public final String getAddress()
	{
		return address;
	}

	/**
	 * Complete address represented by this entry.
	 */
	public final void setAddress(String value)
	{
		address = value;
	}

	/**
	 * Country code in which this address is located.
	 */
	public final String getCountryCode()
	{
		return countryCode;
	}

	/**
	 * Country code in which this address is located.
	 */
	public final void setCountryCode(String value)
	{
		countryCode = value;
	}

	/**
	 * Post office box
	 */
	public final String getPostOfficeBox()
	{
		return postOfficeBox;
	}

	/**
	 * Post office box
	 */
	public final void setPostOfficeBox(String value)
	{
		postOfficeBox = value;
	}

	/**
	 * Country in which this address is located.
	 */
	public final String getCountry()
	{
		return country;
	}

	/**
	 * Country in which this address is located.
	 */
	public final void setCountry(String value)
	{
		country = value;
	}

	/**
	 * Postal Code of this address.
	 */
	public final String getPostalCode()
	{
		return postalCode;
	}

	/**
	 * Postal Code of this address.
	 */
	public final void setPostalCode(String value)
	{
		postalCode = value;
	}

	/**
	 * State or Province level detail.
	 */
	public final String getStateOrProvince()
	{
		return stateOrProvince;
	}

	/**
	 * State or Province level detail.
	 */
	public final void setStateOrProvince(String value)
	{
		stateOrProvince = value;
	}

	@Override
	public String toString()
	{
		return StringHelper.format(StringDecoder.decode(new byte[] {}),
				new Object[] {
						this.getCategory(),
						this.getStreet(),
						this.getCity(),
						this.getStateOrProvince(),
						this.getCountry(),
						this.getPostalCode() });
	}

	@Override
	public int hashCode()
	{
		return toString().hashCode();
	}

	public int hashCode(PostalAddress obj)
	{
		if (obj == null)
		{
			throw new AsposeArgumentNullException("Parameter can not be null");
		}
		return obj.hashCode();
	}

	public final boolean equals(PostalAddress obj)
	{
		if (obj == null)
		{
			return false;
		}

		return StringHelper.areEqual(toString(), obj.toString());
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
			return false;

		else if (!com.aspose.email.internal.kz.ObjectConverter.isInstanceOf(obj, PostalAddress.class))
			return false;

		return equals((PostalAddress)obj);
	}

	public final boolean equals(PostalAddress x, PostalAddress y)
	{
		if (x == null && y == null)
		{
			return true;
		}

		else if (x != null && y != null)
		{
			return x.equals(y);
		}

		else
		{
			return false;
		}
	}

	public static boolean op_Equality(PostalAddress left, PostalAddress right)
	{
		if (left == null && right == null)
		{
			return true;
		}

		else if (left != null && right != null)
		{
			return left.equals(right);
		}

		else
		{
			return false;
		}
	}

	public static boolean op_Inequality(PostalAddress left, PostalAddress right)
	{
		return !op_Equality(left, right);
	}

	@Override
	public int compareTo(PostalAddress obj)
	{
		if (obj == null)
		{
			return 1;
		}
		return StringHelper.compare(this.toString(), obj.toString(), (short) 3);
	}
}
