/*
 * Translates the four animation-direction keywords to and from AnimationDirection constants.
 * format switches on getValue(). tryParse normalizes the name, looks up its position in the static
 * KeywordIndex and writes the matching constant into result[0].
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.drawing.css.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.css.core.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.drawing.css.core.internal.properties.AnimationDirection;

class AnimationDirectionConverter extends EnumConverter2<AnimationDirection> {
  /**
   * These positions are the tryParse case labels: "alternate-reverse" at 3 yields
   * ALTERNATE_REVERSE.
   */
  private static final KeywordIndex keywords = new KeywordIndex("normal", "reverse", "alternate", "alternate-reverse");

  @Override
  public String format(AnimationDirection value) {
    switch (value.getValue()) {
      case 0:{
        return "normal";
      }

      case 1:{
        return "reverse";
      }

      case 2:{
        return "alternate";
      }

      case 3:{
        return "alternate-reverse";
      }


      // Values outside 0 to 3 have no keyword and are rejected here.
      default:{
        throw new InvalidValueException("value");
      }

    }
  }

  /**
   * Returns true for each recognized keyword. An unknown keyword throws InvalidValueException, so
   * callers see either a filled result[0] or an exception.
   */
  @Override
  public boolean tryParse(String name, AnimationDirection[] result) {
    switch (keywords.indexOf(StringHelper.normalize(name))) {
      case 0:{
        result[0] = AnimationDirection.NORMAL;
        return true;
      }

      case 1:{
        result[0] = AnimationDirection.REVERSE;
        return true;
      }

      case 2:{
        result[0] = AnimationDirection.ALTERNATE;
        return true;
      }

      case 3:{
        result[0] = AnimationDirection.ALTERNATE_REVERSE;
        return true;
      }


      default:{
        throw new InvalidValueException("token");
      }

    }
  }

}
