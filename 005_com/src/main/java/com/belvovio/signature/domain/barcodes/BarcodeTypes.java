/*
 * Builds a fixed registry of barcode types when the class loads. Each public constant is created
 * through register, which appends the new BarcodeType to typeList and its name to typeNames at the
 * same position, and appends its decode type to decodeTypes when that is non-null. Once every
 * constant exists, the static block copies typeList into the allTypes array that getAllTypes
 * returns. parse maps a name back to a constant by finding the name's position in typeNames,
 * reading typeList at that position, and confirming the names agree. tryParse wraps parse so that
 * a RuntimeException becomes a null result.
 */
package com.belvovio.signature.domain.barcodes;

import com.belvovio.signature.exception.ErrorRaiser;
import com.belvovio.signature.internal.barcode2.d;
import com.belvovio.signature.internal.barcode2.i;
import com.belvovio.signature.internal.barcode.f;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.utils.common.Public;

@Public
public class BarcodeTypes {
    // Created before the constants below, which add themselves to these lists.
    private static n<BarcodeType> typeList = new n<>();
    /**
     * Kept index-aligned with typeList because register appends to both in one call, so position k
     * here names the type at position k there; parse relies on this.
     */
    private static n<String> typeNames = new n<>();
    /**
     * Grows only for non-null decode types, so its positions need not line up with typeList. A
     * decode type shared by several constants, such as the one passed for UPCA and both UPCA
     * coupon types, is appended once per constant.
     */
    private static n<d> decodeTypes = new n<>();

    /**
     * The first argument to register runs 0 to 60 in declaration order, matching each constant's
     * position in typeList, so a new constant must take the next number and sit above the static
     * block. A no-argument BarcodeValidator means at least one character and no upper limit.
     */
    public final static BarcodeType AUSTRALIAN_POSTE_PARCEL =
            register(0, "AustralianPosteParcel", 1, f.ity, com.belvovio.signature.internal.c.a.b.a.f.ivg, "99700160DJS123456701021502000", new BarcodeValidator());

    /**
     * Requires at least ten characters with no upper limit: maxLength 0 turns that bound off, and
     * because 10 differs from 0, exactLength stays false.
     */
    public final static BarcodeType AUSTRALIAN_POST =
            register(1, "AustralianPost", 3, f.itl, com.belvovio.signature.internal.c.a.b.a.f.iuQ, "1199922233", new BarcodeValidator(10, 0, false));

    public final static BarcodeType CODABAR = register(2, "Codabar", 1, f.isu, com.belvovio.signature.internal.c.a.b.a.f.iue, "1234567", new BarcodeValidator());

    public final static BarcodeType CODABLOCK_F =
            register(3, "CodablockF", 2, f.itG, com.belvovio.signature.internal.c.a.b.a.f.iuP, "1234567", new BarcodeValidator());

    public final static BarcodeType CODE_11 = register(4, "Code11", 1, f.isv, com.belvovio.signature.internal.c.a.b.a.f.iuf, "1234567", new BarcodeValidator());

    public final static BarcodeType CODE_128 = register(5, "Code128", 1, f.isA, com.belvovio.signature.internal.c.a.b.a.f.iuk, "12345678", new BarcodeValidator());

    public final static BarcodeType CODE_16_K = register(6, "Code16K", 1, f.isZ, com.belvovio.signature.internal.c.a.b.a.f.ivi, "1234567", new BarcodeValidator());

    public final static BarcodeType CODE_32 = register(7, "Code32", 1, f.itB, com.belvovio.signature.internal.c.a.b.a.f.ivo, "99700160", new BarcodeValidator());

    public final static BarcodeType CODE_39_STANDARD =
            register(8, "Code39Standard", 1, f.isw, com.belvovio.signature.internal.c.a.b.a.f.iug, "12345678", new BarcodeValidator());

    public final static BarcodeType CODE_39_EXTENDED =
            register(9, "Code39Extended", 1, f.isx, com.belvovio.signature.internal.c.a.b.a.f.iuh, "12345678", new BarcodeValidator());

