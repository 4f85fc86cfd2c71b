/*
 * Turns barcode settings into a laid-out and drawn barcode, for raster images (renderToImage) or
 * SVG output (renderToOutput). prepare must run first: computeLayout converts every settings
 * length to points in the shared BarcodeLayout, the subclass's encode turns the code text into a
 * pattern string of module characters, and computeTextLayout sizes the image and places the bars
 * and labels around that pattern. drawBarcode then walks the same layout: border, top and bottom
 * labels, then drawBars, which reads the pattern one character at a time and also draws the code
 * text and any supplement. Measuring (measureEncodedString) and drawing (drawBars) read the same
 * pattern alphabet, so a new pattern character has to be handled in both.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.shared.diagnostics.Preconditions;
import com.belvovio.signature.internal.barcode.shared.drawing.ImageSize;
import com.belvovio.signature.internal.barcode.shared.drawing.Paint;
import com.belvovio.signature.internal.barcode.shared.drawing.Point2;
import com.belvovio.signature.internal.barcode.shared.drawing.PointF;
import com.belvovio.signature.internal.barcode.shared.drawing.Rect;
import com.belvovio.signature.internal.barcode.shared.drawing.RectangleF;
import com.belvovio.signature.internal.barcode.shared.drawing.Size;
import com.belvovio.signature.internal.barcode.shared.drawing.SizeF;
import com.belvovio.signature.internal.barcode.shared.drawing.TextFont;
import com.belvovio.signature.internal.barcode.shared.io.ByteStream;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.common.graphics.barcode.impl.maxicode.MaxiCodeEncoder;
import com.belvovio.signature.internal.common.graphics.barcode.impl.maxicode.MaxiCodeRenderer;
import com.belvovio.signature.internal.barcode.shared.runtime.IntBits;
import com.belvovio.signature.internal.barcode.shared.text.Encodings;

/**
 * Subclasses supply encode, which returns the pattern string. They may also override
 * formatCodeText, formatDisplayText, computeExtraLayout, drawBorder and drawCode to change the
 * layout or drawing.
 */
public abstract class BarcodeGenerator
{
	/**
	 * Holds every input the generator reads; the constructor rejects a null value through
	 * Preconditions before any field is read.
	 */
	private final BarCodeBuilder settings;
	/**
	 * Copied from settings at construction; getEncodedTextWithChecksum uses it only for the two
	 * checksum symbologies.
	 */
	private final boolean alwaysShowChecksum;
	private final Encodings fontStyle;
	private final String display2DText;
	/**
	 * For two-dimensional symbologies this is the raw code text; for all others it has passed
	 * through TextEncoder first.
	 */
	private final String codeText;
	/**
	 * Supplement data cut to two or five characters; see the constructor for the exact rule.
	 */
	private final String supplement;
	private final BarcodeType2 symbology;
	private final int enableChecksum;
	/**
	 * Shared layout state. computeLayout and computeTextLayout write it, and the draw methods read
	 * it.
	 */
	private final BarcodeLayout measures;
	/**
	 * Text measurer built with the image's horizontal and vertical DPI, so measured sizes match
	 * the output resolution.
	 */
	private final TextMeasurer2 graphics;
	private Size size = new Size(0, 0);
	private boolean includeHeight = true;
	/**
	 * When true, the top label is neither measured nor drawn; the bottom label ignores this flag.
	 */
	private boolean skipText;
	/**
	 * Empty until prepare calls encode; a subclass that sets it through setPattern beforehand
	 * makes prepare skip encoding.
	 */
	private String pattern = "";
	private String encodedText = "";
	/**
	 * Bar pattern of the supplement, derived in prepare from the trimmed supplement; each '1' is
	 * drawn as one module-wide bar.
	 */
	private String supplementPattern = "";
	private String supplementText = "";
	private String checksum = "";

	public Encodings getFontStyle()
	{
		return this.fontStyle;
	}

	public int getEnableChecksum()
	{
		return this.enableChecksum;
	}

	public BarCodeBuilder getSettings()
	{
		return this.settings;
	}

	public BarcodeLayout getMeasures()
	{
		return this.measures;
	}

	public String getPattern()
	{
		return this.pattern;
	}

	protected void setPattern(String value)
	{
		this.pattern = value;
	}

	public String getChecksum()
	{
		return this.checksum;
	}

	protected void setChecksum(String checksum)
	{
		this.checksum = checksum;
	}

	/**
	 * Appends the checksum only when alwaysShowChecksum is set and the symbology is one of the two
	 * checksum types, compared by identity. In every other case it returns the encoded text
	 * unchanged.
	 */
	public String getEncodedTextWithChecksum()
	{
		if (this.alwaysShowChecksum && (this.symbology == BarcodeTypes2.firstChecksumType || this.symbology == BarcodeTypes2.secondChecksumType))
		{
			return StringUtils.concat(new String[] { this.encodedText, getChecksum() });
		}
		return this.encodedText;
	}


	/**
	 * prepare resets encodedText to the code text, so a value set before prepare runs is replaced.
	 */
	protected void setEncodedText(String encodedText)
	{
		this.encodedText = encodedText;
	}

	/**
	 * All label and code-text measurements go through the shared measurer, which uses the image
	 * DPI.
	 */
	protected SizeF measureString(String text, float width, TextFont font)
	{
		return this.graphics.measureText(text, width, font);
	}

	protected String getInvalidCodeTextMessage()
	{
		return StringUtils.format("Symbology {0} - codetext is invalid.", new Object[] { this.symbology });
	}

	/**
	 * Returns the code text unchanged; subclasses may override it.
	 * @param codeText Text to format.
	 * @return Formatted codeText.
	 */
	protected String formatCodeText(String codeText) { return codeText; }

	/**
	 * Returns the display text unchanged; subclasses may override it.
	 * @param displayText Text to format.
	 * @return Formatted text.
	 */
	protected String formatDisplayText(String displayText) { return displayText; }


