package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.calendar.Culture;

/**
 * Returns the weekday number of a date, numbered according to an optional
 * mode argument. Evaluation errors are reported as a TaskException.
 */
class WeekdayFunction extends FunctionToken {
    public WeekdayFunction() {
        super(ByteUtil.decode(new byte[]{}));
    }


    /**
     * Returns the number of arguments required
     * this function.
     */
    @Override
    public int getArgCount() {
        return 1;
    }

    @Override
    protected int arity() {
        return 2;
    }

    @Override
    public Token duplicate() {
        return new WeekdayFunction();
    }

    @Override
    public Object evaluate(Object context) {
        try {
            FormulaEvaluator argument = new FormulaEvaluator(getArguments().get(0).getTokens());
            DateValue time = toDecimalOrThrow(argument.evaluate(context));
            int mode = resolveBasis(context);
            return DateFormatter.formatPart(time.copy(), mode, Culture.getCurrent());
        } catch (RuntimeException e) {
            throw new TaskException(describe());
        }
    }

    private int resolveBasis(Object context) {
        // retrieve default mode
        Project doc;
        Object scope = context;
        com.aspose.tasks.ProjectTask task = NumericConverter.ArrayConverter.tryCast(scope, ProjectTask.class);
        if (task != null)
            doc = task.getProject();
        else {
            Resource resource = NumericConverter.ArrayConverter.tryCast(scope, Resource.class);
            doc = resource.getProject();
        }

        int defvalue = doc.get(ProjectKeys.DaysDefaultMode).intValue();
        int mode = defvalue;

        // get mode from formula
        if (getArguments().size() > 1) {
            FormulaEvaluator numericArg = new FormulaEvaluator(getArguments().get(1).getTokens());
            // retrieve numerical value
            Object arg = numericArg.evaluate(context);

            // prepare value
            String arg2 = CommonUtil.toPlainString(arg);

            int[] result = new int[]{0};
            boolean succ = IntParser.tryParse(arg2, result);
            int num = result[0];
            if (succ) {
                // a mode of 255 (modulo 256) keeps the default
                if (num % 256 != 0xff)
                    mode = MathHelper.abs(num) % 21;
            } else {
                // mode given as a symbolic constant
                SymbolicConstant cnst = NumericConverter.ArrayConverter.tryCast(getArguments().get(1).getTokens().elementAt(0), SymbolicConstant.class);
                mode = (Integer) cnst.getValue();
            }
        }
        return mode;
    }

}
