package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.CharHelper;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.TextEncoding;

/// <summary> 
/// Propagates recognized list settings from WordML to the document's list settings.
/// </summary>
final class NumberingApplier {

    /// <summary>
    /// Initializes new NumberingApplier.
    /// </summary>
    /// <param name="writer">Node stream writer.</param>
    NumberingApplier(DrawingDocument writer) {
        this.writer = writer;
    }

    /// <summary>
    /// Applies new numbering settings.
    /// </summary>
    final void applyNumbering(ParagraphFormat paraFormat) {
        Integer numberFormat = (Integer) paraFormat.get(1642);

        if (numberFormat == null) {
            pending = true;
            return;
        }

        int flag = numberFormat.intValue();
        // Kind 12 is applied directly to the paragraph attributes.
        if (flag == 12) {
            paraFormat.set(1120, 0);
            paraFormat.set(1110, 12);
            return;
        }

        PropertyRecord2 record = (PropertyRecord2) paraFormat.get(1641);
        if (record == null)
            return;

        int level = levelOf(flag);

        // Create new or reuse existing list and list level.
        ListDefinition newList = list;
        boolean needsNewList;
        if (pending || list == null || (list.getListStyle().getLevelNumber() != isListLevel(flag)))
            needsNewList = true;
        else if (isListLevel(flag) == 0) {
            ListLevel existing = (flag == 11)
                    ? list.getOverrides().getOverride(0).getLevelProps()
                    : list.getListLevels().getLevel(level);
            needsNewList = existing.getNumberStyle() != ((flag == 11) ? 23 : (record.header.shadingA & 0xFF))
                    || !StringHelper.equals(existing.getNumberFormat(), buildLevelFormat(record, flag))
                    || record.visible;
        } else
            needsNewList = false;

        if (needsNewList) {
            pending = false;
            if (flag == 11) {
                if (listDefinition == null) {
                    ListStyle listStyle = new ListStyle(writer, writer.getFields().nextListDefId(), 0, 0);
                    writer.getFields().addListDef(listStyle);
                        ListLevel bulletLevel = (listStyle.getLevels().getLevel(0));
                        bulletLevel.setNumberStyle(23);

                        bulletLevel.setNumberFormat("*");
                        bulletLevel.setStartAt( 0);
                    listDefinition = listStyle;
                }
                newList = new ListDefinition(listDefinition, (writer.getFields().nextListId()));
                writer.getFields().addList(newList);
                ListLevelInfo override = new ListLevelInfo(writer, 0);
                Adapters.add(newList.getOverrides(), override);
                override.noRestart = true;
            } else
                newList = writer.getFields().getDefaultList((flag < 10) ? 1 : 0);
            list = newList;
        }

        ParagraphTableRecord header = record.header;
        ListLevel listLevel = ((flag == 11) ? (list.getOverrides().getOverride(0).getLevelProps()) : (list.getListLevels().getLevel(level)));
        listLevel.setNumberStyle((flag == 11) ? 23 : (header.shadingA & 0xFF));
        String valueAsString = writer.getStyles().getName(record.header.leftIndent);
            listLevel.getRunAttrStore().set(230, NamedObject.fromName(valueAsString));
            listLevel.getRunAttrStore().set(240, NamedObject.fromName(valueAsString));
        if (record.header.isHeaderRow && level > 0) {
                ListLevel newLevels = (list.getListStyle().getLevels().getLevel(level - 1));
                if (StringHelper2.isNullOrEmpty( newLevels.getNumberFormat())) {
                    newLevels.setNumberFormat( StringHelper.format("{0}", (char) (level - 1)));
                    newLevels.setStartAt(record.header.cellSpacing);
                }

                listLevel.setNumberFormat( StringHelper.format("{0}{1}", newLevels.getNumberFormat(), buildLevelFormat(record, flag)));
            } else
                listLevel.setNumberFormat( buildLevelFormat(record, flag));

        listLevel.setStartAt( header.cellSpacing);

        listLevel.setLinked( true);
        listLevel.setIndentX( header.cellCount);
        listLevel.setIndentY( header.rowHeight);
        if (flag == 11) {
                listLevel.getTabs().set(1160, paraFormat.fetchAttr(1160));
                paraFormat.remove(1160);
                paraFormat.remove(1170);
            } else
                listLevel.getTabs().set(1160, header.rowHeight * (level + 1));

        if (record.header.isCantSplit)
                listLevel.getTabs().set(1170, -header.rowHeight);

        paraFormat.setListId( list.getListId());
        paraFormat.setListLevelNumber( levelOf(flag));
    }

    private static int levelOf(int flag) {
        return ((flag == 11) || (flag == 10)) ? 0 : (flag - 1);
    }

    private static String buildLevelFormat(PropertyRecord2 record, int flag) {
        String numberFormat;
        ParagraphTableRecord header = record.header;

        if (flag == 11) {
            char patternChar = CharHelper.mapSymbol((char) (record.payload[0] & 0xFF));
            numberFormat = StringHelper.format((header.shadingA & 0xFF) == 255 ? "{0}" : "{0}\u0000", patternChar);
        } else {
            // The level number is placed as a character between the prefix and the suffix.
            int level = levelOf(flag);
            String prefix =
                    TextEncoding.getDefault().getString((record.payload), 0,
                            header.shadingB & 0xFF);

            String suffix = TextEncoding.getDefault().getString((record.payload),
                    (header.shadingB & 0xFF),
                    header.shadingC & 0xFF);
            numberFormat = StringHelper.format("{0}{1}{2}", prefix, (char) level, suffix);
        }
        return numberFormat;
    }

    private static int isListLevel(int flag) {
        return ((flag != 10) && (flag != 11)) ? 1 : 0;
    }

    private DrawingDocument writer;

    private ListStyle listDefinition;

    private ListDefinition list;

    private boolean pending;
}
