/*
 * Presents a picture fill's settings. Each value is read from the helper's PictureFillFormat2 when
 * one exists and from PictureFillFormat2.DEFAULT otherwise. attach creates a picture frame and a
 * tile fill and subscribes handlers to them, so a change in either calls notifyChanged, which runs
 * the handlers registered on changeNotifier. Setters pass the default and the new value to
 * assignOrDefault and write and notify only when the helper then holds a value. The copy methods
 * and getBoundedRect call prepareWrite before they touch the value.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.layout.impl.util.EventHolder;

public class PictureFillFormat4 extends RefreshableOwner
        implements ColorTransformSource<PictureFillFormat>, PictureFormat {
    PictureFillFormat4(IChartElement parent) {
        super(parent);
    }

    @Override
    void attach() {
        // The frame and the tile fill are created here and wired so that edits made through either
        // one surface as this object's change notification.
        pictureFrame = new PictureFrame2(this);
        tileFill = new PictureFillFormat3(this);

        pictureFrame.changeNotifier.add(fillHandler);
        tileFill.listeners.add(renderStep);
    }

    @Override
    Object getTarget() {
        // The value is built from the frame and tile fill made in attach; if attach has not run,
        // they are passed as null.
        return new PictureFillFormat2(getParent(), pictureFrame, tileFill);
    }

    final EventHolder<RenderStep> changeNotifier
            = new EventHolder<RenderStep>() {{
        // This anonymous EventHolder's instance initializer stores a step that runs each handler
        // registered at the moment it executes.
        changeAction = new RenderStep() {
            @Override
            public void execute() {
                for (final RenderStep handler : handlers) {
                    handler.execute();
                }
            }
        };
    }};
    /**
     * Declared without an initializer, so the step stored while changeNotifier was built survives
     * the field initializers that follow.
     */
    private RenderStep changeAction;

    /**
     * There are two handlers because the frame and the tile fill publish events with different
     * handler types, and both only call notifyChanged.
     */
    private final FillHandlerBase fillHandler = new FillHandlerBase() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PictureFillFormat.OnPictureFillFormatChanged()";
        }

        @Override
        public void applyFill() {
            PictureFillFormat4.this.notifyChanged();
        }
    };
    private final RenderStep renderStep = new RenderStep() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PictureFillFormat.OnPictureFillFormatChanged()";
        }

        @Override
        public void execute() {
            PictureFillFormat4.this.notifyChanged();
        }
    };
    private PictureFrame2 pictureFrame;
    private PictureFillFormat3 tileFill;

    /**
     * Casts the helper's value, so it is valid only once hasValue is true or prepareWrite has run.
     */
    final PictureFillFormat2 getPictureFillData() {
        return (PictureFillFormat2) getHelper().getValue();
    }

    @Override
    public final int getDpi() {
        // Every getter falls back to the DEFAULT instance, so reading never creates a value.
        return getHelper().hasValue()
                ? getPictureFillData().getDpi()
                : PictureFillFormat2.DEFAULT.getDpi();
    }

    @Override
    public final void setDpi(int value) {
        // assignOrDefault receives the default and the new value; if the helper still has no value
        // afterwards, nothing is written, no notification runs, and getDpi keeps returning the
        // default.
        getHelper().assignOrDefault(PictureFillFormat2.DEFAULT.getDpi(), value);
        if (getHelper().hasValue()) {
            getPictureFillData().setDpi(value);
            notifyChanged();
        }
    }

    @Override
    public final int getPictureFillMode() {
        return getHelper().hasValue()
                ? getPictureFillData().getPictureFillMode()
                : PictureFillFormat2.DEFAULT.getPictureFillMode();
    }

    @Override
    public final void setPictureFillMode(int value) {
        getHelper().assignOrDefault(PictureFillFormat2.DEFAULT.getPictureFillMode(), value);
        if (getHelper().hasValue()) {
            getPictureFillData().setPictureFillMode(value);
            notifyChanged();
        }
    }

    @Override
    public final LinkedObject getLinkedObject() {
        // The access check runs before the frame is handed out.
        getHelper().ensureAccessible();
        return pictureFrame;
    }

    @Override
    public final float getCropLeft() {
        return getHelper().hasValue()
                ? getPictureFillData().getCropLeft()
                : PictureFillFormat2.DEFAULT.getCropLeft();
    }

    @Override
    public final void setCropLeft(float value) {
        // Each crop setter follows the same pattern as setDpi, one edge apiece.
        getHelper().assignOrDefault(PictureFillFormat2.DEFAULT.getCropLeft(), value);
        if (getHelper().hasValue()) {
            getPictureFillData().setCropLeft(value);
            notifyChanged();
        }
    }

    @Override
    public final float getCropTop() {
        return getHelper().hasValue()
                ? getPictureFillData().getCropTop()
                : PictureFillFormat2.DEFAULT.getCropTop();
    }

    @Override
    public final void setCropTop(float value) {
        getHelper().assignOrDefault(PictureFillFormat2.DEFAULT.getCropTop(), value);
        if (getHelper().hasValue()) {
            getPictureFillData().setCropTop(value);
            notifyChanged();
        }
    }

    @Override
    public final float getCropRight() {
        return getHelper().hasValue()
                ? getPictureFillData().getCropRight()
                : PictureFillFormat2.DEFAULT.getCropRight();
    }

    @Override
    public final void setCropRight(float value) {
        getHelper().assignOrDefault(PictureFillFormat2.DEFAULT.getCropRight(), value);
        if (getHelper().hasValue()) {
            getPictureFillData().setCropRight(value);
            notifyChanged();
        }
    }

    @Override
    public final float getCropBottom() {
        return getHelper().hasValue()
                ? getPictureFillData().getCropBottom()
                : PictureFillFormat2.DEFAULT.getCropBottom();
    }

    @Override
    public final void setCropBottom(float value) {
        getHelper().assignOrDefault(PictureFillFormat2.DEFAULT.getCropBottom(), value);
        if (getHelper().hasValue()) {
            getPictureFillData().setCropBottom(value);
            notifyChanged();
        }
    }

    /**
     * The four stretch offsets have getters only here, and they read DEFAULT values while nothing
     * is stored.
     */
    @Override
    public final float getStretchOffsetLeft() {
        return getHelper().hasValue()
                ? getPictureFillData().getStretchOffsetLeft()
                : PictureFillFormat2.DEFAULT.getStretchOffsetLeft();
    }

    @Override
    public final float getStretchOffsetTop() {
        return getHelper().hasValue()
                ? getPictureFillData().getStretchOffsetTop()
                : PictureFillFormat2.DEFAULT.getStretchOffsetTop();
    }

    @Override
    public final float getStretchOffsetRight() {
        return getHelper().hasValue() ? getPictureFillData().getStretchOffsetRight()
                : PictureFillFormat2.DEFAULT
                .getStretchOffsetRight();
    }

    @Override
    public final float getStretchOffsetBottom() {
        return getHelper().hasValue() ? getPictureFillData().getStretchOffsetBottom()
                : PictureFillFormat2.DEFAULT
                .getStretchOffsetBottom();
    }

    /**
     * Like getLinkedObject, this checks access and then returns the tile fill made in attach.
     */
    final PictureFillFormat3 getTileFill() {
        getHelper().ensureAccessible();
        return tileFill;
    }

    final FloatRectangle getBoundedRect(int width, int height) {
        // prepareWrite is called even though this only reads, so the calculation always runs on a
        // stored value and never on DEFAULT.
        getHelper().prepareWrite();
        return getPictureFillData().getBoundedRect(width, height);
    }

    final void copyFrom(PictureFormat source) {
        // The copy is skipped when neither side holds a value, so copying a default onto a default
        // creates nothing; the source must be a RefreshableOwner or the cast throws
        // ClassCastException, and no notification is raised.
        if (getHelper().hasValue() || ((RefreshableOwner) source).getHelper().hasValue()) {
            getHelper().prepareWrite();
            getPictureFillData().copyFrom(source);
        }
    }

    final void copyFrom(PictureFillOptions source) {
        // Unlike the other overload, this always prepares a value, and it also raises no
        // notification.
        getHelper().prepareWrite();
        getPictureFillData().copyFrom(source);
    }

    final void notifyChanged() {
        // changeAction is null until changeNotifier has been built.
        if (changeAction != null) {
            changeAction.execute();
        }
    }
}
