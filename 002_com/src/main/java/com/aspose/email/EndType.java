package com.aspose.email;

/** 
 Defines the mechanism that ends the recurrent events cycle.
*/
public final class EndType extends com.aspose.email.system.Enum 
{
	/**
	 No ending condition is considered.
	*/
	public static final int None = 0;
	/**
	 Requires a pre-defined date to calculate and check end condition.
	*/
	public static final int Until = 1;
	/**
	 Requires a pre-defined number of occurrences to calculate and check end condition.
	*/
	public static final int Count = 2;
	static 
    {
    	com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(EndType.class, Integer.class)
			{{
				addConstant(StringDecoder.decode(new byte[]{}), None);
				addConstant(StringDecoder.decode(new byte[]{}), Until);
				addConstant(StringDecoder.decode(new byte[]{}), Count);
			}});
    }
	
	private EndType()
	{

	}
}
