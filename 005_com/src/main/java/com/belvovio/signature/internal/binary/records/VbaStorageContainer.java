/*
 * Container of type 0x1010 laid out like OleObjectContainer. The default constructor seeds a
 * FlagRecord and an empty CStringRecord with instance 0, which getHeader4 and getFileName find
 * again, while the int constructor leaves the children empty.
 */
package com.belvovio.signature.internal.binary.records;

/// <summary>
/// Container of embedded visual basic project.
/// </summary>
public class VbaStorageContainer extends EvalContext {
    private static final int[] childTypes =
            new int[]{
                    0x1004, Integer.MAX_VALUE, 0xFBA, 0x0
            };

    public VbaStorageContainer() {
        this.getHeader().setType(0x1010);
        this.getChildren().addItem(new FlagRecord());
        this.getChildren().addItem(new CStringRecord("", (short) 0));
    }

    public VbaStorageContainer(int type) {
        getHeader().setType(0x1010);
    }

    @Override
    protected int[] getChildTypes() {
        return childTypes;
    }

    /// Object identifier.
    public final FlagRecord getHeader4() {
        // Returns null when no child of type 0x1004 exists; one of another class makes the cast
        // throw.
        return (FlagRecord) findChildByType(0x1004);
    }

    /// Gets file name.
    public final CStringRecord getFileName() {
        // Returns null when no CString child with instance 0 exists.
        return findAtomByInstance((short) 0);
    }
}
