/*
 * Holds barcode settings on top of the text signing options and turns them into the objects used
 * for drawing. Both constructors run the parent constructor and then initializeDefaults, so these
 * defaults replace any values the parent set for the same properties. Foreground, border and
 * background colors are stored as Color2 and converted to and from java.awt.Color in the public
 * getters and setters. validate rejects a missing barcode type and then passes this object to that
 * type's sign method. createBarcodeDrawing and getOrCreateExtraOptions read the current properties
 * to build a configured barcode builder and a cached set of border settings.
 */
package com.belvovio.signature.options.barcodesignature;

import com.belvovio.signature.domain.BorderSettings;
import com.belvovio.signature.domain.Padding;
import com.belvovio.signature.domain.barcodes.BarcodeType;
import com.belvovio.signature.domain.barcodes.BarcodeTypes;
import com.belvovio.signature.domain.drawing.BackgroundFillApplier;
import com.belvovio.signature.domain.drawing.BarcodeDrawing;
import com.belvovio.signature.domain.drawing.BarcodeLayout;
import com.belvovio.signature.domain.drawing.BarcodeSignatureRenderer;
import com.belvovio.signature.domain.drawing.DashStyleConverter;
import com.belvovio.signature.domain.drawing.ImageSignature;
import com.belvovio.signature.domain.extensions.Brush;
import com.belvovio.signature.domain.interfaces.IOpacity;
import com.belvovio.signature.internal.barcode.BarCodeBuilder;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.vendor.lib.ms.lang.TypeConverter;
import com.belvovio.signature.options.appearances.ImageAppearance;
import com.belvovio.signature.options.textsignature.SignTextOptions;
import com.belvovio.signature.utils.common.Public;

import java.awt.Color;

/**
 * Abstract entry that specifies the options used to insert a bar code of any type to any supported document.
 */
public abstract class BarcodeSignOptions extends SignTextOptions implements IOpacity {
	/**
	 * initializeDefaults sets this to EAN_8. A null value makes validate report an error, and
	 * createBarcodeDrawing reads its format directly.
	 */
	private BarcodeType encodeType;
	/**
	 * All three colors start as new Color2 instances, but initializeDefaults replaces them: fore
	 * and background get the inherited defaults, and border gets the empty color.
	 */
	private Color2 foreColorValue = new Color2();
	private Color2 borderColorValue = new Color2();
	private Color2 backgroundColorValue = new Color2();
	/**
	 * initializeDefaults does not set this, so it stays null unless a caller assigns a brush.
	 */
	private Brush backgroundBrushStyle;
	/**
	 * This starts as false. In that case getOrCreateExtraOptions returns border settings with no
	 * border values filled in.
	 */
	private boolean borderVisible;
	private int borderDashStyle;
	private double borderWeight;
	private double opacity;
	private Padding innerMargins;
	private int codeTextAlignment;
	
	// The options that were precompiled on basis of class properties.
	BorderSettings domainOptions = null;
	
	/**
	 *  Initializes a new instance of the {@link BarcodeSignOptions} class. 
	 */	
	@Public
	public BarcodeSignOptions() {
		super();
		// This runs after the parent constructor, so these defaults win over any parent values for
		// the same properties.
		initializeDefaults();
	}
	
	@Public
	public BarcodeSignOptions(String text) {
		super(text);
		initializeDefaults();
	}
	
