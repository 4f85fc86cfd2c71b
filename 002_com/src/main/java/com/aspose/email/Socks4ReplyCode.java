/*
 * Registers the SOCKS4 reply codes as a byte-backed enum in a static block that runs once when the
 * class loads; the private constructor blocks instantiation.
 */
package com.aspose.email;

// Reply codes of a SOCKS4 server
final class Socks4ReplyCode extends com.aspose.email.system.Enum
{
    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(Socks4ReplyCode.class, Byte.class)	{
            {
				// -1 matches the -1 initial state the SOCKS commands use, and 90 to 93 are the
				// protocol's reply codes.
				addConstant(StringDecoder.decode(new byte[]{}), -1L);
                addConstant(StringDecoder.decode(new byte[]{}), 90L);
                addConstant(StringDecoder.decode(new byte[]{}), 91L);
                addConstant(StringDecoder.decode(new byte[]{}), 92L);
                addConstant(StringDecoder.decode(new byte[]{}), 93L);
            }
        });
    }

    private Socks4ReplyCode() {
    }
}
