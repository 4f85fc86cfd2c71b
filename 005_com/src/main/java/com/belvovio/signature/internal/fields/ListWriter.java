package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.FontMetrics;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.TextChecks;

final class ListWriter extends ListHandler {
    private RunWriter runWriter;
    private OoxmlWriter xamlWriter;
    private int listId;
    private int listLevel;

    ListWriter(OoxmlWriter xamlWriter, RunWriter runWriter) {
        this.xamlWriter = xamlWriter;
        this.runWriter = runWriter;
    }

    @Override
    final void prepareList() {
        if (this.listId != 0) {
            this.xamlWriter.endElement("ListItem");
        }
    }

    @Override
    final void resetList() {
        this.closeList();
    }

    @Override
    protected final void handleListItem(ParagraphNode paragraph, ParagraphFormat format, int index) throws Exception {
        int newListId = paragraph.getNumbering().getListId();
        ListLevel level;
        int levelIndex = (level = ListLabelInfo.forParagraph(paragraph).getNumberDefinition()).getLevelIndex();

        int changed;
        if ((changed = this.listId != 0 && this.listId == newListId && this.listLevel == levelIndex ? 0 : 1) != 0) {
            this.closeList();
            this.listId = newListId;
            this.listLevel = levelIndex;
            this.xamlWriter.startElement("List");
            XamlStyleWriter.writeListAttributes(this.xamlWriter, paragraph);
        }

        this.xamlWriter.startElement("ListItem");
        XamlStyleWriter.writeListItemAttributes(this.xamlWriter, paragraph);
        this.xamlWriter.startElement("Paragraph");
        XamlStyleWriter.writeListParagraphAttributes(this.xamlWriter, paragraph);
    }

    @Override
    protected final void handleOtherItem(ParagraphNode paragraph, ParagraphFormat format, int index) throws Exception {
        this.xamlWriter.startElement("Paragraph");
        XamlStyleWriter.writeParagraphAttributes(this.xamlWriter, paragraph);
        this.runWriter.writeRun(paragraph.getBorders().getCharacterFormat(), paragraph.getBorders().getLabelString());
        ListWriter writer = this;
        ParagraphNode p = paragraph;
        ParagraphIndents indents;
        double textIndent = (indents = ParagraphIndents.of(p)).getTextIndent();

        // The label indent is filled with spaces, or with a tab when it is wide.
        ParagraphNode p2 = p;
        CharacterFormat paraFormat = p.getDefaultParaStyle().getCharacterFormat();
        FontMetrics metrics;
        int spaces = (int) (textIndent / (metrics = p2.getOwnerContainer().getFontProvider().getFont(
                paraFormat.getName(), (float) paraFormat.getSize(), paraFormat.getStyleFlags())).measureText(" "));
        writer.runWriter.writeRun(paragraph.getDefaultParaStyle().getCharacterFormat(), spaces <= 0 ? "" : (spaces >= 8 ? "\t" : StringHelper.repeat(' ', spaces)));
    }

    @Override
    protected final boolean matchesItem(ParagraphNode paragraph, ParagraphFormat format) {
        ListLevel level;
        String numberStyle;
        String numberFormat = ListFormatHelper.numberStyleName(level = paragraph.getNumbering().getNumberDefinition());
        if (!StringHelper.equals(numberFormat, "")
                && (level.getLevelIndex() == 0 || !ListFormatHelper.isDecimalFormat(numberFormat))
                && ((TextChecks.isNotBlank(numberStyle = level.getNumberFormat()) && !"\u0000".equals(numberStyle) && !"\u0000.".equals(numberStyle) && !"\u0000)".equals(numberStyle) ? 0 : 1) != 0
                || ListFormatHelper.isBulletFormat(numberFormat))) {
            return true;
        }
        return false;
    }

    private void closeList() {
        if (this.listId != 0) {
            this.xamlWriter.endElement("List");
            this.listId = 0;
            this.listLevel = 0;
        }
    }
}
