/*
 * Assigns integer codes to image formats for HTML output, numbered 0 through 7 from Jpeg to
 * Unknown. They are registered as a simple enum rather than as flags, so each value is a single
 * code and values are not combined. The private constructor prevents instances.
 */
package com.aspose.note;

import com.aspose.note.internal.system.EnumBase;

public final class HtmlImageType extends EnumBase
{
  public static final int Jpeg = 0;
  public static final int Png = 1;
  public static final int Bmp = 2;
  public static final int Gif = 3;
  public static final int Tiff = 4;
  public static final int Svg = 5;
  public static final int Svgz = 6;
  public static final int Unknown = 7;

  static
  {
    register(new EnumBase.SimpleEnum(HtmlImageType.class, Integer.class)
    {
      {
        addConstant("Jpeg", 0L);
        addConstant("Png", 1L);
        addConstant("Bmp", 2L);
        addConstant("Gif", 3L);
        addConstant("Tiff", 4L);
        addConstant("Svg", 5L);
        addConstant("", 6L);
        addConstant("Unknown", 7L);
      }
    });
  }

  private HtmlImageType()
  {
  }
}
