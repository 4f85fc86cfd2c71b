/*
 * Builds one of fourteen concrete ActiveXControl subclasses from a compound storage. It looks up
 * the storage's format string in a shared table of class-ID strings and uses the entry's position
 * to choose the class. create and isKnownClassId both switch on that position, so the table order
 * and the switch cases must stay in step. Each instance starts with its own empty
 * ControlDataBlock. A control list is available only from subclasses that also implement
 * ObjectTableLoader.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.pdf.ElementNameTable;

public abstract class ActiveXControl extends OleObjectInfo
{
    /**
     * Set by the constructor, so a newly built control already holds a block that subclasses in
     * this package can reach directly.
     */
    ControlDataBlock controlData;
    public ActiveXControl()
    {
        this.controlData = new ControlDataBlock();
    }


    public ControlList getControlList()
    {
        // Controls that do not implement ObjectTableLoader have no list and get null.
        if (this instanceof ObjectTableLoader)
        {
            return ((ObjectTableLoader)this).getControlList();
        }

        return null;
    }

    static boolean isKnownClassId(String classId)
    {
        // Positions 0 to 13 cover all fourteen table entries, so any string in the table gives
        // true and any other indexOf result gives false; for example, the third entry sits at
        // position 2 and returns true.
        switch (classIds.indexOf(classId))
        {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return true;

            default:
                return false;
        }
    }

    static ActiveXControl create(CompoundStorage fileNames) throws Exception
    {
        // The position picks the subclass, for example position 1 builds a ButtonControl; a format
        // outside the table returns null instead of throwing.
        switch (classIds.indexOf(fileNames.getFormat().toString()))
        {
            case 0:
                return new SourceReader(fileNames);

            case 1:
                return new ButtonControl(fileNames);

            case 2:
                return new TextBoxControl(fileNames);

            case 3:
                return new ListBoxControl(fileNames);

            case 4:
                return new StreamReaderWrapper(fileNames);

            case 5:
                return new TableStream(fileNames);

            case 6:
                return new RecordWrapper(fileNames);

            case 7:
                return new ImageControl(fileNames);

            case 8:
                return new SourceWrapper(fileNames);

            case 9:
                return new HeaderParser(fileNames);

            case 10:
                return new TiffTagReader(fileNames);

            case 11:
                return new ObjectPropertiesEntry(fileNames);

            case 12:
                return new TiffTagWriter(fileNames);

            case 13:
                return new ScrollBarControl(fileNames);

            default:
                return null;
        }
    }

    /**
     * Entry order is significant: moving or inserting an entry changes which class create builds
     * for every later position.
     */
    private static final ElementNameTable classIds = new ElementNameTable(
    		"8bd21d50-ec42-11ce-9e0d-00aa006002f3",
    		"978c9e23-d4b0-11ce-bf2d-00aa003f40d0",
    		"8bd21d10-ec42-11ce-9e0d-00aa006002f3",
    		"8bd21d40-ec42-11ce-9e0d-00aa006002f3",
    		"8bd21d60-ec42-11ce-9e0d-00aa006002f3",
    		"79176fb0-b7f2-11ce-97ef-00aa006d2776",
    		"8bd21d30-ec42-11ce-9e0d-00aa006002f3",
    		"6e182020-f460-11ce-9bcd-00aa00608e01",
    		"46e31370-3f7a-11ce-bed6-00aa00611080",
    		"d7053240-ce69-11cd-a777-00dd01143c57",
    		"4c599241-6926-101b-9992-00000b65c6f9",
    		"8bd21d20-ec42-11ce-9e0d-00aa006002f3",
    		"dfd181e0-5e2f-11ce-a449-00aa004a803d",
    		"eae50eb0-4a62-11ce-bed6-00aa00611080");
}
