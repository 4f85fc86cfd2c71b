/*
 * Converts the word-wrap keywords normal and break-word to and from WordWrap constants. format's
 * getValue() switch and tryParse's KeywordIndex lookup use the same two-entry order.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.drawing.css.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.css.core.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.drawing.css.core.internal.properties.WordWrap;

class WordWrapConverter extends EnumConverter2<WordWrap> {
  /**
   * Position 0 gives NORMAL and position 1 gives BREAK_WORD.
   */
  private static final KeywordIndex keywords = new KeywordIndex("normal", "break-word");

  /**
   * Values other than 0 and 1 throw InvalidValueException, and a null value fails on getValue().
   */
  @Override
  public String format(WordWrap value) {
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
   * Only result[0] is written. A name not in the list throws InvalidValueException rather than
   * returning false.
   */
  @Override
  public boolean tryParse(String name, WordWrap[] result) {
    switch (keywords.indexOf(StringHelper.normalize(name))) {
      case 0:{
        result[0] = WordWrap.NORMAL;
        return true;
      }

      case 1:{
        result[0] = WordWrap.BREAK_WORD;
        return true;
      }


      default:{
        throw new InvalidValueException("value");
      }

    }
  }

}
