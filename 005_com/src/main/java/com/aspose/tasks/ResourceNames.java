/*
 * Reads three strings, once, from the fixed layout of one named byte stream, during construction.
 */
package com.aspose.tasks;

class ResourceNames
{
    public ResourceNames(NamedEntryList entries)
    {
        data = ((ByteRowBuffer) entries.find(CompObjHeader.STREAM_NAME)).getData();

        parseHeader();
    }


    /** 
     Gets the alternative name of the resource
    */
    public String getAlternateName()
    {
        return alternateName;
    }

    /** 
     Gets the title
    */
    public String getTitle()
    {
        return title;
    }

    /** 
     Gets the resource name
    */
    public String getName()
    {
        return name;
    }


    private void parseHeader()
    {
        // Offsets after the name depend on the stored header length: with a length of 10, the
        // string length sits at 42 and the title at 46.
        int headerLength = BinaryConverter.readInt32At(data, 28);
        this.name = BinaryConverter.readCString(data, 32);

        int strLen = BinaryConverter.readInt32At(data, 32 + headerLength);
        if (strLen > 0)
        {
            this.title = BinaryConverter.readCString(data, 36 + headerLength);
            int val = BinaryConverter.readInt32At(data, 36 + headerLength + strLen);
            // On this constant or on a non-positive number, alternateName stays null.
            if (val == 0x71B239F4 || val <= 0)
            {
                return;
            }

            this.alternateName = BinaryConverter.readCString(data, 40 + headerLength + strLen);
        }
        else
        {
            // With no positive length, the title is read 4 bytes further on, at 40 plus the header
            // length.
            this.title = BinaryConverter.readCString(data, 40 + headerLength);
        }
    }

    private String alternateName;

    private byte[] data;
    private String title;

    private String name;
}
