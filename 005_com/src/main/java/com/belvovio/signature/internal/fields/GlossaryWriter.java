/*
 * Writes the glossary part of a package as the counterpart of the glossary reader. createMainPart
 * finds the main document part and adds glossary/document.xml related from it. writeBody then
 * wraps a traversal of the document in w:glossaryDocument and w:docParts. Each BuildingBlock
 * visited becomes a w:docPart whose properties come before its body.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.runtime.Guid;
import com.belvovio.signature.internal.pdf.Part;

final class GlossaryWriter extends WriterContext2
{
    GlossaryWriter(DocxPackageWriter packageWriter)
    {
        super(packageWriter, packageWriter.getDocumentModel().getDefaultStyles(), packageWriter.getOptions());
    }
    
    @Override
    protected final Part createMainPart() throws Exception
    {
        // A null source asks the package for the part related to the package itself by the
        // document relationship type.
        Part mainPart = this.getPackage().getRelatedPart(null, this.getNames().getDocumentRelType());
        return this.getPackage().addRelationship(mainPart, "glossary/document.xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.document.glossary+xml", this.getNames().getGlossaryRelType());
    }
    
    @Override
    protected final void writeBody() throws Exception
    {
        XmlWriter2 xmlWriter = this.getCurrentWriter();
        xmlWriter.writeDocumentRoot("w:glossaryDocument");
        xmlWriter.startElement("w:docParts");
        this.getDocument().accept(this);
        xmlWriter.endElement();
        xmlWriter.endDocument();
    }
    
    @Override
    public final int writeNode(BuildingBlock buildingBlock) throws Exception
    {
        this.getCurrentWriter().startElement("w:docPart");
        this.writeAutoTextProperties(buildingBlock);
        this.getCurrentWriter().startElement("w:docPartBody");
        // The base composite-node write emits the block's children inside w:docPartBody.
        super.writeNode((CompositeNode) buildingBlock);
        this.getCurrentWriter().endElement();
        this.getCurrentWriter().endElement();
        return 1;
    }
    
    private void writeAutoTextProperties(BuildingBlock buildingBlock) throws Exception
    {
        XmlWriter2 xmlWriter = this.getCurrentWriter();
        xmlWriter.startElement("w:docPartPr");
        xmlWriter.startElement("w:name");
        // The hidden flag is written as w:decorated, the attribute the reader maps back to hidden.
        xmlWriter.writeBoolAttributeIfTrue("w:decorated", buildingBlock.isHidden());
        xmlWriter.writeAttribute("w:val", buildingBlock.getName());
        xmlWriter.endElement();
        xmlWriter.writeStringElement("w:style", buildingBlock.getStyle());
        xmlWriter.startElement("w:category");
        xmlWriter.writeStringElement("w:name", buildingBlock.getCategory());
        xmlWriter.writeStringElement("w:gallery", Base64Encoder.formatGallery(buildingBlock.getGallery()));
        xmlWriter.endElement();
        // Type 0 writes no w:types element at all.
        if (buildingBlock.getType() != 0)
        {
            xmlWriter.startElement("w:types");
            // Type 7 stands for all types at once
            if (buildingBlock.getType() == 7)
            {
                xmlWriter.writeBoolAttribute("w:all", true);
            }
            else
            {
                xmlWriter.writeStringElement("w:type", Base64Encoder.formatType(buildingBlock.getType()));
            }
            xmlWriter.endElement();
        }
        xmlWriter.startElement("w:behaviors");
        xmlWriter.writeStringElement("w:behavior", Base64Encoder.formatBehavior(buildingBlock.getBehavior()));
        xmlWriter.endElement();
        xmlWriter.writeStringElement("w:description", buildingBlock.getDescription());
        // An empty guid is omitted; otherwise the guid is formatted with "B" and upper-cased.
        if (!buildingBlock.getSortKind().equals(Guid.EMPTY))
        {
            xmlWriter.writeStringElement("w:guid", buildingBlock.getSortKind().toString("B").toUpperCase());
        }
        xmlWriter.endElement();
    }
}
