package com.belvovio.signature.options.imagesignature;

import com.belvovio.signature.domain.BorderSettings;
import com.belvovio.signature.domain.Padding;
import com.belvovio.signature.domain.drawing.ImageSignature;
import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.domain.interfaces.IAlignment;
import com.belvovio.signature.domain.interfaces.IOpacity;
import com.belvovio.signature.domain.interfaces.IRectangle;
import com.belvovio.signature.domain.interfaces.IRotation;
import com.belvovio.signature.internal.core.runtime.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.c.a.ms.a.drawing.IntRect;
import com.belvovio.signature.internal.core.runtime.ms.convert.io.Cell;
import com.belvovio.signature.internal.core.runtime.ms.convert.io.GraphicsCanvas;
import com.belvovio.signature.internal.core.runtime.ms.types.TypeConverter;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.appearances.DigitalSignatureAppearance;
import com.belvovio.signature.options.appearances.ImageAppearance;
import com.belvovio.signature.utils.common.Public;

import java.awt.Rectangle;
import java.io.InputStream;

/**
 * Contains interface options for image sign operation
 */
@SuppressWarnings({"WeakerAccess", "unused", "UnusedDeclaration"})
public abstract class SignImageOptions extends SignOptions implements IAlignment, IOpacity, IRectangle, IRotation {

    /**
     * Specifies the top of rectangle
     */
    private int top;

    /**
     * Specifies the left of rectangle
     */
    private int left;

    /**
     * Specifies the width of rectangle
     */
    private int width;

    /**
     * Specifies the height of rectangle
     */
    private int height;

    /**
     * Rectangle top-left measure type.
     */
    private int locationMeasureType;

    /**
     * Rectangle size measure type.
     */
    private int sizeMeasureType;

    /**
     * Degree for stamp stretch
     */
    private int stretch;

    /**
     * Gets angle into degrees for stamp rotation
     */
    private int rotationAngle;

    /**
     * Gets or sets the horizontal alignment
     */
    private int horizontalAlignment;

    /**
     * Gets or sets the vertical alignment
     */
    private int verticalAlignment;

    /**
     * Gets and sets extra top-left-right-bottom margin for image
     */
    private Padding margin;

    /**
     * Image margin measure type. Includes only left and top margin.
     */
    private int marginMeasureType;

    /**
     * Gets the name of the file (if any) associated with SignOptions
     */
    @Public
    public String getImageGuid() {
        // GUID and stream both live on the ImageSignature that getImageData creates on first use,
        // so these calls never see a null holder.
        return getImageData().getGuid();
    }

    @Public
    public void setImageGuid(String value) {
        getImageData().setGuid(value);
    }

    @Public
    public InputStream getImageStream() {
        return GraphicsCanvas.toInputStream(fetchImageBytes());
    }

    @SuppressWarnings(value = "WeakerAccess")
    public GraphicsCanvas fetchImageBytes() {
        return getImageData().getData();
    }

    @SuppressWarnings(value = "WeakerAccess")
    @Public
    public void setImageStream(InputStream value) {
        applyImageBytes(GraphicsCanvas.fromInputStream(value));
    }

    @SuppressWarnings(value = "WeakerAccess")
    public void applyImageBytes(GraphicsCanvas value) {
        getImageData().setData(value);
    }

    /**
     * Specifies the left of optional shape
     */
    @Override
    @Public
    public int getLeft() {
        return this.left;
    }

    @Override
    @Public
    public void setLeft(int value) {
        this.left = value;
    }

    /**
     * Specifies the top of optional shape
     */
    @Override
    @Public
    public int getTop() {
        return this.top;
    }

    @Override
    @Public
    public void setTop(int value) {
        this.top = value;
    }

    /**
     * Specifies the width of optional shape
     */
    @Override
    @Public
    public int getWidth() {
        return this.width;
    }

    @Override
    @Public
    public void setWidth(int value) {
        this.width = value;
    }

    /**
     * Specifies the height of optional shape
     */
    @Override
    @Public
    public int getHeight() {
        return this.height;
    }

    @Override
    @Public
    public void setHeight(int value) {
        this.height = value;
    }

    /**
     * Rectangle location measure type.
     */
    @Override
    @Public
    public int getLocationMeasureType() {
        return this.locationMeasureType;
    }

    @Override
    @Public
    public void setLocationMeasureType(int value) {
        this.locationMeasureType = value;
    }

