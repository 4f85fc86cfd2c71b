/*
 * Defines recurrence frequencies as plain int constants, from None (0) up to Yearly (7), ordered
 * from the finest unit to the coarsest. The class cannot be instantiated. Its static block
 * registers a name for each value with the system Enum helper, so the values can be mapped to and
 * from text.
 */
package com.aspose.email;

/** The frequency at which to repeat.*/
public final class Frequency extends com.aspose.email.system.Enum
{
	/** Repeat is not specified.*/
	public final static int None = 0;
	/** Repeat Secondly.*/
	public final static int Secondly = 1;
	/** Repeat Minutely.*/
	public final static int Minutely = 2;
	/** Repeat Hourly.*/
	public final static int Hourly = 3;
	/** Repeat Daily.*/
	public final static int Daily = 4;
	/** Repeat Weekly.*/
	public final static int Weekly = 5;
	/** Repeat Monthly.*/
	public final static int Monthly = 6;
	/** Repeat Yearly.*/
	public final static int Yearly = 7;

	/**
	 * Runs once, when the class is first initialized, and adds exactly one named constant for each
	 * of the eight values.
	 */
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(Frequency.class, Integer.class)
		{
			{
				addConstant(TextDecoder.decode(new byte[] {
				}), Frequency.None);
				addConstant(TextDecoder.decode(new byte[] {
				}), Frequency.Secondly);
				addConstant(TextDecoder.decode(new byte[] {
				}), Frequency.Minutely);
				addConstant(TextDecoder.decode(new byte[] {
				}), Frequency.Hourly);
				addConstant(TextDecoder.decode(new byte[] {
				}), Frequency.Daily);
				addConstant(TextDecoder.decode(new byte[] {
				}), Frequency.Weekly);
				addConstant(TextDecoder.decode(new byte[] {
				}), Frequency.Monthly);
				addConstant(TextDecoder.decode(new byte[] {
				}), Frequency.Yearly);
			}
		});
	}

	private Frequency()
	{
	}
}
