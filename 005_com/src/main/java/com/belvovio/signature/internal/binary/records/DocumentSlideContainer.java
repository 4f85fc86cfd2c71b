/*
 * Programmable tags container that finds its child tags by name and returns each tag's payload
 * cast to the expected record type. The three getters return null when no tag has the name.
 * getOrCreatePictureEntry builds and attaches a new picture tag when "___PPT9" is missing.
 */
package com.belvovio.signature.internal.binary.records;

/** 
* Programmable tags container; entries are looked up by their tag names.
*/
public class DocumentSlideContainer extends ProgTags{

    public Record4013 getPictureEntry()
    {
        ProgBinaryTag progBinaryTag = this.findNamedShow("___PPT9");
        // The cast throws ClassCastException if the named tag's payload is of another record type.
        return (Record4013) ((progBinaryTag == null) ? null : progBinaryTag.getSlideInfo());
    }

    public SlideAtomContainer getDocumentEntry()
    {
        ProgBinaryTag progBinaryTag = this.findNamedShow("___PPT10");
        return (SlideAtomContainer) ((progBinaryTag == null) ? null : progBinaryTag.getSlideInfo());
    }

    public SubRecordHolder getUserEditEntry()
    {
        ProgBinaryTag progBinaryTag = this.findNamedShow("___PPT12");
        return (SubRecordHolder) ((progBinaryTag == null) ? null : progBinaryTag.getSlideInfo());
    }

    public Record4013 getOrCreatePictureEntry()
    {
        ProgBinaryTag progBinaryTag = this.findNamedShow("___PPT9");
        if (progBinaryTag == null)
        {
            // The new tag holds a name record followed by the picture record, each parented to the
            // tag. The tag itself is parented to this container and appended to its children.
            progBinaryTag = new ExternalContainer();
            CStringRecord syntheticRecord = new CStringRecord("___PPT9", (short)0);
            syntheticRecord.setParent(progBinaryTag);
            progBinaryTag.getChildren().addItem(syntheticRecord);
            Record4013 imageRecord = new Record4013();
            imageRecord.setParent(progBinaryTag);
            progBinaryTag.getChildren().addItem(imageRecord);
            progBinaryTag.setParent(this);
            this.getChildren().addItem(progBinaryTag);
            return  imageRecord;
        }

        // When the tag already exists, its payload is returned instead of a new record, so
        // repeated calls do not add duplicate tags.
        return (Record4013) progBinaryTag.getSlideInfo();
    }

    /**
    * Creates a new object of DocumentSlideContainer.
    */
    public DocumentSlideContainer()
        {
        }

}
