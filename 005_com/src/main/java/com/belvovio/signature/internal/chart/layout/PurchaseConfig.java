/*
 * Holds the OwnedEntry of environment and keys that clients are built from; the no-argument
 * constructor starts from OwnedEntry's own no-argument constructor.
 */
package com.belvovio.signature.internal.chart.layout;

class PurchaseConfig
{
	private OwnedEntry privateSettings;

	public final OwnedEntry getSettings()
	{
		return privateSettings;
	}
	public final void setSettings(OwnedEntry value)
	{
		privateSettings = value;
	}

	public PurchaseConfig()
	{
		setSettings(new OwnedEntry());
	}

	public PurchaseConfig(Environment environment, String clientKey, String privateKey)
	{
		setSettings(new OwnedEntry(environment, clientKey, privateKey));
		Environment env = null;
		switch (environment.getCode())
		{
			case 0:
				env = Environment.LOCAL;
				break;
			case 1:
				env = Environment.QA;
				break;
			case 2:
				env = Environment.STAGING;
				break;
			case 3:
				env = Environment.PRODUCTION;
				break;
		}
	}

	/**
	 Creates instance of ApiClient from the settings
	 @return The ApiClient object.
	*/
	public final ApiClient createClient()
	{
		// Each call makes a new client over the current settings reference, so a later setSettings
		// does not reach clients already created.
		PurchaseClient client = new PurchaseClient(this.getSettings());
		return new ApiClient(client);
	}
}
