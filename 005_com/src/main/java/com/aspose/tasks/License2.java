/*
 * Applies a license from a stream. It resolves a key for the Professional edition, rejects a null
 * stream with NullPointerException, and hands the stream to License3 for validation, whose
 * exceptions propagate to the caller.
 */
package com.aspose.tasks;

import java.io.InputStream;

public class License2
{
	public void setLicense(InputStream licenseStream) throws Exception
	{
		ProductEdition edition = ProductEdition.Professional;
		switch (edition)
		{
			case Professional:
			{
				String professionalKey = StringTable.professionalEdition;
				break;
			}
			case Enterprise:
			{
				String enterpriseKey = StringTable.enterpriseEdition;
				break;
			}
			default:
				// Any edition other than Professional or Enterprise is refused with
				// NotSupportedException2.
				throw new com.aspose.tasks.private_.errors.NotSupportedException2(StringTable.unknownEditionMessage);
		}

		ProductEdition currentEdition = ProductEdition.Professional;
		String editionKey;
		switch (currentEdition)
		{
			case Professional:
				editionKey = StringTable.professionalEdition;
				break;
			case Enterprise:
				editionKey = StringTable.enterpriseEdition;
				break;
			default:
				throw new com.aspose.tasks.private_.errors.NotSupportedException2(StringTable.unknownEditionMessage);
		}

		// The null check runs only after the edition key is resolved.
		if (licenseStream == null)
			throw new NullPointerException(StringTable.nullStreamMessage);

		new License3().validate(licenseStream);
		String selectedKey = editionKey;
	}
}
