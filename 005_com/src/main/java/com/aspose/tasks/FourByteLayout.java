/*
 * Supplies a start position of 4 to SectionReader.
 */
package com.aspose.tasks;

class FourByteLayout extends SectionReader
{
  @Override
  protected int getStart()
  {
    return 4;
  }
}
