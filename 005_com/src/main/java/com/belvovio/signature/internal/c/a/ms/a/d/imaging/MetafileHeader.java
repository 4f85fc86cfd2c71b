package com.belvovio.signature.internal.c.a.ms.a.d.imaging;

import com.belvovio.signature.internal.shared.runtime.ms.core.graphics.image.codecs.emf.WmfFileHeader;

/// <summary>
/// Defines a WMF metafile header.
/// </summary>
public final class MetafileHeader
{
    /**
     * Every value is copied from the WMF file header when this object is built. Later changes to
     * that header are not reflected here, since the fields hold primitives.
     */
    private short type; // Metafile type.
    private short headerSize; // Size of the header.
    private short version; // Version of metafile format.
    private int size; // Total size of the metafile.
    private short numOfObjects;  // Number of objects in the file.
    private int maxRecordSize; // The size of largest record.
    private short numOfParams;
    
    public MetafileHeader(WmfFileHeader fileHeader)
    {
        this.type = fileHeader.getFileType();
        this.version = fileHeader.getVersion();
        this.size = fileHeader.getFileSize();
        this.headerSize = fileHeader.getHeaderSize();
        this.maxRecordSize = fileHeader.getMaxRecordSize();
        this.numOfObjects = fileHeader.getNumOfObjects();
        this.numOfParams = fileHeader.getNumOfParams();
        
    }
    
}
