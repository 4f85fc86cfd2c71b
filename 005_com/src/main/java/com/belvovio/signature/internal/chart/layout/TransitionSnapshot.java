/*
 * Holds a comparable copy of a TransitionState's type and effects for the CameraStateBase
 * machinery. The base overrides forward to this class's own typed methods: setFromObject to
 * applyState, copyFrom to copySnapshot and isEqualTo to isEqual. The type is kept in a FontReader
 * wrapper that starts at -1, meaning no transition. Effects are deep-copied when taken from a
 * state but shared when copied from another snapshot.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class TransitionSnapshot extends CameraStateBase {
    FontReader<Byte> transitionType = new FontReader<>();
    public TimeOffset[] effects = null;

    /**
     * Throws NullPointerException if the wrapper holds no value; the constructor sets -1, so that
     * only happens if the value is later cleared.
     */
    public final byte getTransitionType() {
        return this.transitionType.getValue().byteValue();
    }

    TransitionSnapshot() {
        this.initialize();
    }

    private void initialize() {
        // Replaces the field initializer's empty wrapper with one holding -1, so a new snapshot
        // reads as having no transition.
        this.transitionType = new FontReader<Byte>((byte)-1);
    }

    void copySnapshot(TransitionSnapshot other) {
        this.transitionType.copyValueFrom(other.transitionType.copy());
        // The effects array is shared by reference, not copied, so both snapshots see the same
        // TimeOffset objects.
        this.effects = other.effects;
    }

    void applyState(TransitionState state) {
        // Calls the base implementation directly; calling this.setFromObject here would recurse
        // back into applyState.
        super.setFromObject(state);
        this.transitionType.setValueIfDifferent(state, state.getTransitionType());
        // When the state has no transition (-1), the existing effects are kept unchanged rather
        // than cleared.
        if (state.getTransitionType() != -1) {
            if (state.effects != null) {
                this.effects = new TimeOffset[state.effects.length];

                for(int index = 0; index < this.effects.length; ++index) {
                    this.effects[index] = new TimeOffset(state.effects[index]);
                }
            } else {
                this.effects = null;
            }
        }

    }

    @Override
    void readChildWith(ISlide slide, RenderOptions2 options) {
    }

    @Override
    void readChild(ISlide slide) {
    }

    /**
     * Two snapshots are equal when both effects arrays are null, or both have the same length and
     * pairwise equal values and names, and their types also match; a null argument returns false.
     */
    boolean isEqual(TransitionSnapshot other) {
        if (other == null) {
            return false;
        } else if (this.effects == null || other.effects == null) {
            if (this.effects != other.effects) {
                return false;
            }
        } else if (this.effects.length != other.effects.length) {
            return false;
        } else {
            for(int index = 0; index < this.effects.length; ++index) {
                if (this.effects[index].getValue() != other.effects[index].getValue() || !StringUtils.equalsNullSafe(this.effects[index].getName(), other.effects[index].getName())) {
                    return false;
                }
            }
        }

        if (FontReader.notEqual(this.transitionType, other.transitionType)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    boolean isEqualTo(CameraStateBase other) {
        // Throws ClassCastException if other is a different CameraStateBase subtype; a null
        // argument casts fine and yields false.
        return this.isEqual((TransitionSnapshot)other);
    }

    @Override
    void setFromObject(Object source) {
        this.applyState((TransitionState)source);
    }

    @Override
    void copyFrom(CameraStateBase other) {
        this.copySnapshot((TransitionSnapshot)other);
    }
}
