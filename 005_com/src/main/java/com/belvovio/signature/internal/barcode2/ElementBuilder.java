/*
 * Acts as one filter stage over a render context. It asks which of three code types the requested
 * type matches, locates signature regions in the frame, and turns those regions into character
 * runs added to the context's palette list. DetectionResult regions become primary or GS1 runs,
 * depending on the verify flag and on whether their text parses as FNC1-prefixed application
 * identifiers. Other regions become secondary runs. Each run stores the region's four corners, its
 * angle in degrees in the font-size slot, grid counts in the left, top and right slots, and the
 * inverted flag as italic.
 */
package com.belvovio.signature.internal.barcode2;

import com.belvovio.signature.internal.components.barcode.core.impl.collections.ObjectList;
import com.belvovio.signature.internal.barcode.detection.BarFilter;
import com.belvovio.signature.internal.barcode.detection.CharTextRun;
import com.belvovio.signature.internal.barcode.detection.RenderContext;
import com.belvovio.signature.internal.barcode.detection.TextRunList;
import com.belvovio.signature.internal.components.barcode.core.impl.gs1.ApplicationIdentifier;
import com.belvovio.signature.internal.components.barcode.core.impl.gs1.ApplicationIdentifierTable;
import com.belvovio.signature.internal.c.a.b.i.layout.SignatureLocator;
import com.belvovio.signature.internal.components.barcode.core.impl.runtime.IntBits;
import com.belvovio.signature.internal.components.barcode.core.impl.system.StringUtils;
import com.belvovio.signature.internal.components.barcode.core.impl.text.TextBuilder;
import com.belvovio.signature.internal.util.tuple.Pair;


class ElementBuilder extends BarFilter
{
	/**
	 * The reversed flag, the clipped flag and operation code 2 go to the locator as extra
	 * switches. isSupported || isVerify is passed as one flag because createElement can build
	 * either a primary or a GS1 run from the same detection.
	 */
	private static void buildElements(RenderContext input, TextRunList output, boolean isSupported, boolean isDecodable, boolean isVerify)
	{
		boolean isCodabarVerify = input.isReversed();
		boolean isItf = input.isClipped();
		boolean isDatamatrixAllow = input.getOperation() == 2;
		ObjectList signs = SignatureLocator.findSignatures(input.getFrame(), isSupported || isVerify, isDecodable, isDatamatrixAllow, isCodabarVerify, isItf, input.getOperation());

		for (int i = 0; i < signs.size(); i++)
		{
			SignatureLocator.DetectedRegion sign = (SignatureLocator.DetectedRegion) signs.getItem(i);
			CharTextRun run = null;

			// DetectionResult regions go through createElement, which can return null and so drop
			// the region. Any other region always becomes a secondary-type run.
			if (IntBits.isInstanceOf(sign, SignatureLocator.DetectionResult.class))
			{
				run = createElement(isVerify, isSupported, sign.text);
			}
			else
			{
				run = new CharTextRun(StringUtils.toCharArray(sign.text), CodeConstants.SECONDARY_TYPE);
			}

			if (run != null)
			{
				// Corners are stored in A, B, D, C order, so that is the order readers of
				// getPositions see.
				run.getPositions().add(sign.cornerA.toPoint());
				run.getPositions().add(sign.cornerB.toPoint());
				run.getPositions().add(sign.cornerD.toPoint());
				run.getPositions().add(sign.cornerC.toPoint());
				// Radians are converted to degrees before being stored in the font-size slot, e.g.
				// an angle of Math.PI/2 gives 0.5 * 180 = 90.
				run.setFontSize((float)(sign.angle / Math.PI) * 180.0F);

				// Only DetectionResult regions carry row, column and bit-depth counts; they land
				// in the left, top and right slots.
				if (IntBits.isInstanceOf(sign, SignatureLocator.DetectionResult.class))
				{
					run.setLeft(((SignatureLocator.DetectionResult)sign).rowCount);
					run.setTop(((SignatureLocator.DetectionResult)sign).columnCount);
					run.setRight(((SignatureLocator.DetectionResult)sign).bitDepth);
				}

				run.setItalic(sign.inverted);
				output.addItem(run);
			}
		}
	}

