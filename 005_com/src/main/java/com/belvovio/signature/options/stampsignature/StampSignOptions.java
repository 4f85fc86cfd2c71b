package com.belvovio.signature.options.stampsignature;

import com.belvovio.signature.domain.drawing.ImageSignature;
import com.belvovio.signature.domain.drawing.StampSignatureRenderer;
import com.belvovio.signature.domain.extensions.Brush;
import com.belvovio.signature.domain.stamps.StampLine;
import com.belvovio.signature.domain.stamps.StampType;
import com.belvovio.signature.domain.stamps.StampTypes;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.compat.runtime.ms.core.collections.generic.ArrayList2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;
import com.belvovio.signature.internal.compat.runtime.ms.core.drawing.DrawingObject;
import com.belvovio.signature.internal.compat.runtime.ms.lang.TypeConverter;
import com.belvovio.signature.options.imagesignature.SignImageOptions;
import com.belvovio.signature.utils.common.Public;

import java.awt.Color;
import java.util.List;

/**
 * Base for stamp options. A stamp is built from outer and inner line lists, and validate requires
 * at least one line in either list.
 */
public abstract class StampSignOptions extends SignImageOptions {

    private StampType stampType;

    /**
     * Gets or sets StampType
     *
     * @return The stamp type
     */
    @Public
    public StampType getStampType() {
        return this.stampType;
    }

    /**
     * Gets the stamp border outer line(s).
     *
     * @return The stamp outer lines.
     */
    @Public
    public List<StampLine> getOuterLines() {
        // Public List form of getOuterLineItems; the conversion is done by ArrayList2.toJavaList.
        return ArrayList2.toJavaList(getOuterLineItems());
    }

    private ArrayList2<StampLine> outerLineItems;

    /**
     * Gets the stamp border outer line(s).
     *
     * @return The stamp outer lines items.
     */
    public ArrayList2<StampLine> getOuterLineItems() {
        return outerLineItems;
    }

    /**
     * Sets StampOuterLinesItems list
     *
     * @param value the StampOuterLinesItems list
     */
    private void setOuterLineItems(ArrayList2<StampLine> value) {
        // The setter is private, so only initialize assigns the list instance. Callers can change
        // the contents but never replace the list.
        outerLineItems = value;
    }

    /**
     * Gets StampInnerLines
     *
     * @return The inner lines
     */
    @Public
    public List<StampLine> getInnerLines() {
        return ArrayList2.toJavaList(getInnerLineItems());
    }

    private ArrayList2<StampLine> innerLineItems;

    /**
     * Gets StampInnerLinesItems
     *
     * @return The inner lines items
     */
    public ArrayList2<StampLine> getInnerLineItems() {
        return innerLineItems;
    }

    /**
     * Sets StampInnerLinesItems list
     *
     * @param value The inner lines items list
     */
    private void setInnerLineItems(ArrayList2<StampLine> value) {
        innerLineItems = value;
    }


    /**
     * Field initializers run before the constructor body, so initialize replaces this empty Color2
     * in every constructed instance.
     */
    private Color2 backgroundColorData = new Color2();

    /**
     * Gets BackgroundColorValue.
     */
    @Public
    public Color getBackgroundColor() {
        return Color2.toNativeColor(getBackgroundColorData());
    }

    /**
     * Gets BackgroundColorValue.
     */
    public Color2 getBackgroundColorData() {
        return backgroundColorData;
    }

    /**
     * Gets or sets BackgroundColorValue
     */
    @Public
    public void setBackgroundColor(Color value) {
        // The value is converted to Color2, and the getter converts it back on each call.
        setBackgroundColorData(Color2.fromNativeColor(value));
    }

    /**
     * Gets or sets BackgroundColorValue
     */
    void setBackgroundColorData(Color2 value) {
        backgroundColorData = value;
    }

    private DrawingObject appearanceData;

    public DrawingObject getAppearanceData() {
        return appearanceData;
    }

    public void setAppearanceData(DrawingObject value) {
        appearanceData = value;
    }

    private Brush backgroundBrush;

