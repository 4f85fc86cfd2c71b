/*
 * Gives a lazy front over BulletFormat2 backing data that the helper from getHelper() manages.
 * Each getter reads the backing data when the helper reports one, and otherwise returns the value
 * from BulletFormat2.DEFAULT, so a read never writes anything. Each setter first calls
 * recordChange with the default and the new value, then writes through only if backing exists at
 * that point. attach creates the sub-objects, and getTarget passes them into every new
 * BulletFormat2, so the backing data and this component share the same instances. The bulk
 * operations at the end call prepareWrite before they touch getBackingData.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.ms.System.ObjectHelper;

public class BulletProperties extends PresentationComponent
        implements ColorTransformSource<BulletFormat>, BulletSettings {
    /**
     * Starts as the shared SolidColorFormat.EMPTY sentinel and is swapped for an instance owned by
     * this component the first time ensureBulletInfo runs.
     */
    private SolidColorFormat bulletInfo;
    private PictureFrame2 fontInfo;
    private ByteSettingsHolder spacingInfo;
    private ShortPropertyHolder alignInfo;

    BulletProperties(IChartElement root) {
        super(root);
    }

    /**
     * Every holder is built with this component as its owner. getTarget and the accessors below
     * depend on them being non-null.
     */
    @Override
    void attach() {
        bulletInfo = SolidColorFormat.EMPTY;
        fontInfo = new PictureFrame2(this);
        spacingInfo = new ByteSettingsHolder(this);
        alignInfo = new ShortPropertyHolder(this);
    }

    /**
     * ensureBulletInfo runs first so that a new BulletFormat2 never gets the shared EMPTY sentinel
     * as its fill.
     */
    @Override
    Object getTarget() {
        ensureBulletInfo();
        return new BulletFormat2(getOwner(), bulletInfo, fontInfo, spacingInfo, alignInfo);
    }

    /**
     * Casts whatever the helper returns to BulletFormat2. The callers in this class check
     * hasBacking or call prepareWrite first.
     */
    final BulletFormat2 getBackingData() {
        return (BulletFormat2) getHelper().getTarget();
    }

    @Override
    public final byte getType() {
        if (getHelper().hasBacking()) {
            return getBackingData().getType();
        }
        return BulletFormat2.DEFAULT.getType();
    }

    @Override
    public final void setType(byte value) {
        // Passes the default, not the current value, to recordChange. If the helper still has no
        // backing afterwards, this method does not store the value anywhere.
        getHelper().recordChange(BulletFormat2.DEFAULT.getType(), value);
        if (getHelper().hasBacking()) {
            getBackingData().setType(value);
        }
    }

    @Override
    public final char getChar() {
        if (getHelper().hasBacking()) {
            return getBackingData().getChar();
        }
        return BulletFormat2.DEFAULT.getChar();
    }

    @Override
    public final void setChar(char value) {
        getHelper().recordChange(BulletFormat2.DEFAULT.getChar(), value);
        if (getHelper().hasBacking()) {
            getBackingData().setChar(value);
        }
    }

    @Override
    public final FontSettings2 getBulletFont() {
        if (getHelper().hasBacking()) {
            return getBackingData().getBulletFont();
        }
        return BulletFormat2.DEFAULT.getBulletFont();
    }

    @Override
    public final void setBulletFont(FontSettings2 value) {
        getHelper().recordChange(BulletFormat2.DEFAULT.getBulletFont(), value);
        if (getHelper().hasBacking()) {
            getBackingData().setBulletFont(value);
        }
    }

    @Override
    public final float getHeight() {
        if (getHelper().hasBacking()) {
            return getBackingData().getHeight();
        }
        return BulletFormat2.DEFAULT.getHeight();
    }

    @Override
    public final void setHeight(float value) {
        getHelper().recordChange(BulletFormat2.DEFAULT.getHeight(), value);
        if (getHelper().hasBacking()) {
            getBackingData().setHeight(value);
        }
    }

    /**
     * Replaces the sentinel and then forces backing to exist, so the caller edits this component's
     * own colour format and not the shared EMPTY one.
     */
    @Override
    public final ColorFormat getBulletFill() {
        ensureBulletInfo();
        getHelper().ensureBacking();
        return bulletInfo;
    }

    @Override
    public final short getNumberedBulletStartWith() {
        if (getHelper().hasBacking()) {
            return getBackingData().getNumberedBulletStartWith();
        }
        return BulletFormat2.DEFAULT.getNumberedBulletStartWith();
    }

    @Override
    public final void setNumberedBulletStartWith(short value) {
        getHelper().recordChange(BulletFormat2.DEFAULT.getNumberedBulletStartWith(), value);
        if (getHelper().hasBacking()) {
            getBackingData().setNumberedBulletStartWith(value);
        }
    }

    @Override
    public final byte getNumberedBulletStyle() {
        if (getHelper().hasBacking()) {
            return getBackingData().getNumberedBulletStyle();
        }
        return BulletFormat2.DEFAULT.getNumberedBulletStyle();
    }

    @Override
    public final void setNumberedBulletStyle(byte value) {
        getHelper().recordChange(BulletFormat2.DEFAULT.getNumberedBulletStyle(), value);
        if (getHelper().hasBacking()) {
            getBackingData().setNumberedBulletStyle(value);
        }
    }

    /**
     * The hard-colour state is a byte, not a boolean, and the default comes from
     * BulletFormat2.DEFAULT when there is no backing.
     */
    @Override
    public final byte isBulletHardColor() {
        if (getHelper().hasBacking()) {
            return getBackingData().isBulletHardColor();
        }
        return BulletFormat2.DEFAULT.isBulletHardColor();
    }

    @Override
    public final void setBulletHardColor(byte value) {
        getHelper().recordChange(BulletFormat2.DEFAULT.isBulletHardColor(), value);
        if (getHelper().hasBacking()) {
            getBackingData().setBulletHardColor(value);
        }
    }

    @Override
    public final byte isBulletHardFont() {
        if (getHelper().hasBacking()) {
            return getBackingData().isBulletHardFont();
        }
        return BulletFormat2.DEFAULT.isBulletHardFont();
    }

    @Override
    public final void setBulletHardFont(byte value) {
        getHelper().recordChange(BulletFormat2.DEFAULT.isBulletHardFont(), value);
        if (getHelper().hasBacking()) {
            getBackingData().setBulletHardFont(value);
        }
    }

    /**
     * Forces backing to exist before handing out the holder. This method and getIndentInfo return
     * the same PictureFrame2 object.
     */
    @Override
    public final LinkedObject getBulletTextFormat() {
        getHelper().ensureBacking();
        return fontInfo;
    }

    final ByteSettingsHolder getSpacingInfo() {
        getHelper().ensureBacking();
        return spacingInfo;
    }

    final ShortPropertyHolder getAlignInfo() {
        getHelper().ensureBacking();
        return alignInfo;
    }

    final PictureFrame2 getIndentInfo() {
        getHelper().ensureBacking();
        return fontInfo;
    }

    /**
     * Reports hasBulletType of the backing data, and false whenever no backing exists.
     */
    final boolean hasIntegerFlag() {
        if (getHelper().hasBacking()) {
            return getBackingData().hasBulletType();
        }
        return false;
    }

    final boolean hasNewFlag() {
        if (getHelper().hasBacking()) {
            return getBackingData().hasChar();
        }
        return false;
    }

    /**
     * Does nothing when neither side reports backing data. Otherwise it prepares this side for
     * writing and lets the backing data copy from the source. The source must be a
     * PresentationComponent or the cast throws ClassCastException.
     */
    final void applyFrom(BulletSettings bullet) {
        if (!(getHelper().hasBacking() || ((PresentationComponent) bullet).getHelper().hasBacking())) {
            return;
        }
        getHelper().prepareWrite();
        getBackingData().copyFrom(bullet);
    }

    /**
     * Two components that both lack backing compare as equal without any write. In every other
     * case this side is prepared for writing before the comparison.
     */
    final boolean isSameAs(BulletSettings another) {
        if (!(getHelper().hasBacking() || ((PresentationComponent) another).getHelper().hasBacking())) {
            return true;
        }
        getHelper().prepareWrite();
        return getBackingData().isEqualTo(another);
    }

    /**
     * Uses the same skip-when-neither-has-backing rule as applyFrom, then hands the argument to
     * applyTo on the backing data.
     */
    final void mergeFrom(BulletSettings bullet) {
        if (!(getHelper().hasBacking() || ((PresentationComponent) bullet).getHelper().hasBacking())) {
            return;
        }
        getHelper().prepareWrite();
        getBackingData().applyTo(bullet);
    }

    /**
     * Uses the same early return as applyFrom, then delegates to fillMissingFrom on the backing
     * data.
     */
    final void subtractFrom(BulletSettings bullet) {
        if (!(getHelper().hasBacking() || ((PresentationComponent) bullet).getHelper().hasBacking())) {
            return;
        }
        getHelper().prepareWrite();
        getBackingData().fillMissingFrom(bullet);
    }

    /**
     * Has no early return: it always prepares for writing, even when the argument carries only
     * default values.
     */
    final void applyBullet(BulletInfo bullet) {
        getHelper().prepareWrite();
        getBackingData().fillFrom(bullet);
    }

    /**
     * Always prepares for writing, then passes both settings objects in this order to mergeFrom on
     * the backing data.
     */
    final void applyRange(BulletSettings main, BulletSettings other) {
        getHelper().prepareWrite();
        getBackingData().mergeFrom(main, other);
    }

    /**
     * Uses reference equality, so only the EMPTY sentinel itself is replaced, and an owned
     * instance is never replaced again.
     */
    private void ensureBulletInfo() {
        if (ObjectHelper.referenceEquals(bulletInfo, SolidColorFormat.EMPTY)) {
            bulletInfo = new SolidColorFormat(this);
        }
    }
}
