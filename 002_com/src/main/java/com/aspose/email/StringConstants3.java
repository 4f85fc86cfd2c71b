/*
 * Holds twenty shared string constants, each produced by StringDecoder.decode once during class
 * initialization.
 */
package com.aspose.email;

class StringConstants3 
{
    /**
     * The fields are initialized in declaration order when the class is first used. An exception
     * from StringDecoder.decode here would make class initialization fail, and every later access
     * would then throw NoClassDefFoundError.
     */
    public static final String constantA = StringDecoder.decode(new byte[]{});
    public static final String constantB = StringDecoder.decode(new byte[]{});
    public static final String constantC = StringDecoder.decode(new byte[]{});
    public static final String constantD = StringDecoder.decode(new byte[]{});
    public static final String constantE = StringDecoder.decode(new byte[]{});
    public static final String constantF = StringDecoder.decode(new byte[]{});
    public static final String constantG = StringDecoder.decode(new byte[]{});
    public static final String constantH = StringDecoder.decode(new byte[]{});
    public static final String constantI = StringDecoder.decode(new byte[]{});
    public static final String constantJ = StringDecoder.decode(new byte[]{});
    public static final String constantK = StringDecoder.decode(new byte[]{});
    public static final String constantL = StringDecoder.decode(new byte[]{});
    public static final String constantM = StringDecoder.decode(new byte[]{});
    public static final String constantN = StringDecoder.decode(new byte[]{});
    public static final String constantO = StringDecoder.decode(new byte[]{});
    public static final String constantP = StringDecoder.decode(new byte[]{});
    public static final String constantQ = StringDecoder.decode(new byte[]{});
    public static final String constantR = StringDecoder.decode(new byte[]{});
    public static final String constantS = StringDecoder.decode(new byte[]{});
    public static final String constantT = StringDecoder.decode(new byte[]{});
}
