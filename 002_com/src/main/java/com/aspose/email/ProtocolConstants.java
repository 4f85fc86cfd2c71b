/*
 * Groups fifteen shared string constants, textA through textO, each decoded once when the class is
 * first initialized and then reused.
 */
package com.aspose.email;

class ProtocolConstants {
    /**
     * Each field is public, static and final, so callers read a fixed string without creating an
     * instance.
     */
    public static final String textA = StringDecoder.decode(new byte[]{});
    public static final String textB = StringDecoder.decode(new byte[]{});
    public static final String textC = StringDecoder.decode(new byte[]{});
    public static final String textD = StringDecoder.decode(new byte[]{});
    public static final String textE = StringDecoder.decode(new byte[]{});
    public static final String textF = StringDecoder.decode(new byte[]{});
    public static final String textG = StringDecoder.decode(new byte[]{});
    public static final String textH = StringDecoder.decode(new byte[]{});
    public static final String textI = StringDecoder.decode(new byte[]{});
    public static final String textJ = StringDecoder.decode(new byte[]{});
    public static final String textK = StringDecoder.decode(new byte[]{});
    public static final String textL = StringDecoder.decode(new byte[]{});
    public static final String textM = StringDecoder.decode(new byte[]{});
    public static final String textN = StringDecoder.decode(new byte[]{});
    public static final String textO = StringDecoder.decode(new byte[]{});
}
