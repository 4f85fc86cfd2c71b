/*
 * Converts the alignment-baseline keywords to and from AlignmentBaseline constants as an
 * EnumConverter2 subclass. format switches on the constant's getValue() number and returns the
 * matching keyword text. tryParse normalizes the incoming name with StringHelper, finds its
 * position in the shared static KeywordIndex, and stores the matching constant in the caller's
 * one-element result array. The keyword list order, the tryParse case numbers and the constants
 * they assign must stay aligned, because the position alone picks the constant.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.drawing.css.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.css.core.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.drawing.css.core.internal.properties.AlignmentBaseline;

class AlignmentBaselineConverter extends EnumConverter2<AlignmentBaseline> {
  /**
   * Keyword positions 0 to 11 are the case labels tryParse switches on; for example "central" sits
   * at position 4 and yields CENTRAL. Reordering this list changes which constant each keyword
   * parses to.
   */
  private static final KeywordIndex keywords = new KeywordIndex("auto", "baseline", "before-edge", "text-before-edge", "central", "middle", "after-edge", "text-after-edge", "ideographic", "alphabetic", "hanging", "mathematical");

  /**
   * Maps getValue() 0 to 11 onto the same keywords in the same order as the index, so formatted
   * text parses back to the same constant. Any other number throws InvalidValueException, and a
   * null value fails on the getValue() call.
   */
  @Override
  public String format(AlignmentBaseline value) {
    switch (value.getValue()) {
      case 0:{
        return "auto";
      }

      case 1:{
        return "baseline";
      }

      case 2:{
        return "before-edge";
      }

      case 3:{
        return "text-before-edge";
      }

      case 4:{
        return "central";
      }

      case 5:{
        return "middle";
      }

      case 6:{
        return "after-edge";
      }

      case 7:{
        return "text-after-edge";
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
   * Writes only result[0], so the caller must pass an array with at least one element, and a match
   * returns true. A name whose normalized form is not in the index reaches the default branch and
   * throws InvalidValueException instead of returning false.
   */
  @Override
  public boolean tryParse(String name, AlignmentBaseline[] result) {
    switch (keywords.indexOf(StringHelper.normalize(name))) {
      case 0:{
        result[0] = AlignmentBaseline.AUTO;
        return true;
      }

      case 1:{
        result[0] = AlignmentBaseline.BASELINE;
        return true;
      }

      case 2:{
        result[0] = AlignmentBaseline.BEFORE_EDGE;
        return true;
      }

      case 3:{
        result[0] = AlignmentBaseline.TEXT_BEFORE_EDGE;
        return true;
      }

      case 4:{
        result[0] = AlignmentBaseline.CENTRAL;
        return true;
      }

      case 5:{
        result[0] = AlignmentBaseline.MIDDLE;
        return true;
      }

      case 6:{
        result[0] = AlignmentBaseline.AFTER_EDGE;
        return true;
      }

      case 7:{
        result[0] = AlignmentBaseline.TEXT_AFTER_EDGE;
        return true;
      }

      case 8:{
        result[0] = AlignmentBaseline.IDEOGRAPHIC;
        return true;
      }

      case 9:{
        result[0] = AlignmentBaseline.ALPHABETIC;
        return true;
      }

      case 10:{
        result[0] = AlignmentBaseline.HANGING;
        return true;
      }

      case 11:{
        result[0] = AlignmentBaseline.MATHEMATICAL;
        return true;
      }


      default:{
        throw new InvalidValueException("token");
      }

    }
  }

}