	/**
	 * Without verify, every text becomes a primary run. With verify, text that parses as
	 * identifiers becomes a GS1 run holding the parenthesised form. Text that does not parse
	 * becomes a primary run only when the primary type was also requested; otherwise null is
	 * returned and the caller drops the region.
	 */
	private static CharTextRun createElement(boolean isVerify, boolean isSupported, String signature)
	{
		CharTextRun inputTo;
		inputTo = null;

		if (!isVerify)
		{
			inputTo = new CharTextRun(StringUtils.toCharArray(signature), CodeConstants.PRIMARY_TYPE);
		}
		else
		{
			Pair<String,Boolean> values = parseIdentifiers(signature);

			if ((Boolean)values.getSecond())
			{
				inputTo = new CharTextRun(((String)values.getFirst()).toCharArray(), CodeConstants.GS1_TYPE);
			}
			else if (isSupported)
			{
				inputTo = new CharTextRun(StringUtils.toCharArray(signature), CodeConstants.PRIMARY_TYPE);
			}
		}

		return inputTo;
	}

	/**
	 * Each flag is set when the requested type matches the primary, GS1 or secondary constant. No
	 * runs are built unless at least one flag is set, and the GS1 flag is what enables verify
	 * parsing.
	 */
	@Override
	public void process(RenderContext state)
	{
		boolean isSupported = state.getGraphics().matchesAny(new BarCodeTypeBase[] {CodeConstants.PRIMARY_TYPE});
		boolean isCode39Verify = state.getGraphics().matchesAny(new BarCodeTypeBase[] {CodeConstants.GS1_TYPE});
		boolean isDecodable = state.getGraphics().matchesAny(new BarCodeTypeBase[] {CodeConstants.SECONDARY_TYPE});

		if (isSupported || isDecodable || isCode39Verify)
		{
			buildElements(state, state.getPalette(), isSupported, isDecodable, isCode39Verify);
		}
	}

	// Rewrites a "<FNC1>"-prefixed text as "(AI)value" groups; the group separator (0x1D) ends variable-length values.
	private static Pair<String,Boolean> parseIdentifiers(String text1)
	{
		// Any RuntimeException during slicing falls back to the untouched input with false, so a
		// malformed string counts as not parsed.
		try
		{
			// Empty text, or text without the FNC1 marker, is returned unchanged with false, which
			// keeps createElement from producing a GS1 run.
			if (StringUtils.isEmpty(text1) || !StringUtils.contains(text1, "<FNC1>"))
			{
				return new Pair<String, Boolean>(text1, false);
			}

			String current = StringUtils.substring(text1, 0, 6);
			TextBuilder code39Supported = new TextBuilder();

			// Each pass consumes one identifier and its data from current; reaching an empty
			// current ends with true.
			while (current.length() > 0)
			{
				ApplicationIdentifier applicationIdentifier = ApplicationIdentifierTable.lookup(current);

				// An unknown identifier stops parsing: the text built so far plus the unparsed
				// rest is returned with false.
				if (applicationIdentifier == null)
				{
					return new Pair<String, Boolean>(code39Supported.append(current).toString(), false);
				}

				// The identifier is the first getLength() characters of current. For a
				// two-character code outside prefix mode this wraps two characters, as in "(xx)";
				// prefix-mode codes always wrap four.
				String identifier = StringUtils.format("({0})", new Object[] {current.substring(0, applicationIdentifier.getLength())});
				String value = StringUtils.substring(current, 0, applicationIdentifier.getLength());
				code39Supported.append(identifier);

				// Fixed-length identifiers take exactly minLength characters of the value as their
				// data segment.
				if (applicationIdentifier.isFixedLength())
				{
					String segment = value.substring(0, applicationIdentifier.minLength);
					current = StringUtils.substring(value, 0, applicationIdentifier.minLength);
					code39Supported.append(segment);
				}
				else
				{
					// A variable-length value ends at the first group separator when one is
					// present.
					int str = StringUtils.indexOf(value, '\u001d');

					if (str == -1)
					{
						// Without a separator, a value no longer than maxLength is appended and
						// parsing continues. A longer value is still appended, but it ends parsing
						// with true.
						if (value.length() <= applicationIdentifier.maxLength)
						{
							code39Supported.append(value);
							current = StringUtils.substring(value, 0, value.length());
						}
						else
						{
							return new Pair<String, Boolean>(code39Supported.append(value).toString(), true);
						}
					}
					else
					{
						// The text before the separator becomes the data segment; the separator
						// itself is never appended to the output.
						String segment = StringUtils.slice(value, 0, str);
						current = StringUtils.substring(value, 0, str + 1);
						code39Supported.append(segment);
					}
				}
			}

			return new Pair<String, Boolean>(code39Supported.toString(), true);
		}
		catch (RuntimeException ex)
		{
			return new Pair<String, Boolean>(text1, false);
		}
	}
}
