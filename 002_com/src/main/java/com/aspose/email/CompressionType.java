package com.aspose.email;

/** 
 Specifies the compression type.
 
*/
public final class CompressionType extends com.aspose.email.system.Enum
{
	/** 
	 Compression type is not defined.
	
	*/
	public static final int NotDefined = -1;
	/** 
	 No compression.
	
	*/
	public static final int None = 0;
	/** 
	 Deflate compression.
	
	*/
	public static final int Deflate = 1;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(CompressionType.class, Integer.class) {
		{
			this.addConstant(zbnx.a(new byte[]{}), NotDefined);
			this.addConstant(zbnx.a(new byte[]{}), None);
			this.addConstant(zbnx.a(new byte[]{}), Deflate);
		}});
	}
	
	private CompressionType()
	{
	}
}
