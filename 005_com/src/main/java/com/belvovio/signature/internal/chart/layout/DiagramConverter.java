/*
 * Moves a diagram between a graphic frame and a group shape, in both directions. On import, the
 * frame's relationship ids find the colors, data model, layout and quick style parts, and each one
 * is read into the shape's DiagramContext model. An optional drawing part is reached through an
 * extension on the data model. On export, one free number is chosen for five part paths, the parts
 * are added and written from the same model, and their relationship ids are stored back in the
 * frame. Both directions switch the current relationship collection to the data part's while shape
 * content is handled, then restore it.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Imports and exports diagram graphic frames.
 */
class DiagramConverter {

    /**
     * Imports a diagram from an Office Open XML graphic frame.
     *
     * @param parent       The shape owner object.
     * @param diagramFrame Diagram source.
     * @param context      The import context.
     * @return The created diagram shape, or {@code null} if the frame is {@code null}.
     */
    public static SignatureShape importDiagram(final AsianLayout parent,
                                               final com.belvovio.signature.internal.odf.text.GraphicFrame diagramFrame,
                                               final ExportContext context) {
        // A null frame yields null, and no shape is added to the parent.
        if (diagramFrame == null)
            return null;

        // The parent must be a ShapeCollection or the cast throws; the group shape is added before
        // any part is read.
        final ShapeCollection shapes = (ShapeCollection) parent;
        // A single-element holder, so the anonymous effect and line-format sources below can read
        // the shape.
        final SignatureShape[] shapeHolder = new SignatureShape[]{shapes.addGroupShape()};
        // Every part read below fills this model in place, and later steps read it back from here.
        final DiagramContext diagram = shapeHolder[0].getModel();
        ShapeStyleApplier.applyStyle(shapeHolder[0], diagramFrame, context);

        final ResourceCache cache = context.getContext();
        com.belvovio.signature.internal.odf.text.DiagramRelationships diagramRelId =
                diagramFrame.getChartStyle().getDiagram().getRelationships();

        // Each id is looked up in the cache's current relationship collection and resolved to its
        // target part.
        final String colorsId = diagramRelId.getColorsId();
        final com.belvovio.signature.internal.opc.contenttypes.PackagePart colorsPart =
                cache.getRelationships().findById(colorsId).getTargetPart();
        new ColorsDefPart(colorsPart, cache).readColorsDef(diagram);

        final String dataId = diagramRelId.getDataModelId();
        final com.belvovio.signature.internal.opc.contenttypes.PackagePart dataPart =
                cache.getRelationships().findById(dataId).getTargetPart();
        // The data model is read before the extension lookup below, because that lookup calls
        // getDiagramShape() on the model.
        final DataModelPart dataModelPart = new DataModelPart(dataPart, cache);
        dataModelPart.readDataModel(diagram);

        // Captured now so shape content can later be resolved against the data part's own
        // relationships.
        final com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection dataRelationships =
                dataPart.getRelationships();

        final String layoutId = diagramRelId.getLayoutId();
        final com.belvovio.signature.internal.opc.contenttypes.PackagePart layoutPart =
                cache.getRelationships().findById(layoutId).getTargetPart();
        new LayoutDefinitionPart(layoutPart, cache).readLayoutDefinition(diagram);

        final String styleId = diagramRelId.getQuickStyleId();
        final com.belvovio.signature.internal.opc.contenttypes.PackagePart stylePart =
                cache.getRelationships().findById(styleId).getTargetPart();
        new StyleDefinitionPart(stylePart, cache).readStyleDefinition(diagram);

        com.belvovio.signature.internal.chart.layout.slides.ms.System.Xml.XmlElement drawingElem = null;
        // The drawing part is optional: it is reached only through a dataModelExt child in the
        // data model's extension list.
        final com.belvovio.signature.internal.odf.text.OfficeArtExtension ext =
                com.belvovio.signature.internal.odf.text.ExtensionListUtil.getDataModelExt(diagram.getDiagramShape().getExtList());
        if (ext != null)
            drawingElem = (com.belvovio.signature.internal.chart.layout.slides.ms.System.Xml.XmlElement) XmlElementHelper.findChildElement(
                    ext.getXmlDocument().getRootElement(), "dataModelExt",
                    "http://schemas.microsoft.com/office/drawing/2008/diagram");

        // If the relId relationship is missing, or its target is not a diagram drawing part, no
        // drawing is read. The cached group style is still attached whenever the extension element
        // exists.
        if (drawingElem != null) {
            final String drawingId = drawingElem.getAttribute("relId");
            final com.belvovio.signature.internal.opc.contenttypes.Relationship drawingRel =
                    cache.getRelationships().findById(drawingId);
            if (drawingRel != null) {
                final com.belvovio.signature.internal.opc.contenttypes.PackagePart drawingPart = drawingRel.getTargetPart();
                if (drawingPart != null && com.belvovio.signature.internal.chart.layout.slides.ooxml.util.TypeHelper.isAssignable(
                        drawingPart.getContentType(), com.belvovio.signature.internal.opc.contenttypes.DiagramDrawingPart.class))
                    new DrawingPart(drawingPart, cache).readDrawing(diagram, context);
            }
            ((ShapeGroup) diagram.getCache()).getStyle().attach(shapeHolder[0]);
        }

        // Sets the relationships.
        final com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection oldRel = cache.getRelationships();
        // Switched in so that color mapping, effects, line format and reload resolve references
        // through the data part. The previous collection is put back after reload.
        cache.setRelationships(dataRelationships);

        // The color map and the effect list are each applied only when the background and that
        // item are both present.
        if (diagram.getDiagramShape().getBackground() != null) {
            if (diagram.getDiagramShape().getBackground().getColorMap() != null)
                ColorMapper.applyColorMapping(shapeHolder[0].colorMap,
                        diagram.getDiagramShape().getBackground().getColorMap(), cache);
            if (diagram.getDiagramShape().getBackground().getEffectList() != null)
                EffectListLoader.applyEffectSource(new EffectListLoader.EffectSource() { 
                    @Override
                    public ShapeEffects getEffect() {
                        return shapeHolder[0].getEffects();
                    }
                }, diagram.getDiagramShape().getBackground().getEffectList(), cache);
        }

        // Line format is copied only when both the whole element and its line options exist.
        if (diagram.getDiagramShape().getWhole() != null && diagram.getDiagramShape().getWhole().getLineFormatOptions() != null)
            LineFormatHelper.applyLineFormatSource(new LineFormatHelper.LineFormatSource() { 
                @Override
                public LineFormatReadable getLineFormat() {
                    return shapeHolder[0].lineFormat;
                }
            }, diagram.getDiagramShape().getWhole().getLineFormatOptions());

        // Reload runs while the data part's relationships are still current; the earlier
        // collection is restored only afterwards.
        shapeHolder[0].reload(cache);
        cache.setRelationships(oldRel);
        return shapeHolder[0];
    }

