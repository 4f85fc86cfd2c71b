/*
 * Static helpers over the encoding and string-comparer classes, each returning the result of a
 * single call. getLength returns the encoding's code page number rather than a length, and
 * getFormatVersion always returns 3.
 */
package com.aspose.email;

import com.aspose.email.internal.text2.StringComparer;
import com.aspose.email.internal.text.BigDecimal2;
import com.aspose.email.internal.text.BorderSource2;
import com.aspose.email.internal.text.CreateOptions;
import com.aspose.email.internal.text.EnumEntry;


class InternalBridge
{
  /**
   * Comparisons through this comparer ignore case and follow culture rules.
   */
  public static StringComparer getDefaultSettings ()
  {
    return StringComparer.getCultureIgnoreCase ();
  }

  public static short getFormatVersion ()
  {
    return 3;
  }

  public static int getLength ( BorderSource2 encoding )
  {
    return encoding.getCodePage ();
  }

  public static EnumEntry[] getEnumValues ()
  {
    return BorderSource2.getEncodings ();
  }

  public static BorderSource2 fromCode ( int code )
  {
    return BorderSource2.getEncoding ( code );
  }

  public static BorderSource2 create ( int code , BigDecimal2 number , CreateOptions options )
  {
    return BorderSource2.getEncoding ( code , number , options );
  }

  public static BorderSource2 fromString ( String name )
  {
    return BorderSource2.getEncoding ( name );
  }

  public static String getName ( BorderSource2 encoding )
  {
    return encoding.getName ();
  }
}
