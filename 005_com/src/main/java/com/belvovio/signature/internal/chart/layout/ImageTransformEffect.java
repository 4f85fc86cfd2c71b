/*
 * Keeps a SolidColorFormat transform model and listens to it, so every change to the model also
 * marks this effect as changed. transform rewrites the grid's pixel array in place and returns the
 * same grid. duplicate and assign keep a model in step with the effect, and getVersion folds both
 * versions together so that a change in either one shows.
 */
package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Image effect that inverts the alpha channel of every pixel.
/// </summary>
public class ImageTransformEffect extends VersionedElement implements ColorTransformSource<InvertedFill>, Provider, FillContainer {
    /**
     * Forwards change events from transformModel to this effect's notifyChanged.
     */
    private final AbstractAction blockChangeListener = new AbstractAction() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Effects.ImageTransformOperation.OnImageTransformOperationChanged()";
        }

        @Override
        public void perform() {
            ImageTransformEffect.this.notifyChanged();
        }
    };
    private SolidColorFormat transformModel = new SolidColorFormat(this);

    ImageTransformEffect(FormatData fp) {
        super(fp);
        // Registered in the constructor so model edits reach this element from the start.
        transformModel.changeNotifier.addListener(blockChangeListener);
    }

    public InvertedFill getTransform() {
        // Builds a new InvertedFill over the shared transformModel on each call.
        return new InvertedFill(transformModel);
    }

    final SolidColorFormat getTransformModel() {
        return transformModel;
    }

    // Replaces each pixel's alpha with 255 - alpha, keeping its RGB part.
    @Override
    PixelGrid transform(PixelGrid grid, ChartElementFormat slide, FloatColor color) {
        for ( int i1 = 0; i1 < grid.getPixels().length; i1++ ) {
            // Masking with 0xFF drops the sign bits that the arithmetic shift copies in; for
            // 0x40FF0000, alpha 64 becomes 191, giving 0xBFFF0000.
            int invertedAlpha = 255 - ( ( grid.getPixels() [i1] >> 24 ) & 0xFF );
            grid.getPixels() [i1] = ( ( invertedAlpha << 24 ) | ( grid.getPixels() [i1] & 0xFFFFFF ) );
        }
        return grid;
    }

    @Override
    VersionedElement duplicate() {
        // The copy gets a fresh model with its own listener, so its edits notify the copy and not
        // the original.
        ImageTransformEffect copy = new ImageTransformEffect(null);
        copy.transformModel = new SolidColorFormat(null);
        copy.transformModel.changeNotifier.addListener(copy.blockChangeListener);
        copy.transformModel.copyFrom2((ColorFormat) transformModel);
        return copy;
    }

    @Override
    void assign(FormatData fp) {
        // The base state is assigned first, then the model reads from this, then change tracking
        // is reset.
        super.assign(fp);
        transformModel.copyFrom(this);
        resetChanges();
    }

    @Override
    public long getVersion() {
        // Adds the two versions as unsigned 32-bit values and wraps; for example, 0xFFFFFFFF plus
        // 2 gives 1.
        return (super.getVersion() & 0xffffffffL) + (transformModel.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    @Override
    public FillBase getProvider() {
        // The provider is the InvertedFill that getTransform builds.
        return getTransform();
    }
}
