package com.belvovio.signature.options.textsignature;

import com.belvovio.signature.domain.BorderSettings;
import com.belvovio.signature.domain.Padding;
import com.belvovio.signature.domain.drawing.ImageSignature;
import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.domain.drawing.TextValueFormatter;
import com.belvovio.signature.domain.extensions.Brush;
import com.belvovio.signature.domain.interfaces.IOpacity;
import com.belvovio.signature.internal.compat.runtime.ms.core.collections.generic.ArrayList2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;
import com.belvovio.signature.internal.compat.runtime.ms.lang.TypeConverter;
import com.belvovio.signature.options.appearances.ImageAppearance;
import com.belvovio.signature.utils.common.Public;

/**
 * Contains options to set up text signature position on document's cells
 */
public class CellsSignTextOptions extends SignTextOptions implements IOpacity
{
    /**
     * This class stores its own value behind the overridden getter and setter, so the value read
     * back is always the one set through this class.
     */
    private int locationMeasureType;
    /**
     * Gets LocationMeasureType
     *
     * @return The locationMeasureType
     **/
    @Override
    public int getLocationMeasureType() {
        return this.locationMeasureType;
    }

    /**
     * Sets LocationMeasureType
     *
     * @param locationMeasureType The LocationMeasureType
     **/
    @Override
    public void setLocationMeasureType(int locationMeasureType) {
        this.locationMeasureType = locationMeasureType;
    }


    private int sizeMeasureType;
    /**
     * Gets SizeMeasureType
     *
     * @return The sizeMeasureType
     **/
    @Override
    public int getSizeMeasureType() {
        return this.sizeMeasureType;
    }

    /**
     * Sets SizeMeasureType
     *
     * @param sizeMeasureType The SizeMeasureType
     **/
    @Override
    public void setSizeMeasureType(int sizeMeasureType) {
        this.sizeMeasureType = sizeMeasureType;
    }

    private int marginMeasureType;
    /**
     * Gets MarginMeasureType
     *
     * @return The marginMeasureType
     **/
    @Override
    public int getMarginMeasureType() {
        return this.marginMeasureType;
    }

    /**
     * Sets MarginMeasureType
     *
     * @param marginMeasureType The marginMeasureType
     **/
    @Override
    public void setMarginMeasureType(int marginMeasureType) {
        this.marginMeasureType = marginMeasureType;
    }

    private int left;
    /**
     * Gets Left
     *
     * @return The left
     **/
    @Override
    public int getLeft() {
        return this.left;
    }

    /**
     * Sets Left
     *
     * @param left The Left
     **/
    @Override
    public void setLeft(int left) {
        this.left = left;
    }

    private int top;
    /**
     * Gets Top
     *
     * @return The top
     **/
    @Override
    public int getTop() {
        return this.top;
    }

    /**
     * Sets Top
     *
     * @param top The Top
     **/
    @Override
    public void setTop(int top) {
        this.top = top;
    }

    private Padding margin;
    /**
     * Gets Margin
     *
     * @return The margin
     **/
    @Override
    @Public
    public Padding getMargin() {
        return this.margin;
    }

    /**
     * Sets Margin padding.
     *
     * @param margin The Margin
     **/
    @Override
    @Public
    public void setMargin(Padding margin) {
        this.margin = margin;
    }

    private int documentPageNumber;
    /**
     * Gets DocumentPageNumber
     *
     * @return The documentPageNumber
     **/
    @Override
    @Public
    public int getDocumentPageNumber() {
        return this.documentPageNumber;
    }

    /**
     * Sets DocumentPageNumber of Document's page no.
     *
     * @param documentPageNumber The DocumentPageNumber of Document's page that going to be signed
     **/
    @Override
    @Public
    public void setDocumentPageNumber(int documentPageNumber) {
        this.documentPageNumber = documentPageNumber;
    }

    /**
     * Gets Sheet of Workbook's page no.
     * This method wraps-over @DocumentPageNumber property
     *
     * @return The sheet
     **/
    @Public
    public int getSheetNumber()
    {
        // Sheet number and document page number are one stored value, so setting either one
        // changes both.
        return getDocumentPageNumber();
    }

    /**
     * Sets Sheet of Workbook's page no
     * This method wraps-over @DocumentPageNumber property
     *
     * @param sheetNumber The Sheet
     **/
    @Public
    public void setSheetNumber(int sheetNumber)
    {
        setDocumentPageNumber(sheetNumber);
    }
    
