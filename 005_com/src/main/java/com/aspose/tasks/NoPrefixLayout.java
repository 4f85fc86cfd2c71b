/*
 * Supplies a start position of 0 to SectionReader.
 */
package com.aspose.tasks;

class NoPrefixLayout extends SectionReader
{
  @Override
  protected int getStart()
  {
    return 0;
  }
}
