/*
 * Assigns integer codes to horizontal alignment (Left 0, Center 1, Right 2) and registers them
 * with EnumBase under matching names. The private constructor prevents instances.
 */
package com.aspose.note;

import com.aspose.note.internal.system.EnumBase;

public final class HorizontalAlignment extends EnumBase
{
  public static final int Left = 0;
  public static final int Center = 1;
  public static final int Right = 2;

  static
  {
    register(new EnumBase.SimpleEnum(HorizontalAlignment.class, Integer.class)
    {
      {
        addConstant("Left", 0L);
        addConstant("Center", 1L);
        addConstant("Right", 2L);
      }
    });
  }

  private HorizontalAlignment()
  {
  }
}
