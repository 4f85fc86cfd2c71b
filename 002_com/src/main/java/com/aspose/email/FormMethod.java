package com.aspose.email;

/**
  Defines the type of action to perform on the form.

*/
public final class FormMethod extends com.aspose.email.system.Enum
{
	/**
	 Corresponds to the POST method of the HTTP specification.
	*/
	public final static int Post = 0, Get = 1;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(FormMethod.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), Post);
				addConstant(StringDecoder.decode(new byte[]{}), Get);
			}
		});
	}

	private FormMethod()
	{
		super();
	}
};
