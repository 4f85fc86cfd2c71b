package com.aspose.email;

/** 
 An enumeration, which provides constants of provider types for
 file referenced as attached.
 * 
*/
public final class AttachmentProviderType extends com.aspose.email.system.Enum
{
	/** 
	 OneDrive Professional
	 * 
	*/
	public final static int OneDrivePro = 0; 
	/** 
	 OneDrive Consumer
	 * 
	*/
	public final static int OneDriveConsumer = 1; 
private AttachmentProviderType() {}

    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(AttachmentProviderType.class, Integer.class) 
        {
            {
                addConstant(TextDecoder.decode(new byte[]{}), 0L);
                addConstant(TextDecoder.decode(new byte[]{}), 1L);
            }
        });
    }

}
