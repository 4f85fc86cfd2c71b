/*
 * Converts the position keywords top, center, bottom, left and right to and from Position
 * constants. format switches on getValue(), and tryParse switches on the normalized name's
 * position in the static KeywordIndex. Both use the same order, so the vertical and horizontal
 * keywords share one numbering.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.drawing.css.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.css.core.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.drawing.css.core.internal.properties.Position;

public class PositionConverter2 extends EnumConverter2<Position> {
  /**
   * tryParse maps positions to constants: "left" at 3 yields LEFT.
   */
  private static final KeywordIndex keywords = new KeywordIndex("top", "center", "bottom", "left", "right");

  @Override
  public String format(Position value) {
    switch (value.getValue()) {
      case 0:{
        return "top";
      }

      case 1:{
        return "center";
      }

      case 2:{
        return "bottom";
      }

      case 3:{
        return "left";
      }

      case 4:{
        return "right";
      }


      default:{
        throw new InvalidValueException("value");
      }

    }
  }

  /**
   * The result array must hold at least one element. result[0] receives the constant and true is
   * returned, while unknown names throw InvalidValueException.
   */
  @Override
  public boolean tryParse(String name, Position[] result) {
    switch (keywords.indexOf(StringHelper.normalize(name))) {
      case 0:{
        result[0] = Position.TOP;
        return true;
      }

      case 1:{
        result[0] = Position.CENTER;
        return true;
      }

      case 2:{
        result[0] = Position.BOTTOM;
        return true;
      }

      case 3:{
        result[0] = Position.LEFT;
        return true;
      }

      case 4:{
        result[0] = Position.RIGHT;
        return true;
      }


      default:{
        throw new InvalidValueException("token");
      }

    }
  }

}
