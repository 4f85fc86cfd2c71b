/*
 * Wraps a fill format and an integer blend value as a versioned element that passes changes
 * upward. The constructor builds an inner fill and subscribes a change task to it, so every change
 * in that fill calls notifyChanged. getVersion folds the inner fill's version into this element's
 * own version. duplicate makes a copy with no parent, and assign re-parents by rebuilding the
 * inner fill under this element. toBlendData and getProvider turn the current state into a
 * BlendEffect snapshot.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.util.lang.TypeHelper;

public class BlendFill extends VersionedElement implements ColorTransformSource<BlendEffect>, Provider, FillBlend {
    private final BaseTask changeTask;
    FillFormat4 fillFormat;
    int blend;

    BlendFill(final IChartElement fp) {
        super(fp);
        // The task forwards change notifications from the inner fill format to this element.
        this.changeTask = new BaseTask() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperation.OnImageTransformOperationChanged()";
            }

            @Override
            public void execute() {
                BlendFill.this.notifyChanged();
            }
        };
        // Default fill type 1 is Solid in FillType, with scheme color 4 on the picture color and
        // blend 1.
        this.fillFormat = new FillFormat4(this);
        this.fillFormat.setFillType((byte) 1);
        this.fillFormat.getPictureColor().setSchemeColor(4);
        this.blend = 1;
        // The task is subscribed after the default setup calls have run.
        this.fillFormat.changeNotifier.add(this.changeTask);
    }

    @Override
    public final PictureFill getFillFormat4() {
        return this.fillFormat;
    }

    @Override
    public final int getBlend() {
        return this.blend;
    }

    @Override
    public final void setBlend(final int value) {
        this.blend = value;
        // Only this element's own version is bumped, and getVersion includes it through the sum.
        this.incrementVersion();
    }

    public BlendEffect toBlendData() {
        return new BlendEffect(this.fillFormat.getLineFormat(), this.blend);
    }

    @Override
    PixelGrid transform(final PixelGrid pixels, ISlide slide, FloatColor defaultColor) {
        return pixels;
    }

    @Override
    VersionedElement duplicate() {
        // The copy has no parent, and its fill is a parentless FillFormat4 filled from this one;
        // that fill has no change subscription until assign re-parents the copy.
        final BlendFill copy = new BlendFill(null);
        (copy.fillFormat = new FillFormat4(null)).addFill(this.fillFormat);
        copy.blend = this.blend;
        return copy;
    }

    @Override
    void assign(final IChartElement parent) {
        super.assign(parent);
        // The old fill's content is copied into a new fill owned by this element, and the change
        // task is added again so notifications keep flowing after re-parenting.
        final FillFormat4 old = this.fillFormat;
        this.fillFormat = new FillFormat4(this);
        this.fillFormat.addFill(old);
        this.fillFormat.changeNotifier.add(this.changeTask);
        this.incrementVersion();
    }

    /**
     * Worked example: an own version of 0xFFFFFFFF plus a fill version of 2 wraps to 1 after the
     * final mask.
     */
    @Override
    public long getVersion() {
        // versions are summed as unsigned 32-bit values
        return (super.getVersion() & 0xffffffffL) + (this.fillFormat.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    @Override
    public boolean equals(final Object o) {
        // Any FillBlend compares by blend value and fill equality, and every other object falls
        // back to the superclass equals.
        final FillBlend other = TypeHelper.<FillBlend>tryCast(o, FillBlend.class);
        if (other == null) {
            return super.equals(o);
        }
        return ObjectHelper.objectEquals(this.getBlend(), other.getBlend()) && this.getFillFormat4().equals(other.getFillFormat4());
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public FillBase getProvider() {
        return this.toBlendData();
    }
}
