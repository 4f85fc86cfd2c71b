package com.aspose.email;

/**
  Defines target window or frame for the form.

*/
public final class FormTarget extends com.aspose.email.system.Enum
{
	/**
	 The target is undefined.
	*/
	public final static int Undefined = 0;
	/**
	 The form will open in a new window or tab.
	*/
	public final static int Blank = 1;

	/**
	 The form will open in the full body of the window, by overriding any frames that the window may have had.
	*/
	public final static int Top = 2;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(FormTarget.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), Undefined);
				addConstant(StringDecoder.decode(new byte[]{}), Blank);
				addConstant(StringDecoder.decode(new byte[]{}), Top);
			}
		});
	}

	private FormTarget()
	{
		super();
	}
}
