package com.aspose.email;

/**
	<p>Identifies the importance of a message.</p>
*/
public final class ImportanceChoices extends com.aspose.email.system.Enum
{
	/// Message importance is not defined
	public static final int Undefined = -1;
	/// Low Importance.
	public static final int Low = 0;
	/// Normal Importance.
	public static final int Normal = 1;
	/// High Importance.
	public static final int High = 2;
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ImportanceChoices.class, Integer.class)
		{ 
			{
				addConstant(TextDecoder.decode(new byte[]{}), ImportanceChoices.Undefined);
				addConstant(TextDecoder.decode(new byte[]{}), ImportanceChoices.Low);
				addConstant(TextDecoder.decode(new byte[]{}), ImportanceChoices.Normal);
				addConstant(TextDecoder.decode(new byte[]{}), ImportanceChoices.High);
			}
		});	
	
	}

	private ImportanceChoices() {}
}
