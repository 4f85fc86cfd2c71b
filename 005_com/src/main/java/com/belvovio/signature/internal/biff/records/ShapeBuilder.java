/*
 * Declares a stateful builder of FormulaOperand elements addressed by one or two ints. It offers
 * add, set, removal, flush and reset, along with count, capacity and length queries and validity
 * tests. Range cursors are obtained per EvalContext, and skip, take and withRange each return a
 * ShapeBuilder.
 */
package com.belvovio.signature.internal.biff.records;

interface ShapeBuilder {
    void reset();

    boolean isComplete();

    boolean hasPoint(int first, int second);

    boolean isValid(int value);

    FormulaOperand getOperand();

    int getCount();

    int getCapacity();

    int getLength();

    ShapeBuilder withRange(RangeCursor cursor);

    RangeCursor getRange(EvalContext context, int index);

    ShapeBuilder skip(int elementCount);

    ShapeBuilder take(int elementCount);

    void initialize(EvalContext context);

    void setRange(int first, int second);

    void removeAt(int value);

    void flush();

    void add(FormulaOperand element);

    FormulaOperand get(int first, int second);

    void set(int first, int second, FormulaOperand operand);
}
