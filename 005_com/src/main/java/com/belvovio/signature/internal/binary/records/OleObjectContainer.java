/*
 * Container of type 0x1005 whose default constructor seeds a FlagRecord and an empty CStringRecord
 * with instance 0, which getHeader2 and getFileName find again. The int constructor leaves the
 * children empty, and addName appends further names.
 */
package com.belvovio.signature.internal.binary.records;

/// <summary>
/// OLE object container.
/// </summary>
public class OleObjectContainer extends EvalContext {
    private static final int[] childTypes = new int[]{
            0x1004, Integer.MAX_VALUE, 0xFBA, 0
    };

    public OleObjectContainer() {
        getHeader().setType(0x1005);

        getChildren().addItem(new FlagRecord());
        getChildren().addItem(new CStringRecord("", (short) 0));
    }

    public OleObjectContainer(int type) {
        getHeader().setType(0x1005);
    }

    @Override
    protected int[] getChildTypes() {
        return childTypes;
    }

    /// OLE object identifier.
    public final FlagRecord getHeader2() {
        // Returns null when no child of type 0x1004 exists; one of another class makes the cast
        // throw.
        return (FlagRecord) findChildByType(0x1004);
    }

    /// Get embedded or linked file name.
    public final CStringRecord getFileName() {
        // Looks up the CString child with instance 0, the instance the default constructor gives
        // the seeded name.
        return findAtomByInstance((short) 0);
    }

    /// Adds a file name unless one with the same version already exists.
    /// <param name="fileName">File name record to add.</param>
    public final void addName(CStringRecord fileName) {
        // add file name
        if (findAtomByInstance(fileName.getVersion()) != null) {
            // The lookup uses fileName's version as the instance; when it finds a record, the
            // children are left unchanged and fileName is not added.
            CStringRecord cStringRec = fileName;
        } else {
            getChildren().addItem(fileName);
        }
    }
}
