/*
 * Static helpers for fixed names, version formatting and byte ratios.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.util.strings.StringSwitchMap;

abstract class VisioValues 
{

	 /**
	  * Fixed set of name strings given to StringSwitchMap in the order listed.
	  */
	 private static final StringSwitchMap TYPE_NAMES = 
			 new StringSwitchMap("", "AC", "C", "C_D", "CM", "D", "DL", "DP", "DT", "F_I", 								   
					 				  							  
					 "FT", "HA", "IN", "IN_F", "KM", "M", "MI", "MI_F", "MM", "NM",   				   
					 														"P", "PT", "P_PT", "YD", "AD", 	   
					 														"AM", "AS", "DA", "DEG", "RAD", 	   
					 														"DE", "ED", "EH", "EM", "ES", 	   
					 														"EW", "DATE", "BOOL", "COLOR", 	   
					 																						   
					 																						   
					 																						   
					 "CY", "GUID", "MULTIDIM", "NUM", "NURBS", 	"PER", 	"PNT", 	"POLYLINE", "STR", "Group", 	   
					 																						   			   
					 																						   			   
					 																						   			   
					 													"Shape", "Guide", "Foreign", "Drawing", 	   
					 																"Sheet", "Stencil", "Icon", "Document", 	   									
					 																"Page", "Master", "Style", "Object", 	   
					 																						   			   
					 																						   	
					 "EnhMetaFile", "MetaFile", "Bitmap", "GIF", "JPEG", "No", "PNG", "TIFF");
	
  public static String formatVersion(long fileVersion)
  {
    return 
      Long.toString(fileVersion >> 26 & 0x1F) + "." + 
      Long.toString(fileVersion >> 21 & 0x1F) + "." + 
      Long.toString(fileVersion >> 16 & 0x1F) + "." + 
      Long.toString(fileVersion & 0xFFFF);
  }

  /**
   * The byte is read unsigned and divided by 127, so 0 gives 0.0, 127 gives 1.0, and 255 gives
   * about 2.008.
   */
  public static double toRatio(byte i)
  {
    return (i & 0xFF) / 127.0D;
  }
}