	/**
	 * Captures settings values once, so changes made to settings after construction do not reach
	 * these final fields; the layout itself is computed later in prepare.
	 */
	protected BarcodeGenerator(BarCodeBuilder settings)
	{
		Preconditions.check(settings != null);
		this.settings = settings;
		this.alwaysShowChecksum = settings.getAlwaysShowChecksum();
		this.symbology = settings.getSymbology();
		this.measures = new BarcodeLayout();
		this.fontStyle = settings.getEncodings();

		// Two-dimensional symbologies keep the text as given; linear ones encode it through the
		// TextEncoder singleton.
		this.codeText = ((BarcodeTypes2.isTwoDimensional(settings.getSymbology())) ? settings.getCodeText() : TextEncoder.getInstance().encode(settings.getCodeText()));
		this.display2DText = settings.getDisplay2DText();
		// A one-character supplement gets a '0' appended, so "7" becomes "70". Lengths 2 to 4 keep
		// the first two characters, so "1234" becomes "12". Lengths of 5 or more keep the first
		// five, so "123456" becomes "12345". An empty supplement stays empty.
		this.supplement = ((settings.getSupplementData().length() == 1) ? StringUtils.concat(new String[] { settings.getSupplementData(), "0" }) : ((settings.getSupplementData().length() < 5) && (settings.getSupplementData().length() >= 2) ? StringUtils.substring(settings.getSupplementData(), 0, 2) : (settings.getSupplementData().length() >= 5) ? StringUtils.substring(settings.getSupplementData(), 0, 5) : settings.getSupplementData()));
		this.enableChecksum = settings.getEnableChecksum();
		// The measurer is released only through disposeRenderer.
		this.graphics = new TextMeasurer2(settings.getResolution().getDpiX(), settings.getResolution().getDpiY());
	}

	/**
	 * Must return a pattern string made of the characters that measureEncodedString and drawBars
	 * understand, with '\n' or ';' ending each row.
	 */
	public abstract String encode(String paramString);

	/**
	 * Releases the text measurer that every measureString call uses.
	 */
	public void disposeRenderer() { this.graphics.release(); }



	/**
	 * Order matters here. The layout has to exist before the pattern is measured, and the pattern
	 * has to exist before computeTextLayout can size the image around it.
	 */
	public void prepare()
	{
		getSettings().updateDisplayText();

		// processing option parameters
		computeLayout();
		// Discards any earlier setEncodedText value, so the displayed text is always the
		// constructor's code text.
		this.encodedText = this.codeText;
		this.supplementText = this.supplement;
		// Built from the trimmed supplement, so its length follows the two- or five-character
		// rule.
		this.supplementPattern = ChartTypes.toSupplementPattern(this.supplement);
		// Encodes only when no pattern is set yet, so calling prepare again does not encode a
		// second time.
		if (StringUtils.isEmpty(this.pattern))
		{
			this.pattern = encode(this.codeText);
		}

		// Needs the pattern produced above, since it measures the bars before placing the labels.
		computeTextLayout();

		// Rotation is applied last, after width and height have grown for labels and text.
		this.measures.rotate(getSettings().getRotationAngleF());
	}

	/**
	 * Converts the X dimension to points at horizontal DPI and adds 0.5 before the IntBits.toFixed
	 * conversion. The result is then kept between 1 and 999.
	 */
	public void computeXDimension()
	{
		getMeasures().setModuleSize(IntBits.toFixed(Double.valueOf(UnitConverter.toPoints(this.settings.getGraphicsUnit(), this.settings.getResolution().getDpiX(), this.settings.getxDimension()) + 0.5D), 14));
		// A converted value of 1000 or more becomes 999, and zero becomes 1, so every module keeps
		// some width.
		if (getMeasures().getModuleSize() >= 1000)
		{
			getMeasures().setModuleSize(999);
		}
		else if (getMeasures().getModuleSize() == 0)
		{
			getMeasures().setModuleSize(1);
		}
	}

	/**
	 * Writes the converted bar height into the quiet zone field, which drawBars later uses as the
	 * height of one row.
	 */
	public void computeYDimension() { getMeasures().setQuietZone(IntBits.toFixed(Float.valueOf(UnitConverter.toPoints(this.settings.getGraphicsUnit(), this.settings.getResolution().getDpiY(), this.settings.getBarHeight()) + 0.5F), 13)); }

	/**
	 * Adds the height of one measured "0" to the row height whenever code location is not 2, which
	 * leaves room for a text line.
	 */
	protected void computeCodeLocationOffset()
	{
		int offset = 0;

		if (getSettings().getCodeLocation() != 2)
		{
			// The wide 10000 width means the single character is measured on one line.
			offset = IntBits.toFixed(measureString("0", 10000.0F, getSettings().getFont()).copy().getHeight() + 0.5F, 13);
		}

		getMeasures().setQuietZone(getMeasures().getQuietZone() + offset);
	}

	/**
	 * Converts to points; a result at or above max becomes max - 1. For example, 12000 points with
	 * max 10000 gives 9999.
	 */
	private static float clampFloatUnits(int unit, float dpi, float units, float max)
	{
		float points = UnitConverter.toPoints(unit, dpi, units);
		return ((float)points >= max) ? max - 1.0F : (float)points;
	}

	/**
	 * Same cap as clampFloatUnits for values that are already integers: 10000 with max 10000
	 * becomes 9999.
	 */
	private static int clampIntUnits(int units, int max)
	{
		return (units >= max) ? max - 1 : units;
	}

	/**
	 * Converts every settings length to points, each at the DPI of its axis, and caps it. Image
	 * size is capped at 9999 and margins at 999.
	 */
	protected void computeLayout()
	{
		int graphicsUnit = getSettings().getGraphicsUnit();
		float minX = getSettings().getResolution().getDpiX();
		float minY = getSettings().getResolution().getDpiY();

		getMeasures().setWidth(clampFloatUnits(graphicsUnit, minX, getSettings().getImageWidth(), 10000.0F));
		if (this.includeHeight)
		{
			getMeasures().setHeight(clampFloatUnits(graphicsUnit, minY, getSettings().getImageHeight(), 10000.0F));
		}

		// Module size must be known before the wide-element width below, which is a multiple of
		// it.
		computeXDimension();
		// Wide-element width is the converted wide/narrow ratio times the module size; a converted
		// ratio of 3 with module size 4 gives 12.
		getMeasures().setAngleIndex(IntBits.toFixed(Double.valueOf(getSettings().getWideNarrowRatio() + 0.5D), 14) * getMeasures().getModuleSize());

		// If the ratio converts to zero, wide elements fall back to one module.
		if (getMeasures().getAngleIndex() == 0)
		{
			getMeasures().setAngleIndex(getMeasures().getModuleSize());
		}

		// Clearing first makes the row height come from the bar height alone, not from a previous
		// prepare.
		getMeasures().setQuietZone(0);
		computeYDimension();

		// Keeps the row height below 10000.
		getMeasures().setQuietZone(clampIntUnits(getMeasures().getQuietZone(), 10000));

		// Border width feeds both margins, the left one at horizontal DPI and the right one at
		// vertical DPI. With the border hidden, both become zero.
		getMeasures().setLeftMargin(clampFloatUnits(graphicsUnit, minX, (getSettings().getBorderVisible()) ? getSettings().getBorderWidth() : 0.0F, 1000.0F));
		getMeasures().setRightMargin(clampFloatUnits(graphicsUnit, minY, (getSettings().getBorderVisible()) ? getSettings().getBorderWidth() : 0.0F, 1000.0F));

		// Top and bottom margins are stored in leftPadding and rightPadding; computeTextLayout
		// adds them vertically.
		getMeasures().setLeftPadding(clampFloatUnits(graphicsUnit, minY, getSettings().getMargins().getTop(), 1000.0F));
		getMeasures().setRightPadding(clampFloatUnits(graphicsUnit, minY, getSettings().getMargins().getBottom(), 1000.0F));

		// Left and right margins are stored in minWidth and maxWidth; computeTextLayout adds them
		// horizontally.
		getMeasures().setMinWidth(clampFloatUnits(graphicsUnit, minX, getSettings().getMargins().getLeft(), 1000.0F));
		getMeasures().setMaxWidth(clampFloatUnits(graphicsUnit, minX, getSettings().getMargins().getRight(), 1000.0F));
		// Subclass hook that runs after the margins are known and before the text and label
		// spacings are set.
		computeExtraLayout();

		// Code-text space becomes the guard height and supplement space becomes the spacing, used
		// later for text gaps and the gap before a supplement.
		getMeasures().setGuardHeight(clampFloatUnits(graphicsUnit, minY, getSettings().getCodeTextSpace(), 1000.0F));
		getMeasures().setSpacing(clampFloatUnits(graphicsUnit, minX, getSettings().getSupplementSpace(), 1000.0F));
		// A label's space counts only while that label is visible; otherwise it is zero.
		getMeasures().setTopMargin(clampFloatUnits(graphicsUnit, minY, (getSettings().getTopLabel().getVisible()) ? getSettings().getTopLabel().getSpace() : 0.0F, 1000.0F));
		getMeasures().setBottomMargin(clampFloatUnits(graphicsUnit, minY, (getSettings().getBottomLabel().getVisible()) ? getSettings().getBottomLabel().getSpace() : 0.0F, 1000.0F));
	}

