/*
 * Converts the word-break keywords normal, break-all and keep-all to and from WordBreak constants.
 * format switches on getValue(), and tryParse switches on the position of the normalized name in
 * the static KeywordIndex; both use the same order.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.drawing.css.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.css.core.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.drawing.css.core.internal.properties.WordBreak;

class WordBreakConverter extends EnumConverter2<WordBreak> {
  /**
   * In tryParse, positions 0, 1 and 2 map to NORMAL, BREAK_ALL and KEEP_ALL.
   */
  private static final KeywordIndex keywords = new KeywordIndex("normal", "break-all", "keep-all");

  @Override
  public String format(WordBreak value) {
    switch (value.getValue()) {
      case 0:{
        return "normal";
      }

      case 1:{
        return "break-all";
      }

      case 2:{
        return "keep-all";
      }


      default:{
        throw new InvalidValueException("value");
      }

    }
  }

  /**
   * Writes result[0] and returns true on a match; otherwise it throws InvalidValueException.
   */
  @Override
  public boolean tryParse(String name, WordBreak[] result) {
    switch (keywords.indexOf(StringHelper.normalize(name))) {
      case 0:{
        result[0] = WordBreak.NORMAL;
        return true;
      }

      case 1:{
        result[0] = WordBreak.BREAK_ALL;
        return true;
      }

      case 2:{
        result[0] = WordBreak.KEEP_ALL;
        return true;
      }


      default:{
        throw new InvalidValueException("value");
      }

    }
  }

}
