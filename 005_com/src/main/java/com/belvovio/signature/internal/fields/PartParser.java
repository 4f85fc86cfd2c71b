/*
 * Parses a relIds element into a new DrawingShape whose TopLevelShape collects four diagram parts,
 * and returns null when the current element has any other name. Each child tag carries a
 * relationship id. The parser pushes a part reader for that id, runs the matching part reader,
 * pops it and stores the result on the group. For the data model tag it also follows an extension
 * entry that may name a further drawing part, loaded through loadDiagramPart and attached to the
 * data model.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Diagram part parser.
 */
final class PartParser extends ShapeTagMapper {
    
    /**
     * The reader whose part stack is pushed and popped around each part read; the static entry
     * point and loadDiagramPart share it.
     */
    private AbstractDocumentReader reader;
    
    /**
     * Initializes new instance of class.
     * @param reader The document reader.
     */
    private PartParser(AbstractDocumentReader reader) {
        this.reader = reader;
    }
    
    /**
     * Parses diagram part.
     * @param reader The document reader.
     * @return The document shape.
     * @throws Exception If reading fails.
     */
    static DrawingShape parseRelIds(AbstractDocumentReader reader) throws Exception {
        // The shape stays null unless the element is relIds, so callers must handle a null result.
        DrawingShape shape = null;
        WmlElementReader wmlReader = reader.getSettings();
        String localName = wmlReader.getLocalName();
        if ("relIds".equals(localName)) {
            PartParser parser = new PartParser(reader);
            shape = new DrawingShape(reader.getStyles(), (byte)0);
            reader.setRoot(shape);
            TopLevelShape drawingMlGroup = new TopLevelShape();
            shape.setTopLevel(drawingMlGroup);
            while (wmlReader.hasNextElement()) {
                // The position of the tag in TAG_NAMES picks the case: "cs" gives 0, "dm" gives 1,
                // "lo" gives 2 and "qs" gives 3; names outside the table go to the default branch.
                switch (TAG_NAMES.indexOf(wmlReader.getLocalName())) {
                    case 0: {
                        String relId = wmlReader.getValue();
                        // The pop after the read returns the reader to the relIds owner, so the
                        // next tag's id resolves against the right part.
                        parser.reader.pushPartReader(relId);
                        PresetShapeDefinition textFormat = ColorsDefinitionReader.read(parser.reader, parser.reader.getCurrentPartUri());
                        parser.reader.popReader();
                        drawingMlGroup.setTextFormat(textFormat);
                        break;
                    }
                    case 1: {
                        String relId = wmlReader.getValue();
                        parser.reader.pushPartReader(relId);
                        DataModel lineFormat = DataModelReader.read(parser.reader);
                        parser.reader.popReader();                        
                        final String relIdAlt = "http://schemas.microsoft.com/office/drawing/2008/diagram";
                        String dataId = null;
                        // The dataId stays null unless the data model has extensions and holds an
                        // ExtensionData entry under this namespace key.
                        if (lineFormat.hasExtensions()) {
                            ExtensionData extension = (ExtensionData)lineFormat.getFormat().get(relIdAlt);
                            if (extension != null) {
                                dataId = extension.getRelIdAlt();
                            }
                        }                        
                        ShapeBase extension = null;
                        if (!StringHelper2.isNullOrEmpty(dataId)) {
                            String uriString = parser.reader.resolveUri(dataId);
                            // The drawing part is loaded only when the id resolves to a non-empty
                            // URI and is not an external relationship.
                            if (!StringHelper2.isNullOrEmpty(uriString) && !parser.reader.isExternalRelationship(dataId)) {
                                extension = parser.loadDiagramPart(dataId);
                                if (extension != null) {
                                    extension.remove();
                                }
                            }
                        }                        
                        // The extension is set even when it is null. ShapeLoader checks for a null
                        // extension and then reports that SmartArt is not supported instead of
                        // rendering it.
                        lineFormat.setExtension(extension);                        
                        drawingMlGroup.setLineFormat(lineFormat);
                        break;
                    }
                    case 2: {
                        String relId = wmlReader.getValue();
                        parser.reader.pushPartReader(relId);
                        LayoutDefinition fillFormat = LayoutDefReader.parseLayoutDef(parser.reader, relId);
                        parser.reader.popReader();
                        drawingMlGroup.setFillFormat(fillFormat);
                        break;
                    }
                    case 3: {
                        String relId = wmlReader.getValue();
                        parser.reader.pushPartReader(relId);
                        DiagramPart effectFormat = StyleDefinitionReader.read(parser.reader, parser.reader.getCurrentPartUri());
                        parser.reader.popReader();
                        drawingMlGroup.setEffectFormat(effectFormat);
                        break;
                    }
                    default: {
                        reportUnexpectedTag(wmlReader);                        
                        break;
                    }
                }
            }
            reader.endNode(18);            
        }        
        return shape;
    }
    
    /**
     * Loads diagram part.
     * @param relId The resource identifier.
     * @return The loaded drawing, or {@code null} if it could not be parsed.
     * @throws Exception If reading fails.
     */
    private ShapeBase loadDiagramPart(String relId) throws Exception {
        // This stays null when the part reader throws IllegalStateException. That failure is
        // reported as an event rather than rethrown.
        DiagramDrawing extension = null;
        try {
            reader.pushPartReader(relId);
            extension = DiagramPartReader.read(reader);
        }
        catch (IllegalStateException ex) {
            String msg = StringHelper.format("Can not parse content some of diagram drawing object from specified path. {0}: {1}", "Detail message", ex.getMessage());
            reader.reportEvent(65536, 2, msg);
        }
        // The pop sits outside the try, so it also runs after a caught IllegalStateException.
        reader.popReader();        
        return extension;
    }
    
    /**
     * The order of names must match the case numbers in the switch of parseRelIds.
     */
    private static final com.belvovio.signature.internal.pdf.ElementNameTable TAG_NAMES = new com.belvovio.signature.internal.pdf.ElementNameTable("cs", "dm", "lo", "qs");
    
}
