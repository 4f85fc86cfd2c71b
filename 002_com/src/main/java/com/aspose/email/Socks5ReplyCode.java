/*
 * Registers the reply codes of a SOCKS5 server as a byte-backed enum, using the same static
 * registration pattern as the SOCKS4 codes; the private constructor blocks instantiation.
 */
package com.aspose.email;

// Reply codes of a SOCKS5 server
final class Socks5ReplyCode extends com.aspose.email.system.Enum
{
    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(Socks5ReplyCode.class, Byte.class)	{
            {
				// -1 lies outside the protocol range and matches the -1 initial state the SOCKS
				// commands use; 0 to 8 follow, with 0 being the protocol's success reply.
				addConstant(StringDecoder.decode(new byte[]{}), -1L);
                addConstant(StringDecoder.decode(new byte[]{}), 0L);
                addConstant(StringDecoder.decode(new byte[]{}), 1L);
                addConstant(StringDecoder.decode(new byte[]{}), 2L);
                addConstant(StringDecoder.decode(new byte[]{}), 3L);
                addConstant(StringDecoder.decode(new byte[]{}), 4L);
                addConstant(StringDecoder.decode(new byte[]{}), 5L);
                addConstant(StringDecoder.decode(new byte[]{}), 6L);
                addConstant(StringDecoder.decode(new byte[]{}), 7L);
                addConstant(StringDecoder.decode(new byte[]{}), 8L);
            }
        });
    }

    private Socks5ReplyCode() {
    }
}