	/**
	 * Sizes the image around the measured pattern. It then places the bars, the top label and the
	 * bottom label, in that order, because each label may grow the height that later positions
	 * depend on.
	 */
	protected void computeTextLayout()
	{
		this.measures.setBarcodeBounds(measurePattern(this.pattern).copy());
		if (getSettings().getAutoSize())
		{
			// Example: left margin 2, left spacing 10, bars 100 and right spacing 10 give
			// 2*2+10+100+10 = 124.
			this.measures.setWidth(this.measures.getLeftMargin() * 2.0F + this.measures.getMinWidth() + this.measures.getBarcodeBounds().getWidth() + this.measures.getMaxWidth());
			// Code location 3 puts the code text beside the bars, so the width grows by the text
			// width plus a guard gap on each side.
			if (getSettings().getCodeLocation() == 3)
			{
				// Uses non-blank display text for two-dimensional symbologies, and the encoded
				// text with checksum otherwise; drawBars makes the same choice.
				String codeText = (BarcodeTypes2.isTwoDimensional(getSettings().getSymbology())) && (!"".equals(StringUtils.trim(this.display2DText))) ? this.display2DText : getEncodedTextWithChecksum();
				// The UPC/EAN-style subclasses are left out because they draw their text
				// themselves.
				if (!isDrawnWithSpecialLayout())
				{
					SizeF textSize = measureString(codeText, 1000.0F, getSettings().getFont()).copy();
					this.measures.setWidth(this.measures.getWidth() + (this.measures.getGuardHeight() * 2.0F + textSize.getWidth()));
					// Text taller than the bars makes the bar bounds take the text height.
					if (this.measures.getBarcodeBounds().getHeight() < textSize.getHeight())
					{
						this.measures.setBarcodeBounds(new SizeF(this.measures.getBarcodeBounds().getWidth(), textSize.getHeight()));
					}
				}
			}
			// Height is the border on top and bottom, plus the bars, plus the top and bottom
			// margins.
			if (this.includeHeight)
			{
				this.measures.setHeight(this.measures.getRightMargin() * 2.0F + this.measures.getBarcodeBounds().getHeight() + this.measures.getLeftPadding() + this.measures.getRightPadding());
			}
			// Bars start after the border and left margin, and below the border and top margin.
			this.measures.setBarsLeft(this.measures.getLeftMargin() + this.measures.getMinWidth());
			this.measures.setBarSpacing(this.measures.getRightMargin() + this.measures.getLeftPadding());
		}
		else
		{
			// center the bars inside the fixed image size
			this.measures.setBarsLeft((this.measures.getWidth() - this.measures.getBarcodeBounds().getWidth()) / 2.0F);
			// When the image is narrower than the bars, the bars start right after the border
			// instead of at a negative x.
			if (this.measures.getBarsLeft() < 0.0F)
			{
				this.measures.setBarsLeft(this.measures.getLeftMargin());
			}
			// Vertical centring: an image 200 high with 120-high bars leaves 40 above them.
			this.measures.setBarSpacing((this.measures.getHeight() - this.measures.getBarcodeBounds().getHeight()) / 2.0F);
			if (this.measures.getBarSpacing() < 0.0F)
			{
				this.measures.setBarSpacing(this.measures.getRightMargin());
			}
		}

		// Labels may wrap within the image width minus the border on both sides.
		float textWidth = this.measures.getWidth() - this.measures.getLeftMargin() * 2.0F;
		// The top label is laid out only when it is visible, has text and skipText is false.
		if (!this.skipText && getSettings().getTopLabel().getVisible() && getSettings().getTopLabel().getText().length() > 0)
		{
			this.measures.setMiddleBounds(measureString(getSettings().getTopLabel().getText(), textWidth, getSettings().getTopLabel().getTextFont()).copy());
			switch (getSettings().getTopLabel().getTextAlign())
			{
			// Alignment 0 is left, 1 is centred and any other value is right. The outer cases are
			// shifted 2 points outward.
			case 0:
				this.measures.setTopTextX(this.measures.getLeftMargin() + this.measures.getMinWidth() - 2.0F);
				break;
			case 1:
				this.measures.setTopTextX((this.measures.getWidth() - this.measures.getMiddleBounds().getWidth()) / 2.0F);
				break;
			default:
				this.measures.setTopTextX(this.measures.getWidth() - this.measures.getMiddleBounds().getWidth() - this.measures.getLeftMargin() - this.measures.getMaxWidth() + 2.0F);
				break;
			}
			// The top label sits just inside the border, below its own label space.
			this.measures.setTopTextY(this.measures.getRightMargin() + this.measures.getTopMargin());
			// With auto size, the image grows by the label height plus its space above and below,
			// and the bars move down by the same amount.
			if (getSettings().getAutoSize())
			{
				this.measures.setHeight(this.measures.getHeight() + (this.measures.getTopMargin() * 2.0F + this.measures.getMiddleBounds().getHeight()));
				this.measures.setBarSpacing(this.measures.getBarSpacing() + (this.measures.getTopMargin() * 2.0F + this.measures.getMiddleBounds().getHeight()));
			}
		}

		// The bottom label is laid out regardless of skipText.
		if (getSettings().getBottomLabel().getVisible() && getSettings().getBottomLabel().getText().length() > 0)
		{
			this.measures.setBottomBounds(measureString(getSettings().getBottomLabel().getText(), textWidth, getSettings().getBottomLabel().getTextFont()).copy());
			// The bottom label's x is stored in the checkHeight field, using the same alignment
			// codes as the top label.
			switch (getSettings().getBottomLabel().getTextAlign())
			{
			case 0:
				this.measures.setCheckHeight(this.measures.getLeftMargin() + this.measures.getMinWidth() - 2.0F);
				break;
			case 1:
				this.measures.setCheckHeight((this.measures.getWidth() - this.measures.getBottomBounds().getWidth()) / 2.0F);
				break;
			default:
				this.measures.setCheckHeight(this.measures.getWidth() - this.measures.getBottomBounds().getWidth() - this.measures.getLeftMargin() - this.measures.getMaxWidth() + 2.0F);
				break;
			}
			// Height grows before the y position below is computed, so the label lands at the new
			// bottom.
			if (getSettings().getAutoSize())
			{
				this.measures.setHeight(this.measures.getHeight() + (this.measures.getBottomMargin() * 2.0F + this.measures.getBottomBounds().getHeight()));
			}
			// The bottom label's y, stored in checkWidth, is the image height minus the label, its
			// space and the border.
			this.measures.setCheckWidth(this.measures.getHeight() - this.measures.getBottomMargin() - this.measures.getRightMargin() - this.measures.getBottomBounds().getHeight());
		}
	}