    public final static BarcodeType CODE_93_STANDARD =
            register(10, "Code93Standard", 1, f.isy, com.belvovio.signature.internal.c.a.b.a.f.iui, "12345678", new BarcodeValidator());

    public final static BarcodeType CODE_93_EXTENDED =
            register(11, "Code93Extended", 1, f.isz, com.belvovio.signature.internal.c.a.b.a.f.iuj, "12345678", new BarcodeValidator());

    public final static BarcodeType DATABAR_EXPANDED =
            register(12, "DatabarExpanded", 4, f.itt, com.belvovio.signature.internal.c.a.b.a.f.iuY, "12345678", new BarcodeValidator());

    public final static BarcodeType DATABAR_EXPANDED_STACKED =
            register(13, "DatabarExpandedStacked", 4, f.itu, com.belvovio.signature.internal.c.a.b.a.f.ivb, "12345678", new BarcodeValidator());

    public final static BarcodeType DATABAR_LIMITED =
            register(14, "DatabarLimited", 4, f.its, com.belvovio.signature.internal.c.a.b.a.f.iuX, "12345678", new BarcodeValidator());

    public final static BarcodeType DATABAR_OMNI_DIRECTIONAL =
            register(15, "DatabarOmniDirectional", 4, f.itq, com.belvovio.signature.internal.c.a.b.a.f.iuV, "12345678", new BarcodeValidator());

    public final static BarcodeType DATABAR_STACKED =
            register(16, "DatabarStacked", 4, f.itv, com.belvovio.signature.internal.c.a.b.a.f.iva, "12345678", new BarcodeValidator());

    public final static BarcodeType DATABAR_STACKED_OMNI_DIRECTIONAL =
            register(17, "DatabarStackedOmniDirectional", 4, f.itw, com.belvovio.signature.internal.c.a.b.a.f.iuZ, "12345678", new BarcodeValidator());

    public final static BarcodeType DATABAR_TRUNCATED =
            register(18, "DatabarTruncated", 4, f.itr, com.belvovio.signature.internal.c.a.b.a.f.iuW, "12345678", new BarcodeValidator());

    public final static BarcodeType DATA_LOGIC_2_OF_5 =
            register(19, "DataLogic2of5", 4, f.itC, com.belvovio.signature.internal.c.a.b.a.f.ivp, "12345678", new BarcodeValidator());

    public final static BarcodeType DEUTSCHE_POST_IDENTCODE =
            register(20, "DeutschePostIdentcode", 1, f.isV, com.belvovio.signature.internal.c.a.b.a.f.iuD, "12345678901", new BarcodeValidator());

    public final static BarcodeType DEUTSCHE_POST_LEITCODE =
            register(21, "DeutschePostLeitcode", 1, f.isW, com.belvovio.signature.internal.c.a.b.a.f.iuE, "1234567890123", new BarcodeValidator());

    public final static BarcodeType DOT_CODE = register(22, "DotCode", 2, f.itk, com.belvovio.signature.internal.c.a.b.a.f.ivq, "12345678", new BarcodeValidator());

    public final static BarcodeType DUTCH_KIX = register(23, "DutchKIX", 1, f.itD, com.belvovio.signature.internal.c.a.b.a.f.ivr, "12345678", new BarcodeValidator());

    /**
     * Bounds (7, 7) make minLength equal maxLength, so validate takes the exact-size branch and
     * text must be 7 characters; digitsOnly true adds the per-character check.
     */
    public final static BarcodeType EAN_8 = register(24, "EAN8", 1, f.isC, com.belvovio.signature.internal.c.a.b.a.f.ium, "1234567", new BarcodeValidator(7, 7, true));

    /**
     * Text must be exactly twelve characters, but unlike EAN_8, non-digit characters are not
     * rejected because digitsOnly is false.
     */
    public final static BarcodeType EAN_13 = register(25, "EAN13", 1, f.isD, com.belvovio.signature.internal.c.a.b.a.f.iun, "123456789012", new BarcodeValidator(12, 12, false));

