/*
 * Gives an image shape a property view. Image bytes, links and format go through an ImageHolder
 * chosen by the shape's markup language, while crop, brightness, contrast and color-mode values
 * are read from the shape's data. Title and shadow information come from shape attributes, and the
 * AttributeOwner methods let a BorderCollection store border attributes on the shape with a static
 * default table. Static helpers convert brightness and contrast between two scales.
 */
package com.belvovio.signature.internal.fields;

import java.awt.image.BufferedImage;
import com.belvovio.signature.internal.pdf.AttributeMap;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.pdf.ImageOptions2;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.Brush2;

public class ImageWrapper implements AttributeOwner {
    private ShapeBase shape;
    private BorderCollection frameProperties;
    /**
     * Shared by all instances, filled once in the static block and returned as the border
     * defaults.
     */
    private static AttributeMap defaultAttrs;

    static {
        defaultAttrs = new AttributeMap();
        defaultAttrs.put(3, 4106);
        defaultAttrs.put(1, 4107);
        defaultAttrs.put(0, 4108);
        defaultAttrs.put(2, 4109);
    }

    private ImageHolder imageData;

    /**
     * Initializes a new instance of the ImageWrapper class.
     */
    ImageWrapper(ShapeBase shape, Document2 document) {
        this.shape = shape;
        // Markup language 1 uses a ShapeImageAccessor and any other value uses a ShapeImageHolder;
        // both wrap the same shape along with a new DocumentConverter.
        this.imageData = shape.getMarkupLanguage() == 1
                ? new ImageHolder(document, new ShapeImageAccessor(shape),
                new DocumentConverter())
                : new ImageHolder(document, new ShapeImageHolder(shape),
                new DocumentConverter());
    }

    public void setImage(BufferedImage value) throws Exception {
        ImageHolder imageData = this.imageData;
        BufferedImage image = value;
        // A null image throws before any stream is created.
        if (image == null) {
            throw new NullPointerException("image");
        }

        ByteSource imageStream = new ByteSource();
        try {
            // The image is encoded into an in-memory ByteSource, which the finally block closes
            // even when encoding or storing fails.
            ImageDecoder.encode(image, imageStream);
            imageData.setImageStream(imageStream);
        } finally {
            imageStream.close();
        }
    }

    final void setImageSource(PageSource imageStream) throws Exception {
        imageData.setImageStream(imageStream);
    }

    public byte[] toByteArray() throws Exception {
        return imageData.toByteArray();
    }

    public byte[] getImageBytes() throws Exception {
        return imageData.getImageBytes();
    }

    public void setImageBytes(byte[] value) throws Exception {
        imageData.setImageBytes(value);
    }

    public boolean hasImage() throws Exception {
        ImageHolder imageHolder = this.imageData;
        // True when the holder has image bytes or is a link, so a linked image with no stored
        // bytes still counts.
        return imageHolder.hasImageBytes() || imageHolder.isLink();
    }

    public ImageSize getImageSource() throws Exception {
        return imageData.getImageSize();
    }

    public int getImageType() throws Exception {
        ImageHolder imageHolder = this.imageData;
        return DocumentLoader2.getTertiaryCode(imageHolder.getImageFormat());
    }

    final boolean isValidImageData(byte[] data) throws Exception {
        return imageData.trySetImageBytes(data);
    }

    public boolean isLink() throws Exception {
        return imageData.isLink();
    }

    public boolean isLinkOnly() throws Exception {
        ImageHolder imageHolder = this.imageData;
        // True only for a link that has no stored bytes.
        return imageHolder.isLink() && !imageHolder.hasImageBytes();
    }

    public String getSourceFullName() throws Exception {
        return imageData.getSourceFullName();
    }

    public void setSourceFullName(String value) throws Exception {
        imageData.setSourceFullName(value);
    }

    public String getTitle() {
        return (String) fetchShapeAttr(4103);
    }

    public double getCropTop() {
        return shape.getShapeData().getCropTop();
    }

    public double getCropBottom() {
        return shape.getShapeData().getCropBottom();
    }

    public double getCropLeft() {
        return shape.getShapeData().getCropLeft();
    }