    /**
     * Gets or sets BackgroundBrushStyle.
     */
    @Public
    public Brush getBackgroundBrushStyle() {
        return backgroundBrush;
    }

    /**
     * Gets or sets BackgroundBrushStyle.
     */
    @Public
    public void setBackgroundBrushStyle(Brush value) {
        backgroundBrush = value;
    }

    private int backgroundColorCropType;

    /**
     * Gets or sets BackgroundColorCropType.
     */
    @Public
    public int getBackgroundColorCropType() {
        return this.backgroundColorCropType;
    }

    /**
     * Gets or sets BackgroundColorCropType.
     */
    @Public
    public void setBackgroundColorCropType(int value) {
        this.backgroundColorCropType = value;
    }


    private int backgroundImageCropType;

    /**
     * Gets or sets BackgroundImageCropType.
     */
    @Public
    public int getBackgroundImageCropType() {
        return this.backgroundImageCropType;
    }

    /**
     * Gets or sets BackgroundImageCropType.
     */
    @Public
    public void setBackgroundImageCropType(int value) {
        this.backgroundImageCropType = value;
    }


    /**
     * Initializes a new instance of the StampSignOptions class
     */
    @Public
    public StampSignOptions() {
        initialize();
    }

    /**
     * Initializes a new instance of the StampSignOptions class
     *
     * @param left   The left
     * @param top    The top
     * @param width  The width
     * @param height The height
     */
    @Public
    public StampSignOptions(int left, int top, int width, int height) {
        // initialize must run before the position setters, or its defaults would be applied after
        // them.
        initialize();
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }

    /**
     * Sets the defaults: round stamp type, two empty line lists, known color 27 as background,
     * crop type 3 for both color and image, and no appearance data.
     */
    void initialize() {
        setStampType(StampTypes.ROUND);
        setOuterLineItems(new ArrayList2<StampLine>());
        setInnerLineItems(new ArrayList2<StampLine>());
        setBackgroundColorData(Color2.getKnownColor27());
        setBackgroundColorCropType(3);
        setBackgroundImageCropType(3);
        setAppearanceData(null);
    }

    @Override
    protected ImageSignature createImageData() {
        // Each call returns a new renderer. toString calls this method, so the Guid it prints
        // comes from a fresh renderer every time.
        return new StampSignatureRenderer();
    }

    @Override
    public void validate() {
        // Validation fails only when both lists are empty. A single line in either list is enough.
        // Neither list can be null, because only initialize sets them.
        if ((getOuterLineItems().size() == 0) && (getInnerLineItems().size() == 0)) {
            throwError("BELVOVIO.SIGNATURE.OPTIONS.VALIDATION.IMAGEISMISSING");
        }
    }

    
    @Public
    public void setStampType(StampType stampType) {
        this.stampType = stampType;
    }

    /**
     * Deletes all signature resources.
     */
    @Override
    public void release() {
        super.release();
    }

    /**
     * Returns string representation of options.
     *
     * @return String representation of the options.
     */
    @Override
    @Public
    public String toString() {
        // Example: with left 10, top 20, width 100 and height 50, the area part reads
        // "Area=(10,20,100,50)". Page shows the page number followed by the sign-all flag in
        // parentheses.
        String result = Strings.format("{0}:Image={1}.Area=({2},{3},{4},{5}).Page={6}({7}).Alignment = {8}/{9}.", ObjectHelper.getType(this), createImageData().getGuid(), TypeConverter.boxing(getLeft()), TypeConverter.boxing(getTop()), TypeConverter.boxing(getWidth()), TypeConverter.boxing(getHeight()), TypeConverter.boxing(getDocumentPageNumber()), TypeConverter.boxing(getSignAllPages()), TypeConverter.boxing(getHorizontalAlignment()), TypeConverter.boxing(getVerticalAlignment()));

        // The margin is appended only when it is set. getMargin() must not return null here.
        if (getMargin().isSet()) {
            result = Strings.plusEqOperator(result, Strings.format("M:{0}", getMargin()));
        }

        return result;
    }
}
