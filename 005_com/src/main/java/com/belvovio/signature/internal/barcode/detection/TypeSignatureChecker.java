/*
 * Answers whether a barcode type belongs to one of several fixed groups of type constants. Each
 * check hands one group to the type's matchesAny. Groups are either static arrays built once at
 * class load or CodeConstants values passed directly. matchesAnyType ORs the format checks, so the
 * first match skips the rest.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

public class TypeSignatureChecker {

    /**
     * The forty-two constants tested together by matchesKnownTypes; the array is static and shared
     * by every caller.
     */
    private static BarCodeType[] knownTypes = new BarCodeType[] {
            CodeConstants.KNOWN_TYPE_01, CodeConstants.KNOWN_TYPE_02, CodeConstants.KNOWN_TYPE_03,
            CodeConstants.KNOWN_TYPE_04, CodeConstants.KNOWN_TYPE_05, CodeConstants.KNOWN_TYPE_06,
            CodeConstants.KNOWN_TYPE_07, CodeConstants.KNOWN_TYPE_08, CodeConstants.KNOWN_TYPE_09,
            CodeConstants.KNOWN_TYPE_10, CodeConstants.KNOWN_TYPE_11, CodeConstants.KNOWN_TYPE_12,
            CodeConstants.KNOWN_TYPE_13, CodeConstants.KNOWN_TYPE_14, CodeConstants.KNOWN_TYPE_15,
            CodeConstants.KNOWN_TYPE_16, CodeConstants.KNOWN_TYPE_17, CodeConstants.KNOWN_TYPE_18,
            CodeConstants.KNOWN_TYPE_19, CodeConstants.KNOWN_TYPE_20, CodeConstants.KNOWN_TYPE_21,
            CodeConstants.KNOWN_TYPE_22, CodeConstants.KNOWN_TYPE_23, CodeConstants.KNOWN_TYPE_24,
            CodeConstants.KNOWN_TYPE_25, CodeConstants.KNOWN_TYPE_26, CodeConstants.KNOWN_TYPE_27,
            CodeConstants.KNOWN_TYPE_28, CodeConstants.KNOWN_TYPE_29, CodeConstants.KNOWN_TYPE_30,
            CodeConstants.KNOWN_TYPE_31, CodeConstants.KNOWN_TYPE_32, CodeConstants.KNOWN_TYPE_33,
            CodeConstants.KNOWN_TYPE_34, CodeConstants.KNOWN_TYPE_35, CodeConstants.KNOWN_TYPE_36,
            CodeConstants.KNOWN_TYPE_37, CodeConstants.KNOWN_TYPE_38, CodeConstants.KNOWN_TYPE_39,
            CodeConstants.KNOWN_TYPE_40, CodeConstants.KNOWN_TYPE_41, CodeConstants.KNOWN_TYPE_42
    };
    /**
     * The six constants tested together by matchesAlternateTypes.
     */
    private static BarCodeType[] alternateTypes = new BarCodeType[] {
            CodeConstants.ALTERNATE_TYPE_1, CodeConstants.ALTERNATE_TYPE_2, CodeConstants.ALTERNATE_TYPE_3,
            CodeConstants.ALTERNATE_TYPE_4, CodeConstants.ALTERNATE_TYPE_5, CodeConstants.ALTERNATE_TYPE_6
    };

    public static boolean matchesKnownTypes(BarCodeTypeBase barCodeType) {
        return barCodeType.matchesAny(knownTypes);
    }

    public static boolean matchesAlternateTypes(BarCodeTypeBase barCodeType) {
        return barCodeType.matchesAny(alternateTypes);
    }

    /**
     * ORs thirteen format checks in a fixed order with short-circuiting. matchesFormatSeven is not
     * among them, so a type matching only that group gives false here.
     */
    public static boolean matchesAnyType(BarCodeTypeBase barCodeType) {
        return matchesFormatTwo(barCodeType) || matchesFormatSix(barCodeType) || matchesFormatFour(barCodeType)
                || matchesFormatFive(barCodeType) || matchesFormatThree(barCodeType) || matchesFormatEight(barCodeType)
                || matchesFormatNine(barCodeType) || matchesFormatOne(barCodeType) || matchesFormatTwelve(barCodeType)
                || matchesFormatThirteen(barCodeType) || matchesFormatFourteen(barCodeType)
                || matchesFormatTen(barCodeType) || matchesFormatEleven(barCodeType);
    }

    /**
     * Each format check returns whatever matchesAny reports for its group, with no logic of its
     * own.
     */
    public static boolean matchesFormatOne(BarCodeTypeBase barCodeDecoder) {
        return barCodeDecoder.matchesAny(CodeConstants.FORMAT_ONE);
    }

    public static boolean matchesFormatTwo(BarCodeTypeBase barCodeDecoder) {
        return barCodeDecoder.matchesAny(CodeConstants.FORMAT_TWO);
    }

    public static boolean matchesFormatThree(BarCodeTypeBase barCodeDecoder) {
        // Format three passes the primary, secondary and tertiary constants together, so a match
        // with any of them counts.
        return barCodeDecoder.matchesAny(CodeConstants.FORMAT_THREE_PRIMARY, CodeConstants.FORMAT_THREE_SECONDARY,
                CodeConstants.FORMAT_THREE_TERTIARY);
    }

    public static boolean matchesFormatFour(BarCodeTypeBase barCodeDecoder) {
        return barCodeDecoder.matchesAny(CodeConstants.FORMAT_FOUR);
    }

    public static boolean matchesFormatFive(BarCodeTypeBase barCodeDecoder) {
        return barCodeDecoder.matchesAny(CodeConstants.FORMAT_FIVE);
    }

    public static boolean matchesFormatSix(BarCodeTypeBase barCodeDecoder) {
        // Format six passes two constants, primary and secondary, in one matchesAny call.
        return barCodeDecoder.matchesAny(CodeConstants.FORMAT_SIX_PRIMARY, CodeConstants.FORMAT_SIX_SECONDARY);
    }

    public static boolean matchesFormatSeven(BarCodeTypeBase barCodeDecoder) {
        // Reached only by calling it directly, since matchesAnyType leaves it out.
        return barCodeDecoder.matchesAny(CodeConstants.FORMAT_SEVEN);
    }

    public static boolean matchesFormatEight(BarCodeTypeBase barCodeDecoder) {
        return barCodeDecoder.matchesAny(CodeConstants.FORMAT_EIGHT);
    }

    public static boolean matchesFormatNine(BarCodeTypeBase barCodeDecoder) {
        return barCodeDecoder.matchesAny(CodeConstants.FORMAT_NINE);
    }

    public static boolean matchesFormatTen(BarCodeTypeBase barCodeDecoder) {
        return barCodeDecoder.matchesAny(CodeConstants.FORMAT_TEN);
    }

    /**
     * Package-private, unlike the other format checks, so only code in this package can call it
     * directly; matchesAnyType still reaches it.
     */
    static boolean matchesFormatEleven(BarCodeTypeBase barCodeDecoder) {
        return barCodeDecoder.matchesAny(CodeConstants.FORMAT_ELEVEN);
    }

    public static boolean matchesFormatTwelve(BarCodeTypeBase barCodeDecoder) {
        return barCodeDecoder.matchesAny(CodeConstants.FORMAT_TWELVE);
    }

    public static boolean matchesFormatThirteen(BarCodeTypeBase barCodeDecoder) {
        return barCodeDecoder.matchesAny(CodeConstants.FORMAT_THIRTEEN);
    }

    public static boolean matchesFormatFourteen(BarCodeTypeBase barCodeDecoder) {
        return barCodeDecoder.matchesAny(CodeConstants.FORMAT_FOURTEEN);
    }

    /**
     * Compares the two types' getTypeIndex results with == and ignores everything else about them;
     * a null argument throws NullPointerException.
     */
    public static boolean sameTypeIndex(BarCodeType barCodeDecoder, BarCodeType decoder) {
        return barCodeDecoder.getTypeIndex() == decoder.getTypeIndex();
    }

}
