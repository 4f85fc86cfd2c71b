package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Iterator;

/**
* 
* Represents a single VCard Organization.
*/
public final class VCardOrganization
{
	/**
	* 
	* Gets and sets the string which specifies the Position or Job Title of the 
	* object represent by this vCard.
	* This property is related to ResourceRole. If the Role property and the ResourceRole property
	* are both present in the vCard, they should contain the same information.
	* @return This property gets and sets the string which specifies the Position
	* or Job Title of the Contact represented by this vCard
	*/
	/**
	* 
	* Gets and sets the string which specifies the Position or Job Title of the 
	* object represent by this vCard.
	* This property is related to ResourceRole. If the Role property and the ResourceRole property
	* are both present in the vCard, they should contain the same information.
	* @param value This property gets and sets the string which specifies the Position
	* or Job Title of the Contact represented by this vCard
	*/
	private String title;
	public final String getTitle()
	{
		return title;
	}
	public final void setTitle(String value)
	{
		title = value;
	}

	/**
	* 
	* Gets and sets the string which specifies the Function or Part played of the 
	* object represent by this vCard.
	* This property is related to Title. If the Role property and the Title property
	* are both present in the vCard, they should contain different information.
	* The role of a Contact should specify the functions performed at the 
	* Organization, while the title should specify a position or rank.
	* @return This property gets and sets the string which specifies the Function
	* of the Contact represented by this vCard.
	*/
	/**
	* 
	* Gets and sets the string which specifies the Function or Part played of the 
	* object represent by this vCard.
	* This property is related to Title. If the Role property and the Title property
	* are both present in the vCard, they should contain different information.
	* The role of a Contact should specify the functions performed at the 
	* Organization, while the title should specify a position or rank.
	* @param value This property gets and sets the string which specifies the Function
	* of the Contact represented by this vCard.
	*/
	private String role;
	public final String getRole()
	{
		return role;
	}
	public final void setRole(String value)
	{
		role = value;
	}

	/**
	* 
	* Gets and sets obect which contains location information and contains either PNG or JPG image data.
	*/
	/**
	* 
	* Gets and sets obect which contains location information and contains either PNG or JPG image data.
	*/
	private VCardPhoto logo;
	public final VCardPhoto getLogo()
	{
		return logo;
	}
	public final void setLogo(VCardPhoto value)
	{
		logo = value;
	}

	/**
	* 
	* Gets and sets obect which contains location information and contains a representation 
	* of an agent acting on behalf of the person represented by this vCard.
	*/
	/**
	* 
	* Gets and sets obect which contains location information and contains a representation 
	* of an agent acting on behalf of the person represented by this vCard.
	*/
	private VCardAgent agent;
	public final VCardAgent getAgent()
	{
		return agent;
	}
	public final void setAgent(VCardAgent value)
	{
		agent = value;
	}

	/**
	* 
	* Gets and sets lists the name of an organization.
	*/
	/**
	* 
	* Gets and sets lists the name of an organization.
	*/
	private String organization;
	public final String getOrganization()
	{
		return organization;
	}
	public final void setOrganization(String value)
	{
		organization = value;
	}

	/**
	* 
	* Gets and sets lists the name of an organizational unit.
	*/
	/**
	* 
	* Gets and sets lists the name of an organizational unit.
	*/
	private StringCollection departments = new StringCollection();
	public final StringCollection getDepartments()
	{
		return departments;
	}
	public final void setDepartments(StringCollection value)
	{
		departments = value;
	}

	/**
	* 
	* Creates an instance of VCardOrganization class.
	* This constructor should be used for building a new vCard 
	* property content.
	*/
	public VCardOrganization()
	{
	}

	/**
	* 
	* Creates an instance of VCardOrganization class.
	*/
	// This constructor should be used for building a vCard
	// from an existing collection of vCard properties.
	VCardOrganization(PropertyList properties)
	{
		if (properties == null)
		{
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}
		if (properties.containsProperty(zbnx.a(new byte[]{})))
		{
			title = properties.getProperty(zbnx.a(new byte[]{})).getDecodedValue();
			properties.removeProperty(zbnx.a(new byte[]{}));
		}
		if (properties.containsProperty(zbnx.a(new byte[]{})))
		{
			role = properties.getProperty(zbnx.a(new byte[]{})).getDecodedValue();
			properties.removeProperty(zbnx.a(new byte[]{}));
		}
		if (properties.containsProperty(zbnx.a(new byte[]{})))
		{
			logo = new VCardPhoto(properties.getProperty(zbnx.a(new byte[]{})));
			properties.removeProperty(zbnx.a(new byte[]{}));
		}
		if (properties.containsProperty(zbnx.a(new byte[]{})))
		{
			agent = new VCardAgent(properties.getProperty(zbnx.a(new byte[]{})));
			properties.removeProperty(zbnx.a(new byte[]{}));
		}
		if (properties.containsProperty(zbnx.a(new byte[]{})))
		{
			String[] values = VCardProperty.splitSemicolons(properties.getProperty(zbnx.a(new byte[]{})).getDecodedValue());
			if (values.length > 0)
			{
				// The first sub-property is the organization
				organization = values[0];

				// Store the remaining ones as departments
				if (values.length > 1)
				{
					departments.addRange(values);
					departments.removeAt(0);
				}
			}

			properties.removeProperty(zbnx.a(new byte[]{}));
		}
	}

	/**
	* 
	* Creates properties from object content
	* @param properties The properties to write
	*/
	// This method is used for building properties collection
	// from the object content.
	final void writeProperties(PropertyList properties)
	{
		if (properties == null)
		{
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}

		// Set up the Title
		if (!StringHelper.isNullOrEmpty(title))
		{
			VCardProperty vcard2;vcard2 = new VCardProperty();
			vcard2.setValue(zbnx.a(new byte[]{}));
			vcard2.setDecodedValue(title);
			properties.setProperty(zbnx.a(new byte[]{}), vcard2);
		}

		// Set up the Role
		if (!StringHelper.isNullOrEmpty(role))
		{
			VCardProperty vcard2;vcard2 = new VCardProperty();
			vcard2.setValue(zbnx.a(new byte[]{}));
			vcard2.setDecodedValue(role);
			properties.setProperty(zbnx.a(new byte[]{}), vcard2);
		}

		// Set up the Agent
		if (agent != null)
		{
			properties.setProperty(zbnx.a(new byte[]{}), agent.toProperty());
		}

		// Set up the Organization
		List<String> organizationTokens = new List<String>();
		if (departments != null && departments.size() > 0)
		{
			Iterator iterator = departments.iterator();
			while (iterator.hasNext())
			{
				organizationTokens.addItem((String) iterator.next());
			}
		}
		if (!StringHelper.isNullOrEmpty(organization) || organizationTokens.size() > 0)
		{
			organizationTokens.insertItem(0, organization);

			VCardProperty vcard2;vcard2 = new VCardProperty();
			vcard2.setValue(zbnx.a(new byte[]{}));
			vcard2.setDecodedValue(VCardProperty.joinSemicolons(organizationTokens.toArray(new String[0])));
			properties.setProperty(zbnx.a(new byte[]{}), vcard2);
		}

		// Set up the Logo
		if (logo != null)
		{
			properties.setProperty(zbnx.a(new byte[]{}), logo.toProperty(zbnx.a(new byte[]{})));
		}
	}
}