	/**
	 * Hook called from computeLayout after the margins are set; it does nothing here.
	 */
	protected void computeExtraLayout() {}

	/**
	 * Measures a pattern. Width is the sum of the character widths up to the first row end, so
	 * only the first row sets the width. Height is the row count times the row height.
	 */
	private static SizeF measureEncodedString(String property, int moduleSize, int quietZone, int angleIndex, float rotationAngle)
	{
		float width = 0.0F;
		int stopIndex = -1;
		boolean infontinued = false;
		for (int i = 0; i < property.length(); i++)
		{
			// Narrow and special module characters each add one module width.
			if ((property.charAt(i) == '0') || (property.charAt(i) == '1') || (property.charAt(i) == '.') || (property.charAt(i) == 'A') || (property.charAt(i) == 'D') || (property.charAt(i) == 'T') || (property.charAt(i) == 'v') || (property.charAt(i) == '^') || (property.charAt(i) == ':') || (property.charAt(i) == ','))
			{
				width += moduleSize; continue;
			}if ((property.charAt(i) == '2') || (property.charAt(i) == '*'))
			{
				// '2' (wide bar) and '*' (wide gap) add the wide-element width.
				width += angleIndex; continue;
			}if (property.charAt(i) == '3')
			{
				// '3' is a double-module gap.
				width += 2 * moduleSize; continue;
			}if ((property.charAt(i) != '\n') && (property.charAt(i) != ';'))
				throw new BarcodeException("encode error");
			// Stops at the first row end; later rows are assumed to have the same length.
			stopIndex = i;
			if (property.charAt(i) == ';')
				infontinued = true;
			break;
		}

		// Without a row end there is one row. Otherwise the row count is (length + 1) / (first row
		// end + 1), using integer division. For "0110\n0110\n": 11 / 5 = 2 rows.
		float height = (stopIndex < 0 ? 1 : (property.length() + 1) / (stopIndex + 1)) * quietZone;

		// A ';' row end adds a quarter of the module size times the rotation angle to the height.
		if (infontinued)
		{
		   height += moduleSize * rotationAngle / 4.0F;
		}

		return new SizeF(width, height);
	}

	/**
	 * Returns the pattern's bounds with room for a supplement and for code text above or below the
	 * bars.
	 */
	private SizeF measurePattern(String pattern)
	{
		SizeF bounds = new SizeF();

		// With an 'S' marker, only the part before it is measured. The height then gains one
		// module plus the converted bar height, with no 0.5 added here.
		if (StringUtils.indexOf(pattern, 'S') >= 0)
		{
			SizeF prefixSize = measureEncodedString(StringUtils.substring(pattern, 0, StringUtils.indexOf(pattern, 'S')), this.measures.getModuleSize(), this.measures.getQuietZone(), this.measures.getAngleIndex(), this.measures.getRotationAngle()).copy();

			int supplementHeight = IntBits.toFixed(UnitConverter.toPoints(getSettings().getGraphicsUnit(), getSettings().getResolution().getDpiY(), getSettings().getBarHeight()), 13);
			bounds = new SizeF(prefixSize.getWidth(), prefixSize.getHeight() + this.measures.getModuleSize() + supplementHeight);
		}
		else
		{
			measureEncodedString(pattern, this.measures.getModuleSize(), this.measures.getQuietZone(), this.measures.getAngleIndex(), this.measures.getRotationAngle()).copyTo(bounds);
		}

		// Both sizes pass through IntBits.toFixed before the extra parts are added.
		float width = IntBits.toFixed(bounds.getWidth(), 13);
		float height = IntBits.toFixed(bounds.getHeight(), 13);

		// A supplement adds the spacing plus one module per supplement pattern character, but only
		// when its text has two or more characters.
		if (hasSupplement() && (this.supplementText.length() >= 2))
		{
			width += this.measures.getSpacing() + this.supplementPattern.length() * this.measures.getModuleSize();
		}

		// Code locations 0 and 1 put the text above or below the bars, so the height gains the
		// text height plus a guard gap on each side.
		if ((getSettings().getCodeLocation() == 1) || (getSettings().getCodeLocation() == 0))
		{
			String codeText = (BarcodeTypes2.isTwoDimensional(getSettings().getSymbology())) && (!"".equals(StringUtils.trim(this.display2DText))) ? this.display2DText : getEncodedTextWithChecksum();

			if (getSettings().getAutoSize())
			{
				// Special-layout subclasses add only a guard gap, and only for UpcA.
				if (isDrawnWithSpecialLayout())
				{
					if (IntBits.isInstance(this, UpcA.class))
						height += this.measures.getGuardHeight();
				}
				else {
					height += this.measures.getGuardHeight() * 2.0F + measureString(codeText, width + this.measures.getLeftMargin() * 2.0F + this.measures.getMinWidth() + this.measures.getMaxWidth(), getSettings().getFont()).getHeight();
				}

			}
			else
			{
				// Without auto size, text wraps within the fixed image width minus the border.
				height += this.measures.getGuardHeight() * 2.0F + measureString(codeText, this.measures.getWidth() - this.measures.getLeftMargin() * 2.0F, getSettings().getFont()).getHeight();
			}
		}

		return new SizeF(width, height);
	}


