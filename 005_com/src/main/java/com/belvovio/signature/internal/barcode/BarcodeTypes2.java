package com.belvovio.signature.internal.barcode;

/**
 * Defines Barcode types. Barcode type defines internal structure of specific type.
 */
public class BarcodeTypes2 {

    /**
     * Undefined Barcode. Do not use this field for Barcode types specification
     */
    public static final ShortBarcode NONE = new ShortBarcode((short) -1, "None", 0);

    /**
     * Codabar type of linear Barcode
     */
    public static final ShortBarcode CODABAR = new ShortBarcode((short) 0, "Codabar", 1);

    /**
     * Code11 type of linear Barcode
     */
    public static final ShortBarcode CODE11 = new ShortBarcode((short) 1, "Code11", 1);

    /**
     * Standard Code39 type of linear Barcode
     */
    public static final ShortBarcode CODE39_STANDARD = new ShortBarcode((short) 2, "Code39Standard", 1);

    /**
     * Extended Code39 type of linear Barcode
     */
    public static final ShortBarcode CODE39_EXTENDED = new ShortBarcode((short) 3, "Code39Extended", 1);

    /**
     * Standard Code 93 type of linear Barcode
     */
    public static final ShortBarcode CODE93_STANDARD = new ShortBarcode((short) 4, "Code93Standard", 1);

    /**
     * Extended Code 93 type of linear Barcode
     */
    public static final ShortBarcode CODE93_EXTENDED = new ShortBarcode((short) 5, "Code93Extended", 1);

    /**
     * Code128 type of linear Barcode
     */
    public static final ShortBarcode CODE128 = new ShortBarcode((short) 6, "Code128", 1);

    /**
     * GS1-Code128 type of linear Barcode
     */
    public static final ShortBarcode GS1_CODE128 = new ShortBarcode((short) 7, "GS1Code128", 1);

    /**
     * EAN8 type of linear Barcode
     */
    public static final ShortBarcode EAN8 = new ShortBarcode((short) 8, "EAN8", 1);

    /**
     * EAN13 type of linear Barcode
     */
    public static final ShortBarcode EAN13 = new ShortBarcode((short) 9, "EAN13", 1);

    /**
     * EAN14 type of linear Barcode
     */
    public static final ShortBarcode EAN14 = new ShortBarcode((short) 10, "EAN14", 1);

    /**
     * SCC14 type of linear Barcode
     */
    public static final ShortBarcode SCC14 = new ShortBarcode((short) 11, "SCC14", 1);

    /**
     * SSCC18 type of linear Barcode
     */
    public static final ShortBarcode SSCC18 = new ShortBarcode((short) 12, "SSCC18", 1);

    /**
     * UPC-A type of linear Barcode
     */
    public static final ShortBarcode UPCA = new ShortBarcode((short) 13, "UPCA", 1);

    /**
     * UPC-E type of linear Barcode
     */
    public static final ShortBarcode UPCE = new ShortBarcode((short) 14, "UPCE", 1);

    /**
     * ISBN type of linear Barcode
     */
    public static final ShortBarcode ISBN = new ShortBarcode((short) 15, "ISBN", 1);

    /**
     * ISSN type of linear Barcode
     */
    public static final ShortBarcode ISSN = new ShortBarcode((short) 16, "ISSN", 1);

    /**
     * ISMN type of linear Barcode
     */
    public static final ShortBarcode ISMN = new ShortBarcode((short) 17, "ISMN", 1);

    /**
     * Standard 2of5 type of linear Barcode
     */
    public static final ShortBarcode STANDARD_2OF5 = new ShortBarcode((short) 18, "Standard2of5", 1);

    /**
     * Interleaved 2of5 type of linear Barcode
     */
    public static final ShortBarcode INTERLEAVED_2OF5 = new ShortBarcode((short) 19, "Interleaved2of5", 1);

    /**
     * Matrix 2of5 type of linear Barcode
     */
    public static final ShortBarcode MATRIX_2OF5 = new ShortBarcode((short) 20, "Matrix2of5", 1);

    /**
     * Italian Post 25 type of linear Barcode
     */
    public static final ShortBarcode ITALIAN_POST_25 = new ShortBarcode((short) 21, "ItalianPost25", 1);

    /**
     * IATA 2of5 type of linear Barcode
     */
    public static final ShortBarcode IATA_2OF5 = new ShortBarcode((short) 22, "IATA2of5", 1);

    /**
     * ITF14 type of linear Barcode
     */
    public static final ShortBarcode ITF14 = new ShortBarcode((short) 23, "ITF14", 1);

