/*
 * Loads OLE object information from a compound storage: load reads the object-info record, picks a
 * subclass from the storage's class id, then assigns name and storage. isLinkStorage and
 * createReader both read storage, which in this class only load assigns.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.CompoundStorage;

/**
 * Provides information about embedded OLE-package
 */
public class OleObjectInfo
{
    private String name;
    private CompoundStorage storage;

    protected OleObjectInfo()
    {
    }

    protected OleObjectInfo(String name)
    {
        this.name = name;
    }

    // Returns null when the storage has no object info or is not embedded.
    static OleObjectInfo load(CompoundStorage storage) throws Exception
    {
        ObjInfoRecord obj = ObjInfoRecord.read(storage);
        if (obj == null)
            return null;

        // Example: flags 0x1003 keep 0x1000 after masking, so loading continues.
        if ((obj.getFlags() & 0x1000) == 0)
            return null;

        String classId = storage.getFormat().toString();
        OleObjectInfo info;
        // ActiveX ids are checked before link ids, so an id matching both becomes an
        // ActiveXControl.
        if (ActiveXControl.isKnownClassId(classId))
            info = ActiveXControl.create(storage);
        else if (RawXmlNode.isLinkClassId(classId))
            info = RawXmlNode.create(storage);
        else
            info = new OleObjectInfo();

        // Set after whichever factory ran, so these values replace any the factory assigned.
        info.name = OcxNameRecord.read(storage).getValue();
        info.storage = storage;

        return info;
    }

    final boolean isLinkStorage()
    {
        return RawXmlNode.isLinkClassId(storage.getFormat().toString());
    }

    NumberedItem createReader() throws Exception
    {
        return new OleStorageEntry(storage);
    }

    public String getName()
    {
        return name;
    }
}
