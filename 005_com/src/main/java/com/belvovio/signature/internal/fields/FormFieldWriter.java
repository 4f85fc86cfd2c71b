/*
 * Turns parsed HTML input and select elements into form content through a document builder.
 * writeInput reads name, value, maxlength and the disabled and readonly flags, then branches on
 * the input type. Checkbox, date, the default type and select go through abstract hooks that
 * subclasses implement. Radio, reset, submit and button inputs are written here directly, and
 * hidden inputs produce nothing. Subclasses reach the builder and the run-property applier through
 * protected getters.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * Converts HTML form inputs and selects into document form fields;
 * subclasses decide which kind of field is inserted.
 */
abstract class FormFieldWriter
{
            
    /*
     * InputTypes
     * 0 - CheckBox
     * 1 - Date
     * 2 - Radio
     * 3 - Reset
     * 4 - Submit
     * 5 - Button
     * 6 - Hidden
     * default - Informal TextField
     */

    private static final ElementNameTable inputTypes = new ElementNameTable(
            "checkbox", "date", "radio", "reset", "submit", "button", "hidden");

    private DocumentBuilder3 builder;
    private CssStyleApplier fieldHandler;
    /**
     * The checked and unchecked radio images are created on first use and reused for every later
     * radio button in that state on this writer.
     */
    private BufferedImage checkedImage;
    private BufferedImage uncheckedImage;
    /** Counter used to name the inserted radio button objects. */
    private int unnamedCount;

    protected FormFieldWriter(DocumentBuilder3 builder, CssStyleApplier fieldHandler)
    {
        this.builder = builder;
        this.fieldHandler = fieldHandler;
    }

    /** HTML form input element → form field. */
    final void writeInput(CellStyle style, String inputType) throws Exception
    {
        String name = style.getAttributes().getAttributeValue("name", "");
        String value = style.getAttributes().getAttributeValue("value", "");
        int maxlength = style.getAttributes().getIntAttribute("maxlength", 0);
        NameValuePair3 disabled = style.getAttributes().getAttribute("disabled");
        NameValuePair3 readonly = style.getAttributes().getAttribute("readonly");
        // enabled is false when either disabled or readonly is present, whatever its value. A
        // missing name or value becomes empty, and a missing maxlength becomes 0.
        boolean enabled = disabled == null && readonly == null;
        // The cases follow the order of the names in inputTypes, so reordering that table changes
        // which branch each type takes.
        switch (inputTypes.indexOf(inputType))
        {
            case 0: // CheckBox
                // Because disabled is passed separately, a checkbox that is readonly but not
                // disabled arrives with disabled false and enabled false.
                this.addCheckBox(name, disabled != null, enabled, style.getAttributes().getAttribute("checked") != null);
                break;

            case 1: // Date
                this.addTextField(name, enabled, value, maxlength);
                break;

            case 2: // Radio
                Document2 doc = this.builder.getDocument();
                boolean isChecked = style.getAttributes().getAttribute("checked") != null;

                BufferedImage bitmap;
                if (isChecked)
                {
                    if (this.checkedImage == null)
                    {
                        this.checkedImage = ShapeUtils.createImage(doc, true);
                    }

                    bitmap = this.checkedImage;
                }
                else
                {
                    if (this.uncheckedImage == null)
                    {
                        this.uncheckedImage = ShapeUtils.createImage(doc, false);
                    }

                    bitmap = this.uncheckedImage;
                }

                // Insert an object carrying the radio button's attributes, shown as an image.
                CellStyle dummyStyle = new CellStyle("input");
                // The markup stored with the object keeps only the type and the listed attributes.
                // checked is normalised to "true" whatever its original value, so checked=""
                // becomes checked="true".
                dummyStyle.getAttributes().add(new NameValuePair3("type", "radio"));
                String[] attributesNames = new String[]{"name", "disabled", "checked", "value", "required", "form", "alt"};
                for (String attrName : attributesNames)
                {
                    NameValuePair3 attr = style.getAttributes().getAttribute(attrName);
                    if (attr != null)
                    {
                        if ("checked".equals(attrName))
                        {
                            dummyStyle.getAttributes().add(new NameValuePair3("checked", "true"));
                        }
                        else
                        {
                            dummyStyle.getAttributes().add(attr);
                        }
                    }
                }

                // The pre-increment numbers objects from 1 for each writer: the first radio is
                // DefOcxName1 and the next is DefOcxName2.
                RawXmlNode dummyOle = new RawXmlNode(StringHelper.format("DefOcxName{0}", ++this.unnamedCount), 2, dummyStyle.toMarkup());
                this.builder.insertBufferedImageWithStyle(dummyOle, bitmap);
                this.builder.write("  ");
                break;

            case 3: // Reset
                // The paragraph's default run properties are applied before the field is inserted,
                // so the field text takes that formatting. A value of "Clear" gives MACROBUTTON
                // ResetFormField [Clear].
                this.fieldHandler.applyRunProperties(this.builder.getFormatBuilder(), this.builder.getCurrentParagraph().getDefaultParaStyle());
                this.builder.insertFieldCode(new StringBuilder("MACROBUTTON ResetFormField [").append(value).append("]").toString());
                break;

            case 4: // Submit
            case 5: // Button - insert as a submit button.
                this.fieldHandler.applyRunProperties(this.builder.getFormatBuilder(), this.builder.getCurrentParagraph().getDefaultParaStyle());
                // Submit and button produce the same field. A value of "Go" gives MACROBUTTON
                // DoFieldClick  [Go], with two spaces kept before the bracket.
                this.builder.insertFieldCode(new StringBuilder("MACROBUTTON DoFieldClick  [").append(value).append("]").toString());
                break;

            case 6: // Hidden - Should not be copied to a document.
                break;

            default: // Informal TextField.
                // Every type not handled above is passed to addButton with its name, value,
                // enabled flag and maxlength.
                this.addButton(name, value, enabled, maxlength);
                break;
        }
    }

    /** HTML select element → list form field. */
    final void writeSelect(CellStyle style, ArrayList items) throws Exception
    {
        // A select without a name is called "dropdown". Unlike an input, it has no maxlength or
        // checked handling.
        String name = style.getAttributes().getAttributeValue("name", "dropdown");
        NameValuePair3 disabled = style.getAttributes().getAttribute("disabled");
        NameValuePair3 readonly = style.getAttributes().getAttribute("readonly");
        boolean enabled = disabled == null && readonly == null;
        this.addListBox(name, enabled, items);
    }

    protected final DocumentBuilder3 getBuilder()
    {
        return this.builder;
    }

    protected final CssStyleApplier getFieldHandler()
    {
        return this.fieldHandler;
    }

    protected abstract void addCheckBox(String name, boolean disabled, boolean enabled, boolean checked) throws Exception;

    protected abstract void addTextField(String name, boolean enabled, String value, int maxLength) throws Exception;

    protected abstract void addButton(String name, String value, boolean enabled, int maxLength) throws Exception;

    /**
     * Subclasses cast each element of items to ListEntry.
     */
    protected abstract void addListBox(String name, boolean enabled, Iterable items) throws Exception;
}
