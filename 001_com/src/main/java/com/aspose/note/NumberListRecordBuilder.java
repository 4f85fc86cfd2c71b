/*
 * Writes a NumberList back into a NumberListRecord, returning null for a null list. The record id
 * comes from the number-list sink, keyed by the owning node id, the position and the list. The
 * list's number format sets the record's shape. Without one, the font is stored as the bullet
 * font, the format text is kept as it is and the list type is 1. With one, the font is stored as
 * the number font, the format byte takes the place of the resource string in the format text and
 * the list type is 0. getValue exposes this through Provider.
 */
package com.aspose.note;

import com.aspose.note.internal.NumberListRecord;
import com.aspose.note.internal.format.NodeId;
import com.aspose.note.internal.lang.StringHelper;

class NumberListRecordBuilder extends Object implements Provider {

    private final NumberList numberList;
    private final NodeId nodeId;
    private final int position;
    private final NodeWriterFactory nodeWriterFactory;

    public NumberListRecordBuilder(NumberList numberList, NodeId nodeId, int position, NodeWriterFactory nodeWriterFactory) {
        this.numberList = numberList;
        this.nodeId = nodeId;
        this.position = position;
        this.nodeWriterFactory = nodeWriterFactory;
    }

    public NumberListRecord createRecord() {
        if (this.numberList == null) {
            return null;
        }

        NumberListRecord numberListRecord =
                new NumberListRecord(this.nodeWriterFactory.getNumberListSink().createNumberListId(this.nodeId, position, numberList));

        if (numberList.getNumberFormat() == null) {
            numberListRecord.setBulletFont(this.numberList.getFont());
            numberListRecord.setFormat(StringHelper.toCharArray(this.numberList.getFormat()));
        } else {
            numberListRecord.setNumberFont(this.numberList.getFont());
            // Each occurrence of the resource string is replaced by a one-character string made
            // from the format byte by new String(byte[]), which decodes with the platform default
            // charset.
            numberListRecord.setFormat(StringHelper.toCharArray(

                    StringHelper.replace(this.numberList.getFormat(),
                            ResourceStrings.decode(new byte[]{}),
                            StringHelper.concat(
                                    new String[]{"",
                                            new String(new byte[]{this.numberList.getNumberFormat()})}))));
        }

        numberListRecord.setLastModifiedTime(this.numberList.getLastModifiedTimeInternal().copy());
        numberListRecord.setBold(this.numberList.isBold());
        numberListRecord.setItalic(this.numberList.isItalic());
        numberListRecord.setFontColor(this.numberList.getFontColorInternal().copy());
        // Points go back to half points, the opposite direction to the reader's conversion.
        numberListRecord.setFontSize(
                DisplayUnitsConverter.pointToHalfPoint(this.numberList.getFontSize()));
        numberListRecord.setRestart(this.numberList.getRestart());
        numberListRecord.setListType(this.numberList.getNumberFormat() == null ? 1 : 0);
        numberListRecord.setLanguageId(this.numberList.getLanguageId());

        return numberListRecord;
    }

    @Override
    public Object getValue() {
        return createRecord();
    }
}
