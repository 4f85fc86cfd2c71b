/*
 * Acts as a clone-pair visitor during copying. visitNode only records field nodes, and visitPair
 * later writes their results, so visitNode must run for all pairs before visitPair. Type-83 clones
 * are kept in a list and get their field code's result written in. Clones of updatable field types
 * are mapped to their source field, and result runs built from that source are inserted after each
 * clone, optionally passed through the listener first.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class FieldUpdateVisitor
implements PairVisitor {
    private Field2 context;
    private ChainedConverter listener;
    /**
     * Both collections are created lazily on first use, so they stay null when no matching field
     * was seen.
     */
    private HashMap nodeMap;
    private ArrayList nodeList;

    FieldUpdateVisitor(Field2 context) {
        this(context, null);
    }

    FieldUpdateVisitor(Field2 context, ChainedConverter listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void visitNode(Node4 source, Node4 clone) {
        // Only nodes of type 22 that are not delete revisions are recorded.
        if (source.getNodeType() != 22) {
            return;
        }
        BinaryDataNode start = (BinaryDataNode)source;
        if (start.isDeleteRevision()) {
            return;
        }
        switch (start.getFieldType()) {
            case 83: {
                // Type-83 fields are skipped when the context field itself has type 13.
                if (this.context.getType() == 13) break;
                FieldUpdateVisitor thisVisitor = this;
                if (!thisVisitor.hasNodeList()) {
                    thisVisitor.nodeList = new ArrayList();
                }
                Adapters.addItem(thisVisitor.nodeList, clone);
                break;
            }
            default: {
                // Keys are clones and values are source fields. If the source was itself recorded
                // earlier as a clone key, the new clone maps to that entry's value instead. This
                // chains lookups back to the first source.
                if (!ShapeUtils.isUpdatableFieldType(start.getFieldType())) break;
                Node4 sourceStart = clone;
                Node4 cloneStart = source;
                FieldUpdateVisitor thisVisitor2 = this;
                Node4 existingDest = null;
                if (!thisVisitor2.hasNodeMap()) {
                    thisVisitor2.nodeMap = new HashMap();
                } else {
                    existingDest = (Node4)thisVisitor2.nodeMap.get(cloneStart);
                }
                thisVisitor2.nodeMap.put(sourceStart, existingDest != null ? existingDest : cloneStart);
                break;
            }
        }
    }

    @Override
    public final void visitPair(BarcodeResult srcRange, BarcodeResult dstRange) throws Exception {
        FieldUpdateVisitor thisVisitor = this;
        if (thisVisitor.hasNodeList()) {
            // Clones that were removed after cloning, or that have no field code, are skipped. For
            // the rest, a builder is positioned at the clone and the field code's result text is
            // written there.
            for (BinaryDataNode fieldStart : (ArrayList<BinaryDataNode>) thisVisitor.nodeList) {
                if (fieldStart.isRemoved()) continue;
                fieldStart.getFieldType();
                FormField fieldCode = fieldStart.getFieldCode();
                if (fieldCode == null) continue;
                DocumentBuilder3 builder = new DocumentBuilder3(fieldStart.getMainDocument());
                builder.insertNode(fieldStart);
                BidiTextWriter.writeText(builder, fieldCode.getResult(), false);
            }
        }
        if ((thisVisitor = this).hasNodeMap()) {
            Iterator iterator = thisVisitor.nodeMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                BinaryDataNode srcField = (BinaryDataNode)entry.getKey();
                if (srcField.isRemoved()) continue;
                BinaryDataNode dstField = (BinaryDataNode)entry.getValue();
                srcField.getFieldType();
                dstField.getMainDocument();
                srcField.getMainDocument();
                // Result runs are built from the mapped source field with this visitor's context.
                // Each run goes through the optional listener before it is placed after the clone
                // field.
                ArrayList<TextRun8> nodes = ShapeUtils.createResultRuns(dstField, thisVisitor.context);
                for (TextRun8 srcNode : nodes) {
                    if (thisVisitor.listener != null) {
                        thisVisitor.listener.transformNode(srcNode);
                    }
                    srcField.getParentNode().insertAfter(srcNode, srcField);
                }
            }
        }
    }

    private boolean hasNodeList() {
        if (this.nodeList != null) {
            return true;
        }
        return false;
    }

    private boolean hasNodeMap() {
        if (this.nodeMap != null) {
            return true;
        }
        return false;
    }
}