    /**
     * ITF6 type of linear Barcode
     */
    public static final ShortBarcode ITF6 = new ShortBarcode((short) 24, "ITF6", 1);

    /**
     * MSI type of linear Barcode
     */
    public static final ShortBarcode MSI = new ShortBarcode((short) 25, "MSI", 1);

    /**
     * VIN type of linear Barcode
     */
    public static final ShortBarcode VIN = new ShortBarcode((short) 26, "VIN", 1);

    /**
     * DeutschePost Identcode type of linear Barcode
     */
    public static final ShortBarcode DEUTSCHE_POST_IDENTCODE = new ShortBarcode((short) 27, "DeutschePostIdentcode", 1);

    /**
     * DeutschePost Leitcode type of linear Barcode
     */
    public static final ShortBarcode DEUTSCHE_POST_LEITCODE = new ShortBarcode((short) 28, "DeutschePostLeitcode", 1);

    /**
     * OPC type of linear Barcode
     */
    public static final ShortBarcode OPC = new ShortBarcode((short) 29, "OPC", 1);

    /**
     * PZN type of linear Barcode
     */
    public static final ShortBarcode PZN = new ShortBarcode((short) 30, "PZN", 1);

    /**
     * Code16K type of linear Barcode
     */
    public static final ShortBarcode CODE16K = new ShortBarcode((short) 31, "Code16K", 1);

    /**
     * Pharmacode Barcode
     */
    public static final ShortBarcode PHARMACODE = new ShortBarcode((short) 32, "Pharmacode", 1);

    /**
     * Data Matrix Barcode
     */
    public static final ShortBarcode DATA_MATRIX = new ShortBarcode((short) 33, "DataMatrix", 2);

    /**
     * QR Barcode
     */
    public static final ShortBarcode QR = new ShortBarcode((short) 34, "QR", 2);

    /**
     * Aztec Barcode
     */
    public static final ShortBarcode AZTEC = new ShortBarcode((short) 35, "Aztec", 2);

    /**
     * Pdf417 Barcode
     */
    public static final ShortBarcode PDF417 = new ShortBarcode((short) 36, "Pdf417", 2);

    /**
     * Macro PDF417 Barcode
     */
    public static final ShortBarcode MACRO_PDF417 = new ShortBarcode((short) 37, "MacroPdf417", 2);

    /**
     * GS1 Data Matrix Barcode
     */
    public static final ShortBarcode GS1_DATA_MATRIX = new ShortBarcode((short) 48, "GS1DataMatrix", 2);

    /**
     * Micro Pdf417 Barcode
     */
    public static final ShortBarcode MICRO_PDF417 = new ShortBarcode((short) 55, "MicroPdf417", 2);

    /**
     * GS1 QR Barcode
     */
    public static final ShortBarcode GS1_QR = new ShortBarcode((short) 56, "GS1QR", 2);

    /**
     * Maxi Code Barcode
     */
    public static final ShortBarcode MAXI_CODE = new ShortBarcode((short) 57, "MaxiCode", 2);

    /**
     * Dot Code Barcode
     */
    public static final ShortBarcode DOT_CODE = new ShortBarcode((short) 60, "DotCode", 2);

    /**
     * Australia Post 4State Barcode
     */
    public static final ShortBarcode AUSTRALIA_POST = new ShortBarcode((short) 38, "AustraliaPost", 3);

    /**
     * US Postnet FourState Barcode
     */
    public static final ShortBarcode POSTNET = new ShortBarcode((short) 39, "Postnet", 3);

    /**
     * US Planet FourState Barcode
     */
    public static final ShortBarcode PLANET = new ShortBarcode((short) 40, "Planet", 3);

    /**
     * US OneCode FourState Barcode
     */
    public static final ShortBarcode ONE_CODE = new ShortBarcode((short) 41, "OneCode", 3);

    /**
     * Royal Mail 4State Barcode
     */
    public static final ShortBarcode RM4SCC = new ShortBarcode((short) 42, "RM4SCC", 3);

    /**
     * Databar OmniDirectional Barcode
     */
    public static final ShortBarcode DATABAR_OMNI_DIRECTIONAL = new ShortBarcode((short) 43, "DatabarOmniDirectional", 4);

    /**
     * Databar Truncated Barcode
     */
    public static final ShortBarcode DATABAR_TRUNCATED = new ShortBarcode((short) 44, "DatabarTruncated", 4);

    /**
     * Databar Limited Barcode
     */
    public static final ShortBarcode DATABAR_LIMITED = new ShortBarcode((short) 45, "DatabarLimited", 4);

    /**
     * Databar Expanded Barcode
     */
    public static final ShortBarcode DATABAR_EXPANDED = new ShortBarcode((short) 46, "DatabarExpanded", 4);