    /**
     * Rectangle size measure type.
     */
    @Override
    @Public
    public int getSizeMeasureType() {
        return this.sizeMeasureType;
    }

    @Override
    @Public
    public void setSizeMeasureType(int value) {
        this.sizeMeasureType = value;
    }

    /**
     * Stretch value for stamp area
     */
    @Override
    @Public
    public int getStretch() {
        return stretch;
    }

    @Override
    @Public
    public void setStretch(int value) {
        stretch = value;
    }

    /**
     * Get or set the angle in degrees by which the image is rotated
     */
    @Override
    @Public
    public int getRotationAngle() {
        return rotationAngle;
    }

    @Override
    @Public
    public void setRotationAngle(int value) {
        rotationAngle = value;
        // Setting the rotation also marks the options as validated; no other setter here does so.
        setValidated(true);
    }

    /**
     * Gets or sets the horizontal alignment
     */
    @Override
    @Public
    public int getHorizontalAlignment() {
        return horizontalAlignment;
    }

    @Override
    @Public
    public void setHorizontalAlignment(int value) {
        horizontalAlignment = value;
    }

    /**
     * Gets or sets the vertical alignment
     */
    @Override
    @Public
    public int getVerticalAlignment() {
        return verticalAlignment;
    }

    @Override
    @Public
    public void setVerticalAlignment(int value) {
        verticalAlignment = value;
    }

    /**
     * Gets and sets extra top-left-right-bottom margin for image
     */
    @Override
    @Public
    public Padding getMargin() {
        return margin;
    }

    @Override
    @Public
    public void setMargin(Padding value) {
        margin = value;
    }

    /**
     * Image margin measure type. Includes only left and top margin.
     */
    @Override
    @Public
    public int getMarginMeasureType() {
        return marginMeasureType;
    }

    @Override
    @Public
    public void setMarginMeasureType(int value) {
        marginMeasureType = value;
    }

    /**
     * Get optional stamp opacity. 1 is opaque, 0 is fully transparent.
     */
    @Override
    @Public
    public double getOpacity() {
        // Opacity lives on the ImageSignature, not in a field here, so calling setOpacity from the
        // constructor already creates the holder.
        return getImageData().getOpacity();
    }

    /**
     * Set optional stamp opacity. 1 is opaque, 0 is fully transparent.
     */
    @Override
    @Public
    public void setOpacity(double value) {
        getImageData().setOpacity(value);
    }

    /**
     * Get or sets a value indicating whether the signature should be added to all pages of the document.
     */
    private boolean signAllPages;

    @Public
    public boolean getSignAllPages() {
        return signAllPages;
    }

    @Public
    public void setSignAllPages(boolean value) {
        signAllPages = value;
    }

    @Public
    public Rectangle getRectangle() {
        // With the defaults this is a rectangle at (1, 1) sized 100 by 100.
        return IntRect.toRectangle(getBounds());
    }

    IntRect getBounds() {
        // Argument order is left, top, width and height.
        return new IntRect(getLeft(), getTop(), getWidth(), getHeight());
    }

    /**
     * Initializes a new instance of the {@link SignImageOptions} class.
     */
    @Public
    public SignImageOptions() {
        // Subclasses that override these setters receive these calls before their own constructor
        // bodies run, so their fields take these values first.
        setLeft(1);
        setTop(1);
        setWidth(100);
        setHeight(100);
        setSignAllPages(false);
        setVerticalAlignment(0);
        setHorizontalAlignment(0);
        setSizeMeasureType(0);
        setLocationMeasureType(0);
        setMarginMeasureType(0);
        setMargin(new Padding());
        // This is the first call that reaches the image holder; it creates it through the
        // overridable createImageData.
        setOpacity(1);
        setStretch(0);
    }

    /**
     * Initializes a new instance of the {@link SignImageOptions} class.
     */
    @Public
    public SignImageOptions(String key) {
        this();
        // The key is the image GUID, set after this() so the defaults cannot overwrite it.
        setImageGuid(key);
    }

    @Public
    public SignImageOptions(InputStream stream) {
        this(GraphicsCanvas.fromInputStream(stream));
    }

    SignImageOptions(GraphicsCanvas data) {
        this();
        // The data is applied after this() so it goes into the holder created by the defaults.
        applyImageBytes(data);
    }