	/**
	 * Runs prepare, sizes the image to the rounded layout, sets the renderer's DPI and draws into
	 * it; the returned ImageSize is what the renderer drew on.
	 */
	public ImageSize renderToImage()
	{
		prepare();

		ImageSize result = new ImageSize(this.measures.getRoundedWidth(), this.measures.getRoundedHeight());

		PositionedBarcode renderer = new PositionedBarcode(result, this.settings);
		renderer.setPosition2(this.settings.getResolution().getDpiX(), this.settings.getResolution().getDpiY());

		drawBarcode(renderer);

		return result;
	}

	/**
	 * Writes SVG to the given stream; the canvas is released in finally even when drawing throws.
	 */
	public void renderToOutput(ByteStream output)
	{
		prepare();

		SvgCanvas renderer = new SvgCanvas(this.measures.getRoundedWidth(), this.measures.getRoundedHeight(), output, this.settings);
		try
		{
			drawBarcode(renderer);
		}
		finally
		{
			if (renderer != null) renderer.release();
		}
	}

	/**
	 * Fills with the background colour first. It draws the border and both labels in image
	 * coordinates, then moves to the bar origin before drawing the bars.
	 */
	public void drawBarcode(Renderer renderer)
	{
		renderer.setClipRegion(getSettings().getBackgroundColor().getColor());

		// For a nonzero angle, the position goes to the image centre and the angle is passed to
		// setLineWidth. The position then moves back by half the outer size, so later drawing
		// stays relative to the rotated origin.
		if (getSettings().getRotationAngleF() != 0.0F)
		{
			renderer.setPosition(this.measures.getRoundedWidth() / 2.0F, this.measures.getRoundedHeight() / 2.0F);
			renderer.setLineWidth(getSettings().getRotationAngleF());
			renderer.setPosition(-this.measures.getOuterWidth() / 2.0F, -this.measures.getOuterHeight() / 2.0F);
		}

		drawBorder(renderer);
		drawTopText(renderer);
		drawBottomText(renderer);

		// drawBars works relative to this point, which computeTextLayout set to the bars' top-left
		// corner.
		renderer.setPosition(this.measures.getBarsLeft(), this.measures.getBarSpacing());
		drawBars(renderer);
	}

	/**
	 * Draws the border only when it is enabled and both margins are positive.
	 */
	protected void drawBorder(Renderer renderer)
	{
		if ((getSettings().getBorderVisible()) && (this.measures.getLeftMargin() > 0.0F) && (this.measures.getRightMargin() > 0.0F))
		{
			// Horizontal edges use the right-margin value as pen width; vertical edges use the
			// left-margin value.
			Pen topBorderPen = renderer.createPath(getSettings().getBorderColor().getColor(), IntBits.toFixed(Double.valueOf(MathHelper.round(this.measures.getRightMargin())), 14));
			Pen leftBorderPen = renderer.createPath(getSettings().getBorderColor().getColor(), IntBits.toFixed(Double.valueOf(MathHelper.round(this.measures.getLeftMargin())), 14));
			topBorderPen.setValue(getSettings().getBorderDashStyle());
			leftBorderPen.setValue(getSettings().getBorderDashStyle());
			Size size = new Size(this.measures.getOuterWidth(), this.measures.getOuterHeight());

			// Lines are inset by half the pen width, rounded up at the top and left and down at
			// the bottom and right. A 3-point pen puts the top line at y = 2 and the bottom line
			// at height minus 1.
			renderer.drawLine(topBorderPen, new Point2(0, IntBits.toFixed(Double.valueOf(MathHelper.ceiling(topBorderPen.getValue() / 2.0F)), 14)), new Point2(size.getWidth(), IntBits.toFixed(Double.valueOf(MathHelper.ceiling(topBorderPen.getValue() / 2.0F)), 14)));
			renderer.drawLine(topBorderPen, new Point2(0, size.getHeight() - IntBits.toFixed(Double.valueOf(MathHelper.floor((double) (topBorderPen.getValue() / 2.0F))), 14)), new Point2(size.getWidth(), size.getHeight() - IntBits.toFixed(Double.valueOf(MathHelper.floor((double) (topBorderPen.getValue() / 2.0F))), 14)));
			renderer.drawLine(leftBorderPen, new Point2(IntBits.toFixed(Double.valueOf(MathHelper.ceiling(leftBorderPen.getValue() / 2.0F)), 14), 0), new Point2(IntBits.toFixed(Double.valueOf(MathHelper.ceiling(leftBorderPen.getValue() / 2.0F)), 14), size.getHeight()));
			renderer.drawLine(leftBorderPen, new Point2(size.getWidth() - IntBits.toFixed(Double.valueOf(MathHelper.floor((double) (leftBorderPen.getValue() / 2.0F))), 14), 0), new Point2(size.getWidth() - IntBits.toFixed(Double.valueOf(MathHelper.floor((double) (leftBorderPen.getValue() / 2.0F))), 14), size.getHeight()));
		}
	}

	/**
	 * Draws the top label at the position and size that computeTextLayout measured; the brush is
	 * released in finally.
	 */
	private void drawTopText(Renderer renderer)
	{
		if (this.skipText)
			return;
		LabelText topLabel = getSettings().getTopLabel();
		if ((!topLabel.getVisible()) || (StringUtils.isEmpty(topLabel.getText())))
			return;
		Brush topTextBoundsPen = renderer.createBrush(getSettings().getTopLabel().getTextBounds().getColor());
		try {
			renderer.drawString(topLabel.getText(), topLabel.getTextFont(), topTextBoundsPen, new RectangleF(this.measures.getTopTextX(), this.measures.getTopTextY(), this.measures.getMiddleBounds().getWidth(), this.measures.getMiddleBounds().getHeight()));
		}
		finally
		{
			if (topTextBoundsPen != null) topTextBoundsPen.release();
		}
	}

	/**
	 * Same as drawTopText for the bottom label, except that skipText is not checked.
	 */
	private void drawBottomText(Renderer renderer)
	{
		LabelText bottomLabel = getSettings().getBottomLabel();
		if ((!bottomLabel.getVisible()) || (StringUtils.isEmpty(bottomLabel.getText())))
			return;
		Brush bottomTextBoundsPen = renderer.createBrush(getSettings().getBottomLabel().getTextBounds().getColor());
		try {
			// The x position comes from checkHeight and the y position from checkWidth, as
			// computeTextLayout stored them.
			renderer.drawString(bottomLabel.getText(), bottomLabel.getTextFont(), bottomTextBoundsPen, new RectangleF(this.measures.getCheckHeight(), this.measures.getCheckWidth(), this.measures.getBottomBounds().getWidth(), this.measures.getBottomBounds().getHeight()));
		}
		finally
		{
			if (bottomTextBoundsPen != null) bottomTextBoundsPen.release();
		}
	}

