/*
 * Presents the field code's \* arguments that carry a hint as an ordered list of integers,
 * converting each hint through SwitchValues. It stores only the FieldCode, so every count, lookup
 * and membership test walks the argument list again. Every change goes through setSwitchValue with
 * the \* name and a position: the current count to append, or null to delete.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EnumeratorWrapper;
import com.belvovio.signature.internal.pdf.FontRunList;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.Iterator;

public class SwitchCollection implements Iterable {
    private FieldCode fieldCode;

    SwitchCollection(FieldCode fieldCode) {
        this.fieldCode = fieldCode;
    }

    public void add(int switchValue) throws Exception {
        // Passing getCount() as the position places the new switch after the existing ones.
        this.fieldCode.setSwitchValue("\\*", SwitchValues.toSwitchValue(switchValue), this.getCount());
    }

    public void remove(int switchValue) throws Exception {
        // Positions are gathered first and removed from the highest down, so each removal leaves
        // the earlier positions valid; for values A, B, A, removing A deletes position 2 before
        // position 0.
        FontRunList indices = new FontRunList();

        int i;
        for (i = 0; i < this.getCount(); ++i) {
            if (this.get(i) == switchValue) {
                indices.add(i);
            }
        }

        for (i = indices.getCount() - 1; i >= 0; --i) {
            this.removeAt(indices.get(i));
        }

    }

    public void removeAt(int switchPointer) throws Exception {
        this.fieldCode.setSwitchValue("\\*", null, switchPointer);
    }

    public int getCount() {
        int count = 0;

        for (SwitchCollection.SwitchIterator enumerator = (SwitchCollection.SwitchIterator) this.iterator(); enumerator.hasNext(); ++count) {
            enumerator.next();
        }

        return count;
    }

    public int get(int index) {
        int counter = 0;
        Iterator iterator = this.fieldCode.getArguments().iterator();

        while (iterator.hasNext()) {
            FieldResultEntry value = (FieldResultEntry) iterator.next();
            if (isSwitchField(value)) {
                if (counter == index) {
                    return SwitchValues.fromSwitchValue(value.getHint().getValue());
                }

                ++counter;
            }
        }

        // An index past the last switch yields 0 rather than an exception.
        return 0;
    }

    final boolean contains(int value) {
        // Each get call rescans from the start, so this check grows with the square of the switch
        // count.
        for (int i = 0; i < this.getCount(); ++i) {
            if (this.get(i) == value) {
                return true;
            }
        }

        return false;
    }

    final void setSwitchEnabled(int switchValue, boolean enabled) throws Exception {
        // Nothing changes when the switch is already present for true or already absent for false.
        if (this.contains(switchValue) == enabled) {
            return;
        }

        if (enabled) {
            this.add(switchValue);
        } else {
            this.remove(switchValue);
        }

    }

    @Override
    public Iterator iterator() {
        return new SwitchCollection.SwitchIterator(this.fieldCode.getArguments().iterator());
    }

    private static boolean isSwitchField(FieldResultEntry entry) {
        // The name is matched ignoring case, and an entry without a hint is not counted.
        return StringHelper2.equalsIgnoreCase(entry.getName(), "\\*") && entry.hasHint();
    }

    final int firstValidValue() {
        Iterator iterator = this.iterator();

        // Skips values SwitchValues rejects and returns 0 when no valid value exists.
        int switchValue;
        do {
            if (!iterator.hasNext()) {
                return 0;
            }
        } while (!SwitchValues.isValidSwitchValue(switchValue = (Integer) iterator.next()));

        return switchValue;
    }

    // hasNext advances to the next "\*" switch; next reads the current one
    static final class SwitchIterator implements Iterator {
        private EnumeratorWrapper enumerator;

        public SwitchIterator(Iterator source) {
            this.enumerator = new EnumeratorWrapper(source);
        }

        @Override
        public final boolean hasNext() {
            // Each hasNext call moves forward, so callers must alternate hasNext and next, as
            // getCount and firstValidValue do; calling hasNext twice skips a switch.
            while (this.enumerator.moveNext()) {
                FieldResultEntry entry;
                if (SwitchCollection.isSwitchField(entry = (FieldResultEntry) this.enumerator.getCurrent())) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public final Object next() {
            try {
                FieldResultEntry entry;
                return SwitchValues.fromSwitchValue((entry = (FieldResultEntry) this.enumerator.getCurrent()).getHint().getValue());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
