/*
 * Presents 3D light-rig settings: direction, light type, rotation and a dirty flag. Each is read
 * from the helper's LightState when one is present and from LightState.DEFAULT otherwise. Every
 * write, whether from a setter or a copy, calls notifyChanged, which runs the handlers registered
 * on changeNotifier. getTarget builds a LightState tied to the parent, while the parentless
 * constructor stores a new LightState directly.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.util.EventHolder;

public class ThreeDLightRig extends RefreshableOwner
        implements ColorTransformSource<LightRigFormat>, LightingSettings {

    final EventHolder<ActionTask> changeNotifier
            = new EventHolder<ActionTask>() {{
        // The instance initializer stores a task that runs every handler registered at the time it
        // executes.
        changeAction = new ActionTask() {
            @Override
            public void execute() {
                for (final ActionTask handler : handlers) {
                    handler.execute();
                }
            }
        };
    }};
    /**
     * No initializer, so the task stored while changeNotifier was built remains.
     */
    private ActionTask changeAction;

    ThreeDLightRig(IChartElement parent) {
        super(parent);
    }

    /**
     * Creates settings without a parent element.
     */
    ThreeDLightRig() {
        super(null);
        // With no parent to build from, access is ensured first and then a new state is stored
        // directly.
        getHelper().ensureAccessible();
        getHelper().setValue(new LightState());
    }

    /**
     * There are no sub-objects to create or subscribe to, so attach does nothing.
     */
    @Override
    void attach() {
    }

    @Override
    Object getTarget() {
        return new LightState(getParent());
    }

    final LightState getLightState() {
        return (LightState) getHelper().getValue();
    }

    @Override
    public final int getDirection() {
        return getHelper().hasValue()
                ? getLightState().getDirection()
                : LightState.DEFAULT.getDirection();
    }

    @Override
    public final void setDirection(int value) {
        // Writes and notifies only when the helper holds a value after assignOrDefault.
        getHelper().assignOrDefault(LightState.DEFAULT.getDirection(), value);

        if (getHelper().hasValue()) {
            getLightState().setDirection(value);
            notifyChanged();
        }
    }

    @Override
    public final int getLightType() {
        return getHelper().hasValue()
                ? getLightState().getLightType()
                : LightState.DEFAULT.getLightType();
    }

    @Override
    public final void setLightType(int value) {
        getHelper().assignOrDefault(LightState.DEFAULT.getLightType(), value);

        if (getHelper().hasValue()) {
            getLightState().setLightType(value);
            notifyChanged();
        }
    }

    @Override
    public final void setRotation(float x, float y, float z) {
        // A zero rotation on an unset rig changes nothing and notifies nobody, while a non-zero
        // axis or an existing value forces a stored state; for example, (0, 0, 0) leaves the
        // defaults in place, and (0, 90, 0) calls prepareWrite and stores the rotation.
        if (getHelper().hasValue() || x != 0 || y != 0 || z != 0) {
            getHelper().prepareWrite();
            getLightState().setRotation(x, y, z);

            notifyChanged();
        }
    }


    @Override
    public final float[] getRotation() {
        // The test is inverted compared with the other getters, but the effect is the same:
        // DEFAULT is used when nothing is stored.
        return !getHelper().hasValue()
                ? LightState.DEFAULT.getRotation()
                : getLightState().getRotation();
    }

    final boolean isDirty() {
        return getHelper().hasValue()
                ? getLightState().isDirty()
                : LightState.DEFAULT.isDirty();
    }

    final void setDirty(boolean value) {
        // Follows the same pattern as setDirection, so changing only the flag still notifies when
        // a value exists.
        getHelper().assignOrDefault(LightState.DEFAULT.isDirty(), value);
        if (getHelper().hasValue()) {
            getLightState().setDirty(value);
            notifyChanged();
        }
    }

    final float[] getRotationArray() {
        return !getHelper().hasValue()
                ? LightState.DEFAULT.getRotationArray()
                : getLightState().getRotationArray();
    }

    final void copyFrom(LightingSettings source) {
        // Copies only when either side holds a value, and the source must be a RefreshableOwner or
        // the cast throws; unlike the picture fill's copy, this one notifies.
        if (getHelper().hasValue() || ((RefreshableOwner) source).getHelper().hasValue()) {
            getHelper().prepareWrite();
            getLightState().copyFrom(source);
            notifyChanged();
        }
    }

    private void notifyChanged() {
        // Does nothing while changeAction is null.
        if (changeAction != null) {
            changeAction.execute();
        }
    }
}
