/*
 * Holds bevel sizing (width, height, bevel type) in a value kept by the inherited helper, with
 * ShapeSettings.DEFAULT as the fallback whenever the helper has no value. Each setter first passes
 * the default and the new value to updateValue. It then writes to the stored settings and raises a
 * change event only if a value is present. This lazy form can't supply a target object. mergeFrom
 * copies another bevel's settings in.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.util.ChangeNotifier;

public class LazyShapeBevel
        extends RefreshableOwner
        implements ColorTransformSource<EffectiveShapeData>, ShapeSize {
    /**
     * The notifier's initializer installs a listener that runs each registered listener in turn.
     */
    final ChangeNotifier<Executable> changeNotifier = new ChangeNotifier<Executable>() {
        {
            changeListener = new Executable() {
                @Override
                public void execute() {
                    for (Executable listener : listeners) {
                        listener.execute();
                    }
                }
            };
        }
    };
    private Executable changeListener;

    /**
     * The helper is initialized before a ShapeSettings value is set; hasFill is stored in that
     * value and read back by hasFill().
     */
    LazyShapeBevel(IChartElement parent, boolean hasFill) {
        super(parent);
        getHelper().initialize();

        getHelper().setValue(new ShapeSettings(hasFill));
    }

    @Override
    void attach() {
    }

    @Override
    Object getTarget() {
        // Always throws, so any code path that needs the target must use a bevel that is not
        // lazily initialized.
        throw new NotImplementedException("Can not create ShapeBevel object with lazy initialization, use instant constructor instead.");
    }

    final ShapeSettings getBevelData() {
        return (ShapeSettings) getHelper().getValue();
    }

    @Override
    public final double getWidth() {
        return ((getHelper().hasValue()) ? getBevelData().getWidth() : ShapeSettings.DEFAULT.getWidth());
    }

    @Override
    public final void setWidth(double value) {
        // When the helper holds no value after updateValue, nothing is stored and no change event
        // fires.
        getHelper().updateValue(ShapeSettings.DEFAULT.getWidth(), value);
        if (getHelper().hasValue()) {
            getBevelData().setWidth(value);
            notifyChanged();
        }
    }

    @Override
    public final double getHeight() {
        return ((getHelper().hasValue()) ? getBevelData().getHeight() : ShapeSettings.DEFAULT.getHeight());
    }

    @Override
    public final void setHeight(double value) {
        getHelper().updateValue(ShapeSettings.DEFAULT.getHeight(), value);
        if (getHelper().hasValue()) {
            getBevelData().setHeight(value);
            notifyChanged();
        }
    }

    @Override
    public final int getBevelType() {
        return ((getHelper().hasValue()) ? getBevelData().getBevelType() : ShapeSettings.DEFAULT.getBevelType());
    }

    @Override
    public final void setBevelType(int value) {
        getHelper().updateValue(ShapeSettings.DEFAULT.getBevelType(), value);
        if (getHelper().hasValue()) {
            getBevelData().setBevelType(value);
            notifyChanged();
        }
    }

    final boolean hasFill() {
        return ((getHelper().hasValue()) ? getBevelData().isEnabled() : ShapeSettings.DEFAULT.isEnabled());
    }

    final void mergeFrom(ShapeSize source) {
        // Nothing happens when neither side holds a value. The source must be a RefreshableOwner,
        // or the cast throws ClassCastException.
        if (!getHelper().hasValue() && !((RefreshableOwner) source).getHelper().hasValue()) {
            return;
        }

        // The helper is cleared before the copy, and the copy reads its target through
        // getBevelData.
        getHelper().clear();
        getBevelData().copyFrom(source);
    }

    /**
     * Raise ChangeNotifier event
     */
    private void notifyChanged() {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        Executable changeListener = this.changeListener;
        if (changeListener != null) {
            changeListener.execute();
        }
    }
}
