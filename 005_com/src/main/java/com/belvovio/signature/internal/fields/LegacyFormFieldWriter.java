/*
 * Implements the form-field hooks with classic form fields. Text fields and buttons both go
 * through addLegacyField and differ only in the type code passed. Check boxes are sized from the
 * current font, and drop-downs keep at most MAX_LIST_ITEMS items.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Emits classic Word form fields for HTML form elements.
 */
final class LegacyFormFieldWriter extends FormFieldWriter
{
    LegacyFormFieldWriter(DocumentBuilder3 builder, CssStyleApplier fieldHandler)
    {
        super(builder, fieldHandler);
    }

    @Override
    protected final void addTextField(String name, boolean enabled, String value, int maxLength) throws Exception
    {
        this.addLegacyField(name, value, enabled, maxLength, 2);
    }

    @Override
    protected final void addCheckBox(String name, boolean disabled, boolean enabled, boolean checked) throws Exception
    {
        // The box size is the builder's font size rounded to an int, so 10.6 gives 11.
        FormField checkBox = this.getBuilder().insertCheckBox(name, checked, MathHelper.roundToInt(this.getBuilder().getFormatBuilder().getSize()));
        // Only the disabled attribute turns the check box off; readonly alone leaves it enabled.
        checkBox.setEnabled(!disabled);
    }

    @Override
    protected final void addButton(String name, String value, boolean enabled, int maxLength) throws Exception
    {
        this.addLegacyField(name, value, enabled, maxLength, 0);
    }

    @Override
    protected final void addListBox(String name, boolean enabled, Iterable items) throws Exception
    {
        this.getFieldHandler().applyRunProperties(this.getBuilder().getFormatBuilder(), this.getBuilder().getCurrentParagraph().getDefaultParaStyle());
        // The field is created with one empty item, which is cleared straight away so only the
        // HTML items remain. It is then enabled whatever the disabled and readonly attributes say.
        FormField select = this.getBuilder().insertDropDown(name, new String[]{""}, 0);
        this.getFieldHandler().applyRunProperties(select.getFormatBuilder(), this.getBuilder().getCurrentParagraph().getDefaultParaStyle());
        select.getListItems().clear();
        select.setEnabled(true);

        for (Object item : items)
        {
            ListEntry listItem = (ListEntry) item;
            String text = listItem.getText();
            boolean isSelected = listItem.isSelected();

            // Items past MAX_LIST_ITEMS (25) are not added. Each one yields a warning when the
            // document collects warnings.
            if (select.getListItems().getCount() < DropDownItemList.MAX_LIST_ITEMS)
            {
                select.getListItems().add(text);
            }
            else
            {
                String warningText = text;
                // A selected item past the limit replaces the 25th item, and the displaced item is
                // the one named as lost. With 30 items and item 28 selected, item 28 takes slot 25
                // and the old item 25 is reported.
                if (isSelected)
                {
                    warningText = select.getListItems().get(DropDownItemList.MAX_LIST_ITEMS - 1);
                    select.getListItems().set(DropDownItemList.MAX_LIST_ITEMS - 1, text);
                }

                String warning = StringHelper.format("Item \"{0}\" has been lost while adding DropDown elements.", warningText);
                if (this.getBuilder().getDocument().getWarnings() != null)
                {
                    this.getBuilder().getDocument().getWarnings().addWarning(new WarningSources(
                            1, 16, warning));
                }
            }

            if (isSelected)
            {
                // The selected index is the last slot filled, so an overflowing selected item
                // points at slot 24 where it was placed. When several entries are selected, the
                // last one wins.
                select.setDropDownSelectedIndex(select.getListItems().getCount() - 1);
            }
        }
    }

    private void addLegacyField(String name, String value, boolean enabled, int maxLength, int type) throws Exception
    {
        this.getFieldHandler().applyRunProperties(this.getBuilder().getFormatBuilder(), this.getBuilder().getCurrentParagraph().getDefaultParaStyle());
        FormField result = this.getBuilder().insertTextFormField(name, type, "", value, maxLength);
        result.setEnabled(enabled);
        // An empty value leaves FormField.placeholder as the field's result.
        if (!StringHelper2.hasText(value))
        {
            result.getResult().setResult(FormField.placeholder);
        }
    }
}