    /**
     * Databar Expanded Stacked Barcode
     */
    public static final ShortBarcode DATABAR_EXPANDED_STACKED = new ShortBarcode((short) 52, "DatabarExpandedStacked", 4);

    /**
     * Databar Stacked Barcode
     */
    public static final ShortBarcode DATABAR_STACKED = new ShortBarcode((short) 53, "DatabarStacked", 4);

    /**
     * Databar Stacked OmniDirectional Barcode
     */
    public static final ShortBarcode DATABAR_STACKED_OMNI_DIRECTIONAL = new ShortBarcode((short) 54, "DatabarStackedOmniDirectional", 4);

    /**
     * Singapore Post Barcode
     */
    public static final ShortBarcode SINGAPORE_POST = new ShortBarcode((short) 47, "SingaporePost", 3);

    /**
     * Australian Post Parcel Barcode
     */
    public static final ShortBarcode AUSTRALIAN_POSTE_PARCEL = new ShortBarcode((short) 49, "AustralianPosteParcel", 1);

    /**
     * Swiss Post Parcel Barcode
     */
    public static final ShortBarcode SWISS_POST_PARCEL = new ShortBarcode((short) 50, "SwissPostParcel", 1);

    /**
     * Patch Code Barcode
     */
    public static final ShortBarcode PATCH_CODE = new ShortBarcode((short) 51, "PatchCode", 1);

    /**
     * Code32 Barcode
     */
    public static final ShortBarcode CODE32 = new ShortBarcode((short) 58, "Code32", 1);

    /**
     * Data Logic 2 of 5 Barcode
     */
    public static final ShortBarcode DATA_LOGIC_2OF5 = new ShortBarcode((short) 59, "DataLogic2of5", 1);

    /**
     * Dutch KIX Code Barcode
     */
    public static final ShortBarcode DUTCH_KIX = new ShortBarcode((short) 61, "DutchKIX", 3);

    /**
     * UPCA attached GS1-Coupon with Gs1Code128 barcode
     */
    public static final ShortBarcode UPCA_GS1_CODE128_COUPON = new ShortBarcode((short) 62, "UpcaGs1Code128Coupon", 5);

    /**
     * UPCA attached GS1-Coupon with Gs1Databar barcode
     */
    public static final ShortBarcode UPCA_GS1_DATABAR_COUPON = new ShortBarcode((short) 63, "UpcaGs1DatabarCoupon", 5);

    /**
     * Codablock-F barcode
     */
    public static final ShortBarcode CODABLOCK_F = new ShortBarcode((short) 64, "CodablockF", 2);

    /**
     * GS1-CODABLOCK-F barcode
     */
    public static final ShortBarcode GS1_CODABLOCK_F = new ShortBarcode((short) 65, "GS1CodablockF", 2);

    /**
     * Entries are in typeIndex order, so position i holds the type whose index is i (0 to 65).
     * NONE is left out. This array is built after the constants above because static fields
     * initialize in textual order; moving it higher would fill it with nulls.
     */
    private static final BarcodeType2[] ALL_TYPES = {

            CODABAR,
            CODE11,
            CODE39_STANDARD,
            CODE39_EXTENDED,
            CODE93_STANDARD,
            CODE93_EXTENDED,
            CODE128,
            GS1_CODE128,
            EAN8,
            EAN13,
            EAN14,
            SCC14,
            SSCC18,
            UPCA,
            UPCE,
            ISBN,
            ISSN,
            ISMN,
            STANDARD_2OF5,
            INTERLEAVED_2OF5,
            MATRIX_2OF5,
            ITALIAN_POST_25,
            IATA_2OF5,
            ITF14,
            ITF6,
            MSI,
            VIN,
            DEUTSCHE_POST_IDENTCODE,
            DEUTSCHE_POST_LEITCODE,
            OPC,
            PZN,
            CODE16K,
            PHARMACODE,
            DATA_MATRIX,
            QR,
            AZTEC,
            PDF417,
            MACRO_PDF417,
            AUSTRALIA_POST,
            POSTNET,
            PLANET,
            ONE_CODE,
            RM4SCC,
            DATABAR_OMNI_DIRECTIONAL,
            DATABAR_TRUNCATED,
            DATABAR_LIMITED,
            DATABAR_EXPANDED,
            SINGAPORE_POST,
            GS1_DATA_MATRIX,
            AUSTRALIAN_POSTE_PARCEL,
            SWISS_POST_PARCEL,
            PATCH_CODE,
            DATABAR_EXPANDED_STACKED,
            DATABAR_STACKED,
            DATABAR_STACKED_OMNI_DIRECTIONAL,
            MICRO_PDF417,
            GS1_QR,
            MAXI_CODE,
            CODE32,
            DATA_LOGIC_2OF5,
            DOT_CODE,
            DUTCH_KIX,
            UPCA_GS1_CODE128_COUPON,
            UPCA_GS1_DATABAR_COUPON,
            CODABLOCK_F,
            GS1_CODABLOCK_F
    };