	/**
	 *  Gets the barcode type. 
	 */	
	@Public
	public BarcodeType getEncodeType() {
		return encodeType;
	}
	@Public
	public void setEncodeType(BarcodeType value) {
		encodeType = value;
	}
	/**
	 *  Gets/sets the foreground color (color of bar code). 
	 */	
	@Public
	@Override
	public Color getForeColor() {
		// The stored Color2 is converted on each call, and setForeColor stores the converted
		// value, so both accessors see the same color.
		return Color2.toNativeColor(getForeColorValue());
	}
	@Override
	public Color2 getForeColorValue() {
		return foreColorValue;
	}
	@Public
	@Override
	public void setForeColor(Color value) {
		setForeColorValue(Color2.fromNativeColor(value));
	}
	/**
	 * These setters are package-private so that initializeDefaults can assign Color2 values
	 * directly, without going through java.awt.Color.
	 */
	void setForeColorValue(Color2 value) {
		foreColorValue = value;
	}
	/**
	 *  Gets/sets the color of the bar code border.
	 */	
	@Public
	@Override
	public Color getBorderColor() {
		return Color2.toNativeColor(getBorderColorValue());
	}
	@Override
	public Color2 getBorderColorValue() {
		return borderColorValue;
	}
	@Public
	@Override
	public void setBorderColor(Color value) {
		setBorderColorValue(Color2.fromNativeColor(value));
	}
	void setBorderColorValue(Color2 value) {
		borderColorValue = value;
	}
	/**
	 *  Gets/sets the background color. 
	 */	
	@Public
	@Override
	public Color getBackgroundColor() {
		return Color2.toNativeColor(getBackgroundColorValue());
	}
	@Override
	public Color2 getBackgroundColorValue() {
		return backgroundColorValue;
	}
	@Public
	@Override
	public void setBackgroundColor(Color value) {
		setBackgroundColorValue(Color2.fromNativeColor(value));
	}
	void setBackgroundColorValue(Color2 value) {
		backgroundColorValue = value;
	}
	/**
	 *  Gets/sets the background style of the signature. 
	 */	
	@Public
	@Override
	public Brush getBackgroundBrushStyle() {
		return backgroundBrushStyle;
	}
	@Public
	@Override
	public void setBackgroundBrushStyle(Brush value) {
		backgroundBrushStyle = value;
	}
	/**
	 *  Gets/sets the visibility of bar code border. 
	 */	
	@Public
	public boolean getBorderVisiblity() {
		return borderVisible;
	}
	@Public
	public void setBorderVisiblity(boolean value) {
		borderVisible = (boolean)value;
	}
	/**
	 *  Gets/sets the bar code border dash style (type). 
	 */	
	@Public
	public int getBorderDashStyle() {
		return borderDashStyle;
	}
	@Public
	public void setBorderDashStyle(int value) {
		borderDashStyle = (int)value;
	}
	/**
	 *  Gets/sets the bar code border weight. 
	 */	
	@Public
	public double getBorderWeight() {
		return borderWeight;
	}
	@Public
	public void setBorderWeight(double value) {
		borderWeight = (double)value;
	}
	/**
	 *  Gets/sets the opacity of the barcode. 
	 */	
	@Override
	@Public
    public double getOpacity() {
        return opacity;
    }
    @Override
    @Public
    public void setOpacity(double value) {
    	opacity = (double)value;
    }
	/**
	 *  Gets/sets the margins inside the rectangle where the bar code must be placed.
	 */	
	@Public
	public Padding getInnerMargins() {
		return innerMargins;
	}
	@Public
	public void setInnerMargins(Padding value) {
		innerMargins = value;
	}
	/**
	 *  Gets/sets the text alignment under the bar code. 
	 */	
	@Public
	public int getCodeTextAlignment() {
		return codeTextAlignment;
	}
	@Public
	public void setCodeTextAlignment(int value) {
		codeTextAlignment = (int)value;
	}
	
	@Override
	protected ImageSignature createRendererFactory() {
		// The parent's factory is overridden so these options are drawn by
		// BarcodeSignatureRenderer.
		return new BarcodeSignatureRenderer();
	}
	
	@Override
	public void validate() {
		// The parent checks run first. A null barcode type is then reported with this error key
		// before sign is called on the type itself.
		super.validate();
		if (getEncodeType() == null)
			throwError("BELVOVIO.SIGNATURE.BARCODE.VALIDATION.NOENCODETYPE");
		
		// This object is handed to the selected barcode type, so type-specific processing runs
		// with these options as input.
		getEncodeType().sign(this);
	}
	
