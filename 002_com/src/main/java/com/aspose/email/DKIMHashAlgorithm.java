/*
 * Holds int constants that choose the RSA hash algorithm. The static block registers the names for
 * values 0 and 1 with the Enum registry through SimpleEnum, and the private constructor stops
 * anyone from creating instances.
 */
package com.aspose.email;

/**
 * Specifies supported RSASHA hash algorithm.
 */
public final class DKIMHashAlgorithm extends com.aspose.email.system.Enum {

    
    /**
     * RSASHA1
     */
    public static final int RSASha1 = 0;
    /**
     * RSASHA256
     */
    public static final int RSASha256 = 1;

    static{
        com.aspose.email.system.Enum.register(new SimpleEnum(DKIMHashAlgorithm .class, Integer .class) { { addConstant(StringDecoder.decode(new byte[] {}), Long.valueOf(0)); addConstant(StringDecoder.decode(new byte[] {}), Long.valueOf(1)); }});
    }

  private DKIMHashAlgorithm() {}}
