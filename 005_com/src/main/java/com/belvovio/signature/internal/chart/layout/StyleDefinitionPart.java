/*
 * Reads and writes the diagram quick style part of a DiagramContext. The ResourceCache constructor
 * is used on import and the SerializationContext2 constructor on export.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Represents a diagram style part.
 */
class StyleDefinitionPart extends ResourceCacheItemBase {

    void readStyleDefinition(final DiagramContext diagram) {
        startReading();
        // Every element node (type 1) named styleDef is parsed from the reader's current position;
        // if several occur, the last one stays in the model.
        while (getXmlReader().read())
            if (getXmlReader().getNodeType() == 1 &&
                    getXmlReader().getLocalName().equals("styleDef"))
                diagram.setStyleDefinition(new com.belvovio.signature.internal.odf.text.StyleDefElement(getXmlReader()));

        markComplete();
    }

    void writeStyleDefinition(final DiagramContext diagram) {
        startWriting();
        // The model's style definition must be set before writing.
        diagram.getStyleDefinition().writeXml(null, getXmlWriter(), "styleDef");
        finishWriting();
    }

    public StyleDefinitionPart(final com.belvovio.signature.internal.opc.contenttypes.PackagePart part,
                               final ResourceCache cache) {
        super(part, cache);
    }

    public StyleDefinitionPart(com.belvovio.signature.internal.opc.contenttypes.PackagePart part,
                               SerializationContext2 idGenerator) {
        super(part, idGenerator);
    }
}
