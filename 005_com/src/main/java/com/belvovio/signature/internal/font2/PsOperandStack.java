/*
 * Holds PostScript-style operands in separate int and double arrays, with a parallel type stack
 * whose top entry marks which array holds the top operand. Each array keeps its own top index.
 * count and pop work from the type stack, and clear resets every top to -1 so the stack reads as
 * empty. Values are pushed only as doubles, through pushDouble, which grows storage first.
 */
package com.belvovio.signature.internal.font2;

class PsOperandStack {
    private String[] strings;
    private double[] doubleStack;
    private int      doubleTop;
    private int[]    intStack;
    private int      unusedIndex;
    private int      intTop;
    private int[]    typeStack;
    private int      typeTop;

    public PsOperandStack() {
        strings = new String[10];
        doubleStack = new double[100];
        intStack = new int[100];
        typeStack = new int[100];
        clear();
    }

    public final int count() {
        return typeTop + 1;
    }

    public final void clear() {
        intTop = doubleTop = unusedIndex = typeTop = -1;
    }

    public final void pushDouble(double data) {
        ensureCapacity();
        ++typeTop;
        ++doubleTop;
        doubleStack[doubleTop] = data;
        typeStack[typeTop] = 2;
    }

    public final int peekType() {
        return typeStack[typeTop];
    }

    // Type 1 marks an int operand, type 2 a double operand.
    public final double pop() {
        switch (peekType()) {
            case 1:
                return popInt();
            case 2:
                return popDouble();
            default:
                throw new FontException3("Unexpected PS object type in PS program.");
        }
    }

    /**
     * pos counts down from the top within the array chosen by the top operand's type, so peek(0)
     * equals the top value.
     */
    public final double peek(int pos) {
        switch (peekType()) {
            case 1:
                return intStack[intTop - pos];
            case 2:
                return doubleStack[doubleTop - pos];
            default:
                throw new FontException3("Unexpected PS object type in PS program.");
        }
    }

    /**
     * Does not look at the type tag, so callers must check peekType first or they take the top of
     * the wrong array.
     */
    public final int popInt() {
        --typeTop;
        return intStack[intTop--];
    }

    public final double popDouble() {
        --typeTop;
        return doubleStack[doubleTop--];
    }

    private void ensureCapacity() {
        // Grows when the next push would land past the end. With 100 slots and doubleTop 99, the
        // array doubles to 200 and the type stack is widened to match.
        if (doubleTop + 1 >= doubleStack.length) {
            double[] tmp = new double[doubleStack.length * 2];
            for (int i = 0; i < doubleStack.length; i++) {
                tmp[i] = doubleStack[i];
            }
            doubleStack = tmp;
            growTypeStack(doubleStack.length);
        }
    }

    private void growTypeStack(int newDepth) {
        if (newDepth > typeStack.length) {
            int[] tmp = new int[newDepth];
            for (int i = 0; i < typeStack.length; i++) {
                tmp[i] = typeStack[i];
            }
            typeStack = tmp;
        }
    }
}