    /**
     * Row and column numbers are not used by getPagePositions. Both default to 0, while the sheet
     * number defaults to 1.
     */
    private int rowNumber;
    /**
     * Gets RowNumber
     *
     * @return The rowNumber
     **/
    @Public
    public int getRowNumber() {
        return this.rowNumber;
    }

    /**
     * Sets RowNumber of Row number
     *
     * @param rowNumber The RowNumber
     **/
    @Public
    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }


    private int columnNumber;
    /**
     * Gets ColumnNumber
     *
     * @return The columnNumber
     **/
    @Public
    public int getColumnNumber() {
        return this.columnNumber;
    }

    /**
     * Sets ColumnNumber of column number
     *
     * @param columnNumber The ColumnNumber
     **/
    @Public
    public void setColumnNumber(int columnNumber) {
        this.columnNumber = columnNumber;
    }
    
    /**
     * Initializes a new instance of the CellsSignTextOptions class
     */
    @Public
    public CellsSignTextOptions() {
        // The superclass constructor runs before initialize, so these defaults replace any the
        // base set for the same properties.
        initialize();
    }

    /**
     * Initializes a new instance of the CellsSignTextOptions class
     *
     * @param text The text
     */
    @Public
    public CellsSignTextOptions(String text) {
        // The text is passed to the base first. initialize does not touch the text, so the value
        // given here is kept.
        super(text);
        initialize();
    }
    
    /**
     * Gets page positions to sign.
     *
     * @param pageCount Total number of pages
     * @return Positions(indexes) of the pages to be signed.
     */
    @Override
    public ArrayList2<Integer> getPagePositions(int pageCount)
    {
        // The sheet number is passed as the document page number. The sign-all flag and pages
        // setup come from inherited accessors that this class does not override.
        return PageSelector.selectPages(getSignAllPages(), getPagesSetup(), getDocumentPageNumber(), pageCount);
    }

    /**
     * Initializes this instance and sets default parameters
     */
    void initialize() {
        // Sets the defaults: sheet 1, row and column 0, a 100 by 100 size, a visible border of
        // weight 1.0 with dash style 6, full opacity through background transparency 0, and shape
        // type 1.
        setSheetNumber(1);
        setColumnNumber(0);
        setRowNumber(0);
        setHeight(100);
        setWidth(100);
        setBorderTransparency(0);
        setBorderWeight(1.0);
        setBorderDashStyle(6);
        setBorderColorValue(Color2.getKnownColor35());
        setBackgroundColorValue(Color2.getKnownColor27());
        setBackgroundTransparency(0);
        setBorderVisiblity(true);
        setSignatureImplementation(0);
        // A fresh Padding keeps getMargin non-null after construction.
        setMargin(new Padding());
        setShapeType(1);
    }

    /**
     * Gets Opacity.
     * Get image opacity. The values from 0 (transparent) to 1(visible) are allowed.
     */
    @Override
    public double getOpacity() {
        // Opacity is not stored. It is derived from background transparency, so a transparency of
        // 0.25 gives an opacity of 0.75. No range is enforced, and a transparency of 1.5 gives
        // -0.5.
        return 1 - getBackgroundTransparency();
    }

    /**
     * Sets Opacity.
     * Sets image opacity. The values from 0 (transparent) to 1(visible) are allowed.
     *
     * @param value The Opacity
     **/
    @Override
    public void setOpacity(double value) {
        // Only the transparency is stored. setOpacity(0.8) stores about 0.2, subject to double
        // rounding.
        setBackgroundTransparency(1 - value);
    }

    /**
     * Gets extra signature options.
     * Creates the border settings on first use; when the border is visible they are taken
     * from an image appearance if one is set, otherwise from the border properties of these options.
     */
    @Override
    public BorderSettings getOrCreateExtraOptions() {
        // Border settings are built once and then cached. Changes to the border properties or the
        // appearance made after the first call do not reach the cached settings.
        if (getExtraOptions() == null) {
            setExtraOptions(new BorderSettings());
            // When the border is not visible, an empty BorderSettings is cached and returned.
            if (getBorderVisiblity()) {
                // An image appearance takes priority over the border properties of these options.
                if ((getAppearance() != null) && TypeConverter.is(getAppearance(), ImageAppearance.class)) {
                    ImageSignature.applyBorder(TypeConverter.as(getAppearance(), ImageAppearance.class),
                            getExtraOptions());
                } else {
                    getExtraOptions().setBorderColor(getBorderColorValue());
                    // The dash style goes through the cells-specific mapping. The images variant
                    // uses a different mapping and a different default.
                    getExtraOptions().setDashPattern(
                            TextValueFormatter.fromCellsDashStyle(getBorderDashStyle()));
                    // The weight is stored as an integer, so a fractional border weight loses its
                    // fraction.
                    getExtraOptions().setBorderWeight(
                            TypeConverter.castToInt32(getBorderWeight(), 14));
                }
            }
        }
        return getExtraOptions();
    }

    private boolean borderVisibility;

    /**
     * Gets shows border around image signature
     *
     * @return The shows border around image signature
     **/
    @Public
    public boolean getBorderVisiblity() {
        return this.borderVisibility;
    }

    /**
     * Sets shows border around image signature
     *
     * @param borderVisibility The shows border around image signature
     **/
    @Public
    public void setBorderVisiblity(boolean borderVisibility) {
        this.borderVisibility = borderVisibility;
    }

    private int borderDashStyle;

    /**
     * Gets  border dash style
     *
     * @return The border dash style
     **/
    @Public
    public int getBorderDashStyle() {
        return this.borderDashStyle;
    }

    /**
     * Sets border dash style
     *
     * @param borderDashStyle The border dash style
     **/
    @Public
    public void setBorderDashStyle(int borderDashStyle) {
        this.borderDashStyle = borderDashStyle;
    }


    private double borderTransparency;

    /**
     * Gets image border transparency
     *
     * @return The image border transparency
     **/
    @Public
    public double getBorderTransparency() {
        return this.borderTransparency;
    }

    /**
     * Sets image border transparency
     *
     * @param borderTransparency The image border transparency
     **/
    @Public
    public void setBorderTransparency(double borderTransparency) {
        this.borderTransparency = borderTransparency;
    }


    private double borderWeight;

    /**
     * Gets image border weight
     *
     * @return The border weight
     **/
    @Public
    public double getBorderWeight() {
        return this.borderWeight;
    }

    /**
     * Sets image border weight
     *
     * @param borderWeight The image border weight
     **/
    @Public
    public void setBorderWeight(double borderWeight) {
        this.borderWeight = borderWeight;
    }


    private double backgroundTransparency;

    /**
     * Gets background transparency
     *
     * @return The background transparency
     **/
    @Public
    public double getBackgroundTransparency() {
        return this.backgroundTransparency;
    }

    /**
     * Sets background transparency
     *
     * @param backgroundTransparency The background transparency
     **/
    @Public
    public void setBackgroundTransparency(double backgroundTransparency) {
        this.backgroundTransparency = backgroundTransparency;
    }


    private int signatureImplementation;

    /**
     * Gets signature implementation
     *
     * @return The signature implementation
     **/
    @Public
    public int getSignatureImplementation() {
        return this.signatureImplementation;
    }

    /**
     * Sets signature implementation
     *
     * @param signatureImplementation The signature implementation
     **/
    @Public
    public void setSignatureImplementation(int signatureImplementation) {
        this.signatureImplementation = signatureImplementation;
    }

    private int shapeType;

    /**
     * Gets shape type
     *
     * @return The shape type
     **/
    @Public
    public int getShapeType() {
        return this.shapeType;
    }

    /**
     * Sets shape type
     *
     * @param shapeType The shape type
     **/
    @Public
    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    /**
     * This class stores its own brush behind the overridden accessors, so the value read back is
     * the one set through this class.
     */
    private Brush backgroundBrush;

    /**
     * Gets or sets BackgroundBrushStyle
     *
     * @return The backgroundBrushStyle
     **/
    @Override
    @Public
    public Brush getBackgroundBrushStyle() {
        return this.backgroundBrush;
    }

    /**
     * Sets BackgroundBrushStyle
     *
     * @param backgroundBrush The BackgroundBrushStyle
     **/
    @Override
    @Public
    public void setBackgroundBrushStyle(Brush backgroundBrush) {
        this.backgroundBrush = backgroundBrush;
    }
}
