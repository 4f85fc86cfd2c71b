/*
 * Reads barcodes and QR codes from an image stream with BarCodeReader. It either checks whether
 * any decoded text matches an expected value, or collects a signature for each matching code. Both
 * verify overloads funnel into verifyText, and both search overloads share one loop: choose the
 * symbologies to scan, read codes one by one, filter them by text through matchText, and pass the
 * reader, still on the current code, to a caller-supplied decoder. The detect methods map the
 * reader's current code type back to a public type constant. Each scan closes the reader in a
 * finally block, then disposes it if it is Disposable.
 */
package com.belvovio.signature.domain.drawing;

import com.belvovio.signature.domain.barcodes.BarcodeType;
import com.belvovio.signature.domain.barcodes.BarcodeTypes;
import com.belvovio.signature.domain.qrcodes.QRCodeType;
import com.belvovio.signature.domain.qrcodes.QRCodeTypes;
import com.belvovio.signature.domain.signatures.BaseSignature;
import com.belvovio.signature.domain.signatures.barcode.BarcodeSignature;
import com.belvovio.signature.domain.signatures.qrcode.QRCodeSignature;
import com.belvovio.signature.exception.ErrorRaiser;
import com.belvovio.signature.internal.barcode2.BarCodeReader;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.c.a.ms.convert.AbstractBaseObject;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.lib.core.ms.system.collections.generic.ArrayList2;
import com.belvovio.signature.options.barcodesearch.SearchBarcodeOptions;
import com.belvovio.signature.options.barcodeverification.VerifyBarcodeOptions;
import com.belvovio.signature.options.qrcodesearch.SearchQRCodeOptions;
import com.belvovio.signature.options.qrcodeverification.VerifyQRCodeOptions;

import java.io.InputStream;

public class BarcodeReader {

	public static boolean verify(InputStream stream, VerifyBarcodeOptions verifyBarcodeOptions) {
		return verifyText(verifyBarcodeOptions.getText(), stream,
				verifyBarcodeOptions.getEncodeType().getRenderer(), verifyBarcodeOptions.getMatchType());
	}

	public static boolean verify(InputStream stream, VerifyQRCodeOptions verifyQRCodeOptions) {
		return verifyText(verifyQRCodeOptions.getText(), stream, verifyQRCodeOptions.getEncodeType().getDecodeType(),
				verifyQRCodeOptions.getMatchType());
	}

	/**
	 * Returns true as soon as one decoded code matches text under matchType, and false if the
	 * stream holds no match. An empty or null expected text never matches, so it always yields
	 * false.
	 */
	public static boolean verifyText(String text, InputStream stream, BarCodeTypeBase barCodeType, int matchType) {
		boolean res = false;
		BarCodeTypeBase[] barCodeTypeBases;

		// The ALL marker is expanded to every known type, because the reader needs a concrete list
		// of symbologies to try.
		if (barCodeType.matchesType(CodeConstants.ALL)) {

			barCodeTypeBases = CodeConstants.getAllTypes();

		} else {
			barCodeTypeBases = new BarCodeTypeBase[] { barCodeType };
		}

		BarCodeReader reader = new BarCodeReader(stream, barCodeTypeBases);
		try {
			try {
				while (reader.read()) {
					String codeText = reader.getCodeText();
					if (!Strings.isNullOrEmpty(codeText) && !Strings.isNullOrEmpty(text)) {
						// The loop breaks on the first true, so later codes are never read. A
						// false result is overwritten by the next code's result.
						res = matchText(codeText, text, matchType);
						if (res == true)
							break;
					}
				}
			} catch (RuntimeException e) {
				// Only unchecked failures from reading are turned into a raised error with the
				// same message. The finally blocks still close and dispose the reader.
				ErrorRaiser.raise(e.getMessage());
			} finally {
				reader.close();

			}
		} finally {
			if (reader instanceof Disposable)
				((Disposable) reader).dispose();
		}
		return res;
	}

	// matchType: 0 exact, 1 starts with, 2 ends with, 3 contains
	static boolean matchText(String codeText, String text, int matchType) {
		boolean res;
		// Worked example: codeText "ABC123" with text "123" gives true for mode 2 and mode 3, and
		// false for modes 0 and 1. Any mode outside 0 to 3 never matches.
		switch (matchType) {
		case 0:
			res = Strings.equals(codeText, text);
			break;
		case 1:
			res = Strings.startsWith(codeText, text);
			break;
		case 2:
			res = Strings.endsWith(codeText, text);
			break;
		case 3:
			res = Strings.contains(codeText, text);
			break;
		default:
			res = false;
			break;
		}
		return res;
	}

