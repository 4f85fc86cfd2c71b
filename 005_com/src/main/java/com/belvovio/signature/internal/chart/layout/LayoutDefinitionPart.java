/*
 * Reads and writes the diagram layout part of a DiagramContext. The ResourceCache constructor is
 * used on import and the SerializationContext2 constructor on export.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Represents a diagram layout part.
 */
class LayoutDefinitionPart extends ResourceCacheItemBase {

    void readLayoutDefinition(final DiagramContext diagram) {
        startReading();
        // Every element node (type 1) named layoutDef is parsed from the reader's current
        // position; if several occur, the last one stays in the model.
        while (getXmlReader().read())
            if (getXmlReader().getNodeType() == 1 &&
                    getXmlReader().getLocalName().equals("layoutDef"))
                diagram.setLayoutDefinition(new com.belvovio.signature.internal.odf.text.LayoutDefinition(getXmlReader()));

        markComplete();
    }

    void writeLayoutDefinition(final DiagramContext diagram) {
        startWriting();
        // The model's layout definition must be set before writing.
        diagram.getLayoutDefinition().writeXml(null, getXmlWriter(), "layoutDef");
        finishWriting();
    }

    public LayoutDefinitionPart(final com.belvovio.signature.internal.opc.contenttypes.PackagePart part,
                                final ResourceCache cache) {
        super(part, cache);
    }

    public LayoutDefinitionPart(com.belvovio.signature.internal.opc.contenttypes.PackagePart part,
                                SerializationContext2 idGenerator) {
        super(part, idGenerator);

    }
}