    /**
     * Same limits as the no-argument validator: one character minimum and no maximum.
     */
    public final static BarcodeType EAN_14 = register(26, "EAN14", 1, f.isE, com.belvovio.signature.internal.c.a.b.a.f.iuo, "1234567890123", new BarcodeValidator(1, 0, false));

    public final static BarcodeType GS_1_CODABLOCK_F =
            register(27, "GS1CodablockF", 1, f.itH, com.belvovio.signature.internal.c.a.b.a.f.iuP, "(01)04912345123459(15)970331(30)128(10)ABC123", new BarcodeValidator());

    public final static BarcodeType GS_1_CODE_128 =
            register(28, "GS1Code128", 1, f.isB, com.belvovio.signature.internal.c.a.b.a.f.iul, "(01)04912345123459(15)970331(30)128(10)ABC123", new BarcodeValidator());

    public final static BarcodeType IATA_2_OF_5 =
            register(29, "IATA2of5", 1, f.isQ, com.belvovio.signature.internal.c.a.b.a.f.iuy, "1234567800000", new BarcodeValidator());

    public final static BarcodeType INTERLEAVED_2_OF_5 =
            register(30, "Interleaved2of5", 1, f.isN, com.belvovio.signature.internal.c.a.b.a.f.iuv, "1234567890123", new BarcodeValidator());

    public final static BarcodeType ISBN = register(31, "ISBN", 1, f.isJ, com.belvovio.signature.internal.c.a.b.a.f.iut, "978123456780", new BarcodeValidator());

    public final static BarcodeType ISMN = register(32, "ISMN", 1, f.isL, com.belvovio.signature.internal.c.a.b.a.f.ive, "979123456780", new BarcodeValidator());

    public final static BarcodeType ISSN = register(33, "ISSN", 1, f.isK, com.belvovio.signature.internal.c.a.b.a.f.ivd, "1234567", new BarcodeValidator());

    public final static BarcodeType ITALIAN_POST_25 =
            register(34, "ItalianPost25", 1, f.isP, com.belvovio.signature.internal.c.a.b.a.f.iux, "1234567890123", new BarcodeValidator());

    public final static BarcodeType ITF_14 = register(35, "ITF14", 1, f.isR, com.belvovio.signature.internal.c.a.b.a.f.iuz, "1234567800000", new BarcodeValidator());

    public final static BarcodeType ITF_6 = register(36, "ITF6", 1, f.isS, com.belvovio.signature.internal.c.a.b.a.f.iuA, "123456", new BarcodeValidator());

    public final static BarcodeType MACRO_PDF_417 =
            register(37, "MacroPdf417", 1, f.itf, com.belvovio.signature.internal.c.a.b.a.f.iuN, "1234567800000", new BarcodeValidator());

    public final static BarcodeType MATRIX_2_OF_5 =
            register(38, "Matrix2of5", 1, f.isO, com.belvovio.signature.internal.c.a.b.a.f.iuw, "1234567800000", new BarcodeValidator());

    public final static BarcodeType MAXI_CODE = register(39, "MaxiCode", 1, f.itj, com.belvovio.signature.internal.c.a.b.a.f.ivm, "1234567800000", new BarcodeValidator());

    public final static BarcodeType MICRO_PDF_417 =
            register(40, "MicroPdf417", 1, f.ith, com.belvovio.signature.internal.c.a.b.a.f.iuO, "1234567800000", new BarcodeValidator());

    public final static BarcodeType MSI = register(41, "MSI", 1, f.isT, com.belvovio.signature.internal.c.a.b.a.f.iuB, "1234567800000", new BarcodeValidator());

    public final static BarcodeType ONE_CODE = register(42, "OneCode", 1, f.ito, com.belvovio.signature.internal.c.a.b.a.f.iuT, "2020202020202020202011111", new BarcodeValidator());