    private ImageSignature imageHolder;

    private ImageSignature getImageHolder() {
        return imageHolder;
    }

    private void setImageHolder(ImageSignature value) {
        imageHolder = value;
    }

    // Creates the holder on first access and stores it, so every later call returns the same
    // ImageSignature.
    ImageSignature getImageData() {
        ImageSignature imageHolder = getImageHolder();
        if (imageHolder == null) {
            imageHolder = createImageData();
        }
        setImageHolder(imageHolder);
        return imageHolder;
    }

    // Called once per instance, on first access to the image data, which happens inside the base
    // constructor. Overrides must not depend on subclass fields, which are not yet initialized at
    // that point.
    protected ImageSignature createImageData() {
        return new ImageSignature();
    }

    private GraphicsCanvas imageBytes;

    private GraphicsCanvas getImageBytes() {
        return imageBytes;
    }

    private void setImageBytes(GraphicsCanvas value) {
        imageBytes = value;
    }

    // Prepares the data again on each call and replaces the cached bytes with the result.
    public GraphicsCanvas loadImageBytes() {
        setImageBytes(getImageData().prepareData(this));
        return getImageBytes();
    }

    public boolean isHorizontallyAligned() {
        // 0 is the default set by the constructor; any other value counts as aligned.
        return getHorizontalAlignment() != 0 && getHorizontalAlignment() != 0;
    }

    public boolean isVerticallyAligned() {
        return getVerticalAlignment() != 0 && getVerticalAlignment() != 0;
    }

    /**
     * Clears image data
     */
    void releaseImageData() {
        // Releases the holder's data but keeps the holder, so later getters still work on the same
        // instance.
        getImageData().release();
    }

    /**
     * Clears this instance memory
     */
    @Override
    public void release() {

        releaseImageData();

        // Drops the bytes cached by loadImageBytes.
        setImageBytes(null);
    }

    @Override
    public void validate() {
        // Fails only when both sources are missing: a null or empty GUID and no image data. Either
        // one passes.
        if (Strings.isNullOrEmpty(this.getImageGuid()) && this.fetchImageBytes() == null) {
            throwError("BELVOVIO.SIGNATURE.OPTIONS.VALIDATION.IMAGEISMISSING");
        }
    }

    /**
     * Determines the pages this signature should be applied to.
     */
    @Override
    public ArrayList2<Integer> getPagePositions(int documentPageCount) {
        return PageSelector.selectPages(
                getSignAllPages(),
                getPagesSetup(),
                getDocumentPageNumber(),
                documentPageCount);
    }

    /**
     * Check that option contains image data
     */
    public boolean hasImage() {
        return getImageData().hasData();
    }

    /**
     * Checks whether the appearance is a digital signature appearance
     */
    public boolean hasDigitalAppearance() {
        return TypeConverter.is(getAppearance(), DigitalSignatureAppearance.class);
    }

    /**
     * Get or create extra options.
     */
    @Override
    public BorderSettings getOrCreateExtraOptions() {
        // Border settings are created once; the appearance is copied only on that first call, so
        // later appearance changes do not reach existing extra options.
        if (getExtraOptions() == null) {
            setExtraOptions(new BorderSettings());

            // copy image appearance settings to border settings
            if (getAppearance() != null && TypeConverter.is(getAppearance(), ImageAppearance.class)) {
                ImageSignature.applyBorder(TypeConverter.as(getAppearance(), ImageAppearance.class), getExtraOptions());
            }
        }
        return getExtraOptions();
    }

    /**
     * Converts this instance to string.
     */
    @Override
    @Public
    public String toString() {
        // For a PdfSignImageOptions with defaults, this reads Area=(1,1,100,100).Page=1(false).
        return Strings.format("{0}:File={1}.Area=({2},{3},{4},{5}).Page={6}({7}).Alignment = {8}/{9}.",
                ObjectHelper.getType(this),
                Cell.getFileName(getImageGuid()),
                TypeConverter.boxing(getLeft()), TypeConverter.boxing(getTop()),
                TypeConverter.boxing(getWidth()), TypeConverter.boxing(getHeight()),
                TypeConverter.boxing(getDocumentPageNumber()), TypeConverter.boxing(getSignAllPages()),
                TypeConverter.boxing(getHorizontalAlignment()), TypeConverter.boxing(getVerticalAlignment()));
    }
}
