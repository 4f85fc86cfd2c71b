/*
 * Turns an outline element's number-list records into one NumberList model, reading only the first
 * record and returning null when there is none. The format text is searched for a U+FFFD marker.
 * When the marker is found, the character after it becomes the number format and both are replaced
 * by a resource string; otherwise the list is built without a number format. getModel exposes this
 * through ModelSource.
 */
package com.aspose.note;

import com.aspose.note.internal.CollectionHelper;
import com.aspose.note.internal.NumberListRecord;
import com.aspose.note.internal.drawing.Color;
import com.aspose.note.internal.lang.StringHelper;
import com.aspose.note.system.collections.Generic.IGenericList;

class NumberListReader extends Object implements ModelSource {

    private final IGenericList<NumberListRecord> records;

    public NumberListReader(IGenericList<NumberListRecord> records) {
        this.records = records;
    }

    public final NumberList buildNumberList() {
        NumberListRecord numberListRecord = CollectionHelper.firstOrDefault(this.records);
        if (numberListRecord == null) {
            return null;
        }

        String format = StringHelper.valueOf(numberListRecord.getFormat());

        int index = StringHelper.indexOf(format, '\ufffd');

        // A null or empty number font falls back to the bullet font.
        String fontName =
                StringHelper.isNullOrEmpty(numberListRecord.getNumberFont()) ?
                        numberListRecord.getBulletFont() :
                        numberListRecord.getNumberFont();

        // A stored size of 0 is replaced by 20 before the half-point conversion.
        int fontSize = DisplayUnitsConverter.halfPointToPoint(
                (numberListRecord.getFontSize() == 0) ? 20 : numberListRecord.getFontSize());

        NumberList numberList;

        // For example, with "(", marker, code, ")" the index is 1 and the code at 2 becomes the
        // format byte. Removing two characters leaves "()", and the resource string is inserted at
        // 1. The marker must have a character after it, or charAt throws.
        if (index > -1) {
            char numberFormat = format.charAt(index + 1);
            format = StringHelper.remove(format, index, 2);
            format = StringHelper.insert(format, index, ResourceStrings.decode(new byte[]{}));

            numberList = new NumberList(format, (byte) numberFormat, fontName, fontSize);

        } else {
            numberList = new NumberList(format, fontName, fontSize);
        }

        numberList.setLastModifiedTimeInternal(numberListRecord.getLastModifiedTime());
        numberList.setBold(numberListRecord.isBold());
        numberList.setItalic(numberListRecord.isItalic());
        // An empty font color is replaced by the PageLayoutDefaults default.
        numberList.setFontColorInternal(
                Color.areEqual(
                        numberListRecord.getFontColor(), Color.EMPTY) ? PageLayoutDefaults.getDefaultFormat() : numberListRecord.getFontColor());
        numberList.setRestart(numberListRecord.getRestart());
        numberList.setLanguageId(numberListRecord.getLanguageId());

        return numberList;
    }

    @Override
    public Object getModel() {
        return buildNumberList();
    }
}
