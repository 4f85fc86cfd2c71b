/*
 * Converts CSS unit suffixes such as px, deg or % to and from CssUnit constants. format switches
 * on the constant's getValue() number: 0 gives StringHelper.EMPTY, 1 gives "%", and the length
 * units start at 2. tryParse instead switches on the position in its KeywordIndex, where em is 0
 * and "%" and the empty keyword come last. Because the two switches use different numberings, a
 * change to the enum values, the keyword list or either switch must be matched in the others.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.drawing.css.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.css.core.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.drawing.css.core.internal.properties.CssUnit;

class CssUnitConverter extends EnumConverter2<CssUnit> {
  /**
   * These positions drive tryParse: "%" at 18 gives PERCENT and the final empty entry at 19 gives
   * NONE. The frequency units are written in lowercase here, while format writes "Hz" and "kHz".
   */
  private static final KeywordIndex keywords = new KeywordIndex("em", "ex", "px", "cm", "mm", "in", "pt", "pc", "deg", "rad", "grad", "ms", "s", "hz", "khz", "dpi", "dpcm", "dppx", "%", "");

  /**
   * The case numbers are CssUnit values, not keyword positions. For example, value 4 formats as
   * "px", while "px" sits at position 2 in the index. Numbers outside 0 to 19 throw
   * InvalidValueException.
   */
  @Override
  public String format(CssUnit value) {
    switch (value.getValue()) {
      case 0:{
        return StringHelper.EMPTY;
      }

      case 1:{
        return "%";
      }

      case 2:{
        return "em";
      }

      case 3:{
        return "ex";
      }

      case 4:{
        return "px";
      }

      case 5:{
        return "cm";
      }

      case 6:{
        return "mm";
      }

      case 7:{
        return "in";
      }

      case 8:{
        return "pt";
      }

      case 9:{
        return "pc";
      }

      case 10:{
        return "deg";
      }

      case 11:{
        return "rad";
      }

      case 12:{
        return "grad";
      }

      case 13:{
        return "ms";
      }

      case 14:{
        return "s";
      }

      case 15:{
        return "Hz";
      }

      case 16:{
        return "kHz";
      }

      case 17:{
        return "dpi";
      }

      case 18:{
        return "dpcm";
      }

      case 19:{
        return "dppx";
      }


      default:{
        throw new InvalidValueException("value");
      }

    }
  }

  /**
   * Normalizes the name, takes its index position and stores the constant for that position in
   * result[0]; for example "deg" is at 8 and gives DEG. Names not in the list throw
   * InvalidValueException.
   */
  @Override
  public boolean tryParse(String name, CssUnit[] result) {
    switch (keywords.indexOf(StringHelper.normalize(name))) {
      case 0:{
        result[0] = CssUnit.EM;
        return true;
      }

      case 1:{
        result[0] = CssUnit.EX;
        return true;
      }

      case 2:{
        result[0] = CssUnit.PX;
        return true;
      }

      case 3:{
        result[0] = CssUnit.CM;
        return true;
      }

      case 4:{
        result[0] = CssUnit.MM;
        return true;
      }

      case 5:{
        result[0] = CssUnit.IN;
        return true;
      }

      case 6:{
        result[0] = CssUnit.PT;
        return true;
      }

      case 7:{
        result[0] = CssUnit.PC;
        return true;
      }

      case 8:{
        result[0] = CssUnit.DEG;
        return true;
      }

      case 9:{
        result[0] = CssUnit.RAD;
        return true;
      }

      case 10:{
        result[0] = CssUnit.GRAD;
        return true;
      }

      case 11:{
        result[0] = CssUnit.MS;
        return true;
      }

      case 12:{
        result[0] = CssUnit.S;
        return true;
      }

      case 13:{
        result[0] = CssUnit.HZ;
        return true;
      }

      case 14:{
        result[0] = CssUnit.KHZ;
        return true;
      }

      case 15:{
        result[0] = CssUnit.DPI;
        return true;
      }

      case 16:{
        result[0] = CssUnit.DPCM;
        return true;
      }

      case 17:{
        result[0] = CssUnit.DPPX;
        return true;
      }

      case 18:{
        result[0] = CssUnit.PERCENT;
        return true;
      }

      case 19:{
        result[0] = CssUnit.NONE;
        return true;
      }


      default:{
        throw new InvalidValueException("token");
      }

    }
  }

}
