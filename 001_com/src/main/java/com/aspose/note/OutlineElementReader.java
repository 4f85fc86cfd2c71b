/*
 * Builds an OutlineElement model node from the OutlineElementRecord held by the base class as its
 * hierarchy. Plain fields are copied, author records become their names, and the ModelFactory
 * turns the number lists into one NumberList. The content records and then the child records are
 * dispatched by record type to the matching ModelFactory builder, so nested groups and elements
 * are built through the same factory. Each result is appended in order. buildModel and getModel
 * both run the whole build, so each call returns a new element.
 */
package com.aspose.note;

import com.aspose.note.internal.ImageRecord;
import com.aspose.note.internal.Operation;
import com.aspose.note.internal.OutlineElementRecord;
import com.aspose.note.internal.OutlineGroupRecord;
import com.aspose.note.internal.RichTextRecord;
import com.aspose.note.internal.ShapeRecord;
import com.aspose.note.internal.TableRecord;

class OutlineElementReader extends TagConverterBase {

    private final ModelFactory modelFactory;

    public OutlineElementReader(ModelFactory modelFactory, Document document, OutlineElementRecord object) {
        super(document, object);
        this.modelFactory = modelFactory;
    }

    public OutlineElement buildOutlineElement() {

        OutlineElement outlineElement = new OutlineElement(this.getDocument());

        outlineElement.setNodeId(((OutlineElementRecord) this.getHierarchy()).getNodeId());
        outlineElement.setLastModifiedTimeInternal(((OutlineElementRecord) this.getHierarchy()).getLastModifiedTime().copy());
        outlineElement.setCreationTimeInternal(((OutlineElementRecord) this.getHierarchy()).getCreationTime().copy());

        outlineElement.setIndentPosition(((OutlineElementRecord) this.getHierarchy()).getIndentPosition());
        // A missing author record leaves the author null instead of failing on getName.
        outlineElement.setAuthorOriginal(((OutlineElementRecord) this.getHierarchy()).getAuthorOriginal() == null
                ? null
                : ((OutlineElementRecord) this.getHierarchy()).getAuthorOriginal().getName());

        outlineElement.setAuthorMostRecent(((OutlineElementRecord) this.getHierarchy()).getAuthorMostRecent() == null
                ? null
                : ((OutlineElementRecord) this.getHierarchy()).getAuthorMostRecent().getName());

        outlineElement.setNumberList((NumberList) this.modelFactory
                .buildNumberList(
                        ((OutlineElementRecord) this.getHierarchy()).getNumberLists())
                .getModel());

        // Content records: type 9 is built as a table, 20 as rich text, 21 as an image and 22,
        // read as a ShapeRecord, as an attached file. Any other type is skipped without error.
        // Each cast must match its type, or a ClassCastException follows.
        for (Operation child : ((OutlineElementRecord) this.getHierarchy()).getContents()) {
            switch (child.getRecordType()) {
                case 9:
                    outlineElement
                            .appendChildLast((INode)
                                    this.modelFactory.buildTable(
                                            this.getDocument(), (TableRecord) child).getModel());
                    break;

                case 20:
                    outlineElement
                            .appendChildLast((INode)
                                    this.modelFactory.buildRichText(
                                            this.getDocument(), (RichTextRecord) child).getModel());
                    break;

                case 21:
                    outlineElement
                            .appendChildLast((INode)
                                    this.modelFactory.buildImage(
                                            this.getDocument(), (ImageRecord) child).getModel());
                    break;

                case 22:
                    outlineElement
                            .appendChildLast((INode)
                                    this.modelFactory.buildAttachedFile(
                                            this.getDocument(), (ShapeRecord) child).getModel());
                    break;
            }
        }

        // Child records are appended after all content, so in the element's child list every
        // table, text, image and file comes before every nested group (type 1) or element (type
        // 3); other types are skipped.
        for (Operation child : ((OutlineElementRecord) this.getHierarchy()).getChildren()) {
            switch (child.getRecordType()) {
                case 1:
                    outlineElement
                            .appendChildLast((INode)
                                    this.modelFactory.buildOutlineGroup(
                                            this.getDocument(), (OutlineGroupRecord) child).getModel());
                    break;

                case 3:
                    outlineElement
                            .appendChildLast((INode)
                                    this.modelFactory.buildOutlineElement(
                                            this.getDocument(), (OutlineElementRecord) child).getModel());
                    break;
            }
        }

        return outlineElement;
    }

    @Override
    public Node buildModel() {
        return buildOutlineElement();
    }

    @Override
    public Object getModel() {
        return buildOutlineElement();
    }
}
