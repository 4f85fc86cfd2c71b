/*
 * Gives lazy access to four sub-records, each kept in a child container that is tagged with a name
 * string from "___PPT9" to "___PPT12". Every getter follows the same path. It returns the cached
 * field if that is set. Otherwise it looks the container up by name through findNamedShow and
 * casts that container's getSlideInfo result. Otherwise, and only while this object is writable,
 * it builds a new container holding the name string and a fresh writable record, and appends it to
 * this object's children. When the lookup fails and nothing is created, the getter returns null
 * and caches nothing, so a later call searches again.
 */
package com.belvovio.signature.internal.binary.records;

public class DocumentRecords extends ProgTags
{

    /**
     * If a container is found but its getSlideInfo result is not a ContainerRecord, the cast
     * throws ClassCastException; the other three getters follow the same rule for their own types.
     */
    public ContainerRecord getMainRecord()
    {
        // Once the field is set, every later call returns here and skips the lookup below.
        if (mainRecord != null)
            return mainRecord;

        ProgBinaryTag progBinaryTag = findNamedShow("___PPT9");
        if (progBinaryTag != null)
            mainRecord = (ContainerRecord) (progBinaryTag.getSlideInfo());
        else if (isWritable())
        {
            // The new container gets two children in order, the name string first and then the
            // record, so the record is its second child.
            progBinaryTag = new EmptyRecordContainer();
            progBinaryTag.setParent(this);
            getChildren().addItem(progBinaryTag);

            CStringRecord cStringRecord = new CStringRecord("___PPT9", (short) 0);
            cStringRecord.setParent(progBinaryTag);
            progBinaryTag.getChildren().addItem(cStringRecord);

            mainRecord = new ContainerRecord();
            mainRecord.setWritable(true);
            mainRecord.setParent(progBinaryTag);
            progBinaryTag.getChildren().addItem(mainRecord);
        }

        return mainRecord;
    }

    /**
     * Same lookup-or-create steps as getMainRecord, using the name "___PPT10" and caching into
     * styleRecord.
     */
    public MasterSlideContainer getStyleRecord()
    {
        if (styleRecord != null)
            return styleRecord;

        ProgBinaryTag progBinaryTag = findNamedShow("___PPT10");
        if (progBinaryTag != null)
            styleRecord = (MasterSlideContainer) (progBinaryTag.getSlideInfo());
        else if (isWritable())
        {
            progBinaryTag = new EmptyRecordContainer();
            progBinaryTag.setParent(this);
            getChildren().addItem(progBinaryTag);

            CStringRecord cStringRecord = new CStringRecord("___PPT10", (short) 0);
            cStringRecord.setParent(progBinaryTag);
            progBinaryTag.getChildren().addItem(cStringRecord);

            styleRecord = new MasterSlideContainer();
            styleRecord.setWritable(true);
            styleRecord.setParent(progBinaryTag);
            progBinaryTag.getChildren().addItem(styleRecord);
        }

        return styleRecord;
    }

    /**
     * Same lookup-or-create steps, using the name "___PPT11" and caching into fontRecord.
     */
    public FontRecord getFontRecord()
    {
        if (fontRecord != null)
            return fontRecord;

        ProgBinaryTag progBinaryTag = findNamedShow("___PPT11");
        if (progBinaryTag != null)
            fontRecord = (FontRecord) (progBinaryTag.getSlideInfo());
        else if (isWritable())
        {
            progBinaryTag = new EmptyRecordContainer();
            progBinaryTag.setParent(this);
            getChildren().addItem(progBinaryTag);

            CStringRecord cStringRecord = new CStringRecord("___PPT11", (short) 0);
            cStringRecord.setParent(progBinaryTag);
            progBinaryTag.getChildren().addItem(cStringRecord);

            fontRecord = new FontRecord();
            fontRecord.setWritable(true);
            fontRecord.setParent(progBinaryTag);
            progBinaryTag.getChildren().addItem(fontRecord);
        }

        return fontRecord;
    }

    /**
     * Same lookup-or-create steps, using the name "___PPT12" and caching into colorRecord.
     */
    public ColorRecord getColorRecord()
    {
        if (colorRecord != null)
            return colorRecord;

        ProgBinaryTag progBinaryTag = findNamedShow("___PPT12");
        if (progBinaryTag != null)
            colorRecord = (ColorRecord) (progBinaryTag.getSlideInfo());
        else if (isWritable())
        {
            progBinaryTag = new EmptyRecordContainer();
            progBinaryTag.setParent(this);
            getChildren().addItem(progBinaryTag);

            CStringRecord cStringRecord = new CStringRecord("___PPT12", (short) 0);
            cStringRecord.setParent(progBinaryTag);
            progBinaryTag.getChildren().addItem(cStringRecord);

            colorRecord = new ColorRecord();
            colorRecord.setWritable(true);
            colorRecord.setParent(progBinaryTag);
            progBinaryTag.getChildren().addItem(colorRecord);
        }

        return colorRecord;
    }

    /**
     * One cache field per getter; each stays null until a lookup succeeds or a record is created.
     */
    private ContainerRecord mainRecord;
    private MasterSlideContainer styleRecord;
    private FontRecord fontRecord;
    private ColorRecord colorRecord;

}
