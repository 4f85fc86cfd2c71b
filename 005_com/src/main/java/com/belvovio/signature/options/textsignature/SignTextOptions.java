/*
 * Holds the settings for a text signature (placement rectangle and its measure types, alignment,
 * margin, rotation, text, font, colors, page selection) and turns them into rendered output.
 * Colors are stored as Color2 values and converted to and from java.awt.Color in the public
 * accessors. Rendering goes through createRendererFactory, whose ImageSignature signs these
 * options into a DataStream. getCachedRenderer keeps that stream so release can dispose it.
 * validate rejects options without text, and getPagePositions passes the page flags to
 * PageSelector.
 */
package com.belvovio.signature.options.textsignature;

import com.belvovio.signature.domain.Padding;
import com.belvovio.signature.domain.SignatureFont;
import com.belvovio.signature.domain.drawing.ImageSignature;
import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.domain.drawing.TextSignatureRenderer;
import com.belvovio.signature.domain.extensions.Brush;
import com.belvovio.signature.domain.interfaces.IAlignment;
import com.belvovio.signature.domain.interfaces.IRectangle;
import com.belvovio.signature.domain.interfaces.IRotation;
import com.belvovio.signature.internal.core.runtime.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.c.a.ms.a.drawing.TransformedPaint;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;
import com.belvovio.signature.internal.core.runtime.ms.convert.io.DataStream;
import com.belvovio.signature.internal.core.runtime.ms.types.TypeConverter;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.utils.common.Public;

import java.awt.Color;

/**
 * Abstract base for format-specific text options. SlidesSignTextOptions and WordsSignTextOptions
 * extend it, reset its size and position defaults in their own initialization, and add border and
 * opacity settings.
 */
public abstract class SignTextOptions extends SignOptions implements IAlignment, IRectangle, IRotation {
    private int left;
    private int top;
    private int width;
    private int height;
    private int locationMeasureType;
    private int sizeMeasureType;
    private int stretch;
    private int rotationAngle;
    private int horizontalAlignment;
    private int verticalAlignment;
    private Padding margin;
    private int marginMeasureType;
    private String text;
    private boolean signAllPages;
    private SignatureFont font;
    /**
     * The constructor replaces all three of these initial Color2 instances, so the real color
     * defaults are set there.
     */
    private Color2 foreColorValue = new Color2();
    private Color2 borderColorValue = new Color2();
    private Color2 backgroundColorValue = new Color2();
    /**
     * The constructor sets this to null, and only setSignAppearance changes it.
     */
    private TransformedPaint appearance2;
    /**
     * The subclasses in this package declare their own backgroundBrushStyle field and override
     * both accessors, so this field is not used through those types.
     */
    private Brush backgroundBrushStyle;

    @Override
    @Public
    public int getLeft() {
        return left;
    }

    @Override
    @Public
    public void setLeft(int left) {
        this.left = left;
    }

    @Override
    @Public
    public int getTop() {
        return top;
    }

    @Override
    @Public
    public void setTop(int top) {
        this.top = top;
    }

    @Override
    @Public
    public int getWidth() {
        return width;
    }

    @Override
    @Public
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    @Public
    public int getHeight() {
        return height;
    }

    @Override
    @Public
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    @Public
    public int getLocationMeasureType() {
        return locationMeasureType;
    }

    @Override
    @Public
    public void setLocationMeasureType(int locationMeasureType) {
        this.locationMeasureType = locationMeasureType;
    }

    @Override
    @Public
    public int getSizeMeasureType() {
        return sizeMeasureType;
    }

    @Override
    @Public
    public void setSizeMeasureType(int sizeMeasureType) {
        this.sizeMeasureType = sizeMeasureType;
    }

    @Override
    @Public
    public int getStretch() {
        return stretch;
    }

    @Override
    @Public
    public void setStretch(int stretch) {
        this.stretch = stretch;
    }

    @Override
    @Public
    public int getRotationAngle() {
        return rotationAngle;
    }

    @Override
    @Public
    public void setRotationAngle(int rotationAngle) {
        this.rotationAngle = rotationAngle;
        // Unlike the other setters, changing the rotation also calls setValidated(true) on the
        // inherited state.
        setValidated(true);
    }