	/**
	 * Draws the code text into the given rectangle unless code location is 2. Subclasses override
	 * it to place the text differently; the result is used as the supplement's top offset.
	 */
	protected float drawCode(Renderer renderer, RectangleF rectangle, int top, Brush fillPen, Brush backgroundPen)
	{
		float boundsTop = 0.0F;

		if (getSettings().getCodeLocation() != 2)
		{
			String codeText = (BarcodeTypes2.isTwoDimensional(getSettings().getSymbology())) && (!"".equals(this.display2DText.trim())) ? this.display2DText : getEncodedTextWithChecksum();

			// At location 3 with a supplement, this call draws nothing, because drawBars draws the
			// text after the supplement.
			if ((getSettings().getCodeLocation() != 3) || (!hasSupplement()))
			{
				renderer.drawString(codeText, getSettings().getFont(), fillPen, rectangle.getRect());
			}

		}

		// Always returns 0 here, so the supplement gets no extra offset.
		return boundsTop;
	}

	/**
	 * Walks the pattern with a running cursor x, the pending bar's left edge y and the pending bar
	 * width. A pending bar is drawn when a gap or row end arrives. Afterwards it places the code
	 * text and supplement, and throws if a fixed-size image is too small.
	 */
	public void drawBars(Renderer renderer)
	{
		BarcodeLayout l = this.measures;
		String p = this.pattern;

		// Brushes are released at the end of the method.
		Brush barPen = renderer.createBrush(getSettings().getBarColor().getColor());
		Brush textPen = renderer.createBrush(getSettings().getTextColor().getColor());
		Brush backgroundPen = renderer.createBrush(getSettings().getBackgroundColor().getColor());

		String codeText = (BarcodeTypes2.isTwoDimensional(getSettings().getSymbology())) && (!"".equals(StringUtils.trim(this.display2DText))) ? this.display2DText : getEncodedTextWithChecksum();

		// Text wraps within the image width minus the border.
		SizeF textSize = this.graphics.measureText(codeText, l.getWidth() - l.getLeftMargin() * 2.0F, getSettings().getFont()).copy();

		// Starts the text at the alignment offset; locations 1 and 3 may change it below.
		float boundsLeft = computeCodeTextOffset(textSize.copy());
		float originX = boundsLeft;
		// Location 3 starts the text at the top of the bars; the others start one guard gap down.
		float originY = getSettings().getCodeLocation() == 3 ? 0 : l.getGuardHeight();

		float boundsTop = 0.0F;

		// Text above the bars pushes the first row down by the text height plus two guard gaps.
		if (getSettings().getCodeLocation() == 0)
			boundsTop = IntBits.toFixed(textSize.getHeight() + l.getGuardHeight() * 2.0F, 13);

		int x = 0;
		int y = 0;
		int leftGuardPosition = 0;
		int lastGraphicsRight = 0;
		// Converted once; each bar is drawn this much narrower.
		int reduction = barReduction();

		// Top of the current row. It grows by one row height at each row end.
		int startY = IntBits.toFixed(boundsTop, 13);
		int barWidth = 0;
		// '1' and '2' widen the pending bar, gap characters flush it, '\n' and ';' start a new row
		char[] chars = StringUtils.toCharArray(p);
		for (int i = 0; i < chars.length; i++)
		{
			switch (chars[i])
			{
			// Gap module: draws any pending bar at y, then skips one module and moves y to the new
			// cursor.
			case '0':
				if (barWidth > 0)
				{
					drawBar(renderer, this.settings.getFilledBars(), getSettings().getSymbology(), getSettings().getBarColor().getColor(), y, startY, barWidth, l.getQuietZone(), reduction);

					barWidth = 0;
				}
				x += l.getModuleSize();
				y = x;
				break;
			// Bar module: only widens the pending bar, so consecutive '1's become one rectangle.
			case '1':
				x += l.getModuleSize();
				barWidth += l.getModuleSize();
				break;
			// Single-module bar from the row top, shortened by the text offset at the bottom.
			case 'A':
				drawBar(renderer, this.settings.getFilledBars(), getSettings().getSymbology(), getSettings().getBarColor().getColor(), y, startY, l.getModuleSize(), l.getQuietZone() - l.getTextOffset(), reduction);

				x += l.getModuleSize();
				y = x;
				break;
			// Single-module bar starting one text offset lower, with the same shortened length.
			case 'D':
				drawBar(renderer, this.settings.getFilledBars(), getSettings().getSymbology(), getSettings().getBarColor().getColor(), y, startY + l.getTextOffset(), l.getModuleSize(), l.getQuietZone() - l.getTextOffset(), reduction);

				x += l.getModuleSize();
				y = x;
				break;
			// Starts one text offset lower and is shortened by two text offsets, so it covers only
			// the middle part of the row.
			case 'T':
				drawBar(renderer, this.settings.getFilledBars(), getSettings().getSymbology(), getSettings().getBarColor().getColor(), y, startY + l.getTextOffset(), l.getModuleSize(), l.getQuietZone() - l.getTextOffset() - l.getTextOffset(), reduction);

				x += l.getModuleSize();
				y = x;
				break;
			// Short bar of height equal to the text spacing, placed at the bottom of the row.
			case '.':
				drawBar(renderer, this.settings.getFilledBars(), getSettings().getSymbology(), getSettings().getBarColor().getColor(), y, startY + l.getQuietZone() - l.getTextSpacing(), l.getModuleSize(), l.getTextSpacing(), reduction);

				x += l.getModuleSize();
				y = x;
				break;
			// Behaves exactly like '0'.
			case 'F':
				if (barWidth > 0)
				{
					drawBar(renderer, this.settings.getFilledBars(), getSettings().getSymbology(), getSettings().getBarColor().getColor(), y, startY, barWidth, l.getQuietZone(), reduction);
					barWidth = 0;
				}
				x += l.getModuleSize();
				y = x;
				break;
			// Moves only the next element's left edge, by half a module, without moving the
			// cursor.
			case ':':
				y += l.getModuleSize() / 2;
				break;
			case ',':
				y += l.getModuleSize();
				break;
			// Draws the pending bar, then starts a new row unless this is the last character.
			case '\n':
				if (barWidth > 0)
				{
					drawBar(renderer, this.settings.getFilledBars(), getSettings().getSymbology(), getSettings().getBarColor().getColor(), y, startY, barWidth, l.getQuietZone(), reduction);
					barWidth = 0;
				}
				// A trailing row end does not add a row, so the row count after the loop still
				// matches.
				if (i != chars.length - 1)
				{
					y = x = 0;
					startY += l.getQuietZone();
				}
				break;
			// Starts a new row unless it is the last character, without drawing a pending bar.
			case ';':
				if (i != chars.length - 1)
				{
					y = x = 0;
					startY += l.getQuietZone();
				}
				else
				{
					// At the end it syncs the cursor to y, so the width check uses the last
					// element drawn.
					x = y;
				}
				break;
			// From here on, rows are one module high.
			case 'S':
				resetQuietZoneToModuleSize(l);
				break;
			// Wide bar: widens the pending bar by the wide-element width.
			case '2':
				x += l.getAngleIndex();
				barWidth += l.getAngleIndex();
				break;
			// Wide gap: draws the pending bar, then skips the wide-element width.
			case '*':
				if (barWidth > 0)
				{
					drawBar( renderer, settings.getFilledBars(), getSettings().getSymbology(), getSettings().getBarColor().getColor(), y, startY, barWidth, l.getQuietZone(), reduction);
					barWidth = 0;
				}
				x += l.getAngleIndex();
				y = x;
				break;
			// Double gap: draws the pending bar, then skips two modules.
			case '3':
				if (barWidth > 0)
				{
					drawBar(renderer, this.settings.getFilledBars(), getSettings().getSymbology(), getSettings().getBarColor().getColor(), y, startY, barWidth, l.getQuietZone(), reduction);
					barWidth = 0;
				}
				x += 2 * l.getModuleSize();
				y = x;
				break;

			// Square module at y. Only y advances, so a row made of these measures its width
			// through y.
			case 'v':
				drawSolidBar(renderer, getSettings().getBarColor().getColor(), y, startY, l.getModuleSize());
				y += l.getModuleSize();
				break;
			// These draw MaxiCode elements at y and advance only y.
			case '@':
				MaxiCodeRenderer.drawConcentricRings(renderer, getSettings().getBarColor(), getSettings().getBackgroundColor(), l, y, startY);
				y += l.getModuleSize();
				break;
			case '^':
				MaxiCodeRenderer.drawCentralPattern(renderer, getSettings().getBarColor().getColor(), y, startY, l.getModuleSize());
				y += l.getModuleSize();
				break;
			}

		}

		// The drawn row's width is the farther of the cursor and the left edge.
		leftGuardPosition = MathHelper.max(y, x);

		// A bar that runs to the end of the pattern still has to be drawn.
		if (barWidth > 0)
		{
			drawBar(renderer, this.settings.getFilledBars(), getSettings().getSymbology(), getSettings().getBarColor().getColor(), y, startY, barWidth, l.getQuietZone(), reduction);
		}

		// startY becomes the bottom of the last row, so text and supplements below it are placed
		// under the bars.
		if (leftGuardPosition != 0)
		{
			startY += l.getQuietZone();
		}

		// MaxiCode gains the same quarter of module times angle that measureEncodedString adds for
		// ';'.
		if (IntBits.isInstance(this, MaxiCodeEncoder.class))
		{
			startY += IntBits.toFixed(l.getModuleSize() * l.getRotationAngle(), 13) / 4;
		}

		// Text beside the bars starts one guard gap after them; Itf14Border adds the spacing too,
		// and UpcA moves it below the bars.
		if (getSettings().getCodeLocation() == 3)
		{
			originX = leftGuardPosition + l.getGuardHeight();
			if (IntBits.isInstance(this, Itf14Border.class))
			{
				originX += IntBits.toFixed(l.getSpacing(), 13);
			}
			if (IntBits.isInstance(this, UpcA.class))
			{
				originY = startY + l.getGuardHeight();
			}
		}

		// The supplement starts one spacing after the main bars.
		lastGraphicsRight = leftGuardPosition + IntBits.toFixed(l.getSpacing(), 13);

		// Location 1 puts the text below the last row.
		if (getSettings().getCodeLocation() == 1)
		{
			originY = startY + l.getGuardHeight();
		}
		PointF codeTextOffset = new PointF(originX, originY);

		boundsTop = drawCode(renderer, new RectangleF(codeTextOffset.getX(), codeTextOffset.getY(), textSize.getWidth(), textSize.getHeight()), startY, textPen, backgroundPen);

		// Single-element array that drawSupplement advances, so the end of the supplement can be
		// read back.
		int[] position = { lastGraphicsRight };
		drawSupplement(renderer, startY, position, boundsTop, textPen, barPen);
		leftGuardPosition = position[0];

		// At location 3 with a supplement, the code text goes after the supplement.
		if ((this.settings.getCodeLocation() == 3) && (hasSupplement()))
		{
			renderer.drawString(codeText, getSettings().getFont(), textPen, new RectangleF(leftGuardPosition, originY, 1000.0F, textSize.getHeight()));
		}
		barPen.release();
		backgroundPen.release();
		textPen.release();

		// With fixed size, this throws when the final left edge or the bottom of the bars lies
		// beyond the rounded image size.
		if ((!this.settings.getAutoSize()) && ((this.measures.getRoundedWidth() < y) || (this.measures.getRoundedHeight() < startY)))
			throw new BarcodeException(StringUtils.format("Too small image's size - width: {0}px, height: {1}px. The generated barcode don't fit to image. Barcode size - width: {2}px,  height: {3}px.", new Object[] { Integer.valueOf(this.measures.getRoundedWidth()), Integer.valueOf(this.measures.getRoundedHeight()), Integer.valueOf(y), Integer.valueOf(startY) }));
	}

