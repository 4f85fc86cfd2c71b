package com.aspose.email;

/** 
 Specifies how the file-as field is composed from name parts (first, middle, last,
 suffix, prefix, company).
*/
public final class FileAsMapping extends com.aspose.email.system.Enum
{
	private FileAsMapping() {}

	/** 
	 No file as mapping.
	*/
	public static final long Empty = (long) 0x0000;
	/** 
	 FileAs is set by contact’s display name.
	*/
	public static final long DisplayName = (long) 0x3001;
	/** 
	 FileAs is the contact’s first name.
	*/
	public static final long FirstName = (long) 0x3A06;
	/** 
	 FileAs is the contact’s last name.
	*/
	public static final long LastName = (long) 0x3A11;
	/** 
	 FileAs is the contact’s company name.
	*/
	public static final long Organization = (long) 0x3A16;
	/** 
	 FileAs is Prefix-FirstName-MiddleName-LastName-Generation-Suffix.
	*/
	public static final long FirstMiddleLastGen = (long) 0x8037;
	/** 
	 FileAs is LastName-FirstName-MiddleName.
	*/
	public static final long LastFirstMiddle = (long) 0x8017;
	/** 
	 FileAs is LastName-FirstName-MiddleName.
	*/
	public static final long LastFirstMiddle2 = (long) 0x8030;
	/** 
	 FileAs is LastName,-FirstName-MiddleName.
	*/
	public static final long LastFirstMiddle3 = (long) 0x8031;
	/** 
	 FileAs is “Company (LastName-FirstName-MiddleName).”
	*/
	public static final long OrgLastFirstMiddle = (long) 0x8018;
	/** 
	 FileAs is “LastName-FirstName-MiddleName(Company).”
	*/
	public static final long OrgLastFirstMiddle2 = (long) 0x8032;
	/** 
	 FileAs is “LastName,-FirstName-MiddleName(Company).”
	*/
	public static final long OrgLastFirstMiddle3 = (long) 0x8033;
	/** 
	 FileAs is LastName-FirstName-MiddleName(Company).
	*/
	public static final long LastFirstMiddleOrg = (long) 0x8019;
	/** 
	 FileAs is LastName-FirstName-MiddleName(Company).
	*/
	public static final long LastFirstMiddleOrg2 = (long) 0x8034;
	/** 
	 FileAs is LastName,-FirstName-MiddleName(Company).
	*/
	public static final long LastFirstMiddleOrg3 = (long) 0x8035;
	/** 
	 FileAs is LastName-FirstName-MiddleName-Generation
	*/
	public static final long LastFirstMiddleGen = (long) 0x8036;
	/** 
	 FileAs is LastName,-FirstName-MiddleName-Generation
	*/
	public static final long LastFirstMiddleGen2 = (long) 0x8038;
	/** 
	 File as set by Locale.
	*/
	public static final long BestMatch = (long) 0xFFFFFFFDL;
	/** 
	 File as set by Locale.
	*/
	public static final long AccordingToLocale = (long) 0xFFFFFFFEL;
	/** 
	 This file as mapping indicates that the client MAY leave FileAs empty, and
	 MAY persist a concatenation of any other name-related properties to
	 PidTagDisplayName.
	*/
	public static final long None = (long) 0xFFFFFFFFL;

	/** 
	 Registers enumeration values
	 
	*/
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(FileAsMapping.class, Long.class) {
			{
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x0000);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x3001);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x3A06);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x3A11);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x3A16);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x8037);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x8017);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x8030);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x8031);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x8018);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x8032);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x8033);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x8019);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x8034);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x8035);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x8036);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x8038);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0xFFFFFFFDL);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0xFFFFFFFEL);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0xFFFFFFFFL);
			}
		});
	}
}