    /**
     * Exports the specified shape to the Office Open XML document.
     *
     * @param diagram The diagram shape to be exported.
     * @param content The content to export to.
     * @param context The serialization context.
     */
    public static void exportDiagram(final SignatureShape diagram,
                                     final com.belvovio.signature.internal.odf.text.GraphicFrame content,
                                     final PropertyMap2 context) {
        // Every part written below reads its content from this model, so the layout, style and
        // color entries must already be set.
        DiagramContext diagramModel = diagram.getModel();

        // Save all parts
        final SerializationContext2 idGenerator = context.getIdGenerator();

        new ResourceCache(diagram.getDocument()).setRelationships(diagramModel.getRelationships());

        ShapeStyleApplier.applyStyleWithContext(diagram, content, idGenerator);

        // All five paths share one number. For example, value 3 gives /ppt/diagrams/drawing3.xml,
        // data3.xml, layout3.xml, quickStyle3.xml and colors3.xml. A new number is drawn until
        // none of the five paths exists, so a clash on any single path skips that whole number.
        String drawingName;
        String dataName;
        String layoutName;
        String styleName;
        String colorsName;
        // Search for free identifiers
        while (true) {
            // Generate values.
            final int value = idGenerator.nextFloatId();
            // Initialize diagramShape parts paths
            drawingName = com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils.concatAll("/ppt/diagrams/drawing",
                    com.belvovio.signature.internal.chart.layout.slides.ms.System.Int32Helper.intToString(value), ".xml");
            dataName = com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils.concatAll("/ppt/diagrams/data",
                    com.belvovio.signature.internal.chart.layout.slides.ms.System.Int32Helper.intToString(value), ".xml");
            layoutName = com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils.concatAll("/ppt/diagrams/layout",
                    com.belvovio.signature.internal.chart.layout.slides.ms.System.Int32Helper.intToString(value), ".xml");
            styleName = com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils.concatAll("/ppt/diagrams/quickStyle",
                    com.belvovio.signature.internal.chart.layout.slides.ms.System.Int32Helper.intToString(value), ".xml");
            colorsName = com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils.concatAll("/ppt/diagrams/colors",
                    com.belvovio.signature.internal.chart.layout.slides.ms.System.Int32Helper.intToString(value), ".xml");

            // Check the existence.
            if (idGenerator.getSerializer().findPart(drawingName) == null &&
                    idGenerator.getSerializer().findPart(dataName) == null &&
                    idGenerator.getSerializer().findPart(layoutName) == null &&
                    idGenerator.getSerializer().findPart(styleName) == null &&
                    idGenerator.getSerializer().findPart(colorsName) == null)
                break;
        }

        // Stays null when no drawing part is written, and the data model write below receives it
        // as it is.
        com.belvovio.signature.internal.opc.contenttypes.Relationship drawingRel = null;
        // A drawing part is added and written only when the model's color definition is set.
        if (diagramModel.getColorDefinition() != null) { // Export drawing part
            final com.belvovio.signature.internal.opc.contenttypes.PackagePart drawingPart = idGenerator.getSerializer()
                    .addPart(drawingName, null, new com.belvovio.signature.internal.opc.contenttypes.DiagramDrawingPart());
            new DrawingPart(drawingPart, idGenerator).writeDrawing(diagramModel, context);
            drawingRel = idGenerator.getRelationships().ensureRelationship(drawingPart);
        }

        // Put dataModelID to graphic frame's diagramData.
        final com.belvovio.signature.internal.odf.text.DiagramRelationships diagramRelIds =
                content.getChartStyle().getDiagram().relationshipHolder.getOrCreate();
        // The data part is added before applyTo, so the shape's content can attach relationships
        // to it.
        final com.belvovio.signature.internal.opc.contenttypes.PackagePart dataPart =
                idGenerator.getSerializer().addPart(dataName, null, new com.belvovio.signature.internal.opc.contenttypes.DiagramDataType());
        // The shape writes its content while the data part's relationships are current, matching
        // how import reads it. The original collection is then restored so the four frame-level
        // ids below are created there.
        final com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection apRelations = idGenerator.getRelationships();
        idGenerator.setRelationships(dataPart.getRelationships());
        diagram.applyTo(idGenerator);
        idGenerator.setRelationships(apRelations);

        // drawingRel links the data model to the drawing part when one was written.
        new DataModelPart(dataPart, idGenerator).writeDataModel(diagramModel, drawingRel);
        // Each part's id goes into the frame's diagram relationship record, which import reads
        // back through the matching getters.
        diagramRelIds.setDataModelId(idGenerator.getRelationships().ensureRelationship(dataPart).getId());

        final com.belvovio.signature.internal.opc.contenttypes.PackagePart part2 = idGenerator.getSerializer()
                .addPart(layoutName, null, new com.belvovio.signature.internal.opc.contenttypes.DiagramLayoutPart());
        new LayoutDefinitionPart(part2, idGenerator).writeLayoutDefinition(diagramModel);
        diagramRelIds.setLayoutId(idGenerator.getRelationships().ensureRelationship(part2).getId());

        final com.belvovio.signature.internal.opc.contenttypes.PackagePart part3 = idGenerator.getSerializer()
                .addPart(styleName, null, new com.belvovio.signature.internal.opc.contenttypes.DiagramQuickStylePart());
        new StyleDefinitionPart(part3, idGenerator).writeStyleDefinition(diagramModel);
        diagramRelIds.setQuickStyleId(idGenerator.getRelationships().ensureRelationship(part3).getId());

        final com.belvovio.signature.internal.opc.contenttypes.PackagePart part4 = idGenerator.getSerializer()
                .addPart(colorsName, null, new com.belvovio.signature.internal.opc.contenttypes.DiagramColorsType());
        new ColorsDefPart(part4, idGenerator).writeColorsDef(diagramModel);
        diagramRelIds.setColorsId(idGenerator.getRelationships().ensureRelationship(part4).getId());
    }

}
