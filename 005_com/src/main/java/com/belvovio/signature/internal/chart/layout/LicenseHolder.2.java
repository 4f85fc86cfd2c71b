package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.SignedWorkbookWarning;

/**
 Saves license object using SignedWorkbookWarning class
*/
class LicenseHolder
{
	/**
	 The License object.
	 @return The License object.
	*/
	public License2 getLicense()
	{
		return this.privateLicense;
	}

	private License2 privateLicense;

	/**
	 Saves license
	*/
	void save()
	{
		// save does nothing while no license is held.
		if (getLicense() != null)
		{
			new SignedWorkbookWarning().warn(this.getLicense());
		}
	}
}
