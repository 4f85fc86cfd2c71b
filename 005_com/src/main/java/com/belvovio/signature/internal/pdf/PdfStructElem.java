/*
 * Writes a /StructElem dictionary with the structure type as /S and the parent's reference as /P.
 * /Alt is written only when the alternate text is non-empty, and the kids from the base class
 * follow. setParent must be called before writing, because /P reads the parent's reference.
 */
package com.belvovio.signature.internal.pdf;

final class PdfStructElem extends StructElement
{
    public PdfStructElem(PdfDocument document, String structureType, String altText)
    {
        super(document);

        this.structureType = structureType;
        this.altText = altText;
    }

    @Override
    protected final void writeContent(Output writer) throws Exception
    {
        writer.beginDictionary();
        writer.writeEntry("/Type", "/StructElem");
        writer.writeEntry("/S", this.structureType);
        writer.writeEntry("/P", this.parent.getReference());
        if (StringHelper2.isNotEmpty(this.altText))
        {
            writer.writeStringEntry("/Alt", this.altText);
        }
        this.writeKids(writer);
        writer.endDictionary();
    }

    public final void setParent(StructElement value)
    {
        this.parent = value;
    }

    private String structureType;

    private StructElement parent;

    private String altText;
}
