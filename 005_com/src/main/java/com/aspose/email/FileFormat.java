/*
 * Wraps an integer format code; the private constructor leaves it zero.
 */
package com.aspose.email;

public class FileFormat
{
  private FileFormat ()
  {
  }

  FileFormat ( int type )
  {
    this.type = type;
  }

  private int type = 0;

  public int getFileFormatType ()
  {
    return this.type;
  }
}