	/**
	 * Fills a size-by-size square whose top-left corner is at (x, y).
	 */
	private void drawSolidBar(Renderer renderer, Paint color, int x, int y, int size)
	{
		Brush solidBarPen = renderer.createBrush(color.getColor());
		try {
			renderer.fillRectangle(solidBarPen, new RectangleF(x, y, size, size));
		}
		finally
		{
			if (solidBarPen != null) solidBarPen.release();
		}
	}

	/**
	 * Unfilled linear bars are drawn as 1-point outlines; all other bars are filled. Either way
	 * the width is reduced: thickness 6 with reduction 1 draws 5.
	 */
	private void drawBar(Renderer renderer, boolean filledBars, BarcodeType2 symbology, Paint color, int xPosition, int yOffset, int thickness, int length, int barReduction)
	{
		if ((!filledBars) && (BarcodeTypes2.isLinear(symbology)))
		{
			Pen pen = renderer.createPath(color.getColor(), 1.0F);
			try {
				renderer.drawRect(pen, new Rect(xPosition, yOffset, thickness - barReduction, length));
			} finally {
				if (pen != null) pen.release(); 
			} 
		}
		else
		{
			Brush solidBarPen = renderer.createBrush(color.getColor());
			try {
				renderer.fillRect(solidBarPen, new Rect(xPosition, yOffset, thickness - barReduction, length));
			} finally {
				if (solidBarPen != null) solidBarPen.release();  
			}
		}
	}

