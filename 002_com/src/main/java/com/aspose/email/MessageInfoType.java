/*
 * Integer constants for kinds of message info (none, mail message, appointment, task, post and
 * contact), registered with the Enum helper so the values 0 to 5 map to names.
 */
package com.aspose.email;

public final class MessageInfoType extends com.aspose.email.system.Enum
{
    public final static int None = (int)0;
    public final static int MailMessage = (int)1;
    public final static int Appointment = (int)2;
    public final static int Task = (int)3;
    public final static int Post = (int)4;
    public final static int Contact = (int)5;
    
    private MessageInfoType() {}
    
    static
    {
        // Registers one decoded name for each value from 0 to 5. These values must stay in step
        // with the int fields above.
        com.aspose.email.system.Enum.register(new SimpleEnum(MessageInfoType.class, Integer.class) {{
                    addConstant(StringDecoder.decode(new byte[] {}), (long)0);
                    addConstant(StringDecoder.decode(new byte[] {}), (long)1);
                    addConstant(StringDecoder.decode(new byte[] {}), (long)2);
                    addConstant(StringDecoder.decode(new byte[] {}), (long)3);
                    addConstant(StringDecoder.decode(new byte[] {}), (long)4);
                    addConstant(StringDecoder.decode(new byte[] {}), (long)5);
                }
            }
        );
    }
}
