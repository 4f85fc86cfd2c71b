package com.aspose.email;

/** 
 Defines constants for the mail disposition type names.
*/
public class DispositionTypeNames
{
	/** 
	 Presents a content’s name to display when saving the content into a stream.
	*/
	public static final String ATTACHMENT = zbnx.a(new byte[]{});

	/** 
	 Presents the content name or path to display when viewing the content online through HTML.
	*/
	public static final String INLINE = zbnx.a(new byte[]{});
}
