package com.aspose.email;

import com.aspose.email.system.io.Stream;

/** 
 Metered calls to check Balance or Credit, or consume Quantity.
 The functions to consume Quantity are internal only.
*/
public class Metered
{
	/** 
	 Sets the metered Public and Private key pair.
	 
	 @param publicKey The public key.
	 @param privateKey The private key.
	*/
	public void setMeteredKey(String publicKey, String privateKey) throws Exception
	{
		if (publicKey == null || privateKey == null || publicKey.length() == 0 || privateKey.length() == 0)
		{
			throw new Exception(StringExtensions.newString(new byte[] {}));
		}
		LicenseManager manager = new LicenseManager();
		if (!manager.login(publicKey, privateKey))
		{
			throw new Exception(StringExtensions.newString(new byte[] {}));
		}
	}

	/** 
	 Gets current consumption Quantity.
	 
	 @return The current consumption.
	*/
	public static double getConsumptionQuantity() throws Exception
	{
		return LicenseManager.getInstance().getBalance();
	}

	/** 
	 Gets current consumption Credit.
	 
	 @return The current consumption.
	*/
	public static double getConsumptionCredit() throws Exception
	{
		return LicenseManager.getInstance().getCredit();
	}

	static void reportBytesUsed(long bytesCount)
	{
		UsageTracker.getInstance().addWeight(bytesCount/1048576.0, true);
	}

	static void reportStreamUsage(Stream stream)
	{
		reportBytesUsed(stream.getLength());
	}

	static void reportSingleUse()
	{
		UsageTracker.getInstance().addCount(1L);
	}
}