    @Override
    @Public
    public int getHorizontalAlignment() {
        return horizontalAlignment;
    }

    @Override
    @Public
    public void setHorizontalAlignment(int horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    @Public
    public int getVerticalAlignment() {
        return verticalAlignment;
    }

    @Override
    @Public
    public void setVerticalAlignment(int verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    @Public
    public Padding getMargin() {
        return margin;
    }

    @Override
    @Public
    public void setMargin(Padding margin) {
        this.margin = margin;
    }

    @Override
    @Public
    public int getMarginMeasureType() {
        return marginMeasureType;
    }

    @Override
    @Public
    public void setMarginMeasureType(int marginMeasureType) {
        this.marginMeasureType = marginMeasureType;
    }

    @Public
    public String getText() {
        return text;
    }

    @Public
    public void setText(String text) {
        this.text = text;
    }

    @Public
    public boolean getSignAllPages() {
        return signAllPages;
    }

    @Public
    public void setSignAllPages(boolean signAllPages) {
        this.signAllPages = signAllPages;
    }

    @Public
    public SignatureFont getFont() {
        return font;
    }

    @Public
    public void setFont(SignatureFont font) {
        this.font = font;
    }

    /**
     * The public API uses java.awt.Color while storage uses Color2. The getter converts with
     * Color2.toNativeColor on each call.
     */
    @Public
    public Color getForeColor() {
        return Color2.toNativeColor(getForeColorValue());
    }

    public Color2 getForeColorValue() {
        return foreColorValue;
    }

    @Public
    public void setForeColor(Color color) {
        setForeColorValue(Color2.fromNativeColor(color));
    }

    /**
     * Package-private, so the subclasses in this package can assign Color2 values directly without
     * converting through java.awt.Color.
     */
    void setForeColorValue(Color2 foreColorValue) {
        this.foreColorValue = foreColorValue;
    }

    @Public
    public Color getBorderColor() {
        return Color2.toNativeColor(getBorderColorValue());
    }

    public Color2 getBorderColorValue() {
        return borderColorValue;
    }

    @Public
    public void setBorderColor(Color color) {
        setBorderColorValue(Color2.fromNativeColor(color));
    }

    void setBorderColorValue(Color2 borderColorValue) {
        this.borderColorValue = borderColorValue;
    }

    @Public
    public Color getBackgroundColor() {
        return Color2.toNativeColor(getBackgroundColorValue());
    }

    public Color2 getBackgroundColorValue() {
        return backgroundColorValue;
    }

    @Public
    public void setBackgroundColor(Color color) {
        setBackgroundColorValue(Color2.fromNativeColor(color));
    }

    void setBackgroundColorValue(Color2 backgroundColorValue) {
        this.backgroundColorValue = backgroundColorValue;
    }

    public TransformedPaint getSignAppearance() {
        return appearance2;
    }

    public void setSignAppearance(TransformedPaint appearance2) {
        this.appearance2 = appearance2;
    }

    @Public
    public Brush getBackgroundBrushStyle() {
        return backgroundBrushStyle;
    }

    @Public
    public void setBackgroundBrushStyle(Brush backgroundBrushStyle) {
        this.backgroundBrushStyle = backgroundBrushStyle;
    }

    /**
     * Default colors applied by the no-argument constructor. Subclass initialization may replace
     * the border and background colors afterwards.
     */
    public static final Color2 DEFAULT_FORE_COLOR = Color2.getKnownColor35();
    public static final Color2 DEFAULT_BACKGROUND_COLOR = Color2.getKnownColor27();

    /**
     * Sign text options constructor
     */
    @Public
    public SignTextOptions() {
        // Default placement is (1,1) with width and height 0, measure types 0, both alignments 1,
        // an empty Padding margin and single-page signing. The text stays null, so validate fails
        // until setText is called.
        this.setLeft(1);
        this.setTop(1);
        this.setWidth(0);
        this.setHeight(0);

        this.setLocationMeasureType(0);
        this.setSizeMeasureType(0);


        this.setHorizontalAlignment(1);
        this.setVerticalAlignment(1);

        this.setMargin(new Padding());
        this.setMarginMeasureType(0);

        this.setSignAllPages(false);

        this.setBackgroundColorValue(DEFAULT_BACKGROUND_COLOR);
        // The border starts with the same known color as the background default.
        this.setBorderColorValue(Color2.getKnownColor27());
        this.setSignAppearance(null);
        this.setForeColorValue(DEFAULT_FORE_COLOR);

        this.setFont(new SignatureFont());
        this.setStretch(0);
    }

    /**
     * Initializes a new instance of the SignTextOptions class.
     *
     * @param text The text.
     */
    @Public
    public SignTextOptions(String text) {
        // Runs every default first, so the text is the only value that differs from the
        // no-argument constructor.
        this();
        this.setText(text);
    }

    /**
     * Holds the stream most recently stored by getCachedRenderer. release disposes it and resets
     * it to null.
     */
    private DataStream cachedRenderer = (DataStream) null;

    /**
     * Creates a new renderer output and keeps it so that release() can dispose it.
     */
    public DataStream getCachedRenderer() {
        Object placeholder = (DataStream) null;
        // Each call renders anew through createRenderer and stores that stream, which is the one
        // release will dispose.
        cachedRenderer = createRenderer();
        return cachedRenderer;
    }

    /// <summary>
    /// Gets the renderer.
    /// </summary>
    DataStream createRenderer() {
        // Renders these options with the ImageSignature returned by createRendererFactory.
        // Subclasses change the rendering by overriding the factory, not this method.
        return createRendererFactory().sign(this);
    }

    /**
     * Overridable hook. The default supplies a TextSignatureRenderer.
     */
    protected ImageSignature createRendererFactory() {
        return new TextSignatureRenderer();
    }

    @Override
    public void release() {
        // Setting the reference to null after dispose makes repeated release calls do nothing.
        if (cachedRenderer != null) {
            cachedRenderer.dispose();
            cachedRenderer = (DataStream) null;
        }
    }

    @Override
    public void validate() {
        // Null and empty text both fail. For example, an instance built with the no-argument
        // constructor and no setText call has null text, so the TEXTISMISSING error goes through
        // throwError.
        if (Strings.isNullOrEmpty(this.getText())) {
            throwError("BELVOVIO.SIGNATURE.OPTIONS.VALIDATION.TEXTISMISSING");
        }
    }

    @Override
    public ArrayList2<Integer> getPagePositions(int pageIndex) {
        // Page choice is delegated. The all-pages flag, the inherited pages setup, the document
        // page number and the requested page index together decide which page positions are
        // returned.
        return PageSelector.selectPages(
                getSignAllPages(),
                getPagesSetup(),
                getDocumentPageNumber(),
                pageIndex);
    }

    public boolean isHorizontallyAligned() {
        // True only when the horizontal alignment is not 0, so the constructor default of 1 counts
        // as aligned.
        return (this.getHorizontalAlignment() != 0) && (this.getHorizontalAlignment() != 0);
    }

    public boolean isVerticallyAligned() {
        // True only when the vertical alignment is not 0, so the constructor default of 1 counts
        // as aligned.
        return (this.getVerticalAlignment() != 0) && (this.getVerticalAlignment() != 0);
    }

    /**
     * Returns a text description of these options.
     */
    @Override
    @Public
    public String toString() {
        // With default placement this yields text such as
        // "<type>:Text=Signed.Area=(1,1,0,0).Page=<page>(false).Alignment = 1/1.". The ints and
        // the boolean are boxed for Strings.format.
        String result = Strings.format("{0}:Text={1}.Area=({2},{3},{4},{5}).Page={6}({7}).Alignment = {8}/{9}.",
                ObjectHelper.getType(this), this.getText(),
                TypeConverter.boxing(this.getLeft()), TypeConverter.boxing(this.getTop()),
                TypeConverter.boxing(this.getWidth()), TypeConverter.boxing(this.getHeight()),
                TypeConverter.boxing(this.getDocumentPageNumber()), TypeConverter.boxing(this.getSignAllPages()),
                TypeConverter.boxing(this.getHorizontalAlignment()), TypeConverter.boxing(this.getVerticalAlignment()));
        // The margin is appended with no separator, and only when Padding.isSet reports a value.
        if (getMargin().isSet()) {
            result = Strings.plusEqOperator(result, Strings.format("M:{0}", this.getMargin()));
        }
        return result;
    }
}
