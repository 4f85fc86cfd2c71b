package com.aspose.email;

import com.aspose.email.system.Enum;

/**
*<p>Specifies MS Outlook entry types 
*</p>
*/
public final class MapiItemType extends Enum {
		static{
			Enum.register(new Enum.SimpleEnum(MapiItemType.class, Integer.class) {{
		addConstant(StringDecoder.decode(new byte[]{}), 0L);
		addConstant(StringDecoder.decode(new byte[]{}), 1L);
		addConstant(StringDecoder.decode(new byte[]{}), 2L);
		addConstant(StringDecoder.decode(new byte[]{}), 3L);
		addConstant(StringDecoder.decode(new byte[]{}), 4L);
		addConstant(StringDecoder.decode(new byte[]{}), 5L);
		addConstant(StringDecoder.decode(new byte[]{}), 6L);
		addConstant(StringDecoder.decode(new byte[]{}), 7L);
			}});;
		}
	/**
	 *<p>None 
	*</p>
	*/
public static final int None =0;
	/**
	 *<p>Message 
	*</p>
	*/
public static final int Message =1;
	/**
	 *<p>Contact 
	*</p>
	*/
public static final int Contact =2;
	/**
	 *<p>Calendar 
	*</p>
	*/
public static final int Calendar =3;
	/**
	 *<p>Distribution list 
	*</p>
	*/
public static final int DistList =4;
	/**
	 *<p>Journal 
	*</p>
	*/
public static final int Journal =5;
	/**
	 *<p>Note 
	*</p>
	*/
public static final int Note =6;
	/**
	 *<p>Task 
	*</p>
	*/
public static final int Task =7;

	private MapiItemType(){;}
	};