    public final static BarcodeType OPC = register(43, "OPC", 1, f.isX, com.belvovio.signature.internal.c.a.b.a.f.iuF, "123456789", new BarcodeValidator());

    public final static BarcodeType PATCH_CODE = register(44, "PatchCode", 1, f.itA, com.belvovio.signature.internal.c.a.b.a.f.ivc, "Patch III", new BarcodeValidator());

    public final static BarcodeType PDF_417 = register(45, "Pdf417", 2, f.ite, com.belvovio.signature.internal.c.a.b.a.f.iuM, "1234567800000", new BarcodeValidator());

    public final static BarcodeType PHARMACODE = register(46, "Pharmacode", 1, f.ita, com.belvovio.signature.internal.c.a.b.a.f.iuH, "123456", new BarcodeValidator());

    public final static BarcodeType PLANET = register(47, "Planet", 1, f.itn, com.belvovio.signature.internal.c.a.b.a.f.iuS, "1234567800000", new BarcodeValidator());

    public final static BarcodeType POSTNET = register(48, "Postnet", 1, f.itm, com.belvovio.signature.internal.c.a.b.a.f.iuR, "12345678901", new BarcodeValidator());

    public final static BarcodeType PZN = register(49, "PZN", 1, f.isY, com.belvovio.signature.internal.c.a.b.a.f.iuG, "123456", new BarcodeValidator());

    public final static BarcodeType RM_4_SCC = register(50, "RM4SCC", 1, f.itp, com.belvovio.signature.internal.c.a.b.a.f.iuU, "1234567800000", new BarcodeValidator());

    public final static BarcodeType SCC_14 = register(51, "SCC14", 1, f.isF, com.belvovio.signature.internal.c.a.b.a.f.iup, "1234567890123", new BarcodeValidator());

    public final static BarcodeType SINGAPORE_POST =
            register(52, "SingaporePost", 1, f.itx, com.belvovio.signature.internal.c.a.b.a.f.iud, "123456", new BarcodeValidator());

    public final static BarcodeType SSCC_18 = register(53, "SSCC18", 1, f.isG, com.belvovio.signature.internal.c.a.b.a.f.iuq, "12345678901234567", new BarcodeValidator());

    public final static BarcodeType STANDARD_2_OF_5 =
            register(54, "Standard2of5", 1, f.isM, com.belvovio.signature.internal.c.a.b.a.f.iuu, "1234567800000", new BarcodeValidator());

    public final static BarcodeType SWISS_POST_PARCEL =
            register(55, "SwissPostParcel", 1, f.itz, com.belvovio.signature.internal.c.a.b.a.f.ivh, "123456789012345678", new BarcodeValidator());

    public final static BarcodeType UPCA = register(56, "UPCA", 1, f.isH, com.belvovio.signature.internal.c.a.b.a.f.iur, "12345678000", new BarcodeValidator(1, 0, false));

    /**
     * Shares its decode type with UPCA and the next constant, so that value lands in decodeTypes
     * once for each of the three.
     */
    public final static BarcodeType UPCA_GS_1_CODE_128_COUPON =
            register(57, "UpcaGs1Code128Coupon", 1, f.itE, com.belvovio.signature.internal.c.a.b.a.f.iur, "514141100906(8102)03", new BarcodeValidator(1, 0, false));

    public final static BarcodeType UPCA_GS_1_DATABAR_COUPON =
            register(58, "UpcaGs1DatabarCoupon", 1, f.itF, com.belvovio.signature.internal.c.a.b.a.f.iur, "514141100906(8102)03", new BarcodeValidator(1, 0, false));

    public final static BarcodeType UPCE = register(59, "UPCE", 1, f.isI, com.belvovio.signature.internal.c.a.b.a.f.ius, "123456", new BarcodeValidator(1, 0, false));

