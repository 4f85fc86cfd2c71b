package com.aspose.email;

/** 
 Presents supported loading formats of an MSG-file.
*/
public final class MessageObjectLoadFormat extends com.aspose.email.system.Enum {
    /** 
     Microsoft MSG file format.
    */
    public final static int Msg = 0;

    private MessageObjectLoadFormat() {
    }

    static {
        com.aspose.email.system.Enum.register(new SimpleEnum(MessageObjectLoadFormat.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[] {}), (long) 0);
            }
        });
    }
}
