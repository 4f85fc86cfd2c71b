/*
 * Converts the scroll mode keywords scrollbar, panner, move and marquee to and from ScrollMode
 * constants. format turns getValue() 0 to 3 into the keyword. tryParse normalizes a name and turns
 * its position in the static KeywordIndex into the constant.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.drawing.css.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.css.core.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.drawing.css.core.internal.properties.ScrollMode;

class ScrollModeConverter extends EnumConverter2<ScrollMode> {
  /**
   * The list order is the tryParse numbering: "move" at 2 yields MOVE.
   */
  private static final KeywordIndex keywords = new KeywordIndex("scrollbar", "panner", "move", "marquee");

  @Override
  public String format(ScrollMode value) {
    switch (value.getValue()) {
      case 0:{
        return "scrollbar";
      }

      case 1:{
        return "panner";
      }

      case 2:{
        return "move";
      }

      case 3:{
        return "marquee";
      }


      default:{
        throw new InvalidValueException("value");
      }

    }
  }

  /**
   * Stores the match in result[0] and returns true. Any name outside the list throws
   * InvalidValueException.
   */
  @Override
  public boolean tryParse(String name, ScrollMode[] result) {
    switch (keywords.indexOf(StringHelper.normalize(name))) {
      case 0:{
        result[0] = ScrollMode.SCROLLBAR;
        return true;
      }

      case 1:{
        result[0] = ScrollMode.PANNER;
        return true;
      }

      case 2:{
        result[0] = ScrollMode.MOVE;
        return true;
      }

      case 3:{
        result[0] = ScrollMode.MARQUEE;
        return true;
      }


      default:{
        throw new InvalidValueException("value");
      }

    }
  }

}
