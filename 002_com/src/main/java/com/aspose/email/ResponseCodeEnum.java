/*
 * Registers an enumeration of seven named Integer-backed constants, with values 16, 17, 20, 41,
 * 43, 48 and 51, in a static initializer when the class loads; the private constructor prevents
 * instances.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

final class ResponseCodeEnum extends Enum {
	private ResponseCodeEnum() {
	}

	static {
		Enum.register(new SimpleEnum(ResponseCodeEnum.class, Integer.class) {
			{
				addConstant(StringDecoder.decode(new byte[] { }), (long) 16);
				addConstant(StringDecoder.decode(new byte[] { }), (long) 17);
				addConstant(StringDecoder.decode(new byte[] { }), (long) 20);
				addConstant(StringDecoder.decode(new byte[] { }), (long) 41);
				addConstant(StringDecoder.decode(new byte[] { }), (long) 43);
				addConstant(StringDecoder.decode(new byte[] { }), (long) 48);
				addConstant(StringDecoder.decode(new byte[] { }), (long) 51);
			}
		});
	}
}
