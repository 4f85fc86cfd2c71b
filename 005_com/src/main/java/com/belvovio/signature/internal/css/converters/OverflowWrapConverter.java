/*
 * Converts the overflow-wrap keywords normal and break-word to and from OverflowWrap constants.
 * format switches on getValue(), and tryParse switches on the normalized name's position in the
 * static KeywordIndex.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.drawing.css.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.css.core.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.drawing.css.core.internal.properties.OverflowWrap;

class OverflowWrapConverter extends EnumConverter2<OverflowWrap> {
  /**
   * Position 0 parses to NORMAL and position 1 to BREAK_WORD, matching the numbers format accepts.
   */
  private static final KeywordIndex keywords = new KeywordIndex("normal", "break-word");

  @Override
  public String format(OverflowWrap value) {
    switch (value.getValue()) {
      case 0:{
        return "normal";
      }

      case 1:{
        return "break-word";
      }


      default:{
        throw new InvalidValueException("value");
      }

    }
  }

  /**
   * Only two names succeed, and any other name throws InvalidValueException, so returning true is
   * the only outcome without an exception.
   */
  @Override
  public boolean tryParse(String name, OverflowWrap[] result) {
    switch (keywords.indexOf(StringHelper.normalize(name))) {
      case 0:{
        result[0] = OverflowWrap.NORMAL;
        return true;
      }

      case 1:{
        result[0] = OverflowWrap.BREAK_WORD;
        return true;
      }


      default:{
        throw new InvalidValueException("value");
      }

    }
  }

}
