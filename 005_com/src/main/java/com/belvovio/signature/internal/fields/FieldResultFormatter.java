/*
 * Rewrites tokens for a TokenTransformer caller. In a token list, a string operand may be replaced
 * by a resolved reference or by a ContextConverter. In a single-item queue, a string operand is
 * swapped for either a ContextConverter or a new StringOperand built from name. The three
 * constructor flags choose which rewrites run; the no-argument form turns inline values off and
 * both other flags on.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;

final class FieldResultFormatter implements TokenTransformer {
    private boolean useInlineValue;
    private boolean updateHyperlinks;
    private boolean resolveSymbols;

    FieldResultFormatter() {
        this(false);
    }

    FieldResultFormatter(boolean useInlineValue) {
        this(useInlineValue, true, true);
    }

    FieldResultFormatter(boolean useInlineValue, boolean updateHyperlinks, boolean resolveSymbols) {
        this.useInlineValue = useInlineValue;
        this.updateHyperlinks = updateHyperlinks;
        this.resolveSymbols = resolveSymbols;
    }

    @Override
    public final ArrayList transformList(ArrayList tokens, ContextHolder context) throws Exception {
        // An empty list, or both flags off, returns the input list itself rather than a copy.
        if (tokens.size() == 0) {
            return tokens;
        }
        if (!updateHyperlinks && !resolveSymbols) {
            return tokens;
        }

        ArrayList result = new ArrayList(tokens.size());
        for (Object item : tokens) {
            StringOperand operand = Adapters.castTo(item, StringOperand.class);
            if (operand != null) {
                Converter converter = null;
                String value = operand.getValueString();
                if (resolveSymbols) {
                    converter = ReferenceValue.resolveReferenceOrNull(context, value, false, false);
                }

                // The condition reduces to three tests: updateHyperlinks is on, the value is not a
                // numeric string starting with a digit, and a field is found for it. When they
                // hold, the ContextConverter overrides any reference resolved above. So "12" keeps
                // whatever reference was resolved, while a name matching a field becomes a
                // ContextConverter.
                if (!((StringHelper2.isNumeric(value) && Character.isDigit(value.charAt(0)))
                        || !updateHyperlinks || !context.hasField(value))) {
                    converter = new ContextConverter(context, value);
                }

                if (converter != null) {
                    Adapters.addItem(result, converter);
                    continue;
                }
            }
            Adapters.addItem(result, item);
        }
        return result;
    }

    @Override
    public final RecordQueue transformItem(RecordQueue queue, ContextHolder context, String name) {
        // A queue holding anything other than exactly one item is returned untouched.
        if (queue.getCount() == 1) {
            Converter item = queue.dequeue();
            Object value = item;
            StringOperand operand = Adapters.castTo(item, StringOperand.class);
            if (operand != null) {
                value = useInlineValue
                        ? new ContextConverter(context, operand.getValueString())
                        : new StringOperand(name);
            }
            queue.enqueue((Converter) value);
        }
        return queue;
    }

    @Override
    public final boolean matchChar(char ch, String input, int length, StringBuilder builder) {
        return false;
    }
}
