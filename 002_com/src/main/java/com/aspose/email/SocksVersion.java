/*
 * Names the two SOCKS protocol versions as byte values 4 and 5, the same numbers
 * SocksProxy.setUpStream dispatches on; it is registered as a simple enum because a proxy uses a
 * single version.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

public final class SocksVersion extends Enum {
    public static final byte SocksV4 = 4;
    public static final byte SocksV5 = 5;

    private SocksVersion() {
    }

    static {
        register(new Enum.SimpleEnum(SocksVersion.class, Byte.class) {
            {
                addConstant(StringDecoder.decode(new byte[0]), 4L);
                addConstant(StringDecoder.decode(new byte[0]), 5L);
            }
        });
    }
}
