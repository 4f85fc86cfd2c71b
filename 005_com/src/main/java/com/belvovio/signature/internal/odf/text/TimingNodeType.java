/*
 * Registers a byte-backed enumeration of timing node kinds with Enum in a static initializer; the
 * private constructor prevents instances.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.ms.System.Enum;

public final class TimingNodeType extends Enum {
  private TimingNodeType() {
  }

  static {
    Enum.register(new Enum.PlainEnumInfo(TimingNodeType.class, Byte.class) {
      {
        // NotDefined uses -1, and all ten values lie within the signed byte range.
        addConstant("NotDefined", -1L);
        addConstant("ClickEffect", 0L);
        addConstant("WithEffect", 1L);
        addConstant("AfterEffect", 2L);
        addConstant("MainSequence", 3L);
        addConstant("InteractiveSequence", 4L);
        addConstant("ClickParagraph", 5L);
        addConstant("WithGroup", 6L);
        addConstant("AfterGroup", 7L);
        addConstant("TimingRoot", 8L);
      }
    });
  }
}
