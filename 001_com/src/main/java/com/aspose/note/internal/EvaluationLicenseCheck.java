/*
 * License check that passes fixed key material, the given modulus and the current product info to
 * SignedLicense. It treats the product as included only when one of the license's product names
 * equals a fixed prefix joined with the platform name.
 */
package com.aspose.note.internal;

import com.aspose.note.internal.common.StringHelper;

class EvaluationLicenseCheck extends SignedLicense
{
	public EvaluationLicenseCheck(byte[] modulus)
	{
		super("qKFqqhFovZvEYCHeD3N8Oy+AuxrOA8cVvIl4u4qIBMQlzejGyXkiTUjoryuzlhlS2bG80FGmFsH+wUKbYiEkW/4zseZCV/Ej/usbu6yHACQKO/SCy3pYw68Pcv901pvywUnoaYCI2ccCG29+XM+FwpFQuiPb2H7YbI/++SQs6Hk=", "AQAB", modulus, ProductInfo.getCurrent());
	}

	@Override
	public boolean isProductIncluded()
	{
		// Stops at the first match; an empty names array leaves the result false.
		boolean result = false;
		String[] names = getProductNames();
		for(String name : names)
		{
			if (StringHelper.areEqual(name, StringHelper.concat(new String[]{"Conholdate.Total for ", BuildDate.getPlatformName()})))
			{
				result = true;
				break;
			}
		}
		return result;
	}

}
