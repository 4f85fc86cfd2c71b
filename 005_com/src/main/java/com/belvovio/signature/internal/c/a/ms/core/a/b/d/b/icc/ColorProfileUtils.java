/*
 * Static helpers for colour-profile code: float clipping and near-one tests, colour-space
 * signature checks, and channel counts per colour space. It also does in-place 3x3 matrix
 * inversion and looks up readable names for tag-type and profile-class signatures. Signatures are
 * 32-bit integers compared as int or long values. The lookups throw NotSupportedException for
 * unknown signatures instead of returning a default.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.icc;

import com.belvovio.signature.internal.c.a.ms.convert.NotSupportedException;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;

class ColorProfileUtils {
    public static boolean isUnity(float value) {
        // Open bounds just around 1 let values within a tiny rounding error of 1 count as unity,
        // while a value such as 0.999 does not.
        return value > 0.9999999f && value < 1.0000001f;
    }

    public static float negClip(float value) {
        return value < 0f ? 0f : value;
    }

    /**
     * Clamps to [0, 1]; for example, -0.2 becomes 0, 1.3 becomes 1, and 0.4 is unchanged.
     */
    public static float unitClip(float value) {
        if (value < 0f) {
            return 0f;
        }
        return value > 1f ? 1f : value;
    }

    /**
     * Clips only the first three entries, in place, so the array needs at least three elements.
     */
    public static void unitClip(float[] value) {
        for (int i = 0; i < 3; i++) {
            value[i] = unitClip(value[i]);
        }
    }

    public static boolean isCompatSpace(long s1, long s2) {
        // Two spaces are compatible when they are equal, when both are one of the two PCS
        // signatures, or when both are one of the two CMYK signatures.
        return s1 == s2 || (isSpacePCS(s1) && isSpacePCS(s2)) || (isSpaceCMYK(s1) && isSpaceCMYK(s2));
    }

    // XYZ or Lab colour space signatures
    public static boolean isSpacePCS(long value) {
        return value == 1482250784L || value == 1281450528L;
    }

    // CMYK or four-colour colour space signatures
    public static boolean isSpaceCMYK(long value) {
        return value == 1129142603L || value == 876825682L;
    }

    /**
     * Channel count: one for 1196573017; three for the two PCS signatures and 1380401696; four for
     * 1129142603. Anything else throws, including 876825682, which isSpaceCMYK accepts.
     */
    public static byte getDimension(int colorSpace) {
        byte nChannels;

        switch (colorSpace) {
            case 1196573017:
                nChannels = (byte) 1;
                break;
            case 1281450528:
            case 1380401696:
            case 1482250784:
                nChannels = (byte) 3;
                break;
            case 1129142603:
                nChannels = (byte) 4;
                break;
            default:
                throw new NotSupportedException(Strings.format("Not supported ColorSpace: {0}", colorSpace));
        }

        return nChannels;
    }

    public static boolean matrixInvert3x3(float[] m) {
        // Determinant by cofactor expansion along the first row of the row-major matrix in
        // m[0..8].
        float det = m[0] * ((m[4] * m[8]) - (m[7] * m[5]))
                - m[1] * ((m[3] * m[8]) - (m[6] * m[5]))
                + m[2] * ((m[3] * m[7]) - (m[6] * m[4]));

        // Only an exactly zero determinant is rejected; m is then left unchanged and false is
        // returned.
        if (det == 0) {
            return false;
        }

        float[] a = new float[9];

        // a receives the cofactor matrix. Writing it back transposed below gives the adjugate, and
        // dividing by det yields the inverse.
        a[0] = (m[4] * m[8]) - (m[7] * m[5]);
        a[1] = -((m[3] * m[8]) - (m[6] * m[5]));
        a[2] = (m[3] * m[7]) - (m[6] * m[4]);
        a[3] = -((m[1] * m[8]) - (m[7] * m[2]));
        a[4] = (m[0] * m[8]) - (m[6] * m[2]);
        a[5] = -((m[0] * m[7]) - (m[6] * m[1]));
        a[6] = (m[1] * m[5]) - (m[4] * m[2]);
        a[7] = -((m[0] * m[5]) - (m[3] * m[2]));
        a[8] = (m[0] * m[4]) - (m[3] * m[1]);

        // Overwrites m in place. For example, diag(2, 4, 8) has det 64 and becomes diag(0.5, 0.25,
        // 0.125).
        m[0] = a[0] / det;
        m[1] = a[3] / det;
        m[2] = a[6] / det;
        m[3] = a[1] / det;
        m[4] = a[4] / det;
        m[5] = a[7] / det;
        m[6] = a[2] / det;
        m[7] = a[5] / det;
        m[8] = a[8] / det;

        return true;
    }

    public static String getTagTypeName(int signature) {
        // 1482250784 is also one of the PCS colour-space signatures tested by isSpacePCS. Any
        // signature not listed throws.
        switch (signature) {
            case 1482250784:
                return "XyzType (XyzArrayType)";
            case 1650877472:
                return "UcrBgType";
            case 1667789421:
                return "ChromaticityType";
            case 1668051567:
                return "ColorantOrderType";
            case 1668051572:
                return "ColorantTableType";
            case 1668441193:
                return "CrdInfoType";
            case 1668641398:
                return "CurveType";
            case 1684108385:
                return "DataType";
            case 1684370275:
                return "TextDescriptionType";
            case 1684371059:
                return "DeviceSettingsType";
            case 1684628340:
                return "DictType";
            case 1685350765:
                return "DateTimeType";
            case 1832993312:
                return "LutAtoBType";
            case 1833058592:
                return "LutBtoAType";
            case 1835360627:
                return "MeasurementType";
            case 1835430961:
                return "Lut8Type";
            case 1835430962:
                return "Lut16Type";
            case 1835824483:
                return "MultiLocalizedUnicodeType";
            case 1836082548:
                return "MultiProcessElementType";
            case 1852009522:
                return "NamedColor2Type";
            case 1885434465:
                return "ParametricCurveType";
            case 1886610801:
                return "ProfileSequenceDescType";
            case 1886611812:
                return "ProfileSequceIdType";
            case 1919120178:
                return "ResponseCurveSet16Type";
            case 1935897198:
                return "ScreeningType";
            case 1936077618:
                return "S15Fixed16ArrayType";
            case 1936287520:
                return "SignatureType";
            case 1952807028:
                return "TextType";
            case 1969632050:
                return "U16Fixed16ArrayType";
            case 1969827896:
                return "UInt8ArrayType";
            case 1969828150:
                return "UInt16ArrayType";
            case 1969828658:
                return "UInt32ArrayType";
            case 1969829428:
                return "UInt64ArrayType";
            case 1986618743:
                return "ViewingConditionsType";

            default:
                throw new NotSupportedException("Invalid TagTypeSignature");
        }
    }

    public static String convert(int classSignature) {
        // There is no fallback name, so an unlisted class signature throws.
        switch (classSignature) {
            case 1633842036:
                return "AbstractClass";
            case 1818848875:
                return "LinkClass";
            case 1835955314:
                return "DisplayClass";
            case 1852662636:
                return "NamedColorClass";
            case 1886549106:
                return "OutputClass";
            case 1935896178:
                return "InputClass";
            case 1936744803:
                return "ColorSpaceClass";

            default:
                throw new NotSupportedException("Invalid ProfileClassSignature");
        }
    }
}
