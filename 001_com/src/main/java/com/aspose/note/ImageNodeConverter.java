package com.aspose.note;

import com.aspose.note.internal.BinaryDataRecord;
import com.aspose.note.internal.ImageRecord;

class ImageNodeConverter extends ImageNodeBase
{
    /**
     Initializes a new instance of the <see cref="ImageNodeConverter"/> class.
     @param document
     @param node
     */
    public ImageNodeConverter(Document document, ImageRecord node)
    {
        super(document, node);
    }

    /**
     Reads the alternate text.
     @param node
     @return
     */
    @Override
    protected String readAltText(ImageRecord node)
    {
        // The alternative text is read straight from the record.
        return node.getAlternativeText();
    }

    /**
     * Reads the data.
     * @param data
     * @return
     */
    @Override
    protected byte[] readBytes(BinaryDataRecord data)
    {
        // Bytes are returned as the binary record holds them.
        return data.getBytes();
    }
}
