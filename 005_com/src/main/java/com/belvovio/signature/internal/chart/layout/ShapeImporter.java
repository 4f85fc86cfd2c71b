/*
 * Builds a shape for a PPT shape record from its modern blob: each child package part is parsed
 * into a style part whose sub-styles are converted until one yields a shape. That first shape is
 * attached to the record's handler and given the record's shape id; for records without warnings,
 * text-box rendering, transform bounds and shape styles are then applied.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.ShapeStyleBase;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.core.office.slides.internal.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import java.util.Iterator;

class ShapeImporter
{
    static BaseShape importShape(final PptShape ippt) {
        // With no modern blob there is nothing to convert, so null is returned and the handler is
        // left untouched.
        if (ippt.getModernBlob() == null) {
            return null;
        }
        final BaseShape createShapeFromItems = createShapeFromItems(ippt);
        if (createShapeFromItems == null) {
            return null;
        }
        final SlideAtomProcessor handler = ippt.getHandler();
        handler.setRecord(createShapeFromItems);
        createShapeFromItems.setShapeId(ippt.getShapeId());
        if (!ippt.hasWarnings()) {
            final ShapeGroupContainer2 slideAtomRecord = handler.getSlideAtomRecord();
            if (slideAtomRecord.getClientTextBox() != null) {
                ShapeAdjustmentApplier.finishRendering(handler);
                final AutofitShape asType = TypeHelper.asType(createShapeFromItems, AutofitShape.class);
                // Bounds are applied only when the shape is an AutofitShape and property 191
                // exists with bit 0x2 clear; for example a value of 3 skips this step and a value
                // of 1 applies it.
                if (asType != null && slideAtomRecord.getAnchor().getEntries().getProperty(191) != null && (((FlaggedLongRecord)slideAtomRecord.getAnchor().getEntries().getProperty(191)).getValue() & 0xFFFFFFFFL & 0x2L & 0xFFFFFFFFL) != 0x2L) {
                    asType.applyTransformBounds(TransformBoundsFactory.createBounds(slideAtomRecord));
                }
            }
            // Shape styles are applied for every warning-free record, whether or not it has a
            // client text box.
            ShapeWriter2.applyShapeStyles(ippt);
        }
        return createShapeFromItems;
    }
    
    private static BaseShape createShapeFromItems(final PptShape ippt) {
        final ShapeGroup rootNode = ippt.getParentShape().getRootNode();
        final GenericList<PackagePart> modernBlob = ippt.getModernBlob().getChildren();
        final SerializationContext contextInfo = ippt.getOwner().getContextInfo();
        final Iterator<PackagePart> iterator = modernBlob.iterator();
        try {
            while (iterator.hasNext()) {
                final PackagePart packagePart = (PackagePart)iterator.next();
                // A null part ends the whole import with null, even if later parts could have
                // produced a shape.
                final ShapeStyleBase part = new PartReaderFactory(packagePart, contextInfo.getContext()).createPart(contextInfo);
                if (part == null) {
                    return null;
                }
                // The current part's relationships are set on the context before its sub-styles
                // are converted, so conversion sees that part's relationships.
                contextInfo.getContext().setRelationships(packagePart.getRelationships());
                for (final NamedChoice namedChoice : part.getSubStyles()) {
                    final Shape3 convertElement = ShapeTreeConverter.convertElement(namedChoice, rootNode, contextInfo);
                    if (convertElement != null) {
                        return (BaseShape)convertElement;
                    }
                }
            }
            return null;
        }
        finally {
            // Disposal sits in finally, so the early returns inside the loop still release the
            // iterator.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
    }
}
