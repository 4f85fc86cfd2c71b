/*
 * Implements the form-field hooks with structured document tags. Each hook calls createSdt with a
 * tag type. createSdt titles and tags the new tag by name, locks its contents when the field is
 * not enabled, applies the paragraph's run properties and inserts it at the builder cursor. The
 * hook then fills in a date, checked state, a text run or list items.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Emits structured document tags (SDT) for HTML form fields.
 */
final class SdtFieldWriter extends FormFieldWriter
{
    SdtFieldWriter(DocumentBuilder3 builder, CssStyleApplier fieldHandler)
    {
        super(builder, fieldHandler);
    }

    @Override
    protected final void addTextField(String name, boolean enabled, String value, int maxLength) throws Exception
    {
        StructuredDocumentTag sdt = this.createSdt(name, 6, enabled);
        sdt.setDateDisplayFormat(NumberFormatter.getDefaultDateFormat());
        // The value is parsed as a full date and shown in the default date display format.
        sdt.setFullDate(NumberFormatter.parseDate(value));
    }

    @Override
    protected final void addCheckBox(String name, boolean disabled, boolean enabled, boolean checked) throws Exception
    {
        StructuredDocumentTag sdt = this.createSdt(name, 13, enabled);
        sdt.setChecked(checked);
    }

    @Override
    protected final void addButton(String name, String value, boolean enabled, int maxLength) throws Exception
    {
        StructuredDocumentTag sdt = this.createSdt(name, 12, enabled);
        // Existing children are removed, so the tag holds only one run with the input value,
        // formatted with the paragraph's default style.
        sdt.getChildren().clear();

        TextRun8 run = new TextRun8(this.getBuilder().getDocument(), value);
        this.getFieldHandler().applyRunProperties(run.getCharacterFormat(), this.getBuilder().getCurrentParagraph().getDefaultParaStyle());
        sdt.appendContent(run);
    }

    @Override
    protected final void addListBox(String name, boolean enabled, Iterable items) throws Exception
    {
        StructuredDocumentTag sdt = this.createSdt(name, 4, enabled);

        for (Object item : items)
        {
            ListEntry entry = (ListEntry) item;
            String text = entry.getText();
            String value = entry.getValue();
            boolean isSelected = entry.isSelected();

            // Entries with neither text nor value are skipped, and a missing value falls back to
            // the text. Text "Red" with no value gives the item ("Red", "Red"), and a value with
            // no text gives a one-argument item.
            if (StringHelper2.hasText(text) || StringHelper2.hasText(value))
            {
                if (!StringHelper2.hasText(value))
                {
                    value = text;
                }

                ListItem listItem = StringHelper2.hasText(text) ? new ListItem(text, value) : new ListItem(value);
                sdt.getListItems().add(listItem);

                // The first item added is selected by default, and any later selected entry
                // replaces it, so the last selected entry wins.
                if (isSelected || sdt.getListItems().getCount() == 1)
                {
                    sdt.getListItems().setSelectedItem(listItem);
                }
            }
        }
    }

    private StructuredDocumentTag createSdt(String name, int tagType, boolean isEnabled) throws Exception
    {
        StructuredDocumentTag sdt = new StructuredDocumentTag(this.getBuilder().getDocument(), tagType, 1);
        // Without a name, the tag gets no title or tag.
        if (StringHelper2.hasText(name))
        {
            sdt.setTitle(name);
            sdt.setTag(name);
        }

        sdt.setLockContents(!isEnabled);
        // When the tag shows placeholder text, its placeholder name comes from the document's
        // composite index entry at the tag type.
        if (sdt.isShowingPlaceholderText())
        {
            sdt.setPlaceholderName(this.getBuilder().getDocument().getCompositeIndex().getAt(tagType).getName());
        }

        this.getFieldHandler().applyRunProperties(sdt.getContentRanges(), this.getBuilder().getCurrentParagraph().getDefaultParaStyle());

        // The tag is inserted only after formatting, so it is already in the document when the
        // calling hook fills in its content.
        this.getBuilder().insertNodeAtCursor(sdt);

        return sdt;
    }
}
