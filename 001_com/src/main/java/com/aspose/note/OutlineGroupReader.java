/*
 * Builds an OutlineGroup model node from an OutlineGroupRecord. It copies the node id, indent
 * position and last modified time, then walks the child records in order. Groups (type 1) and
 * outline elements (type 3) are built through the ModelFactory and appended; other record types
 * are skipped. buildModel and getModel both run the full build, so each call returns a new group.
 */
package com.aspose.note;

import com.aspose.note.internal.Operation;
import com.aspose.note.internal.OutlineElementRecord;
import com.aspose.note.internal.OutlineGroupRecord;

class OutlineGroupReader extends TagConverterBase {

    private final ModelFactory modelFactory;

    public OutlineGroupReader(ModelFactory modelFactory, Document document, OutlineGroupRecord object) {
        super(document, object);
        this.modelFactory = modelFactory;
    }

    public OutlineGroup buildOutlineGroup() {
        OutlineGroup group = new OutlineGroup(this.getDocument());

        group.setNodeId(((OutlineGroupRecord) this.getHierarchy()).getNodeId());
        group.setIndentPosition(((OutlineGroupRecord) this.getHierarchy()).getIndentPosition());
        group.setLastModifiedDate(((OutlineGroupRecord) this.getHierarchy()).getLastModifiedTime().copy());

        // Nested groups are built through the same factory, so the model tree follows the record
        // nesting at any depth.
        for (Operation child : ((OutlineGroupRecord) this.getHierarchy()).getChildren()) {
            switch (child.getRecordType()) {
                case 1:
                    group
                            .appendChildLast((INode)
                                    this.modelFactory.buildOutlineGroup(
                                            this.getDocument(),
                                            (OutlineGroupRecord) child)
                                            .getModel());
                    break;

                case 3:
                    group
                            .appendChildLast((INode)
                                    this.modelFactory.buildOutlineElement(
                                            this.getDocument(),
                                            (OutlineElementRecord) child)
                                            .getModel());
                    break;
            }
        }

        return group;
    }

    @Override
    public Node buildModel() {
        return buildOutlineGroup();
    }

    @Override
    public Object getModel() {
        return buildOutlineGroup();
    }
}
