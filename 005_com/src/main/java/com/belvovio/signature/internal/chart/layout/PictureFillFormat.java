/*
 * Stores a picture fill: a linked image, crop and stretch-offset tables, fill mode, offsets,
 * scales, rotation, flags and DPI. loadFrom reads these from a source fill format and its tile
 * fill, and copyFrom takes them from another instance. Slide visits go to the linked image. One
 * static default instance with unit scales is shared; resolveFor and resolveAlternate always
 * return it. Equality compares every field exactly.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.impl.codec.RectangleF;

class PictureFillFormat extends LayeredVisualNode implements PictureFillOptions {

    private LinkedImage link;
    private FontTables cropping;
    private FontTables stretchOffsets;
    private int pictureFillMode;
    private double offsetX;
    private double offsetY;
    private float scaleX;
    private float scaleY;
    private int rotation;
    private byte flags;
    private int dpi;
    /**
     * Built during class initialization with a null source, so the constructor and initFields must
     * accept null.
     */
    private static final PictureFillFormat defaultInstance = createDefault();


    PictureFillFormat(PictureFillFormat4 source) {

        super(source);

        initFields();
    }

    PictureFillFormat(FillStyle fillFormat) {

        super(fillFormat);

        initFields();
    }

    private void initFields() {
        this.link = new LinkedImage();
        this.cropping = new FontTables();
        this.stretchOffsets = new FontTables();
    }

    /**
     * The parent's type is checked, but every branch returns the same shared default instance.
     */
    PictureFillFormat resolveFor(PictureFillFormat4 ff) {

        ParentRef parent = ff.getParentRef();
        if (TypeHelper.isOfType(parent, Shape2.class)) {
            return getDefaultInstance();
        } else if (TypeHelper.isOfType(parent, OleShapeObject.class)) {
            return getDefaultInstance();
        } else if (TypeHelper.isOfType(parent, PictureShape.class)) {
            return getDefaultInstance();
        } else {
            return getDefaultInstance();
        }
    }

    PictureFillFormat getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Only the scales need setting; every other number defaults to zero, and the link and tables
     * start empty from initFields.
     */
    private static PictureFillFormat createDefault() {

        PictureFillFormat l = new PictureFillFormat((PictureFillFormat4) null);

        l.scaleX = 1.0f;
        l.scaleY = 1.0f;
        l.rotation = 0;
        l.flags = 0;
        return l;
    }

    /**
     * The tables are filled in place with setFrom, so references handed out by getCropping and
     * getStretchOffsets stay valid.
     */
    void copyFrom(PictureFillFormat lx) {
        if (lx == null)
            return;

        link.copyFrom(lx.link);
        cropping.setFrom(lx.cropping);
        pictureFillMode = lx.getPictureFillMode();
        stretchOffsets.setFrom(lx.stretchOffsets);
        offsetX = lx.getOffsetX();
        offsetY = lx.getOffsetY();
        scaleX = lx.getScaleX();
        scaleY = lx.getScaleY();
        rotation = lx.getRotation();
        flags = lx.getFlags();
        dpi = lx.getDpi();
    }

    /**
     * The base apply runs even for a null source; only the picture-specific fields are then left
     * unchanged.
     */
    void loadFrom(PictureFillFormat4 source) {
        super.apply(source);

        if (source == null)
            return;

        // The linked image must be a PictureFrame2, or the cast throws.
        link.loadFrom((PictureFrame2) source.getLinkedImage());
        cropping.setFrom(source.getTileFill().getCropping());
        pictureFillMode = source.getPictureFillMode();
        stretchOffsets.setFrom(source.getTileFill().getStretchOffsets());
        offsetX = source.getTileFill().getOffsetX();
        offsetY = source.getTileFill().getOffsetY();
        scaleX = source.getTileFill().getScaleX();
        scaleY = source.getTileFill().getScaleY();
        rotation = source.getTileFill().getRotation();
        flags = source.getTileFill().getFlags();
        dpi = source.getDpi();
    }

    @Override
    void readChildWith(ISlide slide, RenderOptions2 ro) {
        link.readChildWith(slide, ro);
    }

    @Override
    void readChild(ISlide slide) {
        link.readChild(slide);
    }

    /**
     * Numbers are compared with exact equality, so, unlike PictureFillFormatComparer, tiny
     * floating-point differences make two fills unequal.
     */
    boolean isEqualTo(PictureFillFormat comparing)
	{
		if (comparing == null)
			return false;

		if (link.isEqualTo(comparing.link) == false)
			return false;

		if (cropping.equalsMatrix(comparing.cropping) == false)
			return false;

		if (stretchOffsets.equalsMatrix(comparing.stretchOffsets) == false)
			return false;
        
        if (pictureFillMode != comparing.pictureFillMode)
			return false;
        if (offsetX != comparing.offsetX)
            return false;
        if (offsetY != comparing.offsetY)
            return false;
        if (scaleX != comparing.scaleX)
            return false;
        if (scaleY != comparing.scaleY)
            return false;
        if (rotation != comparing.rotation)
            return false;
        
        if (flags != comparing.flags)
			return false;

        if (dpi != comparing.dpi)
			return false;
		return true;
	}

    @Override
    public final int getDpi() {
        return this.dpi;
    }

    @Override
    public final int getPictureFillMode() {
        return this.pictureFillMode;
    }

    @Override
    public final ImageHolder getImageHolder() {
        return this.link;
    }

    /**
     * The table stores fractions and this returns percent, so 0.25 becomes 25.
     */
    public final float getCropLeft() {
        return this.cropping.getLeftValue() * 100f;
    }

    public final float getCropTop() {
        return this.cropping.getTopValue() * 100f;
    }

    /**
     * getLeftPlusRight is treated as a fraction of the width: a value of 0.9 gives a right crop of
     * (1 - 0.9) * 100 = 10 percent.
     */
    public final float getCropRight() {
        return (1f - this.cropping.getLeftPlusRight()) * 100f;
    }

    public final float getCropBottom() {
        return (1f - this.cropping.getTopPlusBottom()) * 100f;
    }

    
    final FontTables getCropping() {
        return this.cropping;
    }

    
    final FontTables getStretchOffsets() {
        return this.stretchOffsets;
    }

    final double getOffsetX() {
        return this.offsetX;
    }

    final double getOffsetY() {
        return this.offsetY;
    }

    final float getScaleX() {
        return this.scaleX;
    }

    final float getScaleY() {
        return this.scaleY;
    }

    final int getRotation() {
        return this.rotation;
    }

    final byte getFlags() {
        return this.flags;
    }

    /**
     * Applies the crop table to the full source rectangle, from (0, 0) to (sourceW, sourceH).
     */
    final RectangleF cropToRect(int sourceW, int sourceH) {
        return this.cropping.transform(new RectangleF(0.0f, 0.0f, sourceW, sourceH));
    }

	/**
	 * fx must be a PictureFillFormat4, or the cast throws; the result is always the shared
	 * default.
	 */
	@Override
	LayeredVisualNode resolveFormat(ColorTransformSource fx) 
	{
		return this.resolveFor((PictureFillFormat4)fx);
	}

	@Override
	LayeredVisualNode resolveAlternate() 
	{
		return this.getDefaultInstance();
	}

	@Override
	boolean isEqualTo(PropertyBase obj) 
	{
		return isEqualTo((PictureFillFormat)obj);
	}

	@Override
	void apply(Object obj) 
	{
		loadFrom((PictureFillFormat4)obj);
	}

	@Override
	void applyTo(PropertyBase obj) 
	{
		copyFrom((PictureFillFormat)obj);
	}
}
