/*
 * Holds the settings for one barcode and turns them into image bytes. Callers set code text,
 * symbology, sizes and colors, and a generator built by SymbologyFactory reads them back through
 * the getters. Before each render, refreshState disposes any previous generator's renderer and
 * builds a fresh one for the current symbology. It also chooses the label to draw from the
 * evaluation-level check. Settings should therefore be changed before calling save. Image type 5
 * is written straight through ImageWriter, format 7 lets the generator write its own output, and
 * any other index is rendered through ImageFormats.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.runtime.drawing.FontDefinition;
import com.belvovio.signature.internal.barcode.runtime.drawing.ImageRenderer;
import com.belvovio.signature.internal.barcode.runtime.drawing.SolidBrush;
import com.belvovio.signature.internal.barcode.runtime.evaluation.EvaluationLicense;
import com.belvovio.signature.internal.barcode.runtime.globalization.CultureInfo2;
import com.belvovio.signature.internal.barcode.runtime.imaging.ImageWriter;
import com.belvovio.signature.internal.barcode.runtime.io.BufferStream;
import com.belvovio.signature.internal.barcode.runtime.io.ByteStream;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.runtime.licensing.LicenseMode;
import com.belvovio.signature.internal.barcode.runtime.text.Encodings;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;

public class BarCodeBuilder {

	/**
	 * Both constructors replace this through setCodeText, which rejects empty text, so the empty
	 * default is not seen after construction.
	 */
	private String codeText = "";
	/**
	 * Null until the constructor sets CODE128 through setSymbology.
	 */
	private BarcodeType2 symbology;
	private int qrVersion = 0;

	/**
	 * Overwritten by every successful setCodeText call, so a value set earlier through
	 * setDisplay2DText does not survive a code text change.
	 */
	private String display2DText = "0123456789";

	/* Fields that we use but that don't expose as properties */
	private String emptyString = StringUtils.EMPTY;

	private Encodings encodings = Encodings.getDefault();

	// Brushes
	private SolidBrush titleBrush = SolidBrush.defaultBuilder().build();
	private SolidBrush foreBrush = SolidBrush.defaultBuilder().build();
	private SolidBrush backBrush = SolidBrush.alternateBuilder().build();

	private SolidBrush fontBrush = SolidBrush.defaultBuilder().build();

	private int codeLocation = 1;
	private int codeTextAlignment = 1;

	private boolean autoSize = true;
	private int borderDashStyle = 0;
	/**
	 * Stored as character codes, so the default 'A' is held as 65.
	 */
	private short codabarStartSymbol = 'A', codabarStopSymbol = 'A';
	private int codabarChecksumMode = 1;
	private int customerInformationInterpretingType = 2;
	private int enableChecksum = 0;

	private boolean throwExceptionWhenCodeTextIncorrect;

	// Barcode specific parameters
	// DataMatrix
	private int dataMatrixEncodeMode = 0;

	// PDF417
	private int pdf417CompactionMode = 0;
	private int pdf417ErrorLevel = 0;

	private float wideNarrowRatio = 3.0F;

	private String supplementData = "";

	private String extraText = "";

	private int imageQuality = 0;
	private int qrErrorLevel = 0;
	private int qrEncodeMode = 0;

	private int qrEncodeType = 1;
	private int eciEncoding = 26;
	private int maxiCodeEncodeMode = 4;
	private int aztecErrorLevel = 23;
	private int itf14BorderType = 2;
	private int macroSegmentsCount = 0;
	private int macroSegmentId = 0;
	private int macroFileId = -1;

	private boolean filledBars = true;
	private int datamatrixEcc = 0;
	private int dotCodeMask = -1;
	private int aztecSymbolMode = 0;
	private float itf14BorderThickness = -1.0f;

	/*** SIZE PROPERTIES ***/

	private boolean overridedDimensionX;

	/** Width of the image **/
	private float imageWidth = 100;

	/** Height of the image **/
	private float imageHeight = 60;

	/** Border width **/
	private float borderWidth = 0.6f;
	/** X dimension **/
	private float xDimension = 0.6f;
	/** Y dimension **/
	private float yDimension = 2;
	/** Bar Height **/
	private float barHeight = 15;

	/**
	 * Never assigned in this class, so it stays 0 unless changed elsewhere in the package.
	 */
	private float aspectRatio;

	private boolean disableFlag = false;
	/** POSTNET short bar height **/
	private float postnetShortBarHeight = 5;

	private boolean enableFlag = false;

	/** Planet short bar height **/
	private float planetShortBarHeight = 5;

	/** Space between barcode and code text **/
	private float codeTextSpace = 1f;

	/** Space between barcode and Supplement Data **/
	private float supplementSpace = 4f;

	/**
	 * Font to be used for rendering text
	 **/
	private FontDefinition fontDefinition = BarcodeDefaults.createDefaultFont();

	private MarginsF margins = new MarginsF(4f, 4f, 1f, 1f);

	/** Grapics text rendering setting **/
	private int textRenderingHint = 4;

	/** Label to be used for displaying demo string **/
	private LabelText label = new LabelText("Acme Demo", false, 0, 0, SolidBrush.defaultBuilder()
			.build(), BarcodeDefaults.createDefaultFont());
	/** Label to be used for displaying licensed object name string **/
	private LabelText licensedLabel = new LabelText("Acme", true, 0, 0,
			SolidBrush.defaultBuilder().build(),
			BarcodeDefaults.createDefaultFont());
	/** Label to be used for displaying demo string **/
	private LabelText demoLabel = new LabelText("Acme Demo", false, 0, 0,
			SolidBrush.defaultBuilder().build(),
			BarcodeDefaults.createDefaultFont());
	/** Label to be used for displaying nothing **/
	private LabelText emptyLabel = new LabelText("", false, 0, 0, SolidBrush
			.defaultBuilder().build(), BarcodeDefaults.createDefaultFont());

	/** Barcode graphics rotation angle **/
	private float rotationAngle;

	/** Graphics unit **/
	private int graphicsUnit = 6;

	/** Resolution **/
	private ResolutionInfo resolution = new ResolutionInfo(96, 96, 0);

	/** Reduce or Zoom In ratio for the bar width **/
	private float barWidthReduction = 0.0f;

	private static final int[] BORDER_WIDTHS = new int[] { 0, 0, 8, 11 };

	private boolean enableEscape;

	private boolean borderVisible;
	private int columns;
	private int rows;
	/**
	 * Public, so it can be set directly; getPdf417Truncate is its only accessor here.
	 */
	public boolean pdf417Truncate;

	private boolean checksumSuppressed;
	private boolean alwaysShowChecksum;

	/**
	 * Stored with every byte XOR-masked by 0x71; unscramble recovers the tag text that
	 * matchLicense hands back to updateDisplayText.
	 */
	private static final byte[] DEFAULT_SCRAMBLED = { 48, 34, 33, 62, 34, 52, 95, 51, 48, 35, 50, 62, 53, 52, 81,
			52, 39, 48, 61, 36, 48, 37, 56, 62, 63, 81, 39, 52, 35, 34, 56, 62, 63 };

	/**
	 * Generator for the current symbology, bound to this builder; null until the first
	 * refreshState, then rebuilt on every refresh.
	 */
	private BarcodeGenerator encoder;

	boolean isEnableFlag() {
		return enableFlag;
	}

	boolean isDisableFlag() {
		return disableFlag;
	}

	/**
	 * Symbology of the barcode
	 **/
	public BarcodeType2 getSymbology() {
		return symbology;
	}

	/**
	 * Only stores the value; the generator is not rebuilt until the next render calls
	 * refreshEncoder.
	 */
	public void setSymbology(BarcodeType2 value) {
		if (value.isSameType(symbology))
			return;
		symbology = value;
	}

	/** Current text label **/
	LabelText getLabel() {
		// Returns whichever label updateDisplayText last selected, or the initial instance if no
		// render has happened yet.
		return label;
	}

	public String getCodeText() {
		return codeText;
	}

	/**
	 * Empty text is rejected with BarcodeException. Accepted text is also copied into the 2D
	 * display text, which trims it to at most 1000 characters.
	 */
	public void setCodeText(String codeText) {
		if (StringUtils.isEmpty(codeText))
			throw new BarcodeException("CodeText's length must be greater than zero.");
		this.codeText = codeText;
		setDisplay2DText(codeText);
	}

	public int getQRVersion() {
		return qrVersion;
	}

	public String getDisplay2DText() {
		return display2DText;
	}

	/**
	 * Null or whitespace-only input stores an empty string. Any other input is kept untrimmed but
	 * cut to its first 1000 characters, so 1500 characters store only the first 1000.
	 */
	public void setDisplay2DText(String display2DText) {
		if (display2DText == null
				|| StringUtils.trim(display2DText).length() == 0)
			this.display2DText = "";
		else
			this.display2DText = display2DText.length() > 1000 ? StringUtils
					.substring(display2DText, 0, 1000) : display2DText;
	}

	Encodings getEncodings() {
		return encodings;
	}

	/**
	 * Enable escape sequences.
	 **/
	public boolean getEnableEscape() {
		return enableEscape;
	}

	FontDefinition getFontDefinition() {
		return fontDefinition;
	}

	SolidBrush getTitleBrush() {
		return titleBrush;
	}

	public int getCodeLocation() {
		return codeLocation;
	}

	public void setCodeLocation(int value) {
		codeLocation = value;
	}

	/**
	 * Horizontal align of code text
	 **/
	public int getCodeTextAlignment() {
		return codeTextAlignment;
	}

	public float getRotationAngleF() {
		return rotationAngle;
	}

	public LabelText getDemoLabel() {
		return demoLabel;
	}

	public LabelText getEmptyLabel() {
		return emptyLabel;
	}

	public int getGraphicsUnit() {
		return graphicsUnit;
	}

	public ResolutionInfo getResolution() {
		return resolution;
	}

	/**
	 * Null is rejected with BarcodeException, leaving the previous resolution in place.
	 */
	public void setResolution(ResolutionInfo value) {
		if (value != null)
			resolution = value;
		else
			throw new BarcodeException("Resolution cannot not be null");
	}

	public int getImageQuality() {
		return imageQuality;
	}

	public int getTextRenderingHint() {
		return textRenderingHint;
	}

	/*** SIZE PROPERTIES ***/

	public boolean getAutoSize() {
		return autoSize;
	}

	/** Width of the image */
	public float getImageWidth() {
		return imageWidth;
	}

	/**
	 * Zero is accepted and only negative widths are refused.
	 */
	public void setImageWidth(float value) {
		if (value >= 0)
			imageWidth = value;
		else
			throw new BarcodeException(
					"Image width should not be a negative number");
	}

	/** Height of the image */
	public float getImageHeight() {
		return imageHeight;
	}

	/**
	 * Zero is accepted and only negative heights are refused.
	 */
	public void setImageHeight(float value) {
		if (value >= 0)
			imageHeight = value;
		else
			throw new BarcodeException(
					"Image height should not be a negative number");
	}

	/**
	 * Border width
	 **/
	public float getBorderWidth() {
		return borderWidth;
	}

	/** Horizontal dimension of one bar **/
	public float getxDimension() {
		return xDimension;
	}

	/**
	 * Unlike the image size, zero is refused here. A successful call also sets
	 * overridedDimensionX, which nothing in this class clears again.
	 */
	public void setxDimension(float value) {
		if (value > 0) {
			xDimension = value;
			this.overridedDimensionX = true;
		} else
			throw new BarcodeException("xDimension should be greater than zero");
	}

	/** Vertical dimension for one bar **/
	public float getyDimension() {
		return yDimension;
	}

	/**
	 * Bar height of 1D barcodes
	 **/
	public float getBarHeight() {
		return barHeight;
	}

	/**
	 * Zero and negative heights are refused and the old value is kept.
	 */
	public void setBarHeight(float value) {
		if (value > 0)
			barHeight = value;
		else
			throw new BarcodeException("BarHeight should be greater than zero");
		;
	}

	public float getAspectRatio() {
		return aspectRatio;
	}

	public MarginsF getMargins() {
		return margins;
	}

	/**
	 * Null is rejected with BarcodeException.
	 */
	public void setMargins(MarginsF value) {
		if (value != null) {
			if (margins.getLeft() < 0 || margins.getRight() < 0
					|| margins.getTop() < 0 || margins.getBottom() < 0)
				throw new BarcodeException(
						"Margin value cannot be less than zero");
			else
				margins = value;
		} else
			throw new BarcodeException("Margins cannot be null");
	}

	public float getSupplementSpace() {
		return supplementSpace;
	}

	public float getPostnetShortBarHeight() {
		return postnetShortBarHeight;
	}

	public float getPlanetShortBarHeight() {
		return planetShortBarHeight;
	}

	public float getCodeTextSpace() {
		return codeTextSpace;
	}

	public boolean getBorderVisible() {
		return borderVisible;
	}

	SolidBrush getFontBrush() {
		return fontBrush;
	}

	public int getBorderDashStyle() {
		return borderDashStyle;
	}

	public short getCodabarStartSymbol() {
		return codabarStartSymbol;
	}

	public short getCodabarStopSymbol() {
		return codabarStopSymbol;
	}

	public int getCodabarChecksumMode() {
		return codabarChecksumMode;
	}

	public int getCustomerInformationInterpretingType() {
		return customerInformationInterpretingType;
	}

	public int getITF14BorderType() {
		return itf14BorderType;
	}

	public float getITF14BorderThickness() {
		return itf14BorderThickness;
	}

	SolidBrush getForeBrush() {
		return foreBrush;
	}

	void setForeBrush(SolidBrush value) {
		value.copyFrom(foreBrush);
	}

	public void setForeColor(Color value) {
		setForeBrush(SolidBrush.fromColor(value));
	}

	SolidBrush getBackBrush() {
		return backBrush;
	}

	/**
	 * Converts the stored back brush through SolidBrush.toColor on each call.
	 */
	public Color getBackColor() {
		return SolidBrush.toColor(getBackBrush());
	}

	void setBackBrush(SolidBrush value) {
		value.copyFrom(backBrush);
	}

	public void setBackColor(Color value) {
		setBackBrush(SolidBrush.fromColor(value));
	}

	/** Enabling CheckSum **/
	public int getEnableChecksum() {
		return enableChecksum;
	}

	/** Should throw exception if CodeTest isn't correct **/
	public boolean getThrowExceptionWhenCodeTextIncorrect() {
		return throwExceptionWhenCodeTextIncorrect;
	}

	public int getColumns() {
		return columns;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public int getDataMatrixEncodeMode() {
		return dataMatrixEncodeMode;
	}

	public void setDataMatrixEncodeMode(int value) {
		dataMatrixEncodeMode = value;
	}

	public int getPdf417CompactionMode() {
		return pdf417CompactionMode;
	}

	public void setPdf417CompactionMode(int value) {
		pdf417CompactionMode = value;
	}

	public boolean getPdf417Truncate() {
		return pdf417Truncate;
	}

	public int getPdf417ErrorLevel() {
		return pdf417ErrorLevel;
	}

	/**
	 * The number of segments in Macro Pdf417
	 **/
	public int getMacroPdf417SegmentsCount() {
		return macroSegmentsCount;
	}

	/**
	 * The segment ID in Macro Pdf417
	 **/
	public int getMacroPdf417SegmentID() {
		return macroSegmentId;
	}

	/**
	 * The file ID in Macro Pdf417
	 **/
	public int getMacroPdf417FileID() {
		return macroFileId;
	}

	public float getWideNarrowRatio() {
		return wideNarrowRatio;
	}

	public String getSupplementData() {
		return supplementData;
	}

	public int getQRErrorLevel() {
		return qrErrorLevel;
	}

	public int getQREncodeMode() {
		return qrEncodeMode;
	}

	public int getQREncodeType() {
		return qrEncodeType;
	}

	public int getECIEncoding() {
		return eciEncoding;
	}

	public int getMaxiCodeEncodeMode() {
		return maxiCodeEncodeMode;
	}

	public int getAztectErrorLevel() {
		return aztecErrorLevel;
	}

	public int getDotCodeMask() {
		return dotCodeMask;
	}

	public int getAztecSymbolMode() {
		return aztecSymbolMode;
	}

	boolean isChecksumSuppressed() {
		if (checksumSuppressed)
			checksumSuppressed = true;
		return checksumSuppressed;
	}

	public boolean getAlwaysShowChecksum() {
		return alwaysShowChecksum;
	}

	/**
	 * Level 1 passes when the evaluation level matches or LicenseMode reports mode 1. Any other
	 * level needs both a match and mode 0. matchLicense is the left operand in both branches, so
	 * it always runs and fills out[0] before the mode is checked.
	 */
	private boolean checkLicense(int verificationLevel, String[] out) {
		if (verificationLevel == 1) {
			return (matchLicense(verificationLevel, out))
					|| LicenseMode.getMode() == 1;
		}
		return (matchLicense(verificationLevel, out))
				&& LicenseMode.getMode() == 0;
	}

	/**
	 * XORs each byte with 0x71 into a new array of the same length, leaving the input untouched.
	 * It then decodes the result with the default Encodings.
	 */
	private static String unscramble(byte[] data) {
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; ++i)
			result[i] = (byte) (data[i] ^ 0x71);
		return Encodings.getDefault().getString(result, 0, data.length);
	}

	/**
	 * The tag is written into stringTag[0] before the comparison, so callers receive it even when
	 * the method returns false. Returns true only when EvaluationLicense.getLevel() equals the
	 * requested level.
	 */
	private boolean matchLicense(int verificationLevel, String[] stringTag) {
		stringTag[0] = unscramble(DEFAULT_SCRAMBLED);
		if (verificationLevel == 0) {
			byte[] scrambled = null;
			stringTag[0] = unscramble(scrambled == null || scrambled.length == 0 ? DEFAULT_SCRAMBLED
					: scrambled);

		}
		return (EvaluationLicense.getLevel() == verificationLevel);
	}

	/**
	 * Runs a level-0 check and then tests checksum suppression. When both allow it, label becomes
	 * licensedLabel and its text is replaced by the tag if the tag is not empty. Otherwise label
	 * becomes demoLabel. Because licensedLabel is a single shared object, text set here stays on
	 * it for later renders.
	 */
	void updateDisplayText() {
		// One-slot array used as an out parameter so verifyLicense can return the tag text
		// alongside its boolean result.
		String[] output = new String[] { null };
		boolean objectTagFound = verifyLicense(0, output) && !isChecksumSuppressed();
		String stringTag = output[0];
		if (objectTagFound) {
			label = licensedLabel;
			/* Get Label text from the tag info */
			if (!StringUtils.isEmpty(stringTag))
				label.setText(stringTag);
		} else
			label = demoLabel;
	}

	private boolean verifyLicense(int verificationLevel, String[] out) {
		return (checkLicense(verificationLevel, out));
	}

	/**
	 * Defaults the code text to ten digits and then follows the same path as the one-argument
	 * constructor.
	 */
	public BarCodeBuilder() {
		this("0123456789");
	}

	/**
	 * The code text is validated first, so empty text throws before any symbology is set; the
	 * symbology then defaults to CODE128.
	 */
	public BarCodeBuilder(String codeText) {
		setCodeText(codeText);
		setSymbology(BarcodeTypes2.CODE128);
	}

	/**
	 * Each call rebuilds the generator and reselects the label before rendering, so repeated calls
	 * do not reuse an earlier generator.
	 */
	ImageRenderer getRenderer() {
		refreshState();
		return encoder.renderToImage();
	}

	/**
	 * On the first call encoder is still null, so there is nothing to dispose. Later calls release
	 * the old renderer before the reference is replaced.
	 */
	private void refreshEncoder() {
		if (encoder != null)
			encoder.disposeRenderer();

		encoder = SymbologyFactory.create(getSymbology(), this);
	}

	/**
	 * Called before every render by getRenderer and writeTo, so the image always reflects the
	 * settings as they are at that moment.
	 */
	private void refreshState() {
		refreshEncoder();

		// refreshes the displayed label
		updateDisplayText();
	}

	/** Save image to stream **/
	public void save(OutputStream stream, int imageType) throws IOException {
		switch (imageType) {
		case 5:
			ImageWriter.write (getRenderer(), stream);
			break;

		default:
			ByteStream mem = new BufferStream();
			// Positions the empty buffer at its start before writeTo fills it.
			mem.seek(0L);
			writeTo(mem, imageType);
			// Rewinds after writing so the read below starts from the first rendered byte.
			mem.seek(0L);
			// Sized from the buffer length after rendering, so the single read and write cover the
			// whole image.
			byte[] bufData = new byte[(int) mem.length()];
			mem.read(bufData, 0, bufData.length);
			stream.write(bufData, 0, bufData.length);
			stream.flush();
			stream.close();
			break;
		}
	}

	/**
	 * Format 7 lets the generator write its own output to the stream; any other index is mapped
	 * through ImageFormats.fromIndex and rendered as an image.
	 */
	void writeTo(ByteStream stream, int imageFormat) throws IOException {
		MemoryUsageTracker tracker = new MemoryUsageTracker(stream);
		refreshState();
		switch (imageFormat) {
		case 7:
			encoder.renderToOutput(stream);
			break;
		default:
			getRenderer().render(stream, ImageFormats.fromIndex(imageFormat));
		}
		// Reached only when rendering returns normally; an exception from the render skips the
		// usage report.
		tracker.reportUsage();
	}

	@Override
	public String toString() {
		// Produces "BarCode: " followed by the symbology, a colon and the code text, formatted
		// with the default culture.
		return StringUtils.format(CultureInfo2.getDefaultCulture(),
				"BarCode: {0}:{1}", new Object[] { getSymbology(), getCodeText() });
	}

	public boolean getFilledBars() {
		return filledBars;
	}

	public int getDatamatrixEcc() {
		return datamatrixEcc;
	}

	public float getBarWidthReduction() {
		return barWidthReduction;
	}

	/**
	 * True once setxDimension has succeeded at least once; the default value does not count.
	 */
	public boolean isOverridedDimensionX() {
		return overridedDimensionX;
	}
}
