package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Rounding;

final class CounterSet {
    /**
     * A shared empty instance. A new set is created before anything is added, so EMPTY never gains
     * operations.
     */
    private static CounterSet EMPTY = new CounterSet();
    private ArrayList counters = new ArrayList();


    /**
     * Builds CSS counters from the specified{@code style}.
     *
     * @param style The property values of an element.
     */
    static CounterSet fromRules(CssStyleDeclaration style) {
        // Resets are added before increments, so applyTo always runs every reset before any
        // increment.
        CounterSet result = EMPTY;

        CssProperty resetProperty;
        if ((resetProperty = style.get("counter-reset")) != null) {
            // A counter-reset name with no number defaults to 0.
            ArrayList counters = CounterSet.parseCounters(resetProperty.getValue(), 0);
            if (result == EMPTY && counters.size() > 0) {
                result = new CounterSet();
            }

            for (Iterator counterEnumerator = counters.iterator(); counterEnumerator.hasNext(); ) {
                NameValuePair counter = (NameValuePair) counterEnumerator.next();

                result.add(new CounterResetItem(counter.getName(), counter.getValue()));
            }
        }

        CssProperty incProperty;
        if ((incProperty = style.get("counter-increment")) != null) {
            // A counter-increment name with no number defaults to 1.
            ArrayList counters = CounterSet.parseCounters(incProperty.getValue(), 1);
            if (result == EMPTY && counters.size() > 0) {
                result = new CounterSet();
            }

            for (Iterator counterEnumerator = counters.iterator(); counterEnumerator.hasNext(); ) {
                NameValuePair counter = (NameValuePair) counterEnumerator.next();

                result.add(new CounterIncrementItem(counter.getName(), counter.getValue()));
            }
        }

        return result;
    }

    /**
     * Apply this counter set to the specified {@code counter}.
     *
     * @param counter The counter state to modify.
     */
    final void applyTo(CssCounterSet counter) {
        for (Iterator operation = this.counters.iterator(); operation.hasNext(); ) {
            CounterOperation counterOperation = (CounterOperation) operation.next();

            counterOperation.apply(counter);
        }
    }

    private void add(CounterOperation counter) {
        Adapters.addItem(this.counters, counter);
    }

    /**
     * Parses a CSS declaration value into a collection of name and default value pairs.
     */
    private static ArrayList parseCounters(CssDeclaration declaration, int defaultIntegerValue) {
        // Each name takes an optional integer that follows it. For example, "a b 2 c" gives a with
        // the default, b with 2 and c with the default. Any invalid token empties the whole
        // result, so "none" on its own yields no counters.
        ArrayList result = new ArrayList();
        String lastName = null;

        for (int i = 0; i < declaration.getCount(); i++) {
            CssKeyword value = declaration.get(i);

            // If the current value is an identifier, try to store it as a name
            String name;
            Identifier ident;
            if ((name = ((ident = Adapters.safeCast(value, Identifier.class)) != null && !ident.matchesValue(CssKeyword.none) && !ident.matchesValue(CssKeyword.inherit) && !ident.matchesValue(CssKeyword.initial)) ? ident.getValue() : null) != null) {
                // If there is another name pending, store it the default value
                if (lastName != null) {
                    Adapters.addItem(result, new NameValuePair(lastName, defaultIntegerValue));
                }

                lastName = name;
            } else {
                // If no counter name precedes this value, the declaration is invalid.
                if (lastName == null) {
                    result.clear();
                    return result;
                }

                // Parse the integral value
                DoubleValue2 numericValue;
                if ((numericValue = Adapters.safeCast(value, DoubleValue2.class)) == null) {
                    result.clear();
                    return result;
                }

                // Round the numeric value.
                double rounded;
                // A value that is not a whole number rejects the whole declaration. For example,
                // "a 1.5" gives an empty list.
                if (!MathHelper.equals(rounded = Rounding.round(numericValue.getNumber()),
                        numericValue.getNumber())) {
                    result.clear();
                    return result;
                }

                // Create a new name value pair
                int resultantInt;
                // Values are clamped to the int range, so 3e9 becomes 2147483647.
                if (rounded > (double) 2.147483647E9) {
                    resultantInt = 2147483647;
                } else if (rounded < ((double) -2.147483648E9)) {
                    resultantInt = -2147483648;
                } else {
                    resultantInt = MathHelper.truncateToInt(rounded);
                }
                Adapters.addItem(result, new NameValuePair(lastName, resultantInt));
                // Clearing the name means a second number in a row has no name and rejects the
                // declaration.
                lastName = null;
            }
        }

        // Add the final maybe pending value
        if (lastName != null) {
            Adapters.addItem(result, new NameValuePair(lastName, defaultIntegerValue));
        }

        return result;
    }
}
