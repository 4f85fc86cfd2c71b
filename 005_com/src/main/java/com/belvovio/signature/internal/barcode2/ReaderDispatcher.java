/*
 * Builds the chain of recognition stages for a render context from its requested code type.
 * addProcessors registers either the default set, or only the stages whose type checks match. In
 * the filtered path, registration order follows the if-blocks, not the order in which the flags
 * are computed. onEvent casts the context to ThresholdImage and then throws RecognitionException
 * when LicenseState reports type 0.
 */
package com.belvovio.signature.internal.barcode2;

import com.belvovio.signature.internal.decode.BarcodeDecoder;
import com.belvovio.signature.internal.barcode.detection.ChainProcessor;
import com.belvovio.signature.internal.barcode.detection.ContourFilter;
import com.belvovio.signature.internal.barcode.detection.RenderContext;
import com.belvovio.signature.internal.barcode.detection.RunCollector;
import com.belvovio.signature.internal.barcode.detection.ShapeProcessor;
import com.belvovio.signature.internal.barcode.detection.SignatureMatcher;
import com.belvovio.signature.internal.barcode.detection.ThresholdImage;
import com.belvovio.signature.internal.barcode.detection.TypeSignatureChecker;
import com.belvovio.signature.internal.components.barcode.core.impl.gradient.GradientProcessor;
import com.belvovio.signature.internal.components.barcode.core.impl.licensing.LicenseState;
import com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.matrixcode.MatrixCodeDecoder;
import com.belvovio.signature.internal.barcode.symbology.ShapeExporter;
import com.belvovio.signature.internal.arrays.ProcessingState;
import com.belvovio.signature.internal.detection.TextRunWriter;

class ReaderDispatcher extends ChainProcessor
{
	/**
	 * Throws RecognitionException when LicenseState.getType() returns 0; any other value returns
	 * without effect.
	 */
	private void checkEvaluation()
	{
		if (LicenseState.getType() == 0)
		{
			throw new RecognitionException("Sorry, evaluation version only allows Code39 recognition\n Please set BarCodeReader's BarCodeReadType property to Code39Standard.");
		}
	}

	public ReaderDispatcher()
	{
	}

	public void addProcessors(RenderContext input)
	{
		BarCodeTypeBase searchType = input.getGraphics();

		// Identity comparison: only the shared ALL_TYPES instance takes the default set here; any
		// other value goes through the format checks.
		if (searchType == CodeConstants.ALL_TYPES)
		{
			addDefaultProcessors(input);
		}
		else
		{
			boolean isBarcode24DetectionSupportedValue = TypeSignatureChecker.matchesKnownTypes(searchType);
			boolean isDatamatrixSupportedValue = TypeSignatureChecker.matchesAlternateTypes(searchType);
			boolean isGs1DataBarSupportedValue = TypeSignatureChecker.matchesFormatFour(searchType);
			boolean isGs1ExpandedSupportedValue = TypeSignatureChecker.matchesFormatFive(searchType);
			boolean isText = TypeSignatureChecker.matchesFormatThree(searchType);
			boolean isMonochrome = TypeSignatureChecker.matchesFormatSix(searchType);
			boolean isRgb = TypeSignatureChecker.matchesFormatSeven(searchType);
			boolean isBarcodeCdCode128SupportedValue = TypeSignatureChecker.matchesFormatEight(searchType);
			boolean isQrSupportedValue = TypeSignatureChecker.matchesFormatTwo(searchType);
			boolean isMicroQrSupportedValue = TypeSignatureChecker.matchesFormatNine(searchType);
			boolean isDecoderSupportedValue = TypeSignatureChecker.matchesFormatTen(searchType);
			boolean isDatamatrix2DBarcodeSupportedValue = TypeSignatureChecker.matchesFormatOne(searchType);

			// When the type matches none of the twelve checks, the default set is used instead of
			// leaving the chain empty.
			if (!isBarcode24DetectionSupportedValue && !isDatamatrixSupportedValue && !isGs1DataBarSupportedValue && !isGs1ExpandedSupportedValue && !isText && !isMonochrome && !isQrSupportedValue && !isRgb && !isBarcodeCdCode128SupportedValue && !isMicroQrSupportedValue && !isDatamatrix2DBarcodeSupportedValue && !isDecoderSupportedValue)
			{
				addDefaultProcessors(input);
			}
			else
			{
				// Stages are added in this fixed order, so a type matching several formats gets
				// several stages.
				if (isBarcode24DetectionSupportedValue)
				{
					addProcessor(new ShapeExporter());
				}

				if (isDatamatrixSupportedValue)
				{
					addProcessor(new RunCollector());
				}

				// The expanded check adds SignatureMatcher(true) before the plain
				// SignatureMatcher, the same relative order as the default set.
				if (isGs1ExpandedSupportedValue)
				{
					addProcessor(new SignatureMatcher(true));
				}

				if (isGs1DataBarSupportedValue)
				{
					addProcessor(new SignatureMatcher());
				}

				if (isText)
				{
					addProcessor(new ElementBuilder());
				}

				// Formats six and seven share one TextRunWriter, added once even when both match.
				if (isMonochrome || isRgb)
				{
					addProcessor(new TextRunWriter());
				}

				if (isBarcodeCdCode128SupportedValue)
				{
					addProcessor(new ShapeProcessor());
				}

				if (isQrSupportedValue)
				{
					addProcessor(new ContourFilter());
				}

				if (isMicroQrSupportedValue)
				{
					addProcessor(new MatrixCodeDecoder());
				}

				// BarcodeDecoder is added only through format ten; the default set does not
				// include it.
				if (isDecoderSupportedValue)
				{
					addProcessor(new BarcodeDecoder());
				}

				if (isDatamatrix2DBarcodeSupportedValue)
				{
					addProcessor(new GradientProcessor());
				}
			}
		}
	}

	/**
	 * Registers ten stages in a fixed order that differs from the filtered path. RunCollector
	 * comes after both SignatureMatchers, and TextRunWriter comes before ElementBuilder.
	 */
	private void addDefaultProcessors(RenderContext input)
	{
		addProcessor(new ShapeExporter());
		addProcessor(new SignatureMatcher(true));
		addProcessor(new SignatureMatcher());
		addProcessor(new RunCollector());
		addProcessor(new TextRunWriter());
		addProcessor(new ElementBuilder());
		addProcessor(new ShapeProcessor());
		addProcessor(new ContourFilter());
		addProcessor(new MatrixCodeDecoder());
		addProcessor(new GradientProcessor());
	}

	@Override
	public void onEvent(RenderContext input, ProcessingState changes, Object options)
	{
		// A context that is not a ThresholdImage throws ClassCastException here, before the
		// license check runs.
		ThresholdImage threshold = (ThresholdImage)input;
		checkEvaluation();
	}
}
