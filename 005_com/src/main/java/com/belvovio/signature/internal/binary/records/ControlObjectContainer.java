/*
 * Container of type 0x100F whose default constructor seeds a FlagRecord and an OleObjectRefAtom,
 * which getHeader3 and getObjectRef find again by types 0x1004 and 0x1013. The int constructor
 * leaves the children empty.
 */
package com.belvovio.signature.internal.binary.records;

/// <summary>
/// Control object container.
/// </summary>
public class ControlObjectContainer extends EvalContext {
    private static final int[] childTypes = new int[]{
            0x1004, Integer.MAX_VALUE, 0x1013, 1
    };

    public ControlObjectContainer() {
        getHeader().setType(0x100F);

        getChildren().addItem(new FlagRecord());
        getChildren().addItem(new OleObjectRefAtom());

    }

    public ControlObjectContainer(int type) {
        getHeader().setType(0x100F);

    }

    @Override
    protected int[] getChildTypes() {
        return childTypes;
    }

    /// Control file identifier.
    public final FlagRecord getHeader3() {
        // Returns null when no child of that type exists; a child of that type of another class
        // makes the cast throw ClassCastException.
        return (FlagRecord) findChildByType(0x1004);
    }

    /// Object identifier of an object.
    public final OleObjectRefAtom getObjectRef() {
        return (OleObjectRefAtom) findChildByType(0x1013);
    }
}
