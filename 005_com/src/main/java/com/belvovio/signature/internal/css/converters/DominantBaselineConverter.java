/*
 * Converts the twelve dominant-baseline keywords to and from DominantBaseline constants. format
 * switches on getValue() and returns the keyword. tryParse normalizes the name, finds its position
 * in the static KeywordIndex and places the constant for that position in the caller's result[0].
 * The keyword list, the format cases and the tryParse cases share one order, from baseline first
 * to mathematical last, so each keyword formats and parses symmetrically. This order differs from
 * the alignment-baseline list; for example after-edge is 4 here.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.drawing.css.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.css.core.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.drawing.css.core.internal.properties.DominantBaseline;

class DominantBaselineConverter extends EnumConverter2<DominantBaseline> {
  /**
   * tryParse reads constants by this position: "text-after-edge" is at 5 and maps to
   * TEXT_AFTER_EDGE. Inserting an entry shifts every later keyword onto the wrong constant unless
   * the switch is renumbered.
   */
  private static final KeywordIndex keywords = new KeywordIndex("baseline", "use-script", "before-edge", "text-before-edge", "after-edge", "text-after-edge", "central", "middle", "ideographic", "alphabetic", "hanging", "mathematical");

  /**
   * Numbers 0 to 11 select keywords in the same order as the index. Any other value throws
   * InvalidValueException, and a null value fails when getValue() is called.
   */
  @Override
  public String format(DominantBaseline value) {
    switch (value.getValue()) {
      case 0:{
        return "baseline";
      }

      case 1:{
        return "use-script";
      }

      case 2:{
        return "before-edge";
      }

      case 3:{
        return "text-before-edge";
      }

      case 4:{
        return "after-edge";
      }

      case 5:{
        return "text-after-edge";
      }

      case 6:{
        return "central";
      }

      case 7:{
        return "middle";
      }

      case 8:{
        return "ideographic";
      }

      case 9:{
        return "alphabetic";
      }

      case 10:{
        return "hanging";
      }

      case 11:{
        return "mathematical";
      }


      default:{
        throw new InvalidValueException("value");
      }

    }
  }

  /**
   * Needs a result array with at least one element, and only result[0] is written. A match returns
   * true, and a name missing from the index throws InvalidValueException.
   */
  @Override
  public boolean tryParse(String name, DominantBaseline[] result) {
    switch (keywords.indexOf(StringHelper.normalize(name))) {
      case 0:{
        result[0] = DominantBaseline.BASELINE;
        return true;
      }

      case 1:{
        result[0] = DominantBaseline.USE_SCRIPT;
        return true;
      }

      case 2:{
        result[0] = DominantBaseline.BEFORE_EDGE;
        return true;
      }

      case 3:{
        result[0] = DominantBaseline.TEXT_BEFORE_EDGE;
        return true;
      }

      case 4:{
        result[0] = DominantBaseline.AFTER_EDGE;
        return true;
      }

      case 5:{
        result[0] = DominantBaseline.TEXT_AFTER_EDGE;
        return true;
      }

      case 6:{
        result[0] = DominantBaseline.CENTRAL;
        return true;
      }

      case 7:{
        result[0] = DominantBaseline.MIDDLE;
        return true;
      }

      case 8:{
        result[0] = DominantBaseline.IDEOGRAPHIC;
        return true;
      }

      case 9:{
        result[0] = DominantBaseline.ALPHABETIC;
        return true;
      }

      case 10:{
        result[0] = DominantBaseline.HANGING;
        return true;
      }

      case 11:{
        result[0] = DominantBaseline.MATHEMATICAL;
        return true;
      }


      default:{
        throw new InvalidValueException("token");
      }

    }
  }

}
