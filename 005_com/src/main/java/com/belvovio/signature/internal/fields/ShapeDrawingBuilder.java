/*
 * Reads and writes a document's drawing stream and keeps its shapes in memory in between.
 * readDrawing parses the drawing group, loads blips stored outside the record and indexes them by
 * key. It then reads each drawing, prefixed by a one-byte id, and converts its records into
 * ShapeBase objects in the main list (0) or the secondary list (1). writeDrawing does the reverse:
 * it builds a new default group and turns the lists back into drawing records. It then assigns
 * shape id clusters and counts, and writes the group followed by each drawing. drawingGroup and
 * records are replaced on every read and every write.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.BlipKey;
import com.belvovio.signature.internal.pdf.BlipMap;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.SizeCounter;
import java.util.ArrayList;

final class ShapeDrawingBuilder
{
    /**
     * Shapes keyed by shape id; getShapeList maps drawing type 0 here and type 1 to
     * secondaryShapes.
     */
    private GlyphList mainShapes = new GlyphList();
    private GlyphList secondaryShapes = new GlyphList();
    /**
     * Kept apart from both lists; only drawing 0 writes it back.
     */
    private DrawingShape backgroundShape;
    private Document2 document;
    private DrawingGroupContainer drawingGroup;
    /**
     * Blip entries keyed by BlipKey, filled by readDrawing through addBlip.
     */
    private BlipMap blipStore = new BlipMap();
    private ErrorHandler errorHandler;
    private OfficeArtRecordList records;
    private static boolean skipUnknown = false;

    ShapeDrawingBuilder(Document2 doc, ErrorHandler errorHandler)
    {
        this.document = doc;
        this.errorHandler = errorHandler;
    }

    /**
     * Looks up by shape id in the list for the given type; any type other than 0 or 1 throws
     * IllegalStateException.
     */
    final ShapeBase getShape(int id, int type) 
    {
        GlyphList list = this.getShapeList(type);
        return (ShapeBase) list.get(id);
    }
    final void removeShape(int id, int type)
    {
        GlyphList list = this.getShapeList(type);
        list.removeAt(id);
    }
    final void addShape(ShapeBase shape, int type)
    {
        GlyphList list = this.getShapeList(type);
        list.add(shape.getId(), shape);
    }
    final void readDrawing(BinaryReader reader, int offset, int length, BinaryReader blipReader) throws Exception
    {
        // A zero length means there is no drawing data, so nothing is read and the shape lists
        // stay as they are.
        if (length == 0)
        {
            return;
        }
        reader.getStream().seek(offset);
        int limit = offset + length;
        // The first record in the range must be the drawing group container, or the cast fails.
        this.drawingGroup = (DrawingGroupContainer) ShapeUtils.readRecord(reader, this.errorHandler);
        if (this.drawingGroup.getBlipStore() != null)
        {
            // Blips not embedded in the record are loaded from blipReader first, so the indexing
            // loop below can see their data.
            for (BlipStoreEntry blip : (Iterable<BlipStoreEntry>) this.drawingGroup.getBlipStore().getChildren())
            {
                if (!blip.isEmbedded())
                {
                    blip.loadDelayedBlip(blipReader);
                }
            }
        }
        if (this.drawingGroup.getBlipStore() != null)
        {
            for (BlipStoreEntry blip : (Iterable<BlipStoreEntry>) this.drawingGroup.getBlipStore().getChildren())
            {
                // Entries with no blip are not indexed.
                if (blip.getBlip() != null)
                {
                    this.addBlip(blip);
                }
            }
        }
        this.records = new OfficeArtRecordList();
        // Each drawing is one id byte followed by a drawing container record, repeated until the
        // stream reaches offset + length.
        while (reader.getStream().getPosition() < limit)
        {
            // Masking keeps the id in 0..255 instead of letting a high byte turn negative.
            int index = reader.readByte() & 255;
            DrawingContainerRecord drawing = (DrawingContainerRecord) ShapeUtils.readRecord(reader, this.errorHandler);
            drawing.setId(index);
            Adapters.add(this.records, drawing);
        }
        for (DrawingContainerRecord drawing : (Iterable<DrawingContainerRecord>) this.records)
        {
            ShapeBuildContext context = new ShapeBuildContext(
                this.document, 
                this.drawingGroup.getBlipStore(), 
                (OptionsContainer) drawing.getChildOfType(OptionsContainer.class), 
                this.errorHandler);
            ShapeTreeBuilder builder = new ShapeTreeBuilder(context);
            // The drawing id chooses the target list; ids other than 0 and 1 throw here.
            GlyphList list = this.getShapeList(drawing.getId());
            for (int i = 0; i < drawing.getCount(); i++)
            {
                OfficeArtRecord child = drawing.getChild(i);
                switch (child.getHeader().getType())
                {
                    // The first child of the group is the patriarch, so conversion starts at index
                    // 1 and each shape gets z-order j - 1; for example, the child at j = 3 gets 2.
                    // If the root is not a patriarch or is deleted, the whole group is skipped.
                    case 61443:
                    {
                        GroupContainer parent = (GroupContainer) child;
                        if (parent.getShape().isPatriarch() && parent.getShape().isDeleted() == false)
                        {
                            for (int j = 1; j < parent.getCount(); j++)
                            {
                                RecordContainer childContainer = (RecordContainer) parent.getChild(j);
                                ShapeBase item = builder.convertContainer(childContainer);
                                item.setZOrder(j - 1);
                                list.set(item.getId(), item);
                            }
                        }
                        break;
                    }
                    // A shape container directly under the drawing is kept only when it is flagged
                    // as background and is not deleted.
                    case 61444:
                    {
                        ShapeContainer shape = (ShapeContainer) child;
                        if (shape.getShapeAtom().isBackground() && !shape.getShapeAtom().isDeleted())
                        {
                            this.backgroundShape = builder.convertShape(shape);
                        }
                        break;
                    }
                    // These types are skipped; 61448 is the type DrawingDataRecord uses. Any other
                    // type stops reading with an exception.
                    case 61445:
                    case 61448:
                    case 61720:
                        continue;
                    default:
                        throw new IllegalStateException("Unknown record type in an escher drawing.");
                }
            }
        }
    }
    /**
     * Keys the entry by its own blip's key, so the entry must have a non-null blip.
     */
    final void addBlip(BlipStoreEntry blip)
    {
        this.blipStore.put(blip.getBlip().getBlipKey(), blip);
    }
    final BlipStoreEntry findBlip(BlipKey key)
    {
        return (BlipStoreEntry) this.blipStore.get(key);
    }
    final int writeDrawing(BinaryWriter writer, BinaryWriter blipWriter, boolean secondary) throws Exception
    {
        // With no background and both lists empty, nothing is written and 0 is returned.
        if ((this.backgroundShape != null || mainShapes.getCount() > 0 || secondaryShapes.getCount() > 0) == false)
        {
            return 0;
        }
        // A new group and a new record list are built on every call, so nothing read by
        // readDrawing is reused.
        this.drawingGroup = DrawingGroupContainer.createDefault();
        this.records = new OfficeArtRecordList();
        SizeCounter counter = new SizeCounter();
        // Drawing 0 is always built. Drawing 1 is built only when secondary is true, and then even
        // if its list is empty.
        this.buildDrawing(0, counter); 
        if (secondary)
        {
            this.buildDrawing(1, counter);
        }
        if (this.drawingGroup.getBlipStore() != null)
        {
            for (BlipStoreEntry blip : (Iterable<BlipStoreEntry>) this.drawingGroup.getBlipStore().getChildren())
            {
                if (!blip.isEmbedded())
                {
                    blip.writeDelayedBlip(blipWriter);
                }
            }
        }
        // An empty blip store is dropped so that no empty container is written.
        if (this.drawingGroup.getBlipStore() != null && this.drawingGroup.getBlipStore().getCount() == 0)
        {
            this.drawingGroup.getChildren().remove(this.drawingGroup.getBlipStore());
        }
        DrawingGroupRecord info = (DrawingGroupRecord) this.drawingGroup.getChildOfType(DrawingGroupRecord.class);
        info.getIdClusters().clear();
        int shapeCount = 0;
        for (DrawingContainerRecord drawing : (Iterable<DrawingContainerRecord>) this.records)
        {
            // each drawing starts at the next 1024-id cluster
            drawing.getGroupContainer().getShape().setShapeId(((info.getIdClusters().size() + 1) << 10));
            // Counting runs after the base id is set, so the patriarch's id takes part in the
            // last-id maximum.
            drawing.updateCounts();
            // remaining is the number of ids used from the base up. For example, base 1024 and
            // last id 1030 give 7 and one cluster of 7; 1500 ids would give clusters of 1024 and
            // 476, and the next drawing's base moves past both.
            int remaining = drawing.getDrawingData().getLastShapeId() - drawing.getGroupContainer().getShape().getShapeId() + 1;
            while (remaining > 0)
            {
                int min = Math.min(remaining, 1024);

                Adapters.add(info.getIdClusters(), new DrawingIdCluster(drawing.getDrawingData().getHeader().getInstance(), min));
                remaining -= min;
            }
            shapeCount += drawing.getDrawingData().getShapeCount();
            info.setDrawingCount(info.getDrawingCount() + 1);
        }
        
        info.setShapeCount(shapeCount);
        // The maximum is the base the next drawing would get, plus 2. With one cluster that is (1
        // + 1) << 10 = 2048, plus 2, giving 2050.
        info.setSpidMax(((info.getIdClusters().size() + 1) << 10) + 2);
        // Returns the bytes written from here: the group, then each drawing preceded by its id
        // byte, which is the layout readDrawing expects.
        long start = writer.getStream().getPosition();
        this.drawingGroup.write(writer);
        for (DrawingContainerRecord drawing : (Iterable<DrawingContainerRecord>) this.records)
        {
            writer.writeByte((byte) drawing.getId());
            drawing.write(writer);
        }
        long end = writer.getStream().getPosition();
        return (int) (end - start);
    }

    private void buildDrawing(int type, SizeCounter counter) throws Exception
    {
        // Shapes are copied out of the list and sorted by z-order, so the root group receives them
        // in that order.
        DrawingContainerRecord drawing = DrawingContainerRecord.create(type);
        OptionsContainer options = new OptionsContainer();
        ShapeBuildContext context = new ShapeBuildContext(this.document, this.drawingGroup.getBlipStore(), options, counter, this.errorHandler);
        ShapeTreeBuilder builder = new ShapeTreeBuilder(context);
        GlyphList subList = this.getShapeList(type);

        ArrayList<ShapeBase> subShapes = new ArrayList(subList.getCount());
        for (ShapeBase shape : (Iterable<ShapeBase>) subList.values())
        {
            Adapters.add(subShapes, shape);
        }
        ZOrderComparator.sortByZOrder(subShapes);
        GroupContainer root = drawing.getGroupContainer();
        for (int i = 0; i < subShapes.size(); i++)
        {
            ShapeBase shape = subShapes.get(i);
            Adapters.add(root.getChildren(), builder.convertTree(shape, 1));
        }
        // The background goes only into drawing 0, as a shape container directly under the
        // drawing, which is where readDrawing looks for it.
        if (type == 0 && this.backgroundShape != null)
        {
            ShapeContainer container = builder.buildRecord(this.backgroundShape, 0);
            Adapters.add(drawing.getChildren(), container);
        }
        // The options container is attached only if the builder put entries into it.
        if (options.getCount() > 0)
        {
            Adapters.add(drawing.getChildren(), options);
        }
        Adapters.add(this.records, drawing);
    }

    private GlyphList getShapeList(int type)
    {
        switch (type)
        {
            case 0:
                return mainShapes;
            case 1:
                return secondaryShapes;
            default:
                throw new IllegalStateException("Unexpected drawing type.");
        }
    }
    final DrawingShape getBackgroundShape() { return this.backgroundShape; }
    final void setBackgroundShape(DrawingShape value) { this.backgroundShape = value; }
    final Document2 getDocument() { return this.document; }
}
