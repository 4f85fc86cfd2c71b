package com.aspose.email;

/** 
 Contains list of provided Formats.
*/
public final class FileFormatType extends com.aspose.email.system.Enum
{
	private FileFormatType() {}

	/** 
	 Undefined file format.
	*/
	public static final int Unknown = 0;
	/** 
	 Message in MSG format.
	*/
	public static final int Msg = 1;
	/** 
	 Email in EML format.
	*/
	public static final int Eml = 2;
	/** 
	 Html file format.
	*/
	public static final int Mht = 3;
	/** 
	 Emlx mac mail format.
	*/
	public static final int Emlx = 4;
	/** 
	 ICS format.
	*/
	public static final int Ics = 5;
	/** 
	 VCF (vCard) format.
	*/
	public static final int Vcf = 6;
	/** 
	 MS Outlook Offline Storage format.
	*/
	public static final int Ost = 7;
	/** 
	 Microsoft Outlook Data File format
	*/
	public static final int Pst = 8;
	/** 
	 TNEF|Tnef (Transport Neutral Encapsulation Format) by Microsoft
	*/
	public static final int Tnef = 9;
	/** 
	 Unix mbox format.
	*/
	public static final int Mbox = 10;
	/** 
	 Microsoft Outlook Template format
	*/
	public static final int Oft = 11;
	/** 
	 Mac Outlook Data File
	*/
	public static final int Olm = 12;
	/** 
	 TGZ format.
	*/
	public static final int Tgz = 13;
	/** 
	 NSF (IBM Lotus Notes) format.
	*/
	public static final int Nsf = 14;

	/** 
	 Registers enumeration values
	 
	*/
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(FileFormatType.class, Integer.class) {
			{
				addConstant(StringDecoder.decode(new byte[]{}), (long)0);
				addConstant(StringDecoder.decode(new byte[]{}), (long)1);
				addConstant(StringDecoder.decode(new byte[]{}), (long)2);
				addConstant(StringDecoder.decode(new byte[]{}), (long)3);
				addConstant(StringDecoder.decode(new byte[]{}), (long)4);
				addConstant(StringDecoder.decode(new byte[]{}), (long)5);
				addConstant(StringDecoder.decode(new byte[]{}), (long)6);
				addConstant(StringDecoder.decode(new byte[]{}), (long)7);
				addConstant(StringDecoder.decode(new byte[]{}), (long)8);
				addConstant(StringDecoder.decode(new byte[]{}), (long)9);
				addConstant(StringDecoder.decode(new byte[]{}), (long)10);
				addConstant(StringDecoder.decode(new byte[]{}), (long)11);
				addConstant(StringDecoder.decode(new byte[]{}), (long)12);
				addConstant(StringDecoder.decode(new byte[]{}), (long)13);
				addConstant(StringDecoder.decode(new byte[]{}), (long)14);
			}
		});
	}
}
