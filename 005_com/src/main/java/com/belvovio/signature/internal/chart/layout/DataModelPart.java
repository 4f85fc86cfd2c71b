/*
 * Reads a diagram data-model part into the context, together with the cache manager's
 * relationships, and writes it back. On writing, it can store a data part's relationship id in the
 * model's extension list before serializing under the dataModel element.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.DiagramDataModel2;
import com.belvovio.signature.internal.odf.text.ExtensionListUtil;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;

class DataModelPart extends ResourceCacheItemBase {
    void readDataModel(DiagramContext cache) {
        this.startReading();

        while (this.getXmlReader().readNext()) {
            if (this.getXmlReader().getDepth() == 1 && this.getXmlReader().getLocalName().equals("dataModel")) {
                cache.setDiagramShape(new DiagramDataModel2(this.getXmlReader()));
                // Relationships are taken from the cache manager when the element is read, so the
                // stored model and its relationship set are paired in the context.
                cache.setRelationships(this.getCacheManager().getRelationships());
            }
        }

        this.finishReading();
    }

    void writeDataModel(DiagramContext diagramContext, Relationship dataPartRel) {
        this.startWriting();
        DiagramDataModel2 dataModel = diagramContext.getDiagramShape();

        // The set-extension-list delegate is invoked before any id is stored. Only after that is
        // the add-extension-list delegate's result used as the target.
        dataModel.getSetExtListDelegate().invoke(null);
        // Without a data-part relationship no id is written into the extension list, and the model
        // is serialized as it stands.
        if (dataPartRel != null) {
            ExtensionListUtil.setDataModelRelId(dataModel.getAddExtListDelegate().getResult(), dataPartRel.getId());
        }

        dataModel.writeXml(null, this.getXmlWriter(), "dataModel");

        this.finishWriting();
    }

    public DataModelPart(PackagePart part, ResourceCache cacheManager) {
        super(part, cacheManager);
    }

    public DataModelPart(PackagePart part, PresentationExportContext idGenerator) {
        super(part, idGenerator);
    }
}
