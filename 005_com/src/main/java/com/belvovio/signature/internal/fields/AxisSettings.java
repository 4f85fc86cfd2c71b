/*
 * Keeps an axis's attributes as integer-keyed slots in a PropertyMap, which is attached to a
 * SettingsHolder wrapping one static defaults instance. Every new instance gives slots 3 and 4 its
 * own NumberState, starting at 0.0. copy() clones shallowly, then copies the store and both
 * NumberState slots.
 */
package com.belvovio.signature.internal.fields;

final class AxisSettings implements Cloneable {
    private static AxisSettings defaults;

    static {
        (defaults = new AxisSettings()).setAttribute(0, Double.NaN);
        defaults.setAttribute(1, -1);
        defaults.setAttribute(2, null);
    }

    /**
     * Values map.
     */
    private PropertyStore store;

    /**
     * Initializes new settings backed by the shared defaults.
     */
    AxisSettings() {
        store = new PropertyMap();
        AxisSettings defaults = AxisSettings.defaults;
        store.attach(new SettingsHolder(defaults));
        // These two slots are set per instance so instances do not share a single mutable
        // NumberState.
        setAttribute(3, NumberState.ofValue(0.0));
        setAttribute(4, NumberState.ofValue(0.0));
    }

    /**
     * Deep copies attributes.
     */
    final AxisSettings copy() {
        AxisSettings copy;
        (copy = (AxisSettings) memberwiseClone()).store = store.copy();
        // After store.copy(), these slots are replaced with NumberState.copy() results so the copy
        // gets its own objects.
        copy.setAttribute(3, ((NumberState) this.getAttribute(3)).copy());
        copy.setAttribute(4, ((NumberState) this.getAttribute(4)).copy());
        return copy;
    }

    final void setAttribute(int i, Object o) {
        store.setValue(i, o);
    }

    final Object getAttribute(int i) {
        return store.getValue(i);
    }

    final Object peekAttribute(int i) {
        return store.peekValue(i);
    }

    final int getCount() {
        return store.getCount();
    }

    private Object memberwiseClone() {
        try {
            // Cloneable is implemented, so the catch only turns the checked exception into an
            // unchecked one.
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Holds a settings owner and exposes its store.
     */
    static final class SettingsHolder implements Styleable, Cloneable {
        private AxisSettings owner;

        SettingsHolder(AxisSettings value) {
            owner = value;
        }

        @Override
        public final PropertyStore getStore() {
            // A null owner, as in the defaults instance's own holder, exposes no store.
            if (owner != null)
                return owner.store;
            return null;
        }

        @Override
        public final Styleable copy() {
            SettingsHolder copy = (SettingsHolder) memberwiseClone();
            // A null owner stays null in the copy; otherwise the owner's settings are copied too.
            if (owner != null) {
                copy.owner = owner.copy();
            }
            return copy;
        }

        private Object memberwiseClone() {
            try {
                return this.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
