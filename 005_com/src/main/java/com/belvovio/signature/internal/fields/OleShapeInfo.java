package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ClassId;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.TextEncoding;

/**
 * Provides access to members of embedded OLE-object.
 */
public class OleShapeInfo
{
    /**
     * Every property lives as a shape attribute in shapeProps. Only the package and the loaded
     * object info are cached here.
     */
    private ShapeProperties shapeProps;
    private FileEntry packageInfo;
    private OleObjectInfo linkInfo;

    OleShapeInfo(ShapeProperties props)
    {
        shapeProps = props;
    }

    /**
     * Gets the programmatic identifier of the OLE object.
     */
    public String getProgId()
    {
        return (String)getShapeAttr(4113);
    }

    /**
     * Sets the programmatic identifier of the OLE object.
     * 
     * @param value The new value.
     */
    public void setProgId(String value)
    {
        Adapters.checkNotNull(value, "value");
        setShapeAttr(4113, value);
    }

    /**
     * A package without payload also counts as a link, because getSourceFullName falls back to its
     * file name.
     */
    public boolean isLink() throws Exception
    {
        return StringHelper2.isNotNullOrEmpty(getSourceFullName());
    }

    /**
     * A link is valid only when its package is available.
     */
    final boolean isValidLink() throws Exception
    {
        if (this.isLink() && (this.getPackage() == null))
        {
            return false;
        }

        return true;
    }

    /**
     * Gets the full name of the link source.
     * When it is empty, the file name of a package without payload is used.
     */
    public String getSourceFullName() throws Exception
    {
        String packageName = (String)getShapeAttr(4114);
        // The package file name is used only when attribute 4114 is empty and the package has no
        // payload. A package with payload returns the attribute value unchanged.
        if (!StringHelper2.isNotNullOrEmpty(packageName) && (this.getPackage() != null))
        {
            if (this.getPackage().payload == null)
            {
                packageName = this.getPackage().getFileName();
            }
        }

        return packageName;
    }

    /**
     * Sets the full name of the link source.
     * 
     * @param value The new value.
     */
    public void setSourceFullName(String value)
    {
        Adapters.checkNotNull(value, "value");
        setShapeAttr(4114, value);
    }

    /**
     * Gets the source item name.
     */
    public String getSourceItem()
    {
        return (String)getShapeAttr(4115);
    }

    /**
     * Sets the source item name.
     * 
     * @param value The new value.
     */
    public void setSourceItem(String value)
    {
        Adapters.checkNotNull(value, "value");
        setShapeAttr(4115, value);
    }

    /**
     * Specifies whether the link for the shape should be updated automatically.
     */
    public boolean getAutoUpdate()
    {
        // The cast unboxes the value, so the attribute must be present.
        return (Boolean)getShapeAttr(4116);
    }

    /**
     * Specifies whether the link for the shape should be updated automatically.
     * 
     * @param value The new value.
     */
    public void setAutoUpdate(boolean value)
    {
        setShapeAttr(4116, value);
    }

    /**
     * Specifies whether the OLE object should be displayed as an icon.
     */
    public boolean getOleIcon()
    {
        return (Boolean)getShapeAttr(826);
    }

    /**
     * Specifies whether the OLE object should be displayed as an icon.
     * 
     * @param value The new value.
     */
    final void setOleIcon(boolean value)
    {
        setShapeAttr(826, value);
    }

    /**
     * Determines whether the shape is locked as an OLE object.
     */
    public boolean isLocked()
    {
        return (Boolean)getShapeAttr(4117);
    }

    /**
     * Sets whether the shape is locked as an OLE object.
     * 
     * @param value The new value.
     */
    public void isLocked(boolean value)
    {
        setShapeAttr(4117, value);
    }

    /**
     * Identifies a class ID for ole object.
     */
    final ClassId getSourceDescriptor()
    {
        // Embedded storage takes precedence over a package part. When there is neither,
        // ClassId.EMPTY is returned.
        if (this.getOleObject() != null)
        {
            return this.getOleObject().getStorage().getFormat();
        }

        if (this.getOleLink() != null)
        {
            return this.getOleLink().getCompression();
        }

        return ClassId.EMPTY;
    }

    /**
     * Gets actual FileEntry instance associated with the shape.
     */
    public FileEntry getPackage() throws Exception
    {
        // Built once and cached until setOleData clears it. A null result is not cached, so the
        // lookup repeats on each call until it succeeds.
        if (packageInfo == null)
        {
            if (StringHelper.equals(this.getProgId(), OleFormatRegistry.getPackageEntry().progId))
            {
                if (this.getOleData() instanceof OleStorageEntry)
                {
                    OleStorageEntry item = (OleStorageEntry)this.getOleData();

                    packageInfo = new FileEntry(item);

                    // Without a native stream, the entry holds only what the FileEntry constructor
                    // takes from the storage.
                    Ole10NativeStream stream = Ole10NativeStream.readFrom(item.getStorage());
                    if (stream != null)
                    {
                        ByteSource src = new ByteSource(stream.getData());
                        packageInfo.read(new BinaryReader(src, TextEncoding.getDefault()));
                    }
                }
            }
        }

        return packageInfo;
    }

    /**
     * Gets the OLE data of the shape.
     */
    final NumberedItem getOleData()
    {
        return (NumberedItem)getShapeAttr(4112);
    }

    final void setOleData(NumberedItem value)
    {
        if (value == null)
            throw new NullPointerException("value");

        // The attribute is set before the cache is cleared and the icon flag is read, so both see
        // the new data.
        setShapeAttr(4112, value);

        // will be reloaded on demand
        packageInfo = null;
        linkInfo = null;

        // update the icon flag from the object info of the storage
        try
        {
            ObjInfoRecord obj;
            // The icon flag changes only when the new data is an embedded storage with object
            // info. Otherwise the previous flag is kept.
            if ((this.getOleObject() != null) && ((obj = ObjInfoRecord.read(this.getOleObject().getStorage())) != null))
            {
                this.setOleIcon(obj.isIcon());
            }
        }
        catch (Exception e)
        {
            // The setter declares no checked exceptions, so failures while reading the record are
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    final OleStorageEntry getOleObject()
    {
        return Adapters.safeCast(this.getOleData(), OleStorageEntry.class);
    }

    final PackagePartInfo getOleLink()
    {
        return Adapters.safeCast(this.getOleData(), PackagePartInfo.class);
    }

    final void setTextWrap(int value)
    {
        setShapeAttr(267, value);
    }

    final int getOleWidth()
    {
        return (Integer)getShapeAttr(4118);
    }

    final void setOleWidth(int value)
    {
        setShapeAttr(4118, value);
    }

    final int getOleHeight()
    {
        return (Integer)getShapeAttr(4119);
    }

    final void setOleHeight(int value)
    {
        setShapeAttr(4119, value);
    }

    public OleObjectInfo getLinkInfo() throws Exception
    {
        if (this.getOleObject() == null)
            return null;

        // Only a non-null load result is kept, so a storage without embedded object info is read
        // again on each call.
        if (linkInfo == null)
            linkInfo = OleObjectInfo.load(this.getOleObject().getStorage());

        return linkInfo;
    }

    private Object getShapeAttr(int token)
    {
        return shapeProps.fetchShapeAttr(token);
    }

    private void setShapeAttr(int token, Object value)
    {
        shapeProps.setShapeAttr(token, value);
    }
}
