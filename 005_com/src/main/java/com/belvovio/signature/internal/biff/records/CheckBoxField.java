/*
 * A form check box field whose state is kept as a string in its FontTables control data; getValue
 * reads "1" as 1, "0" as 0, null as 0 and anything else as 2, and setValue writes the matching
 * string and marks change 40.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.common.collections.lookup.StringSwitchMap;

public class CheckBoxField extends Field
{
  /**
   * indexOf gives 0 for "1" and 1 for "0", which the switch in getValue turns back into 1 and 0.
   */
  private static final StringSwitchMap CHECK_VALUES = new StringSwitchMap("1", "0");


  CheckBoxField(NodeCopier docRoot) {
    super(docRoot);
    this.controlData = new FontTables();
    getCheckData().flags = -2147483640;
  }

  private FontTables getCheckData()
  {
    return (FontTables)this.controlData;
  }

  @Override
  public int getType()
  {
    return 9;
  }
  @Override
  int mapIndex(int index) {
    return FontTables.toIndex(index);
  }

  public String getCaption() {
    return this.controlData.caption;
  }

  public int getValue()
  {
    if (getCheckData().value == null) {
      return 0;
    }
    switch (CHECK_VALUES.indexOf(getCheckData().value))
    {
    case 0:
      return 1;
    case 1:
      return 0;
    }
    return 2;
  }
  void setValue(int value)
  {
    switch (value)
    {
    case 0:
      getCheckData().value = "0";
      break;
    case 1:
      getCheckData().value = "1";
      break;
    default:
      getCheckData().value = "2";
    }

    markDirty(40);
  }
}
