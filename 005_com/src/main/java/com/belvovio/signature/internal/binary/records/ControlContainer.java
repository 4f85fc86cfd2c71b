/*
 * Container record of type 0x0FC8 with header instance 2, whose child table is handed to
 * EvalContext through getChildTypes.
 */
package com.belvovio.signature.internal.binary.records;

/// <summary>
/// Container for control, OLE and legacy text box records.
/// </summary>
public class ControlContainer extends EvalContext {
    /**
     * Pairs of a record type and a second value, either Integer.MAX_VALUE or a small number.
     */
    private static final int[] childTypes = new int[]{0x0FD2, Integer.MAX_VALUE, 0x0FBA, 0, 0x0FBA, 1};

    public ControlContainer() {
        getHeader().setType(0x0FC8);
        getHeader().setInstance((short) 2);
    }

    @Override
    protected int[] getChildTypes() {
        return childTypes;
    }
}
