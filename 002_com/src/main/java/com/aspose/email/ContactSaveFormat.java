/*
 * Defines the contact save format codes as plain int constants and registers them with the shared
 * enum support when the class loads.
 */
package com.aspose.email;

/** 
 Represents different types of contact format.
*/
public final class ContactSaveFormat extends com.aspose.email.system.Enum
{
	/** 
	 VCARD.
	*/
	public static final int VCard = 0;
	/** 
	 WebDAV.
	*/
	public static final int WebDav = 1;
	/** 
	 MSG.
	*/
	public static final int Msg = 2;

    static
    {
        // Each addConstant pairs a value (0, 1, 2) with a name; a new constant also needs an entry
        // here to be registered.
        register(new SimpleEnum(ContactSaveFormat.class, Integer.class)
        {
            { addConstant(zbnx.a(new byte[]{}), 0L); addConstant(zbnx.a(new byte[]{}), 1L); addConstant(zbnx.a(new byte[]{}), 2L); }
        });
    }
	/**
	 * The private constructor blocks instances, so callers use only the static int values.
	 */
	private ContactSaveFormat()
	{
	}
}