    /**
     * The two-argument constructor passes 17 as both bounds, so the text must be exactly 17
     * characters long.
     */
    public final static BarcodeType VIN = register(60, "VIN", 1, f.isU, com.belvovio.signature.internal.c.a.b.a.f.iuC, "1M8GDM9AXKP042788", new BarcodeValidator(17, false));


    /**
     * Returns the array filled once by the static block, holding the constants in registration
     * order.
     */
    public static BarcodeType[] getAllTypes() {
        return allTypes;
    }

    private static void setAllTypes(BarcodeType[] allTypes) {
        BarcodeTypes.allTypes = allTypes;
    }

    /**
     * Null until the static block fills it during class loading.
     */
    private static BarcodeType[] allTypes;

    static {
        // Must stay below every constant declaration. Static initializers run in textual order, so
        // a constant declared after this block would still be registered in typeList but would be
        // missing from allTypes.
        setAllTypes(getTypeList().toArray(new BarcodeType[0]));
    }

    @Public
    public static BarcodeType parse(String typeName) {
        // Stays null on every path that fails to match, which is what leads to the error below.
        BarcodeType result = null;
        // The index is bounds-checked against typeList because the two registries are separate
        // objects kept in step only by register. For example, "Code128" sits at position 5 in
        // typeNames, so position 5 of typeList gives CODE_128.
        if (getTypeNames().containsItem(typeName)) {
            int i = getTypeNames().indexOf(typeName);
            if ((i >= 0) && i < getTypeList().size()) {
                result = getTypeList().get_Item(i);
                // The found type's stored name must agree with the requested name by ay.equals;
                // otherwise the result is dropped and the lookup counts as a failure.
                if (!ay.equals(result.getTypeName(), typeName))
                    result = null;
            }
        }

        // Any unmatched name, including one never registered, reaches ErrorRaiser.raise with the
        // parse-error key and the requested name; if that call returns, parse returns null.
        if (result == null)
            ErrorRaiser.raise("BELVOVIO.SIGNATURE.BARCODE.VALIDATION.PARSEERROR", typeName);

        return result;
    }

    @Public
    public static BarcodeType tryParse(String typeName) {
        BarcodeType result;
        // Only RuntimeException is caught, and anything else raised inside parse still propagates.
        // When parse fails with a RuntimeException, the caller gets null.
        try {
            result = parse(typeName);
        } catch (RuntimeException ignored) {
            result = null;
        }
        return result;
    }

    private static n<BarcodeType> getTypeList() {
        return typeList;
    }

    private static void setTypeList(n<BarcodeType> typeList) {
        BarcodeTypes.typeList = typeList;
    }

    private static n<String> getTypeNames() {
        return typeNames;
    }

    private static void setTypeNames(n<String> typeNames) {
        BarcodeTypes.typeNames = typeNames;
    }

    /**
     * Returns the shared registry object itself, so anything added through it is seen by every
     * later reader.
     */
    public static n<d> getDecodeTypes() {
        return decodeTypes;
    }

    /**
     * Replacing the registry changes what getDecodeTypes returns from then on; entries that
     * register added to the old object are not carried over.
     */
    static void setDecodeTypes(n<d> decodeTypes) {
        BarcodeTypes.decodeTypes = decodeTypes;
    }

    /**
     * Called once per constant during static initialization, before allTypes exists. The type is
     * created first, then appended to typeList and its name to typeNames, which keeps both at the
     * same length. decType is appended only when non-null, and a duplicate name is not rejected.
     */
    static BarcodeType register(int ordinal,
                                   String name, int nativeTypeIndex, com.belvovio.signature.internal.c.a.b.n barcode, i decType, String sampleText, BarcodeValidator validator) {

        final BarcodeType barcodeType = BarcodeType.create(ordinal, name, nativeTypeIndex, barcode, decType, sampleText, validator);
        getTypeList().addItem(barcodeType);
        getTypeNames().addItem(name);

        if (decType != null) getDecodeTypes().addItem(decType);

        return barcodeType;
    }
}
