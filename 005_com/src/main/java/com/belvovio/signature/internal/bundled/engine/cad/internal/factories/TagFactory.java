/*
 * Builds typed DXF parameter objects from group codes in two steps: getValueKind sorts a code into
 * a value kind by range, and getParameterType turns that kind into a parameter type, which
 * newTagOfParameterType instantiates. createTag and readTag also fill the new parameter from a
 * TagValue, while createOptionalTag and createAndAddTag build an empty parameter and either mark
 * it optional or attach it to a CadObject. A code outside every listed range gets kind 0 and type
 * 0, so every creating method throws ArgumentException2 for it, for example code 80.
 */
package com.belvovio.signature.internal.bundled.engine.cad.internal.factories;

import com.belvovio.signature.internal.cad.fileformats.objects.CadObject;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.BinaryParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.BooleanParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.DoubleParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.IntParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.AbstractParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.LongParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.ShortParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.StringParameter;
import com.belvovio.signature.internal.cad.fileformats.tags.TagValue;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.ArgumentException2;

public class TagFactory {
    /**
     * Parses the value through readTag, then records the subclass name; DxfReader passes an empty
     * string for header values.
     */
    public static AbstractParameter createTag(final int code, final TagValue tagValue, String subClassName) {
        AbstractParameter result = readTag(code, tagValue);
        result.setSubClassName(subClassName);
        return result;
    }
    /**
     * Creates an unfilled parameter for the code and stores the optional flag on it.
     */
    public static AbstractParameter createOptionalTag(final int code, int optional) {
        AbstractParameter result;
        result = null;
        result = newTagOfCode(code);
        result.setOptional(optional);
        return result;
    }
    /**
     * Registers the new, still empty parameter on parentObject under name before returning it, so
     * the caller can fill it in place.
     */
    public static AbstractParameter createAndAddTag(final int code, final CadObject parentObject, final String name) {
        AbstractParameter result;
        result = newTagOfCode(code);
        parentObject.addProperty(name, result);
        return result;
    }
    public static AbstractParameter newTagOfCode(final int code) {
        // Example: code 40 falls in 40–59, giving kind 10, type 2 and a DoubleParameter.
        return newTagOfParameterType(code, getParameterTypeForCode(code));
    }
    public static AbstractParameter readTag(final int code, final TagValue tagValue) {
        AbstractParameter param = newTagOfCode(code);
        // The instance type comes from the code alone; readTyped then parses the tag's value into
        // it.
        param.readTyped(code, tagValue);
        return param;
    }
    /**
     * parameterType values 1 to 7 select Boolean, Double, Int, Short, String, Long and Binary
     * parameters, and each instance keeps the code.
     */
    public static AbstractParameter newTagOfParameterType(final int code, final int parameterType) {
        AbstractParameter result;
        switch (parameterType) {
            case 1: {
                result = new BooleanParameter(code);
                break;
            }
            case 2: {
                result = new DoubleParameter(code);
                break;
            }
            case 3: {
                result = new IntParameter(code);
                break;
            }
            case 4: {
                result = new ShortParameter(code);
                break;
            }
            case 5: {
                result = new StringParameter(code);
                break;
            }
            case 6: {
                result = new LongParameter(code);
                break;
            }
            case 7: {
                result = new BinaryParameter(code);
                break;
            }
            default: {
                // Reached for type 0, which getParameterType returns for unmapped kinds.
                throw new ArgumentException2("parameterType", "Unknown parameter type.");
            }
        }
        return result;
    }
    // Maps a DXF group code to its value kind (0 when the code is not covered)
    public static int getValueKind(final int code) {
        int valueKind = 0;
        // Branches are tested in order and the first matching range wins, but no two ranges
        // overlap, so the order does not change the result.
        if (((0 <= code) && (code <= 9)) || ((1000 <= code) && (code <= 1009))) {
            valueKind = 1;
        } else if ((10 <= code) && (code <= 39)) {
            valueKind = 9;
        } else if (((40 <= code) && (code <= 59)) || ((110 <= code) && (code <= 139)) || ((210 <= code) && (code <= 239)) || ((460 <= code) && (code <= 469)) || ((1010 <= code) && (code <= 1059))) {
            valueKind = 10;
        } else if (((60 <= code) && (code <= 79)) || ((170 <= code) && (code <= 179)) || ((270 <= code) && (code <= 289)) || ((370 <= code) && (code <= 389)) || ((400 <= code) && (code <= 409)) || ((1060 <= code) && (code <= 1070))) {
            valueKind = 12;
        } else if (((90 <= code) && (code <= 99)) || ((420 <= code) && (code <= 429)) || ((440 <= code) && (code <= 449)) || (code == 1071)) {
            valueKind = 13;
        } else if ((code == 100) || (code == 102)) {
            valueKind = 2;
        } else if ((code == 105) || ((320 <= code) && (code <= 329)) || ((390 <= code) && (code <= 399)) || ((480 <= code) && (code <= 481))) {
            valueKind = 3;
        } else if ((140 <= code) && (code <= 149)) {
            valueKind = 11;
        } else if ((160 <= code) && (code <= 169)) {
            valueKind = 14;
        } else if ((290 <= code) && (code <= 299)) {
            valueKind = 16;
        } else if ((300 <= code) && (code <= 309)) {
            valueKind = 4;
        } else if ((310 <= code) && (code <= 319)) {
            valueKind = 5;
        } else if ((330 <= code) && (code <= 369)) {
            valueKind = 8;
        } else if (((410 <= code) && (code <= 419)) || ((430 <= code) && (code <= 439)) || ((470 <= code) && (code <= 479))) {
            valueKind = 6;
        } else if ((450 <= code) && (code <= 459)) {
            valueKind = 15;
        } else if (code == 999) {
            valueKind = 7;
        }
        // Gaps such as 80–89, 180–209 or 240–269 leave kind 0.
        return valueKind;
    }
    // Maps a value kind to the parameter type understood by newTagOfParameterType
    public static int getParameterType(final int valueKind) {
        // Kinds with no case, including 0, fall to the default and give type 0, which
        // newTagOfParameterType rejects.
        int parameterType = 0;
        switch (valueKind) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8: {
                parameterType = 5; // StringParameter
                break;
            }
            case 5: {
                parameterType = 7; // BinaryParameter
                break;
            }
            case 9:
            case 10:
            case 11: {
                parameterType = 2; // DoubleParameter
                break;
            }
            case 12: {
                parameterType = 4; // ShortParameter
                break;
            }
            case 13:
            case 15: {
                parameterType = 3; // IntParameter
                break;
            }
            case 14: {
                parameterType = 6; // LongParameter
                break;
            }
            case 16: {
                parameterType = 1; // BooleanParameter
                break;
            }
            default: {
                parameterType = 0;
                break;
            }
        }
        return parameterType;
    }
    public static int getParameterTypeForCode(final int code) {
        // Example: code 290 gives kind 16 and type 1, a BooleanParameter; code 1071 gives kind 13
        // and type 3, an IntParameter.
        return getParameterType(getValueKind(code));
    }
}
