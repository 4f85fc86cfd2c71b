/*
 * Reads a drawing part into a shape tree held by the diagram context, then clears repeated
 * non-zero fill reference ids so only the first shape keeps each one. It then converts the tree
 * into the context cache's shapes with the serialization context. Writing goes the other way: a
 * fresh shape tree is filled from the cache and serialized under a drawing element.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.odf.text.FillPropertiesBase;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.ShapeTreeParser;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;

class DrawingPart extends ResourceCacheItemBase {
    void readDrawing(DiagramContext cache, SerializationContext context) {
        this.startReading();
        while (this.getXmlReader().readNext()) {
            if (this.getXmlReader().getDepth() == 1 && "drawing".equals(this.getXmlReader().getLocalName())) {
                cache.setColorDefinition(new ShapeTreeParser(this.getXmlReader()));
                GenericList<Long> idList = new GenericList<Long>();

                // reset repeated non-zero ids so that each shape keeps a unique one
                for (NamedChoice spChoice : cache.getColorDefinition().getSpTree().getChildren()) {
                    if ("sp".equals(spChoice.getName())) {
                        // Each child named sp is cast to FillPropertiesBase, so a child of another
                        // type under that name throws ClassCastException.
                        FillPropertiesBase spPr = (FillPropertiesBase) spChoice.asElement();
                        long fillId = spPr.getFill().getFillRef().getId();
                        // Ids whose cast value is zero are never tracked, so any number of shapes
                        // may share zero.
                        if (TypeHelper.castTo(Long.valueOf(fillId), 10) != 0L) {
                            // The first shape with an id keeps it and later ones get 0; for
                            // example ids 5, 7, 5 become 5, 7, 0.
                            if (idList.containsItem(fillId)) {
                                spPr.getFill().getFillRef().setId(0);
                            } else {
                                idList.addItem(fillId);
                            }
                        }
                    }
                }

                // Conversion runs only after the id pass, so the converter sees non-zero fill ids
                // that are unique within this tree.
                ShapeTreeConverter.createShapeTree(cache.getCache(), cache.getColorDefinition().getSpTree(), context);
            }
        }

        this.finishReading();
    }

    void writeDrawing(DiagramContext cache, PartContext part) {
        this.startWriting();
        // A new empty tree is built and filled by applyShapeTree from the cache instead of reusing
        // the tree read earlier, so the output follows the cache's current shapes.
        ShapeTreeParser colors = new ShapeTreeParser();
        ShapeTreeConverter.applyShapeTree(cache.getCache(), colors.getSpTree(), part, null);
        colors.writeXml(null, this.getXmlWriter(), "drawing");
        this.finishWriting();
    }

    public DrawingPart(PackagePart part, ResourceCache cacheManager) {
        super(part, cacheManager);
    }

    public DrawingPart(PackagePart part, PresentationExportContext idGenerator) {
        super(part, idGenerator);
    }
}
