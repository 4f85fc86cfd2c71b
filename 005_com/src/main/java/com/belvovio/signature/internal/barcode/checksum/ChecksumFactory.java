/*
 * Picks a ChecksumCalculator for a barcode symbology and its data through two parallel sets of
 * methods, one for BarCodeTypeBase and one for BarcodeType2. Each public createChecksum returns
 * null when the data is null or trims to empty, then applies an exclusion test. Only after that
 * does it walk a private chain of type tests, which returns the first calculator whose type
 * matches and throws InvalidOperationException when none does. The factory keeps no state, so one
 * instance can serve any number of calls. isNoChecksumSymbology is outside the creation path and
 * only answers a yes-or-no question about a BarcodeType2.
 */
package com.belvovio.signature.internal.barcode.checksum;

import com.belvovio.signature.internal.barcode.BarcodeType2;
import com.belvovio.signature.internal.barcode.BarcodeTypes2;
import com.belvovio.signature.internal.vendor.lib.barcode.core.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

/**
 * Instances carry no fields, and every private helper is static, so each result depends only on
 * the arguments.
 */
public class ChecksumFactory {
    /**
     * Returns null rather than throwing for blank data and for the two symbologies
     * isUnsupportedSymbology names, so callers must treat null as "no calculator". Any other
     * symbology that the chain does not list makes the call throw. symbology must be non-null
     * whenever the data is not blank, because a method is called on it.
     */
    public ChecksumCalculator createChecksum(BarCodeTypeBase symbology, String data) {
        // The blank test runs before the symbology is touched, so a null symbology with blank data
        // returns null instead of failing.
        if (data != null && !"".equals(StringUtils.trim(data))) {
            // The exclusion test comes first because PHARMACODE and ITF6 have no branch of their
            // own in the chain and would otherwise fall through to the throw at its end.
            return isUnsupportedSymbology(symbology) ? null : createChecksumForSymbology(symbology, data);
        } else {
            return null;
        }
    }