    public double getCropRight() {
        return shape.getShapeData().getCropRight();
    }

    final ImageOptions2 createCropRectangle() {
        // The arguments go in the order left, right, top, bottom, which differs from the order of
        // the getters above.
        return new ImageOptions2(getCropLeft(),
                                       getCropRight(),
                                       getCropTop(),
                                       getCropBottom());
    }

    /**
     * Returns the frame properties of this image.
     *
     * @return the frame properties
     */
    public BorderCollection getFrameProperties() {
        if (frameProperties == null)
            frameProperties = new BorderCollection(this);
        return frameProperties;
    }

    final Brush2 getShadowInfo() {
        return ((Brush2) (fetchShapeAttr(263)));
    }

    public double getBrightness() {
        return shape.getShapeData().getBrightness();
    }

    public double getContrast() {
        return shape.getShapeData().getContrast();
    }

    public boolean getBiLevel() {
        return shape.getShapeData().getBiLevel();
    }

    public boolean getGrayScale() {
        return shape.getShapeData().getGrayScale();
    }

    static double toEscherBrightness(double percent) {
        // Accepts -0.5..0.5 and shifts it to 0..1, so 0.2 becomes 0.7; fromEscherBrightness
        // reverses this.
        if (percent < -0.5 || percent > 0.5)
            throw new IllegalArgumentException("Parameter name: escherBrightness");
        return percent + 0.5;
    }

    static double fromEscherBrightness(double percent) {
        if (percent < 0 || percent > 1)
            throw new IllegalArgumentException("Parameter name: percent");
        return percent - 0.5;
    }

    static double toEscherContrast(double percent) {
        if (percent < 0)
            throw new IllegalArgumentException("Parameter name: escherContrast");

        // Values up to 1 are halved, so 1 becomes 0.5. Larger values use (p - 0.5)/p, so 2 becomes
        // 0.75; this approaches 1 without reaching it, keeping the result within 0..1.
        return percent <= 1.0 ? percent / 2.0 : (percent - 0.5) / percent;
    }

    static double fromEscherContrast(double percent) {
        if (percent < 0 || percent > 1)
            throw new IllegalArgumentException("Parameter name: percent");

        // Reverses toEscherContrast. Values up to 0.5 are doubled, and larger ones use 0.5/(1 -
        // p), so 0.75 becomes 2.0. Exactly 1 has no finite result and returns Double.MAX_VALUE.
        if (percent <= 0.5)
            return 2 * percent;
        else
            return (percent < 1.0) ? 0.5 / (1.0 - percent) : Double.MAX_VALUE;
    }

    final boolean hasPictureProperties() {
        // Checks only the shape's direct attribute 263, the same key getShadowInfo reads through
        // fetchShapeAttr.
        return this.shape.getDirectShapeAttr(263) != null;
    }

    final boolean hasImageBytes() throws Exception {
        // A null array and an empty array both count as no bytes.
        return getImageBytes() != null && getImageBytes().length > 0;
    }

    final int getImageTypeCode() throws Exception {
        return this.imageData.getImageFormat();
    }

    private Object fetchShapeAttr(int key) {
        return this.shape.fetchShapeAttr(key);
    }

    private void setShapeAttr(int key, Object value) {
        this.shape.setShapeAttr(key, value);
    }

    // AttributeOwner implementation.
    //

    @Override
    @Deprecated
    public Object getDirectBorderAttr(int key) {
        // These methods forward to the shape's own attribute store, so border edits change the
        // shape.
        return this.shape.getDirectShapeAttr(key);
    }

    @Override
    @Deprecated
    public Object fetchInheritedBorderAttr(int key) {
        return this.shape.fetchInheritedShapeAttr(key);
    }

    @Override
    @Deprecated
    public void setBorderAttr(int key, Object attr) {
        this.setShapeAttr(key, attr);
    }

    // Expose defaults to border properties only.
    @Override
    @Deprecated
    public AttributeMap getDefaultBorderAttrs() {
        return defaultAttrs;
    }

    final byte[] getRawImageBytes() throws Exception {
        return imageData.readSourceBytes();
    }
}
