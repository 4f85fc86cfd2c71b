/*
 * Converts the four animation-fill-mode keywords to and from AnimationFillMode constants through
 * EnumConverter2's format and tryParse. Both directions use the same order (none, forwards,
 * backwards, both), so a formatted value parses back to the constant it came from.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.drawing.css.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.css.core.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.drawing.css.core.internal.properties.AnimationFillMode;

class AnimationFillModeConverter extends EnumConverter2<AnimationFillMode> {
  /**
   * tryParse depends on this order: "backwards" is at position 2 and so yields BACKWARDS.
   */
  private static final KeywordIndex keywords = new KeywordIndex("none", "forwards", "backwards", "both");

  @Override
  public String format(AnimationFillMode value) {
    switch (value.getValue()) {
      case 0:{
        return "none";
      }

      case 1:{
        return "forwards";
      }

      case 2:{
        return "backwards";
      }

      case 3:{
        return "both";
      }


      default:{
        throw new InvalidValueException("value");
      }

    }
  }

  /**
   * The result array acts as an out-parameter and needs at least one slot. An unmatched name
   * throws InvalidValueException rather than leaving result[0] unset and returning false.
   */
  @Override
  public boolean tryParse(String name, AnimationFillMode[] result) {
    switch (keywords.indexOf(StringHelper.normalize(name))) {
      case 0:{
        result[0] = AnimationFillMode.NONE;
        return true;
      }

      case 1:{
        result[0] = AnimationFillMode.FORWARDS;
        return true;
      }

      case 2:{
        result[0] = AnimationFillMode.BACKWARDS;
        return true;
      }

      case 3:{
        result[0] = AnimationFillMode.BOTH;
        return true;
      }


      default:{
        throw new InvalidValueException("token");
      }

    }
  }

}
