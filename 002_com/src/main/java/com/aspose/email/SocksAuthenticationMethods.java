/*
 * Flag set of SOCKS authentication choices used by SocksProxy, where 3 enables both; these bits
 * differ from the SOCKS5 method numbers 0 and 2 that connectSocks5 compares.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

public final class SocksAuthenticationMethods extends Enum {
    public static final byte NoAuthentication = 1;
    public static final byte PlainText = 2;

    private SocksAuthenticationMethods() {
    }

    static {
        register(new Enum.FlaggedEnum(SocksAuthenticationMethods.class, Byte.class) {
            {
                addConstant(StringDecoder.decode(new byte[0]), 1L);
                addConstant(StringDecoder.decode(new byte[0]), 2L);
            }
        });
    }
}
