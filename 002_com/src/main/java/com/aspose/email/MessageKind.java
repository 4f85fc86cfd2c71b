package com.aspose.email;

/** 
 Defines kind of MAPI message object. Enumeration is FlagsEnum.
*/
public final class MessageKind extends com.aspose.email.system.Enum
{
    /** 
     Normal
    */
    public final static int Normal = (int)0x0001;
    
    /** 
     Folder associated information (hidden folder-level message, used for search criteria, views etc.).
    */
    public final static int FolderAssociatedInformation = (int)0x0002;
    
    private MessageKind() {}
    
    static
    {
        com.aspose.email.system.Enum.register(new FlaggedEnum(MessageKind.class, Integer.class) {{
                    addConstant(StringDecoder.decode(new byte[] {}), (long)0x0001);
                    addConstant(StringDecoder.decode(new byte[] {}), (long)0x0002);
                }
            }
        );
    }
}