    /**
     * Tests run top to bottom and the first match wins, so a new symbology needs a branch placed
     * before the final throw. Each branch passes the raw data to the calculator's constructor. The
     * calculators shown in this package only store the data there, so their work happens when
     * calculateChecksum is called on the returned object.
     */
    private static ChecksumCalculator createChecksumForSymbology(BarCodeTypeBase symbology, String data) {
        // Repeats the blank guard of createChecksum, so this method returns null on blank data
        // even when it is reached without that guard.
        if (data == null || "".equals(StringUtils.trim(data))) {
            return null;
        }

        if (symbology.matchesType(CodeConstants.CODE11)) {
            return new WeightedMod11Checksum(data);
        }

        if (symbology.matchesType(CodeConstants.CODE39_STANDARD)) {
            return new Code39StandardChecksum(data);
        }

        if (symbology.matchesType(CodeConstants.CODE39_EXTENDED)) {
            return new Code39ExtendedChecksum(data);
        }

        if (symbology.matchesType(CodeConstants.CODE93_STANDARD)) {
            return new Code93WeightedChecksum(data);
        }

        if (symbology.matchesType(CodeConstants.CODE93_EXTENDED)) {
            return new Code93Checksum(data);
        }

        if (symbology.matchesType(CodeConstants.CODE128)) {
            return new Mod103Checksum(data);
        }

        if (symbology.matchesType(CodeConstants.GS1_CODE128)) {
            return new MsiEncoder(data);
        }
        if (symbology.matchesType(CodeConstants.EAN8)) {
            return new CodabarEncoder(data);
        }
        if (symbology.matchesType(CodeConstants.EAN13)) {
            return new Code128Encoder(data);
        }
        if (symbology.matchesType(CodeConstants.EAN14)) {
            return new Code32Encoder(data);
        }
        if (symbology.matchesType(CodeConstants.SCC14)) {
            return new Code32AltEncoder(data);
        }
        if (symbology.matchesType(CodeConstants.SSCC18)) {
            return new Code32ExtEncoder(data);
        }
        if (symbology.matchesType(CodeConstants.UPCA)) {
            return new Code39ExtEncoder(data);
        }
        if (symbology.matchesType(CodeConstants.UPCE)) {
            return new Mod10Ean13ChecksumVariant(data);
        }
        if (symbology.matchesType(CodeConstants.STANDARD_2OF5)) {
            return new Ean13Checksum(data);
        }
        if (symbology.matchesType(CodeConstants.INTERLEAVED_2OF5)) {
            return new Ean14Checksum(data);
        }
        if (symbology.matchesType(CodeConstants.MATRIX_2OF5)) {
            return new Ean12Checksum(data);
        }
        if (symbology.matchesType(CodeConstants.ITALIAN_POST_25)) {
            return new Ean18Checksum(data);
        }
        if (symbology.matchesType(CodeConstants.IATA_2OF5)) {
            return new PharmaEncoder(data);
        }
        if (symbology.matchesType(CodeConstants.ITF14)) {
            return new Ean8Checksum(data);
        }
        if (symbology.matchesType(CodeConstants.MSI)) {
            return new LuhnChecksum(data);
        }
        if (symbology.matchesType(CodeConstants.VIN)) {
            return new VinChecksum(data);
        }
        if (symbology.matchesType(CodeConstants.DEUTSCHE_POST_IDENTCODE)) {
            return new Modulo10Weight49Checksum(data);
        }
        if (symbology.matchesType(CodeConstants.DEUTSCHE_POST_LEITCODE)) {
            return new Modulo10Weight49AltChecksum(data);
        }
        if (symbology.matchesType(CodeConstants.OPC)) {
            return new Modulo10Weight21Checksum(data);
        }
        if (symbology.matchesType(CodeConstants.PZN)) {
            return new Modulo11WeightedChecksum(data);
        }
        if (symbology.matchesType(CodeConstants.ISSN)) {
            return new CodeBEncoder(data);
        }
        if (symbology.matchesType(CodeConstants.ISMN)) {
            return new Code128BEncoder(data);
        }
        if (symbology.matchesType(CodeConstants.ISBN)) {
            return new Code128AEncoder(data);
        }
        // Both DataBar variants are served by the same calculator type.
        if (symbology.matchesType(CodeConstants.DATABAR_OMNI_DIRECTIONAL) || symbology.matchesType(CodeConstants.DATABAR_TRUNCATED)) {
            return new Code25Encoder(data);
        }
        if (symbology.matchesType(CodeConstants.DATABAR_LIMITED)) {
            return new Code11Encoder(data);
        }
        if (symbology.matchesType(CodeConstants.DATABAR_EXPANDED)) {
            return new Code39Encoder(data);
        }
        if (symbology.matchesType(CodeConstants.SWISS_POST_PARCEL)) {
            return new Modulo11Checksum(data);
        }
        if (symbology.matchesType(CodeConstants.CODE16K)) {
            return new DoubleMod107Checksum(data);
        }
        if (symbology.matchesType(CodeConstants.CODE32)) {
            return new LuhnChecksum2(data);
        }
        if (symbology.matchesType(CodeConstants.CODABAR)) {
            return new ModulusChecksum(data);
        }
        // Reached only when no matchesType test above succeeded; the exception propagates out of
        // createChecksum to its caller.
        throw new InvalidOperationException("Checksum calculator - unexpected symbology.");
    }

    /**
     * Only these two types are filtered for BarCodeTypeBase; the BarcodeType2 path uses isExcluded
     * instead.
     */
    private static boolean isUnsupportedSymbology(BarCodeTypeBase symbology) {
        return symbology.matchesType(CodeConstants.PHARMACODE) || symbology.matchesType(CodeConstants.ITF6);
    }

