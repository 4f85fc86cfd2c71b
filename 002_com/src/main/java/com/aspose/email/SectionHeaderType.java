package com.aspose.email;

/**
 * Defines header types for entire section. Expected Type: String. Valid values: h1, h2, h3, h4, h5, h6, header.
 */
public final class SectionHeaderType extends com.aspose.email.system.Enum
{
	private SectionHeaderType() {}

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(SectionHeaderType.class, Integer.class) {{
		addConstant("", h1);
		addConstant("", h2);
		addConstant("", h3);
		addConstant("", h4);
		addConstant("", h5);
		addConstant("", h6);
		addConstant(StringDecoder.decode(new byte[] {}), header);
		}});
	}

	/**
	 * Header 1.
	 */
	public final static int h1 = 0x0;

	/**
	 * Header 2.
	 */
	public final static int h2 = 0x1;
	
	/**
	 * Header 3.
	 */
	public final static int h3 = 0x2;
	
	/**
	 * Header 4.
	 */
	public final static int h4 = 0x3;
	
	/**
	 * Header 5.
	 */
	public final static int h5 = 0x4;
	
	/**
	 * Header 6.
	 */
	public final static int h6 = 0x5;
	
	/**
	 * Header.
	 */
	public final static int header = 0x6;
}
