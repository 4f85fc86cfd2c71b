package com.aspose.email;

/**
 * 
 *         Enumerates selection options of the contact&#39;s element sets.
 *       
*/
public final class ContactFieldsSet extends com.aspose.email.system.Enum
{
	/**
	 * Fields set is empty.
	*/
	public static final int None = 0;
	/**
	 * Name information.
	 */
	public static final int NameInfo = 1;
	/**
	 * Personal information.
	 */
	public static final int PersonalInfo = 2;
	/**
	 * Professional information.
	 */
	public static final int ProfessionalInfo = 4;
	/**
	 * Physical addresses.
	 */
	public static final int PhysicalAddresses = 8;
	/**
	 * Telephone numbers.
	 */
	public static final int Telephones = 16;
	/**
	 * Electronic addresses.
	 */
	public static final int ElectronicAddresses = 32;
	/**
	 * Events.
	 */
	public static final int Events = 64;
	/**
	 * Other fields.
	 */
	public static final int OtherFields = 128;
	/**
	 * All existing fields.
	 */
	public static final int AllExisting = 256;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(ContactFieldsSet.class, Integer.class) {{
		addConstant(zbnx.a(new byte[]{}), 0L);
		addConstant(zbnx.a(new byte[]{}), 1L);
		addConstant(zbnx.a(new byte[]{}), 2L);
		addConstant(zbnx.a(new byte[]{}), 4L);
		addConstant(zbnx.a(new byte[]{}), 8L);
		addConstant(zbnx.a(new byte[]{}), 16L);
		addConstant(zbnx.a(new byte[]{}), 32L);
		addConstant(zbnx.a(new byte[]{}), 64L);
		addConstant(zbnx.a(new byte[]{}), 128L);
		addConstant(zbnx.a(new byte[]{}), 256L);
		}});
	}

	/**
	 * Hidden constructor.
	*/
	private ContactFieldsSet()
	{

	}
}
