/*
 * Registers MediaKind with the library's enum system as six named integer constants with values 1,
 * 0, 2, 3, 4 and -1, so a value can be turned back into its name.
 */
package com.aspose.email;

final class MediaKind extends com.aspose.email.system.Enum
{
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MediaKind.class, Integer.class) {
			{
				addConstant(TextDecoder.decode(new byte[] {}), 1L);
				addConstant(TextDecoder.decode(new byte[] {}), 0L);
				addConstant(TextDecoder.decode(new byte[] {}), 2L);
				addConstant(TextDecoder.decode(new byte[] {}), 3L);
				addConstant(TextDecoder.decode(new byte[] {}), 4L);
				addConstant(TextDecoder.decode(new byte[] {}), -1L);
			}
		});
	}

	public MediaKind() {
	}
}
