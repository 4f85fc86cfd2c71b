/*
 * Abstract tag container of type 5002 and instance 0; addSlide fills it with a "___PPT10" name
 * record followed by one options container chosen by persistId, and getSlideInfo later finds the
 * child of type 5003.
 */
package com.belvovio.signature.internal.binary.records;

public abstract class ProgBinaryTag extends EscherContainer
{
    protected ProgBinaryTag()
    {
        getHeader().setRecordType(5002);
        getHeader().setInstance((short) 0);
    }

    void addSlide(int persistId)
    {
        // The name record becomes child 0, which ProgTags.findNamedShow reads.
        CStringRecord nameRecord = new CStringRecord("___PPT10", (short) 0);
        nameRecord.getHeader().setVersion((byte) 0);
        getChildren().addItem(nameRecord);

        OptionsContainerRecord infoContainer = null;

        // persistId must be 0, 1 or 2: 0 marks the tag writable and uses a MasterSlideContainer,
        // while 1 and 2 use a SlideAtomContainer; any other value leaves infoContainer null, and
        // the next line throws NullPointerException.
        switch (persistId)
        {
            case 0:
                setWritable(true);
                infoContainer = new MasterSlideContainer();
                break;
            case 1:
            case 2:
                infoContainer = new SlideAtomContainer();
                break;
        }

        infoContainer.addDefaultItem(persistId);
        infoContainer.getHeader().setVersion((byte) 0);
        infoContainer.getHeader().setInstance((short) 0);
        getChildren().addItem(infoContainer);
    }

    OptionsContainerRecord getSlideInfo()
    {
        return (OptionsContainerRecord) findChildByType(5003);
    }
}
