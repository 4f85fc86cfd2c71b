/*
 * Defines SMTP authentication mechanisms as bit flags held in long constants and registers them
 * with the enum helper so values can be named and combined. Each non-zero constant is a distinct
 * power of two, from 1 up to 2^25. A set of mechanisms is therefore the bitwise OR of its members,
 * and a single mechanism is tested with AND. For example Login | Plain | CramMD5 is 1 + 8 + 32 =
 * 41, and 41 & Plain is non-zero.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

public final class SmtpKnownAuthenticationType extends Enum {
    /**
     * Zero sets no bit, so testing it with AND always gives zero; compare with equality instead.
     */
    public static final long None = 0;
    public static final long Login = 1;
    public static final long OAUTH2 = 2;
    public static final long NTLM = 4;
    public static final long Plain = 8;
    public static final long GSSAPI = 16;
    public static final long CramMD5 = 32;
    public static final long External = 64;
    public static final long KerberosV4 = 128;
    public static final long Anonymous = 256;
    public static final long DigestMD5 = 512;
    public static final long GSSSPNEGO = 1024;
    public static final long OtpMd4 = 2048;
    public static final long OtpMd5 = 4096;
    public static final long OtpSha1 = 8192;
    public static final long SKEY = 16384;
    public static final long PassDssSha3Des1 = 32768;
    public static final long ScramSha1 = 65536;
    public static final long ScramSha1Plus = 131072;
    public static final long ScramSha224 = 262144;
    public static final long ScramSha224Plus = 524288;
    public static final long ScramSha256 = 1048576;
    public static final long ScramSha256Plus = 2097152;
    public static final long ScramSha384 = 4194304;
    public static final long ScramSha384Plus = 8388608;
    public static final long ScramSha512 = 16777216;
    public static final long ScramSha512Plus = 33554432;

    /**
     * Private so the type serves only as a holder of constants.
     */
    private SmtpKnownAuthenticationType() {
    }

    static {
        // Registered as a flagged enum so combined values are treated as sets of flags, with Long
        // as the underlying type to match the long constants.
        register(new Enum.FlaggedEnum(SmtpKnownAuthenticationType.class, Long.class) {
            {
                // Each entry carries the same value as the field in the same position, in
                // declaration order; a new mechanism needs both a field and a matching entry here,
                // using the next free power of two, 67108864.
                addConstant(StringDecoder.decode(new byte[0]), 0L);
                addConstant(StringDecoder.decode(new byte[0]), 1L);
                addConstant(StringDecoder.decode(new byte[0]), 2L);
                addConstant(StringDecoder.decode(new byte[0]), 4L);
                addConstant(StringDecoder.decode(new byte[0]), 8L);
                addConstant(StringDecoder.decode(new byte[0]), 16L);
                addConstant(StringDecoder.decode(new byte[0]), 32L);
                addConstant(StringDecoder.decode(new byte[0]), 64L);
                addConstant(StringDecoder.decode(new byte[0]), 128L);
                addConstant(StringDecoder.decode(new byte[0]), 256L);
                addConstant(StringDecoder.decode(new byte[0]), 512L);
                addConstant(StringDecoder.decode(new byte[0]), 1024L);
                addConstant(StringDecoder.decode(new byte[0]), 2048L);
                addConstant(StringDecoder.decode(new byte[0]), 4096L);
                addConstant(StringDecoder.decode(new byte[0]), 8192L);
                addConstant(StringDecoder.decode(new byte[0]), 16384L);
                addConstant(StringDecoder.decode(new byte[0]), 32768L);
                addConstant(StringDecoder.decode(new byte[0]), 65536L);
                addConstant(StringDecoder.decode(new byte[0]), 131072L);
                addConstant(StringDecoder.decode(new byte[0]), 262144L);
                addConstant(StringDecoder.decode(new byte[0]), 524288L);
                addConstant(StringDecoder.decode(new byte[0]), 1048576L);
                addConstant(StringDecoder.decode(new byte[0]), 2097152L);
                addConstant(StringDecoder.decode(new byte[0]), 4194304L);
                addConstant(StringDecoder.decode(new byte[0]), 8388608L);
                addConstant(StringDecoder.decode(new byte[0]), 16777216L);
                addConstant(StringDecoder.decode(new byte[0]), 33554432L);
            }
        });
    }
}
