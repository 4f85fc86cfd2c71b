/*
 * Declares creation of FormulaOperand values: an empty one, or one wrapped with an EvalContext,
 * with an optional copy flag and record count. A canCombine test takes the same copy flag.
 */
package com.belvovio.signature.internal.biff.records;

interface NodeFactory {
    boolean canCombine(FormulaOperand operand, boolean createCopy);

    FormulaOperand wrap(FormulaOperand operand, EvalContext context, boolean createCopy);

    FormulaOperand wrapAt(FormulaOperand operand, EvalContext context, boolean createCopy, int recordCount);

    FormulaOperand createEmpty();
}
