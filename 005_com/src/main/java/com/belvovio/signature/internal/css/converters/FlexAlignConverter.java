/*
 * Converts the five flex alignment keywords, flex-start through stretch, to and from FlexAlign
 * constants. format maps getValue() to the keyword, and tryParse maps a normalized name's position
 * in the static KeywordIndex to the constant; both use the same order.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.drawing.css.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.css.core.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.drawing.css.core.internal.properties.FlexAlign;

public class FlexAlignConverter extends EnumConverter2<FlexAlign> {
  /**
   * This position order must match the tryParse cases: "baseline" at 3 yields BASELINE.
   */
  private static final KeywordIndex keywords = new KeywordIndex("flex-start", "flex-end", "center", "baseline", "stretch");

  @Override
  public String format(FlexAlign value) {
    switch (value.getValue()) {
      case 0:{
        return "flex-start";
      }

      case 1:{
        return "flex-end";
      }

      case 2:{
        return "center";
      }

      case 3:{
        return "baseline";
      }

      case 4:{
        return "stretch";
      }


      default:{
        throw new InvalidValueException("value");
      }

    }
  }

  /**
   * Writes the constant to result[0] and returns true. An unknown keyword throws
   * InvalidValueException with the message "value", the same message format uses for a bad number.
   */
  @Override
  public boolean tryParse(String name, FlexAlign[] result) {
    switch (keywords.indexOf(StringHelper.normalize(name))) {
      case 0:{
        result[0] = FlexAlign.FLEX_START;
        return true;
      }

      case 1:{
        result[0] = FlexAlign.FLEX_END;
        return true;
      }

      case 2:{
        result[0] = FlexAlign.CENTER;
        return true;
      }

      case 3:{
        result[0] = FlexAlign.BASELINE;
        return true;
      }

      case 4:{
        result[0] = FlexAlign.STRETCH;
        return true;
      }


      default:{
        throw new InvalidValueException("value");
      }

    }
  }

}
