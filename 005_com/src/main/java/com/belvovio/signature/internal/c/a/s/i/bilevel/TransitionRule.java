package com.belvovio.signature.internal.c.a.s.i.bilevel;

/**
 * A (kind, param, next) triple read from a table of three ints per entry.
 */
public class TransitionRule {
    /** Operation kind/type */
    private int kind;

    /** Numeric parameter for the operation */
    private int param;
    /** Third value of the triple */
    private int next;

    /**
     * Creates a rule with kind 3 and param 1.
     *
     * @return initialized transition rule
     */
    public static TransitionRule createPrimary() {
        // In BitWriter.writeBits kind is the bit length and param the code, so this writes the
        // 3-bit code 001.
        TransitionRule transition = new TransitionRule();
        transition.setKind(3);
        transition.setParam(1);
        transition.setNext(0);
        return transition;
    }

    /**
     * Creates a rule with kind 4 and param 1.
     *
     * @return initialized transition rule
     */
    public static TransitionRule createSecondary() {
        // Written by BitWriter.writeBits, this is the 4-bit code 0001.
        TransitionRule transition = new TransitionRule();
        transition.setKind(4);
        transition.setParam(1);
        transition.setNext(0);
        return transition;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getParam() {
        return param;
    }

    public void setParam(int param) {
        this.param = param;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    /**
     * Static table of 7 rules (21 integers).
     * Format: [kind0, param0, next0, kind1, param1, next1, ...]
     */
    private static final int[] table = {
            7, 3, 0, /* index 0: kind=7, param=3, next=0 */
            6, 3, 0, /* index 1: kind=6, param=3, next=0 */
            3, 3, 0, /* index 2: kind=3, param=3, next=0 */
            1, 1, 0, /* index 3: kind=1, param=1, next=0 */
            3, 2, 0, /* index 4: kind=3, param=2, next=0 */
            6, 2, 0, /* index 5: kind=6, param=2, next=0 */
            7, 2, 0  /* index 6: kind=7, param=2, next=0 */
    };

    /**
     * Retrieves a transition rule from the static table.
     * Internally adds 3 to the state value to get the table index.
     *
     * @param state state value (-3 to 3)
     * @return transition rule from table
     */
    public static TransitionRule fromIndex(int state) {
        // Valid only for -3 to 3: -3 maps to entry 0 {7,3,0} and 0 to entry 3 {1,1,0}. Other
        // values go out of bounds and throw ArrayIndexOutOfBoundsException.
        return fromTable(table, state + 3);
    }

    /**
     * Creates a transition rule from a table.
     *
     * @param table lookup table
     * @param index index in table
     * @return transition rule
     */
    public static TransitionRule fromTable(int[] table, int index) {
        // Entry index starts at 3 * index. Each call returns a new instance, so changes to it
        // leave the table untouched.
        int i = 3 * index;
        TransitionRule instance = new TransitionRule();
        instance.setKind(table[i]);
        instance.setParam(table[i + 1]);
        instance.setNext(table[i + 2]);
        return instance;
    }
}