	/**
	 * Sets the row height to one module, which makes the rows that follow 'S' square.
	 */
	private void resetQuietZoneToModuleSize(BarcodeLayout l) { l.setQuietZone(l.getModuleSize()); }

	/**
	 * Draws the supplement text at the top and its bars below it. Each pattern character advances
	 * position[0] by one module, and only '1' draws a bar.
	 */
	private void drawSupplement(Renderer renderer, int top, int[] position, float boundsTop, Brush fillPen, Brush barPen)
	{
		if ((hasSupplement()) && (this.supplementText.length() >= 2))
		{
			SizeF supplementSize = measureString(this.supplementText, 10000.0F, getSettings().getFont()).copy();

			// Bars fill what is left of the height: top 80, text 12 and bounds offset 0 give 68.
			// Zero or less becomes 1.
			float heightSupplement = top - supplementSize.getHeight() - boundsTop;

			if (heightSupplement <= 0.0F)
				heightSupplement = 1.0F;
			// Supplement text is hidden along with the code text at location 2.
			if (getSettings().getCodeLocation() != 2)
				renderer.drawText(this.supplementText, getSettings().getFont(), fillPen, position[0], 2.0F);
			char[] supplementsArray = StringUtils.toCharArray(this.supplementPattern);
			int reduction = barReduction();
			for (char c : supplementsArray)
			{
				if (c == '1')
				{
					// Bars start 2 points below the measured text.
					drawBar(renderer, this.settings.getFilledBars(), getSettings().getSymbology(), getSettings().getBarColor().getColor(), position[0], IntBits.toFixed(Float.valueOf(supplementSize.getHeight() + 2.0F), 13), this.measures.getModuleSize(), IntBits.toFixed(Float.valueOf(heightSupplement), 13), reduction);
				}

				position[0] += this.measures.getModuleSize();
			}
		}
	}

	/**
	 * Bar-width reduction converted at horizontal DPI, with 0.5 added before IntBits.toFixed.
	 */
	private int barReduction()
	{
		return IntBits.toFixed(UnitConverter.toPoints(getSettings().getGraphicsUnit(), getSettings().getResolution().getDpiX(), getSettings().getBarWidthReduction()) + 0.5D, 14);
	}

	/**
	 * Returns the code text's x offset from the bars for alignment 0 (left), 2 (right) or any
	 * other value (centre). Location 2 always gives 0.
	 */
	private float computeCodeTextOffset(SizeF textSize)
	{
		if (getSettings().getCodeLocation() == 2)
			return 0.0F;
		float offset;
		BarcodeLayout l = this.measures;

		// With a supplement, text is aligned over the main bars only. Bounds 150, spacing 10 and a
		// 40-module-wide supplement leave 100; 60-wide centred text gives 20.
		if (hasSupplement() && (this.supplementText.length() >= 2))
		{
			float d = l.getBarcodeBounds().getWidth() - l.getSpacing() - this.supplementPattern.length() * l.getModuleSize();
			offset = getSettings().getCodeTextAlignment() == 0 ? 0.0F : getSettings().getCodeTextAlignment() == 2 ? d - textSize.getWidth() : (d - textSize.getWidth()) / 2.0F;
		}
		else
		{
			offset = getSettings().getCodeTextAlignment() == 0 ? 0.0F : getSettings().getCodeTextAlignment() == 2 ? l.getBarcodeBounds().getWidth() - textSize.getWidth() : (l.getBarcodeBounds().getWidth() - textSize.getWidth()) / 2.0F;
		}

		// Text at least as wide as the bars is centred on the usable image width, with 2 points
		// added.
		if (textSize.getWidth() >= l.getBarcodeBounds().getWidth())
		{
			offset = (l.getBarcodeBounds().getWidth() - (l.getWidth() - l.getLeftMargin() * 2.0F)) / 2.0F + 2.0F;
		}

		// An offset outside the bars is reset to 0. When the image is wider than the bars, it is
		// recomputed per alignment so the text stays inside the image.
		if ((offset < 0.0F) || (offset > l.getBarcodeBounds().getWidth()))
		{
			offset = 0.0F;
			float d = l.getWidth();
			if (d > l.getBarcodeBounds().getWidth())
			{
				if (getSettings().getCodeTextAlignment() == 0)
				{
					offset = (l.getBarcodeBounds().getWidth() + l.getLeftMargin() * 2.0F - d) / 2.0F + 2.0F;
				}
				else if (getSettings().getCodeTextAlignment() == 1)
				{
					if (textSize.getWidth() < d)
					{
						offset = -(textSize.getWidth() - l.getBarcodeBounds().getWidth()) / 2.0F + 2.0F;
					}
				}
				else if (textSize.getWidth() < d)
				{
					// For right alignment: half the image width beyond the bars, plus the border
					// and 2 points.
					float delimiterOffset = (d - l.getBarcodeBounds().getWidth()) / 2.0F + l.getLeftMargin() + 2.0F;
					if (delimiterOffset <= textSize.getWidth())
					{
						if (textSize.getWidth() + delimiterOffset >= l.getBarcodeBounds().getWidth())
							offset = d - textSize.getWidth() - delimiterOffset;
						else
							offset = l.getBarcodeBounds().getWidth() - textSize.getWidth() - delimiterOffset;
					}
					else
					{
						offset = l.getBarcodeBounds().getWidth() + delimiterOffset - textSize.getWidth();
					}
				}
			}
		}
		return offset;
	}

	/**
	 * True for the seven supplement symbology types, compared with isSameType.
	 */
	private boolean hasSupplement()
	{
		BarcodeType2 symbology = this.symbology;

		return (symbology.isSameType(BarcodeTypes2.firstSupplementType)) || (symbology.isSameType(BarcodeTypes2.secondSupplementType)) || (symbology.isSameType(BarcodeTypes2.thirdSupplementType)) || (symbology.isSameType(BarcodeTypes2.fourthSupplementType)) || (symbology.isSameType(BarcodeTypes2.fifthSupplementType)) || (symbology.isSameType(BarcodeTypes2.sixthSupplementType)) || (symbology.isSameType(BarcodeTypes2.seventhSupplementType));
	}

	/**
	 * True for the UpcA, Ean13Barcode, Ean8Barcode and UpcE subclasses. The layout code treats
	 * their code text differently.
	 */
	private boolean isDrawnWithSpecialLayout()
	{
		return (IntBits.isInstance(this, UpcA.class)) || (IntBits.isInstance(this, Ean13Barcode.class)) || (IntBits.isInstance(this, Ean8Barcode.class)) || (IntBits.isInstance(this, UpcE.class));
	}
}
