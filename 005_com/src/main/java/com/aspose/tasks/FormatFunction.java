/*
 * Formats its first argument using an optional pattern and two optional integers, which must be
 * defined values of DayOfWeekType and ConstraintTypeEnum. The pattern is split into escaped
 * segments, the first nonzero token weight in those segments picks the formatting kind, and
 * PluralSelector picks the segment for the value. Strings and weight 1 go through the cached
 * PatternParser. Dates and weight 2 try a lookup and then a template renderer, and doubles try two
 * number formatters in turn.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IEnumerable;
import com.aspose.tasks.private_.collections.generic.ObjectList;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.runtime.ValueHolder;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.EnumBase;

import java.util.Iterator;

class FormatFunction extends FunctionToken {
    private final PatternParser cache = new PatternParser();

    public FormatFunction() {
        super(ByteUtil.decode(new byte[]{}));
    }

    @Override
    public int getArgCount() {
        return 1;
    }

    @Override
    protected int arity() {
        return 4;
    }

    /**
     * Returns the weight of the first token TokenSplitter reports, or 0 if there is none; the
     * handler returns false so splitting stops after that token.
     */
    private static int firstCount(String stoken) {
        final ValueHolder<Integer> holder = new ValueHolder<Integer>(0);
        TokenSplitter splitter = new TokenSplitter(null, new TokenSplitter.TokenHandler() {
            @Override
            public boolean onToken(TokenDescriptor tok) {
                holder.value = tok.getWeight();
                return false;
            }
        });

        splitter.tokenize(stoken);
        return holder.value;
    }

    /**
     * Segments are checked in order and the first nonzero weight wins, so a leading segment
     * without tokens decides nothing; 0 means no segment had a token.
     */
    private static int firstNonZero(IEnumerable<String> segments) {
        int rule = 0;
        Iterator iterator = segments.iterator();
        while (iterator.hasNext()) {
            rule = firstCount((String) iterator.next());
            if (rule != 0) break;
        }
        return rule;
    }

    @Override
    public Token duplicate() {
        return new FormatFunction();
    }

    @Override
    public Object evaluate(Object context) {
        // Missing arguments default to a null value, a null pattern and 1 for both integer
        // arguments.
        Object value = argOrDefault(context, 0, null);
        String pattern = argOrDefault(context, 1, null);
        int arg3 = argOrDefault(context, 2, 1);
        int arg4 = argOrDefault(context, 3, 1);

        if (!EnumBase.isDefined(ArrayConverter.typeOf(DayOfWeekType.class), ArrayConverter.box(arg3)))
            throw new ArgumentException2(ByteUtil.decode(new byte[]{}), ByteUtil.decode(new byte[]{}));


        if (!EnumBase.isDefined(ArrayConverter.typeOf(ConstraintTypeEnum.class), ArrayConverter.box(arg4)))
            throw new ArgumentException2(ByteUtil.decode(new byte[]{}), ByteUtil.decode(new byte[]{}));


        // Without a pattern the value's toString is returned, and a null value gives null.
        if (pattern == null) return value == null ? null : value.toString();

        ObjectList segments = StringSplitter.splitEscaped(pattern);

        int token = firstNonZero(segments);
        String segment = PluralSelector.selectForm(value, segments, token);

        // Weight 1 forces text formatting even for non-string values, which are passed through
        // toString.
        if (ArrayConverter.isInstance(value, String.class) || token == 1) {
            return cache.parseSegments(segment).format(value.toString());
        }

        // Weight 2 selects this branch even for non-date values; StringLookup is tried first, and
        // the template renderer runs only when it returns null, using indexes mapped from arg3 and
        // arg4.
        if (ArrayConverter.isInstance(value, DateValue.class) || token == 2) {
            DateValue dt = ArrayConverter.cast(value, DateValue.class).copy();
            String f = StringLookup.lookup(dt.copy(), segment);
            if (f == null) f = TextFieldFormatter.renderTemplate(dt.copy(), segment, DayIndexMapper.mapDayIndex(arg3), MonthIndexMapper.mapMonthIndex(arg4));
            return f;
        }

        // NumberFormatter is tried first, and DoubleFormatter is used only when it returns null.
        if (ArrayConverter.isInstance(value, Double.class)) {
            double num = ArrayConverter.cast(value, double.class).doubleValue();

            String f = NumberFormatter.format(num, segment);
            if (f == null) f = DoubleFormatter.formatDouble(num, segment);

            return f;
        }

        // Any other value type yields null.
        return null;
    }

    /**
     * An index beyond the supplied arguments returns the default; otherwise that argument's tokens
     * are evaluated against the context and cast to T without a check.
     */
    private <T> T argOrDefault(Object context, int index, T value) {
        if (index >= getArguments().size()) return value;
        return (T) new FormulaEvaluator(getArguments().itemAt(index).getTokens()).evaluate(context);
    }

}
