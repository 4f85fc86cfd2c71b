/*
 * Defines font face kinds as bit flags registered with the flags support of EnumBase. The values
 * 1, 2 and 4 are distinct bits, so Ttf combined with Woff gives 5, and NotSpecified is 0.
 */
package com.aspose.note;

import com.aspose.note.internal.system.EnumBase;

public final class FontFaceType extends EnumBase
{
  public static final int NotSpecified = 0;
  public static final int Ttf = 1;
  public static final int Eot = 2;
  public static final int Woff = 4;

  static
  {
    register(new EnumBase.FlagsEnum(FontFaceType.class, Integer.class)
    {
      {
        addConstant("NotSpecified", 0L);
        addConstant("", 1L);
        addConstant("", 2L);
        addConstant("Woff", 4L);
      }
    });
  }

  private FontFaceType()
  {
  }
}