    /**
     * Has the same contract as the BarCodeTypeBase overload: null for blank data, a calculator for
     * a listed type, and an exception for any other type.
     */
    public ChecksumCalculator createChecksum(BarcodeType2 symbology, String data) {
        if (data != null && !"".equals(StringUtils.trim(data))) {
            // isExcluded returns false for every type, so for BarcodeType2 the blank check and the
            // type chain alone decide the result.
            return isExcluded(symbology) ? null : createChecksumForSymbology(symbology, data);
        } else {
            return null;
        }
    }

    /**
     * Mirrors the BarCodeTypeBase chain, using isSameType in place of matchesType and returning
     * the same calculator for each type name the two chains share. It has no PHARMACODE or ITF6
     * branch. A change to one chain needs the matching change in the other if the two overloads
     * are to agree.
     */
    private static ChecksumCalculator createChecksumForSymbology(BarcodeType2 symbology, String data) {
        if (data == null || "".equals(StringUtils.trim(data))) {
            return null;
        }

        if (symbology.isSameType(BarcodeTypes2.CODE11)) {
            return new WeightedMod11Checksum(data);
        }

        if (symbology.isSameType(BarcodeTypes2.CODE39_STANDARD)) {
            return new Code39StandardChecksum(data);
        }

        if (symbology.isSameType(BarcodeTypes2.CODE39_EXTENDED)) {
            return new Code39ExtendedChecksum(data);
        }

        if (symbology.isSameType(BarcodeTypes2.CODE93_STANDARD)) {
            return new Code93WeightedChecksum(data);
        }

        if (symbology.isSameType(BarcodeTypes2.CODE93_EXTENDED)) {
            return new Code93Checksum(data);
        }

        if (symbology.isSameType(BarcodeTypes2.CODE128)) {
            return new Mod103Checksum(data);
        }

        if (symbology.isSameType(BarcodeTypes2.GS1_CODE128)) {
            return new MsiEncoder(data);
        }
        if (symbology.isSameType(BarcodeTypes2.EAN8)) {
            return new CodabarEncoder(data);
        }
        if (symbology.isSameType(BarcodeTypes2.EAN13)) {
            return new Code128Encoder(data);
        }
        if (symbology.isSameType(BarcodeTypes2.EAN14)) {
            return new Code32Encoder(data);
        }
        if (symbology.isSameType(BarcodeTypes2.SCC14)) {
            return new Code32AltEncoder(data);
        }
        if (symbology.isSameType(BarcodeTypes2.SSCC18)) {
            return new Code32ExtEncoder(data);
        }
        if (symbology.isSameType(BarcodeTypes2.UPCA)) {
            return new Code39ExtEncoder(data);
        }
        if (symbology.isSameType(BarcodeTypes2.UPCE)) {
            return new Mod10Ean13ChecksumVariant(data);
        }
        if (symbology.isSameType(BarcodeTypes2.ISBN)) {
            return new Code128AEncoder(data);
        }
        if (symbology.isSameType(BarcodeTypes2.ISSN)) {
            return new CodeBEncoder(data);
        }
        if (symbology.isSameType(BarcodeTypes2.ISMN)) {
            return new Code128BEncoder(data);
        }
        if (symbology.isSameType(BarcodeTypes2.STANDARD_2OF5)) {
            return new Ean13Checksum(data);
        }
        if (symbology.isSameType(BarcodeTypes2.INTERLEAVED_2OF5)) {
            return new Ean14Checksum(data);
        }
        if (symbology.isSameType(BarcodeTypes2.MATRIX_2OF5)) {
            return new Ean12Checksum(data);
        }
        if (symbology.isSameType(BarcodeTypes2.ITALIAN_POST_25)) {
            return new Ean18Checksum(data);
        }
        if (symbology.isSameType(BarcodeTypes2.IATA_2OF5)) {
            return new PharmaEncoder(data);
        }
        if (symbology.isSameType(BarcodeTypes2.ITF14)) {
            return new Ean8Checksum(data);
        }
        if (symbology.isSameType(BarcodeTypes2.MSI)) {
            return new LuhnChecksum(data);
        }
        if (symbology.isSameType(BarcodeTypes2.VIN)) {
            return new VinChecksum(data);
        }
        if (symbology.isSameType(BarcodeTypes2.DEUTSCHE_POST_IDENTCODE)) {
            return new Modulo10Weight49Checksum(data);
        }
        if (symbology.isSameType(BarcodeTypes2.DEUTSCHE_POST_LEITCODE)) {
            return new Modulo10Weight49AltChecksum(data);
        }
        if (symbology.isSameType(BarcodeTypes2.OPC)) {
            return new Modulo10Weight21Checksum(data);
        }
        if (symbology.isSameType(BarcodeTypes2.PZN)) {
            return new Modulo11WeightedChecksum(data);
        }
        // This type and the two DataBar stacked types below appear only in this chain, not in the
        // BarCodeTypeBase one.
        if (symbology.isSameType(BarcodeTypes2.AUSTRALIAN_POSTE_PARCEL)) {
            return new CodeCEncoder(data);
        }
        if (symbology.isSameType(BarcodeTypes2.DATABAR_OMNI_DIRECTIONAL) || symbology.isSameType(BarcodeTypes2.DATABAR_TRUNCATED)) {
            return new Code25Encoder(data);
        }
        if (symbology.isSameType(BarcodeTypes2.DATABAR_LIMITED)) {
            return new Code11Encoder(data);
        }
        if (symbology.isSameType(BarcodeTypes2.DATABAR_EXPANDED)) {
            return new Code39Encoder(data);
        }
        if (symbology.isSameType(BarcodeTypes2.DATABAR_STACKED)) {
            return new Code25InterleavedEncoder(data);
        }
        if (symbology.isSameType(BarcodeTypes2.DATABAR_STACKED_OMNI_DIRECTIONAL)) {
            return new Code25IndustrialEncoder(data);
        }
        if (symbology.isSameType(BarcodeTypes2.SWISS_POST_PARCEL)) {
            return new Modulo11Checksum(data);
        }
        if (symbology.isSameType(BarcodeTypes2.CODE16K)) {
            return new DoubleMod107Checksum(data);
        }
        if (symbology.isSameType(BarcodeTypes2.CODE32)) {
            return new LuhnChecksum2(data);
        }
        if (symbology.isSameType(BarcodeTypes2.CODABAR)) {
            return new ModulusChecksum(data);
        }
        // Reached only when no isSameType test above matched.
        throw new InvalidOperationException("Checksum calculator - unexpected symbology.");
    }

