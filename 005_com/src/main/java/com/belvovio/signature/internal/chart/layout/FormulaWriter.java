/*
 * Writes a formula back in the space-separated layout Formula's parser reads: the operator name,
 * then as many operands as ARITY gives, each formatted by ShapeGeometry2.formatValue.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

class FormulaWriter
{
    static String formatToken(Formula formula, Formula[] formulas, TimeOffset[] offsets)
    {
        ManagedStringBuilder sb = new ManagedStringBuilder(32);
        sb.appendString(Formula.OPERATORS.nameAt(formula.getOpcode()));
        int arity = Formula.ARITY[formula.getOpcode()];
        sb.appendFormat(" {0}", ShapeGeometry2.formatValue(formula.getArg1(), formulas, offsets));
        // The nested arity tests mean "abs" gets one operand and "at2" gets two.
        if (arity > 1)
        {
            sb.appendFormat(" {0}", ShapeGeometry2.formatValue(formula.getArg2(), formulas, offsets));
            if (arity > 2)
            {
                sb.appendFormat(" {0}", ShapeGeometry2.formatValue(formula.getArg3(), formulas, offsets));
            }
        }

        return sb.toString();
    }
}
