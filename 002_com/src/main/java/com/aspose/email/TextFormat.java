package com.aspose.email;

/// <summary>
/// Specifies the text format.
/// </summary>
public final class TextFormat extends com.aspose.email.system.Enum {
	/// <summary>
	/// Plain text format.
	/// </summary>
	public static final int Text = 0;
	/// <summary>
	/// HTML format.
	/// </summary>
	public static final int Html = 1;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(TextFormat.class, Integer.class)
		{
			{
				addConstant(StringSwitchMap.decode(new byte[]{}), 0L);
				addConstant(StringSwitchMap.decode(new byte[]{}), 1L);
			}
		});
	}

	private TextFormat() {
	}
}
