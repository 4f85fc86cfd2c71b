/*
 * Assigns integer codes to file formats: Unknown is 0, OneNote2010 is 1 and OneNoteOnline is 2.
 * The static block registers the same values with EnumBase, and the private constructor prevents
 * instances.
 */
package com.aspose.note;

import com.aspose.note.internal.system.EnumBase;

public final class FileFormat extends EnumBase
{
  public static final int Unknown = 0;
  public static final int OneNote2010 = 1;
  public static final int OneNoteOnline = 2;

  static
  {
    register(new EnumBase.SimpleEnum(FileFormat.class, Integer.class)
    {
      {
        addConstant(ResourceStrings.decode(new byte[] {}), 0L);
        addConstant(ResourceStrings.decode(new byte[] {}), 1L);
        addConstant(ResourceStrings.decode(new byte[] {}), 2L);
      }
    });
  }

  private FileFormat()
  {
  }
}
