package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 Predefined flag values for <code>MapiMessage.MessageFlags</code> property
*/
public final class MapiMessageFlags extends Enum
{	
	static
	{
		Enum.register(new Enum.FlaggedEnum(MapiMessageFlags.class, Long.class) {
			{
				addConstant(StringDecoder.decode(new byte[]{}), 0L);
				addConstant(StringDecoder.decode(new byte[]{}), 0x01L);
				addConstant(StringDecoder.decode(new byte[]{}), 0x02L);
				addConstant(StringDecoder.decode(new byte[]{}), 0x04L);
				addConstant(StringDecoder.decode(new byte[]{}), 0x08L);
				addConstant(StringDecoder.decode(new byte[]{}), 0x10L);
				addConstant(StringDecoder.decode(new byte[]{}), 0x20L);
				addConstant(StringDecoder.decode(new byte[]{}), 0x40L);
				addConstant(StringDecoder.decode(new byte[]{}), 0x80L);
				addConstant(StringDecoder.decode(new byte[]{}), 0x100L);
				addConstant(StringDecoder.decode(new byte[]{}), 0x200L);
				addConstant(StringDecoder.decode(new byte[]{}), 0x400L);
				addConstant(StringDecoder.decode(new byte[]{}), 0x1000L);
				addConstant(StringDecoder.decode(new byte[]{}), 0x2000L);
				addConstant(StringDecoder.decode(new byte[]{}), 0x8000L);
			}
		});
	}
	
	/**
	 <code>That being none.</code>
	*/
	public static final long MSGFLAG_ZERO = 0;
    
	/**
	 <code>This message has been read.</code>
	*/	
	public static final long MSGFLAG_READ =0x01; 
    /**
	 <code>Transmitted out over the network - Defined when the message has come from a transport provider.</code>
	*/
	public static final long MSGFLAG_UNMODIFIED =0x02;
    /**
	 <code>Message has not been submitted.</code>
	*/
    public static final long MSGFLAG_SUBMIT =0x04;
    /**
	 <code>This message has come from a transport provider but has not been read or modified.</code>
	*/
    public static final long MSGFLAG_UNSENT =0x08;
    /**
	 <code>Message has attachments.</code>
	*/
    public static final long MSGFLAG_HASATTACH =0x10;
    /**
	 <code>Message was sent by the owner of this store.</code>
	*/
    public static final long MSGFLAG_FROMME =0x20;
    /**
	 <code>Message is an FAI (Folder Associated Information or Hidden) message.</code>
	*/
    public static final long MSGFLAG_ASSOCIATED =0x40;
    /**
	 <code>This message is radiated.</code>
	*/
    public static final long MSGFLAG_RESEND =0x80;
    /**
	 <code>Currently not supported (reserved).</code>
	*/
    public static final long MSGFLAG_NOTIFYREAD =0x100;
    /**
	 <code>Currently not supported (reserved).</code>
	*/
    public static final long MSGFLAG_NOTIFYUNREAD =0x200;
    /**
	 <code>This message has been viewed on a client computer before delivery.</code>
	*/
    public static final long MSGFLAG_EVERREAD =0x400;
    /**
	 <code>The original is an X.400 message.</code>
	*/
    public static final long MSGFLAG_ORIGIN_X400 =0x1000;
    /**
	 <code>Reply to this message using Internet addresses. The header should contain information for a correct internet address.</code>
	*/
    public static final long MSGFLAG_ORIGIN_INTERNET =0x2000;
    /**
	 <code>Message has originated in the Inbox.</code>
	*/
    public static final long MSGFLAG_ORIGIN_MISC_EXT =0x8000;
	
	private MapiMessageFlags() {};
}