	/**
	 * Collects one signature for every decoded code that has non-empty text and, when the options
	 * carry a search text, also matches it. With an empty search text, every non-empty code is
	 * returned.
	 */
	public static ArrayList2<BaseSignature> search(InputStream signature, SearchBarcodeOptions searchOptions,
			BarcodeDecoder decoder) {
		ArrayList2<BaseSignature> signatures = new ArrayList2<BaseSignature>();
		// With no encode type in the options, all barcode decode types are scanned. An encode type
		// without a renderer falls back to the DEFAULT type instead.
		BarCodeTypeBase[] barcodeCodes = BarcodeTypes.getDecodeTypes().toArray(new BarCodeTypeBase[0]);
		if (searchOptions.getEncodeType() != null) {
			if (searchOptions.getEncodeType().getRenderer() != null) {
				barcodeCodes = new BarCodeTypeBase[] { searchOptions.getEncodeType().getRenderer() };
			} else {
				barcodeCodes = new BarCodeTypeBase[] { CodeConstants.DEFAULT };
			}
		}
		BarCodeReader reader = new BarCodeReader(signature, barcodeCodes);
		try {
			try {

				while (reader.read()) {
					String codeText = reader.getCodeText();
					boolean isfound = false;
					if (!Strings.isNullOrEmpty(codeText)) {
						isfound = true;
					}
					if (isfound) {
						if (!Strings.isNullOrEmpty(searchOptions.getText())) {
							isfound = matchText(codeText, searchOptions.getText(), searchOptions.getMatchType());
						}
					}
					if (isfound) {

						BarcodeSignature result = (BarcodeSignature) decoder.createSignature(reader);
						signatures.addItem(result);

					}
				}
			} catch (RuntimeException e) {
				ErrorRaiser.raise(e.getMessage());
			} finally {
				reader.close();
			}
		} finally {
			if (reader instanceof Disposable)
				((Disposable) reader).dispose();
		}
		return signatures;
	}

	/**
	 * Matching needs both the type index and the type name to agree. When no public type matches,
	 * CODE_128 is returned, so the result is never null.
	 */
	public static BarcodeType detectBarcodeType(BarCodeReader reader) {
		BarcodeType foundBarcodeType = BarcodeTypes.CODE_128;
		BarCodeType barCodeType = reader.getCodeType();
		for (BarcodeType barcodeType : BarcodeTypes.getAllTypes()) {
			if (barcodeType.getRenderer().getTypeIndex() == barCodeType.getTypeIndex()
					&& barcodeType.getRenderer().getTypeName().equals(barCodeType.getTypeName())) {
				foundBarcodeType = barcodeType;
				break;
			}
		}
		return foundBarcodeType;

	}

	/**
	 * Works the same way as the barcode search, but the scan types come from the QR decode types
	 * and the options' decode type.
	 */
	public static ArrayList2<BaseSignature> search(InputStream signature, SearchQRCodeOptions searchOptions,
			QRCodeDecoderListener decoder) {
		ArrayList2<BaseSignature> signatures = new ArrayList2<BaseSignature>();
		BarCodeTypeBase[] barcodeCodes = QRCodeTypes.getDecodeTypes().toArray(new BarCodeTypeBase[0]);
		if (searchOptions.getEncodeType() != null) {
			if (searchOptions.getEncodeType().getDecodeType() != null) {
				barcodeCodes = new BarCodeTypeBase[] { searchOptions.getEncodeType().getDecodeType() };
			} else {
				barcodeCodes = new BarCodeTypeBase[] { CodeConstants.DEFAULT };
			}
		}
		BarCodeReader reader = new BarCodeReader(signature, barcodeCodes);
		try {
			try {

				while (reader.read()) {
					String codeText = reader.getCodeText();
					boolean isfound = false;
					if (!Strings.isNullOrEmpty(codeText)) {
						isfound = true;
					}
					if (isfound) {
						if (!Strings.isNullOrEmpty(searchOptions.getText())) {
							isfound = matchText(codeText, searchOptions.getText(), searchOptions.getMatchType());
						}
					}
					if (isfound) {

						QRCodeSignature result = (QRCodeSignature) decoder.createSignature(reader);
						signatures.addItem(result);

					}
				}
			} catch (RuntimeException e) {
				ErrorRaiser.raise(e.getMessage());
			} finally {
				reader.close();
			}
		} finally {
			if (reader instanceof Disposable)
				((Disposable) reader).dispose();
		}
		return signatures;
	}

	/**
	 * Falls back to QR when no public QR type has a matching index and name.
	 */
	public static QRCodeType detectQRCodeType(BarCodeReader reader) {
		QRCodeType foundBarcodeType = QRCodeTypes.QR;
		BarCodeType barCodeType = reader.getCodeType();
		for (QRCodeType barcodeType : QRCodeTypes.getAllTypes()) {
			if (barcodeType.getDecodeType().getTypeIndex() == barCodeType.getTypeIndex()
					&& barcodeType.getDecodeType().getTypeName().equals(barCodeType.getTypeName())) {
				foundBarcodeType = barcodeType;
				break;
			}
		}
		return foundBarcodeType;

	}

	/**
	 * Callback that turns the reader's current code into a QRCodeSignature; search calls it once
	 * per accepted code.
	 */
	public static abstract class QRCodeDecoderListener extends AbstractBaseObject {
		public abstract QRCodeSignature createSignature(BarCodeReader reader);
	}

	/**
	 * Callback that builds a BarcodeSignature from the reader's current code, called once per
	 * accepted code in the barcode search.
	 */
	public static abstract class BarcodeDecoder extends AbstractBaseObject {
		public abstract BarcodeSignature createSignature(BarCodeReader reader);
	}
}
