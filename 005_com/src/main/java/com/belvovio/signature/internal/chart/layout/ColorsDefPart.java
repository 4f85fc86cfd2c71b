/*
 * Reads a colors-definition part into the diagram context's data model and writes that model back,
 * using the XML reader or writer that the base class provides between the start and finish calls.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ColorsDefinition;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;

class ColorsDefPart extends ResourceCacheItemBase {
    void readColorsDef(DiagramContext cache) {
        this.startReading();

        while (this.getXmlReader().readNext()) {
            // Only a colorsDef element at depth 1 is parsed. If several appear, each later one
            // replaces the stored model. If none appears, the context's model is left as it was.
            if (this.getXmlReader().getDepth() == 1 && this.getXmlReader().getLocalName().equals("colorsDef")) {
                cache.setDataModel(new ColorsDefinition(this.getXmlReader()));
            }
        }

        this.finishReading();
    }


    void writeColorsDef(DiagramContext cache) {
        this.startWriting();
        // The model is written under the same colorsDef element name that readColorsDef looks for,
        // so a written part can be read back.
        cache.getDataModel().writeXml(null, this.getXmlWriter(), "colorsDef");
        this.finishWriting();
    }

    public ColorsDefPart(PackagePart part, ResourceCache cacheManager) {
        super(part, cacheManager);
    }

    public ColorsDefPart(PackagePart part, PresentationExportContext idGenerator) {
        super(part, idGenerator);
    }
}
