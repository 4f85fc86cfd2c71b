package com.aspose.email;

import com.aspose.email.system.Enum;

/**
*<p>Specifies the importance of the message 
*</p>
*/
public final class MapiImportance extends Enum {
		static{
			Enum.register(new Enum.SimpleEnum(MapiImportance.class, Integer.class) {{
		addConstant(StringDecoder.decode(new byte[]{}), 0L);
		addConstant(StringDecoder.decode(new byte[]{}), 1L);
		addConstant(StringDecoder.decode(new byte[]{}), 2L);
			}});;
		}
	/**
	 *<p>Specifies a message is to be sent with Low importance 
	*</p>
	*/
public static final int Low =0;
	/**
	 *<p>Specifies a message is to be sent with Normal importance 
	*</p>
	*/
public static final int Normal =1;
	/**
	 *<p>Specifies a message is to be sent with High importance 
	*</p>
	*/
public static final int High =2;

	private MapiImportance(){;}
	};
