/*
 * Wraps a Picture stored in the helper inherited from PresentationComponent and tells subscribers
 * when it changes. attach creates the shapeLinks collection and linkHolder and subscribes
 * pictureChangedListener to the collection's changed event, so changes there run notifyChanged.
 * notifyChanged calls changeHandler, which the changeNotifier initializer installs to forward to
 * every handler in that delegate. Property setters record the change on the helper, but they
 * update the Picture and notify only when the helper already holds a value. Otherwise getters fall
 * back to null or Picture.defaultInstance.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.util.MulticastDelegate;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.keys.SourceKey;

public class PictureFrame2 extends PresentationComponent implements ColorTransformSource<LinkedImage>, LinkedObject {
    /**
     * Its instance initializer runs while PictureFrame2's fields are initialized and assigns
     * changeHandler. That field has no initializer of its own, so the assignment is not
     * overwritten.
     */
    final MulticastDelegate<FillHandlerBase> changeNotifier = new MulticastDelegate<FillHandlerBase>() {
        {
            // Forwards a change notification to every subscribed handler
            PictureFrame2.this.changeHandler = new FillHandlerBase() {
                @Override
                public void applyFill() {
                    for (FillHandlerBase lu : handlers) {
                        lu.applyFill();
                    }
                }
            };
        }
    };
    private final RenderTask pictureChangedListener = new RenderTask() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Picture.OnPictureChanged()";
        }

        @Override
        public void execute() {
            PictureFrame2.this.notifyChanged();
        }
    };
    private ImageTransformOperationCollection shapeLinks;
    private FormatContext linkHolder;
    private FillHandlerBase changeHandler;

    PictureFrame2(IChartElement photo) {
        super(photo);
    }

    PictureFrame2(IChartElement photo, LinkedImage linkedChart) {
        // ensureLoaded is called first, then the Picture is built with whatever shapeLinks and
        // linkHolder hold at that point.
        super(photo);
        this.getHelper().ensureLoaded();
        this.getHelper().setValue(new Picture(this.getOwner(), linkedChart, this.shapeLinks, this.linkHolder));
    }

    PictureFrame2(BulletData shape, PictureFrame2 linkContainer) {
        super(null);
        this.getHelper().ensureLoaded();
        this.getHelper().setValue(new Picture(this.getOwner(), linkContainer, this.shapeLinks, this.linkHolder));
    }

    @Override
    void attach() {
        this.shapeLinks = new ImageTransformOperationCollection(this);
        this.linkHolder = new FormatContext(this);
        shapeLinks.changed.add(pictureChangedListener);
    }

    @Override
    Object getTarget() {
        Picture result = new Picture(getOwner(), shapeLinks, linkHolder);
        return result;
    }

    final Picture getPicture() {
        return (Picture) this.getHelper().getValue();
    }

    @Override
    public final ISlide getFillFormat() {
        return super.getFillFormat();
    }

    @Override
    public final ImageEntry getLinkedSource() {
        if (this.getHelper().hasValue())
            return this.getPicture().getLinkedSource();
        return null;
    }

    @Override
    public final void setLinkedSource(ImageEntry value) {
        // The change is recorded even when no Picture exists yet; in that case nothing is set or
        // notified.
        this.getHelper().recordChange(null, value);
        if (this.getHelper().hasValue()) {
            this.getPicture().setLinkedSource(value);

            this.notifyChanged();
        }
    }

    @Override
    public final String getLinkPathLong() {
        if (this.getHelper().hasValue()) {
            return this.getPicture().getLinkPathLong();
        } else {
            return Picture.defaultInstance.getLinkPathLong();
        }
    }

    @Override
    public final void setLinkPathLong(String value) {
        this.getHelper().recordChange(Picture.defaultInstance.getLinkPathLong(), value);
        if (this.getHelper().hasValue()) {
            this.getPicture().setLinkPathLong(value);

            this.notifyChanged();
        }
    }

    @Override
    public final GlyphLoader getLinkTarget() {
        // Both link accessors call ensureLoaded before returning their field.
        this.getHelper().ensureLoaded();

        return this.shapeLinks;
    }

    @Override
    public final Presentation getPresentation() {
        return this.getParentRef() != null ? this.getParentRef().getPresentation() : null;
    }

    final FormatContext getLinkHolder() {
        this.getHelper().ensureLoaded();

        return this.linkHolder;
    }

    final void copyFrom(LinkedObject pictureFrame) {
        // Skips all work when neither frame holds a value. The argument must be a
        // PresentationComponent, or the cast throws ClassCastException.
        if (!this.getHelper().hasValue() && !((PresentationComponent) pictureFrame).getHelper().hasValue())
            return;

        // Marks the helper modified before copying, then notifies once after the copy.
        this.getHelper().markModified();
        this.getPicture().copyFrom(pictureFrame);

        this.notifyChanged();
    }

    final void copyFrom(PictureHolder photo) {
        this.getHelper().markModified();
        this.getPicture().copyFrom(photo);

        this.notifyChanged();
    }

    final SourceKey renderScaled(LineFormatContext renderer, SizeF newSize, ShapeContext3 originalSize, ISlide isSlideExcluded, FloatColor tWBlend, boolean isIgnorePostProcessing) {
        // Marks the helper modified before rendering and passes newSize.copy() rather than newSize
        // itself.
        this.getHelper().markModified();
        return this.getPicture().renderScaled(renderer, newSize.copy(), originalSize, isSlideExcluded, tWBlend, isIgnorePostProcessing);
    }

    private void notifyChanged() {
        // Reads the handler into a local and does nothing while it is null.
        FillHandlerBase notifier = this.changeHandler;

        if (notifier != null)
            notifier.applyFill();
    }

    @Override
    public boolean equals(Object obj) {
        PictureFrame2 frame2 = TypeHelper.castTo(obj, PictureFrame2.class);
        if (frame2 == null)
            return false;

        // Comparison uses whichever side has a value as the receiver; two frames without values
        // are equal.
        if (this.getHelper().hasValue())
            return this.getPicture().equals(frame2.getPicture());

        if (frame2.getHelper().hasValue())
            return frame2.getPicture().equals(this.getPicture());

        return true;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
