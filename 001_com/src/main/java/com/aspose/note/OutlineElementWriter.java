/*
 * Writes an OutlineElement model node into an OutlineElementRecord, the reverse of
 * OutlineElementReader. Times, indent and the title flag are copied. Each author name that is
 * present becomes an AuthorRecord with a string id from the text sink, and a number list that is
 * present becomes one record from the number-list writer. Each child then goes to the writer
 * NodeWriterFactory makes for its type: text, tables, images and attached files go into the
 * contents, and nested groups and elements into the children.
 */
package com.aspose.note;

import com.aspose.note.internal.AuthorRecord;
import com.aspose.note.internal.Operation;
import com.aspose.note.internal.OutlineElementRecord;
import com.aspose.note.internal.types.TypeHelper;
import com.aspose.note.system.collections.Generic.List;

class OutlineElementWriter extends Object implements Provider {

    private final OutlineElement element;
    private final NodeWriterFactory nodeBuilder;

    public OutlineElementWriter(OutlineElement element, NodeWriterFactory nodeBuilder) {
        this.element = element;
        this.nodeBuilder = nodeBuilder;
    }

    public OutlineElementRecord createRecord() {
        OutlineElementRecord record = new OutlineElementRecord(this.element.getNodeId());

        record.setLastModifiedTime(this.element.getLastModifiedTimeInternal().copy());
        record.setCreationTime(this.element.getCreationTimeInternal().copy());
        record.setIndentPosition(this.element.getIndentPosition());

        record.setTitleText(this.element.isTitleText());

        // The string ids are keyed by the element's node id with slot 0 for the original author
        // and slot 1 for the most recent one.
        if (this.element.getAuthorOriginal() != null) {
            String artistOriginal = this.element.getAuthorOriginal();
            record.setAuthorOriginal(
                    new AuthorRecord(
                            this.nodeBuilder.getTextSink()
                                    .createStringId(this.element.getNodeId(), 0, artistOriginal),
                            artistOriginal));
        }

        if (this.element.getAuthorMostRecent() != null) {
            String artistMostRecent = this.element.getAuthorMostRecent();
            record.setAuthorMostRecent(
                    new AuthorRecord(
                            this.nodeBuilder.getTextSink()
                                    .createStringId(this.element.getNodeId(), 1, artistMostRecent),
                            artistMostRecent));
        }

        if (this.element.getNumberList() != null) {
            // The position passed is the number of lists before the add, which is 0 on this new
            // record, so the single list gets position 0.
            Provider builder = this.nodeBuilder.createNumberListWriter(
                    this.element.getNumberList(),
                    this.element.getNodeId(),
                    record.getNumberLists().size());

            ((List) record.getNumberLists()).addItem(builder.getValue());
        }

        // Contents and children keep the model's order, and a child of any other type is ignored.
        // Inside this loop the local element is the child, while this.element is still the node
        // being written.
        for (IOutlineElementChildNode child : this.element) {
            RichText text = TypeHelper.tryCast(child, RichText.class);
            if (text != null) {
                Provider builder = this.nodeBuilder.createRichTextWriter(text);
                record.getContents().append((Operation) builder.getValue());
                continue;
            }

            Table table = TypeHelper.tryCast(child, Table.class);
            if (table != null) {
                Provider builder = this.nodeBuilder.createTableWriter(table);
                record.getContents().append((Operation) builder.getValue());
                continue;
            }

            Image image = TypeHelper.tryCast(child, Image.class);
            if (image != null) {
                Provider builder = this.nodeBuilder.createImageWriter(image);
                record.getContents().append((Operation) builder.getValue());
                continue;
            }

            AttachedFile file = TypeHelper.tryCast(child, AttachedFile.class);
            if (file != null) {
                Provider builder = this.nodeBuilder.createAttachedFileWriter(file);
                record.getContents().append((Operation) builder.getValue());
                continue;
            }

            OutlineGroup group = TypeHelper.tryCast(child, OutlineGroup.class);
            if (group != null) {
                Provider builder = this.nodeBuilder.createOutlineGroupWriter(group);
                record.getChildren().append((Operation) builder.getValue());
                continue;
            }

            OutlineElement element = TypeHelper.tryCast(child, OutlineElement.class);
            if (element != null) {
                Provider builder = this.nodeBuilder.createOutlineElementWriter(element);
                record.getChildren().append((Operation) builder.getValue());
            }
        }

        return record;
    }

    @Override
    public Object getValue() {
        return createRecord();
    }
}