    /**
     * Ignores its argument, so no BarcodeType2 is filtered out before the chain runs.
     */
    private static boolean isExcluded(BarcodeType2 symbology) {
        return false;
    }

    /**
     * Returns true only for the types named in the disjunction, and symbology must be non-null. It
     * neither creates a calculator nor consults isExcluded. Every type it names still gets a
     * calculator from createChecksum, so callers decide how to combine the two answers.
     */
    public static boolean isNoChecksumSymbology(BarcodeType2 symbology) {
        return symbology.isSameType(BarcodeTypes2.CODE93_STANDARD) || symbology.isSameType(BarcodeTypes2.CODE93_EXTENDED) || symbology.isSameType(BarcodeTypes2.CODE128) || symbology.isSameType(BarcodeTypes2.GS1_CODE128) || symbology.isSameType(BarcodeTypes2.EAN14) || symbology.isSameType(BarcodeTypes2.SCC14) || symbology.isSameType(BarcodeTypes2.SSCC18) || symbology.isSameType(BarcodeTypes2.SWISS_POST_PARCEL) || symbology.isSameType(BarcodeTypes2.AUSTRALIAN_POSTE_PARCEL) || symbology.isSameType(BarcodeTypes2.EAN13) || symbology.isSameType(BarcodeTypes2.EAN8) || symbology.isSameType(BarcodeTypes2.EAN13) || symbology.isSameType(BarcodeTypes2.UPCA) || symbology.isSameType(BarcodeTypes2.UPCE) || symbology.isSameType(BarcodeTypes2.ISBN);
    }
}
