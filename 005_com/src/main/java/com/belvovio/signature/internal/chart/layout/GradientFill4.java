/*
 * Wraps a gradient fill state that a helper inherited from RefreshableOwner creates lazily. Scalar
 * getters return the state's value once it exists and the value from GradientFill3.DEFAULT before
 * that. Setters go through prepareSet first. attach builds the stop collection and two
 * TransformRect objects, and getTarget hands those same objects to the new GradientFill3. Change
 * notification flows upward: an edit to the stop collection runs changeNotifier, which calls
 * notifyChanged, which runs every GradientTask added to changeEvent. setFrom and mergeFrom both
 * copy another fill's state, but only setFrom notifies.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.api.slides.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.core.api.slides.impl.util.HandlerList;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;

public final class GradientFill4 extends RefreshableOwner implements ColorTransformSource<GradientFill2>, GradientFill6 {
    /**
     * Handlers run by notifyChanged. Anything added here hears about stop-collection changes and
     * about setFrom calls.
     */
    final HandlerList<GradientTask> changeEvent;
    /**
     * Assigned by the anonymous list's initializer while changeEvent is built. It loops over the
     * list's items at call time, so handlers added later still run.
     */
    private GradientTask changedCallback;

    GradientFill4(IChartElement parent) {
        super(parent);
        this.changeEvent = new HandlerList<GradientTask>() {
            {
                // the callback runs every handler registered in this list
                GradientFill4.this.changedCallback = new GradientTask() {
                    @Override
                    public void execute() {
                        for (GradientTask fg : items)
                            fg.execute();
                    }
                };
            }
        };
        // Added to the stop collection's change list in attach, this forwards each stop change to
        // notifyChanged. Its delegate id is a fixed string shared with changeHandlerStub.
        this.changeNotifier = new PendingAction() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.GradientFormat.OnGradientFormatChanged()";
            }

            @Override
            public void execute() {
                GradientFill4.this.notifyChanged();
            }
        };
        // Added to both TransformRect change lists in attach. It overrides only getDelegateId
        // here, so any action it takes on those events comes from MatrixHolder.
        this.changeHandlerStub = new MatrixHolder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.GradientFormat.OnGradientFormatChanged()";
            }
        };
    }

    @Override
    void attach() {
        // The stop collection gets this fill as its parent, and both rectangles start as fresh
        // TransformRect objects.
        this.gradientStops = new GradientStopCollection2(this);
        this.tileSettings = new TransformRect();
        this.tileSettings.changeEvent.add(changeHandlerStub);
        this.rectSettings = new TransformRect();
        this.rectSettings.changeEvent.add(changeHandlerStub);

        // Without this registration, adding or clearing stops would not run this fill's handlers.
        this.gradientStops.changeEvent.add(changeNotifier);

    }

    @Override
    Object getTarget() {
        // The new state receives the very collection and rectangles built in attach, not separate
        // ones.
        return new GradientFill3(this.getOwner(), this.gradientStops, this.tileSettings, this.rectSettings);
    }

    final GradientFill3 getState() {
        return (GradientFill3)getHelper().getValue();
    }

    @Override
    public final int getTileFlip() {
        // Until the state exists the default instance answers, so reading a property never creates
        // state.
        if (getHelper().isCreated()) {
            return getState().getTileFlip();
        } else {
            return GradientFill3.DEFAULT.getTileFlip();
        }
    }

    public final void setTileFlip(int value) {
        // prepareSet receives the default and the new value before the created check, so the value
        // reaches the state only if the helper is created by then. The other setters follow the
        // same pattern.
        getHelper().prepareSet(GradientFill3.DEFAULT.getTileFlip(), value);
        if (getHelper().isCreated()) {
            getState().setTileFlip(value);
        }
    }

    @Override
    public final int getGradientDirection() {
        if (getHelper().isCreated()) {
            return getState().getGradientDirection();
        } else {
            return GradientFill3.DEFAULT.getGradientDirection();
        }
    }

    @Override
    public final void setGradientDirection(int value) {
        getHelper().prepareSet(GradientFill3.DEFAULT.getGradientDirection(), value);
        if (getHelper().isCreated()) {
            getState().setGradientDirection(value);
        }
    }

    @Override
    public final float getLinearGradientAngle() {
        if (getHelper().isCreated()) {
            return getState().getLinearGradientAngle();
        } else {
            return GradientFill3.DEFAULT.getLinearGradientAngle();
        }
    }

    @Override
    public final void setLinearGradientAngle(float value) {
        getHelper().prepareSet(GradientFill3.DEFAULT.getLinearGradientAngle(), value);
        if (getHelper().isCreated()) {
            getState().setLinearGradientAngle(value);
        }
    }

    @Override
    public final byte getLinearGradientScaled() {
        if (getHelper().isCreated()) {
            return getState().getLinearGradientScaled();
        } else {
            return GradientFill3.DEFAULT.getLinearGradientScaled();
        }
    }

    @Override
    public final void setLinearGradientScaled(byte value) {
        getHelper().prepareSet(GradientFill3.DEFAULT.getLinearGradientScaled(), value);
        if (getHelper().isCreated()) {
            getState().setLinearGradientScaled(value);
        }
    }

    @Override
    public final byte getGradientShape() {
        if (getHelper().isCreated()) {
            return getState().getGradientShape();
        } else {
            return GradientFill3.DEFAULT.getGradientShape();
        }
    }

    @Override
    public final void setGradientShape(byte value) {
        getHelper().prepareSet(GradientFill3.DEFAULT.getGradientShape(), value);
        if (getHelper().isCreated()) {
            getState().setGradientShape(value);
        }
    }

    @Override
    public final GradientStopCollection3 getGradientStops() {
        // These fields are assigned in attach or setGradientStops, not in the constructor, so each
        // accessor of them calls ensureInitialized first.
        getHelper().ensureInitialized();
        return this.gradientStops;
    }

    final void setGradientStops(GradientStopCollection3 value) {
        // The cast requires a GradientStopCollection2. The state is updated only if it already
        // exists.
        this.gradientStops = (GradientStopCollection2) value;
        if (getHelper().isCreated()) {
            getState().setStops(value);
        }
    }

    final TransformRect getTileSettings() {
        getHelper().ensureInitialized();
        return this.tileSettings;
    }

    final TransformRect getRectSettings() {
        getHelper().ensureInitialized();
        return this.rectSettings;
    }

    final void applyTransform(GradientFillView state) {
        // Unlike the setters, this forces the state into existence before copying every field from
        // the view.
        getHelper().ensureCreated();
        this.getState().setFromData(state);
    }

    final void setFrom(GradientFill6 value) {
        // When neither fill has created state there is nothing to copy, and no notification is
        // sent.
        if (!getHelper().isCreated() && !((RefreshableOwner) value).getHelper().isCreated()) return;
        getHelper().ensureCreated();
        GradientFill4 other = TypeHelper.as(value, GradientFill4.class);
        if (other != null) {
            if (other.getHelper().isCreated()) {
                this.getState().setFrom(other.getState());
            } else {
                // The other fill has no state, so this fill's value is set to null to match.
                this.getHelper().setValue(null);
            }
        } else if (TypeHelper.is(value, GradientFill3.class)) {
            this.getState().setFrom(value);
        }
        // Handlers run even when the copy left the value null.
        this.notifyChanged();
    }

    /**
     * Follows the same copy rules as setFrom, except that notifyChanged is never called.
     */
    final void mergeFrom(GradientFill6 value) {
        if (!getHelper().isCreated() && !((RefreshableOwner) value).getHelper().isCreated()) return;
        getHelper().ensureCreated();
        GradientFill4 other = TypeHelper.as(value, GradientFill4.class);
        if (other != null) {
            if (other.getHelper().isCreated()) {
                this.getState().setFrom(other.getState());
            } else {
                this.getHelper().setValue(null);
            }
        } else if (TypeHelper.is(value, GradientFill3.class)) {
            this.getState().setFrom(value);
        }
    }

    final OrderedDictionary<Float, ArgbColor> computeStops(ISlide slide, FloatColor usedColor) {
        // Returns null rather than default stops when no state exists. Otherwise the state builds
        // the position-to-color map from the slide and the used color.
        if (!getHelper().isCreated()) return null;
        GradientFill3 state = this.getState();
        return state.buildColorStops(slide, usedColor);
    }

    final void setRectangle(float left, float top, float right, float bottom) {
        // Setting the unit rectangle 0,0,1,1 on a fill with no state is skipped. That rectangle
        // equals what the offset and scale getters already report, so skipping it does not create
        // state.
        if (!getHelper().isCreated() && left == 0.0f && top == 0.0f && right == 1.0f && bottom == 1.0f) return;
        getHelper().ensureCreated();
        this.getState().setOrigin(left, top, right, bottom);
    }

    /**
     * Returns rectSettings' left once created, else 0. getOffsetTop, getScaleX and getScaleY
     * return top, right and bottom, with fallbacks 0, 1 and 1, which is the same unit rectangle
     * setRectangle skips.
     */
    final float getOffsetLeft() {
        if (getHelper().isCreated()) {
            return this.rectSettings.getLeft();
        } else {
            return 0.0f;
        }
    }

    final float getOffsetTop() {
        if (getHelper().isCreated()) {
            return this.rectSettings.getTop();
        } else {
            return 0.0f;
        }
    }

    final float getScaleX() {
        if (getHelper().isCreated()) {
            return this.rectSettings.getRight();
        } else {
            return 1.0f;
        }
    }

    final float getScaleY() {
        if (getHelper().isCreated()) {
            return this.rectSettings.getBottom();
        } else {
            return 1.0f;
        }
    }

    final void notifyChanged() {
        if (this.changedCallback != null) {
            this.changedCallback.execute();
        }
    }

    private final PendingAction changeNotifier;
    private final MatrixHolder changeHandlerStub;

    private GradientStopCollection2 gradientStops;

    private TransformRect tileSettings;

    private TransformRect rectSettings;
}