	@Override
	public BorderSettings getOrCreateExtraOptions() {
		// The settings are built once and cached. Later changes to border visibility, color, dash
		// style, weight or appearance do not affect them while domainOptions is non-null.
		if (domainOptions == null) {
			domainOptions = new BorderSettings();
		
			if(getBorderVisiblity()) {
				// An ImageAppearance takes precedence: its border replaces this object's own
				// border color, dash style and weight.
				if (getAppearance() != null && TypeConverter.is(getAppearance(), ImageAppearance.class))
					ImageSignature.applyBorder(TypeConverter.as(getAppearance(), ImageAppearance.class), domainOptions);
				else {
					domainOptions.setBorderColor(getBorderColorValue());
					domainOptions.setDashPattern(DashStyleConverter.toDashPattern(getBorderDashStyle()));
					// The double weight is converted to an integer here, so a weight such as 1.5
					// cannot be kept exactly. createBarcodeDrawing, by contrast, passes the double
					// on unchanged.
					domainOptions.setBorderWeight(TypeConverter.castToInt32(getBorderWeight(), 14));
				}
			}
	    }
	
	
		return domainOptions;
	}
	
	void initializeDefaults(){
		// The result is an EAN_8 barcode at full opacity, with no inner margins and code text
		// alignment 0. Border visibility, dash style and weight keep their field defaults of
		// false, 0 and 0.0.
		setEncodeType(BarcodeTypes.EAN_8);
		setOpacity(1);
		setInnerMargins(null);
		setCodeTextAlignment(0);
		setBackgroundColorValue(DEFAULT_BACKGROUND_COLOR);
		setBorderColorValue(Color2.getEmpty());
		setForeColorValue(DEFAULT_FORE_COLOR);
	}
    
    public BarcodeDrawing createBarcodeDrawing() {
        // A new drawing and builder are made on each call with nothing cached, so the result
        // reflects the property values at call time.
        BarcodeDrawing drawing = new BarcodeDrawing();
        
        drawing.setBorderVisiblity(getBorderVisiblity());
        drawing.setBorderWeight(getBorderWeight());

        // set up barcode generator to store in drawing
        BarCodeBuilder barcodeGenerator = new BarCodeBuilder();
        // The builder is stored on the drawing first and then configured through
        // drawing.getBuilder(), so the drawing holds the configured instance.
        drawing.setBuilder(barcodeGenerator);

        // build barcode
        drawing.getBuilder().setEncodeType(getEncodeType().getFormat());
        // The barcode content is the text inherited from the text options, which the text-taking
        // constructor passes to the parent.
        drawing.getBuilder().setCodeText(getText());
        drawing.getBuilder().setForeColor(getForeColor());
        // The numeric alignment is mapped to a code-text location by BarcodeLayout rather than
        // passed on as a number.
        drawing.getBuilder().setCodeLocation(BarcodeLayout.toCodeLocation(getCodeTextAlignment()));
        // BackgroundFillApplier applies the background color and brush to the builder from this
        // object's properties.
        BackgroundFillApplier.applyBarcodeBackground(drawing.getBuilder(), this);

        // apply inner margins
        BarcodeLayout.applyInnerMargins(getInnerMargins(), drawing.getBuilder());

        return drawing;
    }
    
	@Override
	@Public
	public String toString() {
		// Page shows the page number followed by the sign-all-pages flag in parentheses, for
		// example Page=1(false).
		String result = Strings.format("{0}:Text={1}.Area=({2},{3},{4},{5}).Page={6}({7}).Alignment = {8}/{9}.", 
			ObjectHelper.getType(this),getText(),TypeConverter.boxing(getLeft()),TypeConverter.boxing(getTop()),TypeConverter.boxing(getWidth()),TypeConverter.boxing(getHeight()), 
			TypeConverter.boxing(getDocumentPageNumber()),TypeConverter.boxing(getSignAllPages()),TypeConverter.boxing(getHorizontalAlignment()),TypeConverter.boxing(getVerticalAlignment()));
		// The margin part is appended only when getMargin reports that a margin is set.
		if(getMargin().isSet())
			result = Strings.plusEqOperator(result,Strings.format("M:{0}",getMargin()));
		
		return result;
	}

}
