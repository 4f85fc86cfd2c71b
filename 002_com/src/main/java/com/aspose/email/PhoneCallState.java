/*
 * Defines the call states as int constants 0 through 7 and, in a static initializer, registers
 * them with the library's Enum runtime under an Integer base type; the private constructor
 * prevents instances.
 */
package com.aspose.email;

public final class PhoneCallState extends com.aspose.email.system.Enum
{
	private PhoneCallState()
	{
	}

	public final static int Idle = 0;

	public final static int Connecting = 1;

	public final static int Alerted = 2;

	public final static int Connected = 3;

	public final static int Disconnected = 4;

	public final static int Incoming = 5;

	public final static int Transferring = 6;

	public final static int Forwarding = 7;

	static
	{
		// The registered values 0L to 7L mirror the public fields, so a new state needs both a
		// field and a matching addConstant call.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(com.aspose.email.PhoneCallState.class, Integer.class)
		{
			{
addConstant(StringDecoder.decode(new byte[]{}), 0L);
addConstant(StringDecoder.decode(new byte[]{}), 1L);
addConstant(StringDecoder.decode(new byte[]{}), 2L);
addConstant(StringDecoder.decode(new byte[]{}), 3L);
addConstant(StringDecoder.decode(new byte[]{}), 4L);
addConstant(StringDecoder.decode(new byte[]{}), 5L);
addConstant(StringDecoder.decode(new byte[]{}), 6L);
addConstant(StringDecoder.decode(new byte[]{}), 7L);
			}
		});
	}
}
