package com.belvovio.signature.internal.pdf;

import java.util.Iterator;

/// 
/// Represents an interactive form.
/// 
final class AcroForm extends PdfObject
{
    private FontResources fontResources;
    private AttributeMap fields;
    private boolean hasSignature;
    private String signatureReference;

    /// 
    /// Initializes a new instance of the AcroForm class.
    /// 
    /// 
    /// Parent Document
    /// 
    AcroForm(final Document document)
    {
        super(document);
        this.fields = new AttributeMap<>();
        this.fontResources = new FontResources(document);
    }

    /// 
    /// Writes To String
    /// 
    /// 
    /// Output Buffer
    /// 
    @Override
    protected final void writeObject(final Output output)
            throws Exception
    {
        output.beginDictionary();
        {
            if (this.hasSignature)
            {
                // SigFlags 2 is written only after setSignature has been called.
                output.writeNameInteger("/SigFlags", 2);
            }

            final StringBuilder reference = new StringBuilder();
            CmapUtils.append(reference, "[ ");

            final Iterator iterator = this.fields.values().iterator();
            while (iterator.hasNext())
            {
                final FormFieldWidget field = (FormFieldWidget)iterator.next();
                CmapUtils.append(reference, field.getReference());
                CmapUtils.append(reference, " ");
            }

            // The signature field is not kept in the fields map, so its reference is added to
            // /Fields by hand, after all widgets.
            if (this.hasSignature)
            {
                CmapUtils.append(reference, this.signatureReference);
                CmapUtils.append(reference, " ");
            }

            CmapUtils.append(reference, " ]");
            output.writeNameValue("/Fields", reference.toString());

            // /DR is left out when no fonts were used.
            this.writeResources(output, "/DR");
        }
        output.endDictionary();
    }

    /// 
    /// Prepares for saving to a file.
    /// 
    /// 
    /// Routines for obtaining object identifiers and generation numbers.
    /// 
    @Override
    protected final void resolve(final Executor executor)
            throws Exception
    {
        // Only widgets are registered here. The signature reference comes from outside as a ready
        // string.
        final Iterator iterator = this.fields.values().iterator();
        while (iterator.hasNext())
        {
            final FormFieldWidget field = (FormFieldWidget)iterator.next();
            field.register(executor);
        }
    }

    /// 
    /// Write resources.
    /// 
    /// 
    /// Output Buffer
    /// 
    /// 
    /// Resource name
    /// 
    final void writeResources(final Output output, final String name)
            throws Exception
    {
        if (!this.fontResources.hasResources())
        {
            return;
        }

        output.write(name);
        this.fontResources.writeTo(output);
    }

    /// 
    /// Adds a RichText field to form.
    /// 
    /// 
    /// The information of this field.
    /// 
    /// 
    /// Parent page
    /// 
    public final void addRichTextField(final RichTextAnnotation field, final Page page)
            throws Exception
    {
        final TextFieldWidget textField = TextFieldWidget.createRichTextField(page, field);
        this.addField(textField);
    }

    /// 
    /// Adds a text field to form.
    /// 
    /// 
    /// The information of this field.
    /// 
    /// 
    /// Parent page
    /// 
    public final void addTextField(final TextAnnotation field, final Page page)
            throws Exception
    {
        final TextFieldWidget textField = TextFieldWidget.createTextField(page, field);
        this.addField(textField);
    }

    /// 
    /// Adds checkible field to form.
    /// 
    /// 
    /// The information of this field.
    /// 
    /// 
    /// Parent page.
    /// 
    public final void addCheckBox(final CheckBoxAnnotation checkBox, final Page page)
            throws Exception
    {
        final CheckBoxWidget checkBoxWidget = new CheckBoxWidget(page, checkBox);
        this.addField(checkBoxWidget);
    }

    /// 
    /// Adds a question field to form.
    /// 
    /// 
    /// The information of this field.
    /// 
    /// 
    /// Parent page.
    /// 
    public final void addChoiceField(final AnnotationElement cbStc, final Page page)
            throws Exception
    {
        final ChoiceFieldWidget choiceFieldWidget = new ChoiceFieldWidget(page, cbStc);
        this.addField(choiceFieldWidget);
    }

    /// 
    /// Sets signature field.
    /// 
    /// 
    /// The information of this signature field.
    /// 
    public final void setSignature(final SignatureReference signature)
    {
        this.hasSignature = true;
        this.signatureReference = signature.getReference();
    }

    /**
     * Field names are the map keys. A second field with the same name throws
     * IllegalArgumentException.
     */
    private void addField(final FormFieldWidget field)
    {
        field.getPage().attachField(field);
        if (this.fields.containsKey(field.getName()))
        {
            throw new IllegalArgumentException("Names must be unique.");
        }

        this.fields.put(field.getName(), field);
    }

    /// 
    /// Gets font resource
    /// 
    /// 
    /// Field font
    /// 
    final FontResource getFontResource(final FontMetrics2 font)
            throws Exception
    {
        return this.fontResources.lookup(font, null);
    }
}
