/*
 * Converts a region record into a Canvas by walking a tree of ReferenceRecords. Each node's
 * getSize value selects either a combining operation on two child nodes or a leaf: a rectangle, a
 * path, or an explicitly emptied canvas. convertSegment and the five combine helpers call each
 * other recursively, so the recursion depth follows the nesting of the tree. The top-level
 * convertPath unions every entry into a fresh Canvas.
 */
package com.belvovio.signature.internal.emfplus.convert;

import com.belvovio.signature.internal.c.a.s.i.codec.Canvas;
import com.belvovio.signature.internal.c.a.s.i.conversion.RectangleConverter;
import com.belvovio.signature.internal.c.a.s.i.drawing.EntryListRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.KindedRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.PairRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.PropertyValue;
import com.belvovio.signature.internal.c.a.s.i.drawing.ReferenceRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.TransformRecord;

public class RegionConverter
{
    public static Canvas convertPath(EntryListRecord record)
    {
        // Entries are unioned in list order into a new Canvas; an empty entry list returns that
        // Canvas untouched.
        Canvas canvas = new Canvas();

        for(ReferenceRecord operation : record.getEntries())
            canvas.union(convertSegment(operation));

        return canvas;
    }

    private static Canvas convertSegment(ReferenceRecord operationData)
    {
        // getSize holds the operation code that decides how getTarget is cast below.
        int operation = operationData.getSize();
        PropertyValue parameters = operationData.getTarget();

        // The cast of parameters must match the code: codes 1 to 5 need a PairRecord, and the leaf
        // codes need TransformRecord, KindedRecord or nothing. A mismatch throws
        // ClassCastException.
        switch (operation)
        {
            // combine operations on two child nodes
            case 1:     return convertIntersect((PairRecord) parameters);
            case 2:     return convertUnion((PairRecord) parameters);
            case 3:     return convertXor((PairRecord) parameters);
            case 4:     return convertExclude((PairRecord) parameters);
            case 5:     return convertComplement((PairRecord) parameters);

            // leaf nodes
            case 0x10000000:
            {
                TransformRecord rectData = (TransformRecord) parameters;
                return new Canvas(RectangleConverter.toRectangle(rectData.getTransform()));
            }
            case 0x10000001:
            {
                KindedRecord pathData = (KindedRecord) parameters;
                return new Canvas(PathDataConverter.convertPath(pathData.getHeader()));
            }
            case 0x10000002:
            {
                // Unlike the fallback below, this leaf calls setEmpty explicitly on its Canvas.
                Canvas region = new Canvas();
                region.setEmpty();
                return region;
            }
        }

        // Any other code, such as 0 or 6, returns a plain new Canvas without setEmpty.
        return new Canvas();
    }

    private static Canvas convertUnion(PairRecord operation)
    {
        ReferenceRecord leftOperation = operation.getFirst();
        ReferenceRecord rightOperation = operation.getSecond();

        // The left child is converted first and becomes the result, and the right child is applied
        // to it in place. Swapping the two changes the outcome for the non-symmetric exclude and
        // complement.
        Canvas region = convertSegment(leftOperation);
        region.union(convertSegment(rightOperation));

        return region;
    }

    private static Canvas convertIntersect(PairRecord operation)
    {
        ReferenceRecord leftOperation = operation.getFirst();
        ReferenceRecord rightOperation = operation.getSecond();

        // Same left-then-right pattern as convertUnion, with intersect applied to the left result.
        Canvas region = convertSegment(leftOperation);
        region.intersect(convertSegment(rightOperation));

        return region;
    }

    private static Canvas convertXor(PairRecord operation)
    {
        ReferenceRecord leftOperation = operation.getFirst();
        ReferenceRecord rightOperation = operation.getSecond();

        // Same pattern, with xor applied to the left result.
        Canvas region = convertSegment(leftOperation);
        region.xor(convertSegment(rightOperation));

        return region;
    }

    private static Canvas convertExclude(PairRecord operation)
    {
        ReferenceRecord leftOperation = operation.getFirst();
        ReferenceRecord rightOperation = operation.getSecond();

        // Same pattern; the left result receives exclude with the right child.
        Canvas region = convertSegment(leftOperation);
        region.exclude(convertSegment(rightOperation));

        return region;
    }

    private static Canvas convertComplement(PairRecord operation)
    {
        ReferenceRecord leftOperation = operation.getFirst();
        ReferenceRecord rightOperation = operation.getSecond();

        // Same pattern; the left result receives complement with the right child.
        Canvas region = convertSegment(leftOperation);
        region.complement(convertSegment(rightOperation));

        return region;
    }
}
