/*
 * Evaluates three operand expressions against a StateSnapshot through ShapeUtils.evaluate and
 * combines the three results with a TernaryDoubleOp. Operands come from positions 1 to 3 of the
 * split formula parts; position 0 is not stored here. calculate reads the operands through their
 * getters, so operands replaced through the setters take effect on the next call.
 */
package com.belvovio.signature.internal.fields;

class TernaryFormula extends Formula
{
    private TernaryDoubleOp formula;
    private String firstOperand;
    private String secondOperand;
    private String thirdOperand;

    TernaryFormula(String[] formulaParts, TernaryDoubleOp formula)
    {
        // At least four parts are required; any parts beyond index 3 are ignored.
        if (formulaParts.length < 4)
        {
            throw new IllegalArgumentException("Wrong number of formula parts.\r\nParameter name: formulaParts");
        }

        this.firstOperand = formulaParts[1];
        this.secondOperand = formulaParts[2];
        this.thirdOperand = formulaParts[3];

        this.formula = formula;
    }

    TernaryFormula(String[] formulaParts, TernaryDoubleOp combiner, String source)
    {
        this(formulaParts, combiner);
        // The source is set after the delegating constructor has validated the parts.
        setSource(source);
    }
    
    @Override
    public final double calculate(StateSnapshot snapshot)
    {
        // Java evaluates the arguments left to right, so the first, second and third operands are
        // evaluated in that order.
        return formula.combineTernary(
                ShapeUtils.evaluate(getFirstOperand(), snapshot),
                ShapeUtils.evaluate(getSecondOperand(), snapshot),
                ShapeUtils.evaluate(getThirdOperand(), snapshot));
    }

    final String getFirstOperand()
    {
        return firstOperand;
    }

    final void setFirstOperand(String value)
    {
        firstOperand = value;
    }

    final String getSecondOperand()
    {
        return secondOperand;
    }

    final void setSecondOperand(String value)
    {
        secondOperand = value;
    }

    final String getThirdOperand()
    {
        return thirdOperand;
    }

    final void setThirdOperand(String value)
    {
        thirdOperand = value;
    }
}
