/*
 * Defines two int canonicalization constants, Simple 0 and Relaxed 1, and registers them with the
 * shared Enum registry when the class loads.
 */
package com.aspose.email;

/** 
 Specifies the canonicalization type.
 
*/
public final class CanonicalizationType extends com.aspose.email.system.Enum
{
	/** 
	 Simple canonicalization.
	
	*/
	public static final int Simple = 0;
	/** 
	 Relaxed canonicalization.
	
	*/
	public static final int Relaxed = 1;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(CanonicalizationType.class, Integer.class) {
		{
			this.addConstant(zbnx.a(new byte[]{}), Simple);
			this.addConstant(zbnx.a(new byte[]{}), Relaxed);
		}});
	}
	
	/**
	 * Private so the class serves only as a holder of constants and is never instantiated.
	 */
	private CanonicalizationType()
	{
	}
}