    /**
     * barcodeType must not be null; it is dereferenced directly. The same applies to the other
     * is-methods below.
     */
    static boolean isDotCode(BarcodeType2 barcodeType) {
        return barcodeType.isSameType(DOT_CODE);
    }

    static boolean isMaxiCode(BarcodeType2 barcodeType) {
        return barcodeType.isSameType(MAXI_CODE);
    }

    static boolean isAztec(BarcodeType2 barcodeType) {
        return barcodeType.isSameType(AZTEC);
    }

    /**
     * Only the types checked here count as two-dimensional. The test compares index and name, not
     * the third constructor argument.
     */
    static boolean isTwoDimensional(BarcodeType2 barcodeType) {
        return isAztec(barcodeType) || isPdf417(barcodeType) ||
                isDataMatrix(barcodeType) || isQr(barcodeType) || isMaxiCode(barcodeType) || isDotCode(barcodeType);
    }

    static boolean isQr(BarcodeType2 barcodeType) {
        return barcodeType.isSameType(QR);
    }

    static boolean isDataMatrix(BarcodeType2 barcodeType) {
        return barcodeType.isSameType(DATA_MATRIX);
    }

    static boolean isPdf417(BarcodeType2 barcodeType) {
        return barcodeType.isSameType(MACRO_PDF417) || barcodeType.isSameType(PDF417);
    }

    /**
     * Membership comes only from this explicit list, independent of the third constructor
     * argument. A new linear type has to be added here by name.
     */
    static boolean isLinear(BarcodeType2 barcodeType) {
        return barcodeType.isSameType(ISBN) ||
                barcodeType.isSameType(CODABAR) ||
                barcodeType.isSameType(CODE11) ||
                barcodeType.isSameType(CODE39_STANDARD) ||
                barcodeType.isSameType(CODE39_EXTENDED) ||
                barcodeType.isSameType(CODE93_STANDARD) ||
                barcodeType.isSameType(CODE93_EXTENDED) ||
                barcodeType.isSameType(CODE128) ||
                barcodeType.isSameType(GS1_CODE128) ||
                barcodeType.isSameType(EAN13) ||
                barcodeType.isSameType(EAN14) ||
                barcodeType.isSameType(EAN8) ||
                barcodeType.isSameType(SSCC18) ||
                barcodeType.isSameType(ITF14) ||
                barcodeType.isSameType(SCC14) ||
                barcodeType.isSameType(MSI) ||
                barcodeType.isSameType(INTERLEAVED_2OF5) ||
                barcodeType.isSameType(STANDARD_2OF5) ||
                barcodeType.isSameType(MATRIX_2OF5) ||
                barcodeType.isSameType(ITALIAN_POST_25) ||
                barcodeType.isSameType(IATA_2OF5) ||
                barcodeType.isSameType(UPCA) ||
                barcodeType.isSameType(UPCE) ||
                barcodeType.isSameType(AUSTRALIAN_POSTE_PARCEL) ||
                barcodeType.isSameType(DEUTSCHE_POST_LEITCODE) ||
                barcodeType.isSameType(DEUTSCHE_POST_IDENTCODE) ||
                barcodeType.isSameType(VIN) ||
                barcodeType.isSameType(PHARMACODE) ||
                barcodeType.isSameType(DATABAR_OMNI_DIRECTIONAL) ||
                barcodeType.isSameType(DATABAR_TRUNCATED) ||
                barcodeType.isSameType(DATABAR_LIMITED) ||
                barcodeType.isSameType(DATABAR_EXPANDED) ||
                barcodeType.isSameType(DATABAR_EXPANDED_STACKED) ||
                barcodeType.isSameType(DATABAR_STACKED) ||
                barcodeType.isSameType(DATABAR_STACKED_OMNI_DIRECTIONAL) ||
                barcodeType.isSameType(SWISS_POST_PARCEL) ||
                barcodeType.isSameType(ISSN) ||
                barcodeType.isSameType(ISMN) ||
                barcodeType.isSameType(CODE16K) ||
                barcodeType.isSameType(CODE32) ||
                barcodeType.isSameType(DATA_LOGIC_2OF5) ||
                barcodeType.isSameType(OPC);
    }
}
