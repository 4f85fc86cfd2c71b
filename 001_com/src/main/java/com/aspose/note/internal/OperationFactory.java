/*
 * Maps the type code held by a DocumentContext to the operation that handles it. Most cases build
 * an operation from the context and document, some also from the node id, and return the result of
 * its create(). Three codes share the text handler. One code returns a NullOperation without
 * calling create, one is handled by a record reader's readRecord, and any unlisted code raises
 * UnknownOperationException.
 */
package com.aspose.note.internal;

import com.aspose.note.internal.model.NodeId;

class OperationFactory {
    public Operation createOperation(Document document, DocumentContext context, NodeId nodeId) {
        long type = context.getType();

        // A switch cannot take a long, so the type is narrowed to int and only its low 32 bits are
        // matched; the exception in the default case reports the full long from a second getType
        // call.
        switch ((int) type) {
            // The only grouped cases: these three codes all go to the same text handler.
            case 131120:
            case 131128:
            case 131134:
                return new TextOperation(context, document, nodeId).create();
            case 131121:
                return new ImageOperation(context, document).create();
            case 131140:
                return new PathOperation(context, document, nodeId).create();
            case 131142:
                return new ShapeOperation(context, document).create();
            case 393223:
                return new FontOperation(context, document).create();
            case 393224:
                return new ColorOperation(context, document).create();
            case 393227:
                return new StyleOperation(context, document, nodeId).create();
            case 393228:
                return new ParagraphOperation(context, document, nodeId).create();
            case 393229:
                return new RunOperation(context, document, nodeId).create();
            case 393230:
                return new TableOperation(context, document, nodeId).create();
            case 393233:
                return new LayoutOperation(context, document, nodeId).create();
            case 393234:
                return new BorderOperation(context, document).create();
            // No create call here, so the new NullOperation is returned as it is.
            case 393236:
                return new NullOperation();
            case 393241:
                return new ListOperation(context, document, nodeId).create();
            case 393250:
                return new GroupOperation(context, document, nodeId).create();
            case 393251:
                return new TransformOperation(context, document, nodeId).create();
            case 393252:
                return new ClipOperation(context, document, nodeId).create();
            case 393260:
                return new MarkerOperation(context, document, nodeId).create();
            // Unlike the other cases, this one goes through a reader, and whatever readRecord
            // returns is used as the operation.
            case 393269:
                return new ShapeRecordReader(context, document, nodeId).readRecord();
            case 393271:
                return new OutlineOperation(context, document, nodeId).create();
            case 393276:
                return new FillOperation(context, document, nodeId).create();
            case 393277:
                return new EffectOperation(context, document, nodeId).create();
            case 1179649:
                return new ContentOperation(context, document).create();
            case 1179715:
                return new ObjectOperation(context, document).create();
            case 1179725:
                return new ResourceOperation(context, document).create();
            case 4325377:
                return new MetadataOperation(context, document).create();
            // Unlisted codes raise an error instead of being skipped, so any newly handled type
            // code needs its own case here.
            default:
                throw new UnknownOperationException(context.getType());
        }
    }
}
