/*
 * Maps a requested symbology to a newly built generator, always passing the same BarCodeBuilder.
 * create checks the type against BarcodeTypes2 constants with isSameType in a fixed order and
 * returns on the first match. A type that matches no constant raises BarcodeException. The GS1
 * variants of Code 128, QR and DataMatrix subclass the plain generator of their family, so they
 * share its encoding and differ only in how the input is parsed first.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.c.a.b.i.patchcode.Code32;
import com.belvovio.signature.internal.c.a.b.i.patchcode.DatabarBase;
import com.belvovio.signature.internal.c.a.b.i.patchcode.DatabarExpandedStacked;
import com.belvovio.signature.internal.c.a.b.i.patchcode.DatabarOmni;
import com.belvovio.signature.internal.c.a.b.i.patchcode.PatchEncoder;

/**
 * Symbology factory
 */
public class SymbologyFactory {
    /**
     * Creates the specified barcode type2.
     *
     * @param barcodeType The barcode type2.
     * @param barCodeBuilder The bar code builder.
     */
    public static BarcodeGenerator create(BarcodeType2 barcodeType, BarCodeBuilder barCodeBuilder) {
        // Every branch but the last assigns a new generator, and the last throws, so the return
        // never gives null. Nothing is cached, so two calls give two separate instances.
        BarcodeGenerator result;
        // Branches are tested top to bottom and the first isSameType match wins, so an earlier
        // branch hides any later one that would also match. A null barcodeType throws
        // NullPointerException here.
        if (barcodeType.isSameType(BarcodeTypes2.CODABAR)) {
            result = new CodabarEncoder(barCodeBuilder);
        } else if (barcodeType.isSameType(BarcodeTypes2.CODE128)) {
            // Plain Code 128 uses AbstractBarcode directly. GS1_CODE128 uses its subclass
            // GS1Code128Generator, which parses the GS1 input, stores the data part as encoded
            // text and passes only the code part to AbstractBarcode.encode.
            result = new AbstractBarcode(barCodeBuilder);
        } else if (barcodeType.isSameType(BarcodeTypes2.GS1_CODE128)) {
            result = new GS1Code128Generator(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.CODE11)) {
            result = new Code11Encoder(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.CODE39_EXTENDED)) {
            result = new Cell(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.CODE39_STANDARD)) {
            result = new Code39Barcode(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.CODE93_STANDARD)) {
            result = new Code93Encoder(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.CODE93_EXTENDED)) {
            result = new Code93Barcode(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.INTERLEAVED_2OF5)) {
            result = new InterleavedTwoOfFiveEncoder(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.MSI)) {
            result = new NumericPatternBarcode(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.STANDARD_2OF5)) {
            // STANDARD_2OF5 uses Container2 unchanged. IATA_2OF5 further down uses
            // SymbolPatternGenerator, a Container2 subclass.
            result = new Container2(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.MATRIX_2OF5)) {
            result = new NarrowWideBarcode(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.DATA_LOGIC_2OF5)) {
            // The fully qualified name points to the patchcode package, where DatabarBase,
            // DatabarExpandedStacked, DatabarOmni, PatchEncoder and Code32 also live. Those are
            // imported.
            result = new com.belvovio.signature.internal.c.a.b.i.patchcode.PatternSymbology(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.DEUTSCHE_POST_IDENTCODE)) {
            result = new PatternBarcode(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.PZN)) {
            result = new PznBarcode(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.ITALIAN_POST_25)) {
            result = new SeparatedItfEncoder(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.IATA_2OF5)) {
            // SymbolPatternGenerator inherits all of Container2 except getStartPattern and
            // getStopPattern, which return "1010" and "11010". IATA output therefore differs from
            // STANDARD_2OF5 only in those two patterns.
            result = new SymbolPatternGenerator(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.VIN)) {
            result = new Vin(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.DEUTSCHE_POST_LEITCODE)) {
            result = new ExtendedPatternBarcode(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.OPC)) {
            result = new ConcatenatingBarcode(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.EAN13)) {
            result = new Ean13Barcode(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.EAN8)) {
            result = new Ean8Barcode(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.UPCA)) {
            result = new UpcA(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.UPCE)) {
            result = new UpcE(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.EAN14)) {
            result = new Ean14Barcode(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.SSCC18)) {
            result = new Sscc18(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.SCC14)) {
            result = new Scc14(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.ISBN)) {
            result = new Isbn978Encoder(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.ISSN)) {
            result = new IssnEncoder(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.ISMN)) {
            result = new Isbn979Encoder(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.CODE_CONVERTER)) {
            result = new CodeConverter(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.AUSTRALIA_POST)) {
            result = new AustraliaPostBarcode(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.PHARMACODE)) {
            result = new PharmacodeBarcode(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.SINGAPORE_POST)) {
            result = new SingaporePostBarcode(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.POSTNET)) {
            result = new PostNet(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.PLANET)) {
            result = new PostalCheckDigitBarcode(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.ONE_CODE)) {
            result = new IntelligentMailBarcode(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.RM4SCC)) {
            // RM4SCC here and DUTCH_KIX further down both build DutchKix, so both types share one
            // generator class.
            result = new DutchKix(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.DATABAR_OMNI_DIRECTIONAL)) {
            result = new RssOmnidirectionalEncoder(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.DATABAR_TRUNCATED)) {
            result = new RssOmnidirectionalLimited(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.DATABAR_LIMITED)) {
            result = new DataLabels(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.DATABAR_EXPANDED)) {
            result = new DataBarExpandedEncoder(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.DATABAR_STACKED)) {
            // The stacked and expanded-stacked DataBar types come from the imported patchcode
            // classes, not from this package.
            result = new DatabarBase(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.DATABAR_EXPANDED_STACKED)) {
            result = new DatabarExpandedStacked(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.DATABAR_STACKED_OMNI_DIRECTIONAL)) {
            result = new DatabarOmni(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.SWISS_POST_PARCEL)) {
            result = new BarcodeTextFormatter(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.PATCH_CODE)) {
            result = new PatchEncoder(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.CODE32)) {
            result = new Code32(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.DUTCH_KIX)) {
            result = new DutchKix(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.CODE16K)) {
            result = new Code16KSymbology(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.ITF14)) {
            result = new Itf14Border(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.QR)) {
            // QR gives a plain QrCode. GS1_QR gives GS1QrGenerator, which sets encodeMode to 5 and
            // rewrites the GS1 elements into an FNC1-prefixed string before QrCode encodes it.
            result = new QrCode(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.AZTEC)) {
            result = new AztecEncoder(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.DATA_MATRIX)) {
            // DATA_MATRIX gives CompositeGlyph. GS1_DATA_MATRIX gives GS1DataMatrixGenerator,
            // which stores the parsed GS1 data with setGs1Data and hands only the code part to
            // CompositeGlyph.encode.
            result = new CompositeGlyph(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.GS1_DATA_MATRIX)) {
            result = new GS1DataMatrixGenerator(barCodeBuilder);
        }
        else if (barcodeType.isSameType(BarcodeTypes2.MACRO_PDF417)) {
            result = new MacroPdf417Barcode(barCodeBuilder);
        } else if (barcodeType.isSameType(BarcodeTypes2.PDF417)) {
            // PDF417 builds Pdf417Encoder from the pdf417 package, while MICRO_PDF417 builds
            // Pdf417Barcode from this package, so the two types use separate classes.
            result = new com.belvovio.signature.internal.barcode.impl.pdf417.Pdf417Encoder(barCodeBuilder);
        } else if (barcodeType.isSameType(BarcodeTypes2.ITF6)) {
            // ITF6 uses Itf14DefaultBorder, while ITF14 above uses Itf14Border.
            result = new Itf14DefaultBorder(barCodeBuilder);
        } else if (barcodeType.isSameType(BarcodeTypes2.MICRO_PDF417)) {
            result = new Pdf417Barcode(barCodeBuilder);
        } else if (barcodeType.isSameType(BarcodeTypes2.GS1_QR)) {
            result = new GS1QrGenerator(barCodeBuilder);
        } else if (barcodeType.isSameType(BarcodeTypes2.MAXI_CODE)) {
            // The MaxiCode, DotCode and coupon generators live in other packages and are not
            // imported, so they are named in full.
            result = new com.belvovio.signature.internal.common.graphics.barcode.impl.maxicode.MaxiCodeEncoder(barCodeBuilder);
        } else if (barcodeType.isSameType(BarcodeTypes2.DOT_CODE)) {
            result = new com.belvovio.signature.internal.barcode.impl.dotcode.DotCodeEncoder(barCodeBuilder);
        } else if (barcodeType.isSameType(BarcodeTypes2.UPCA_GS1_CODE128_COUPON)) {
            result = new com.belvovio.signature.internal.barcode.impl.coupon.UpcaGs1Code128Coupon(barCodeBuilder);
        } else if (barcodeType.isSameType(BarcodeTypes2.UPCA_GS1_DATABAR_COUPON)) {
            result = new com.belvovio.signature.internal.barcode.impl.coupon.UpcaGs1DatabarCoupon(barCodeBuilder);
        } else if (barcodeType.isSameType(BarcodeTypes2.CODABLOCK_F)) {
            result = new CodablockFEncoder(barCodeBuilder);
        } else if (barcodeType.isSameType(BarcodeTypes2.GS1_CODABLOCK_F)) {
            // Plain Codablock F uses CodablockFEncoder from this package, while the GS1 version
            // comes from the patchcode package.
            result = new com.belvovio.signature.internal.c.a.b.i.patchcode.Gs1CodablockF(barCodeBuilder);
        } else {
            // Reached for any type that no branch matches, including a BarcodeTypes2 constant that
            // has no branch here. Callers get an exception, never a null generator.
            throw new BarcodeException("Symbology is not supported");
        }
        return result;
    }
}
