package com.aspose.email;

/** Specifies the contact's gender.*/
public final class Gender extends com.aspose.email.system.Enum
{
	/** Gender is not specified.*/
	public final static int Unspecified = 0;
	/** Contact is female.*/
	public final static int Female = 1;
	/** Contact is male.*/
	public final static int Male = 2;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(Gender.class, Integer.class)
		{
			{
				addConstant(TextDecoder.decode(new byte[] {
				}), Gender.Unspecified);
				addConstant(TextDecoder.decode(new byte[] {
				}), Gender.Female);
				addConstant(TextDecoder.decode(new byte[] {
				}), Gender.Male);
			}
		});
	}

	private Gender()
	{
	}
}
