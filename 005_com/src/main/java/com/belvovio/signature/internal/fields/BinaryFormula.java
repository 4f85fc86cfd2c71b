/*
 * Evaluates a two-operand formula: each operand string is resolved against a StateSnapshot by
 * ShapeUtils.evaluateOperand, and the two doubles are passed to the BinaryDoubleOp.
 */
package com.belvovio.signature.internal.fields;

class BinaryFormula extends Formula
{
    private String operand1;
    private String operand2;
    private BinaryDoubleOp operator;
    
    BinaryFormula(final String[] array, final BinaryDoubleOp operator) {
        // Needs at least three parts. Element 0 is not read, elements 1 and 2 become the operands,
        // and anything past index 2 is ignored.
        if (array.length < 3) {
            throw new IllegalArgumentException("Wrong number of formula parts.\r\nParameter name: formulaParts");
        }
        this.operand1 = array[1];
        this.operand2 = array[2];
        this.operator = operator;
    }
    
    BinaryFormula(final String[] array, final BinaryDoubleOp binaryDoubleOp, final String source) {
        this(array, binaryDoubleOp);
        this.setSource(source);
    }
    
    @Override
    public final double calculate(final StateSnapshot stateSnapshot) {
        return this.operator.combine(ShapeUtils.evaluateOperand(this.operand1, stateSnapshot), ShapeUtils.evaluateOperand(this.operand2, stateSnapshot));
    }
    
    final String getOperand1() {
        return this.operand1;
    }
    
    final void setOperand1(final String operand1) {
        this.operand1 = operand1;
    }
    
    final String getOperand2() {
        return this.operand2;
    }
    
    final void setOperand2(final String operand2) {
        this.operand2 = operand2;
    }
}
