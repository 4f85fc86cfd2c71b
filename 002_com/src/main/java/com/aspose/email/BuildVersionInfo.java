package com.aspose.email;

import com.aspose.email.internal.globalization.CultureProvider;
import com.aspose.email.system.DateTime;

/** 
Contains product name and version information.
*/
public final class BuildVersionInfo
{
	/** 
	 Product name.
	*/
	public final static String PRODUCT = HeaderNameConstants.combinedText;
	/** 
	 File version.
	*/
	public final static String FILE_VERSION = "25.12";
	/** 
	 Assembly version.
	*/
	public final static String ASSEMBLY_VERSION = "25.12";
	/** 
	 Product major version.
	*/
	public final static int PRODUCT_MAJOR = 25;
	/** 
	 Product minor version.
	*/
	public final static int PRODUCT_MINOR = 12;
	/** 
	 Release date.
	*/
	public final static DateTime RELEASE_DATE = DateTime.parse(HeaderNameConstants.defaultText, CultureProvider.getInvariantCulture(TextDecoder.decode(new byte[]{}))).Clone();
	
	private BuildVersionInfo()
	{
	}
}
