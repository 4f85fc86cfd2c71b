/*
 * Reads and writes the document-content part of an ODF presentation package. Reading scans the XML
 * stream for document-content elements, stores each parsed content in the presentation's table
 * store and applies its layout, using a context built around the content's body. Writing builds a
 * new content tree, adds a presentation element, applies each layout slide's styles to it through
 * one shared style registry, and serializes the tree under the document-content name. Each
 * direction is bracketed by its own start and finish calls on the base serializer.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.AutomaticStylesElement;
import com.belvovio.signature.internal.chart.layout.io.model.OdfDocumentContent;
import com.belvovio.signature.internal.chart.layout.io.model.PresentationElement;
import com.belvovio.signature.internal.chart.layout.io.packaging.PackagePart;
import java.util.Iterator;

class DocumentContentReader extends OdpSerializerBase {
    public DocumentContentReader(PackagePart part, OdpContext serializerContext) {
        super(part, serializerContext);
    }

    public DocumentContentReader(PackagePart part, OdpContentContext serializerContext) {
        super(part, serializerContext);
    }

    void readDocumentContent(Presentation slideCollection) {
        this.startReading();

        while(this.getXmlReader().read()) {
            // Every element with this local name is parsed and applied, not only the first one.
            if (this.getXmlReader().getNodeType() == 1 && "document-content".equals(this.getXmlReader().getLocalName())) {
                OdfDocumentContent document = new OdfDocumentContent(this.getXmlReader());
                slideCollection.getTableStore().add(document);
                PresentationContext slideContext = new PresentationContext(this.getSerializerContext(), document.getBody());
                LayoutApplier.applyPresentationLayout(slideCollection, document.getRoot(), slideContext);
            }
        }

        this.markComplete();
    }

    void writeDocumentContent(Presentation slideCollection) {
        this.startWriting();
        OdfDocumentContent document = new OdfDocumentContent();
        this.readSlides(slideCollection, document);
        document.writeXml(null, this.getXmlWriter(), "document-content");
        this.finishWriting();
    }

    private void readSlides(Presentation slideCollection, OdfDocumentContent document) {
        AutomaticStylesElement automaticStyles = document.getStyleContainer().getAutomaticStyles();
        // One registry serves all slides; its owner is pointed at the current slide before that
        // slide's styles are applied.
        OdpStyleRegistry styleRegistry = new OdpStyleRegistry(automaticStyles, this.getPageContext());
        PresentationElement pres = (PresentationElement)document.getRoot().getChildren().createAndAddDecl("presentation").asElement();
        Iterator iterator = slideCollection.getLayoutSlides().iterator();

        while(iterator.hasNext()) {
            PresentationSlide slide = (PresentationSlide)iterator.next();
            styleRegistry.getOwner().setSlide(slide);
            SlideStyleApplier.applyStyles(slide, pres.getPageAdder().getPageStyles(), styleRegistry);
        }

    }
}
