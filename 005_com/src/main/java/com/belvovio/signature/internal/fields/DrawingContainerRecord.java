/*
 * Holds one drawing as a tree of records: a data record for counters, then a group container whose
 * first shape is the root of the tree. create builds that skeleton for a drawing id. updateCounts
 * walks the finished subtree and fills the data record's shape count and highest shape id. The id
 * field is not part of the record's own data; ShapeDrawingBuilder writes it as a separate byte in
 * front of each drawing and sets it back when reading.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class DrawingContainerRecord extends RecordContainer
{
	
	DrawingContainerRecord()
	{
        super(61442);
    }
	
	/**
	 * The data record's instance is set to id + 1, so drawing 0 gets instance 1 and drawing 1 gets
	 * instance 2. writeDrawing later uses that instance as the drawing id of each id cluster.
	 */
	static DrawingContainerRecord create(int id)
	{
        DrawingContainerRecord result = new DrawingContainerRecord();
        result.setId(id);
        DrawingDataRecord drawingData = new DrawingDataRecord();
        Adapters.add(result.getChildren(), drawingData);
        drawingData.getHeader().setInstance(id + 1);
        GroupContainer groupContainer = new GroupContainer();
        Adapters.add(result.getChildren(), groupContainer);
        ShapeContainer shape = new ShapeContainer();
        Adapters.add(groupContainer.getChildren(), shape);

        AnchorRecord anchor = new AnchorRecord();
        Adapters.add(shape.getChildren(), anchor);

        // The root shape is flagged as group and patriarch with shape id 0; writeDrawing replaces
        // that id with the drawing's cluster base before counting.
        OfficeArtShape atom = new OfficeArtShape();
        atom.setShapeId(0);
        atom.setRecordInstance(0);
        atom.setGroup(true);
        atom.setPatriarch(true);
        Adapters.add(shape.getChildren(), atom);
        return result;
    }

    /**
     * Counts are added to whatever the data record already holds, so this expects a freshly
     * created drawing whose counters are still zero.
     */
    final void updateCounts()
    {
        countShapes(this, this.getDrawingData());
    }
    
    /**
     * Depth-first walk over every child. Each non-deleted shape raises the last shape id to the
     * largest seen, and each one that is also not a background adds one to the shape count. For
     * example, a root with id 1024 and two children with ids 1025 and 1026 give count 3 and last
     * id 1026.
     */
    private static void countShapes(RecordContainer parent, DrawingDataRecord info)
    {
        for (int i = 0; i < parent.getChildren().size(); i++)
        {
            OfficeArtRecord child = parent.getChildren().getRecord(i);
            if (child instanceof OfficeArtShape)
            {
                OfficeArtShape shape = (OfficeArtShape) child;
                if (!shape.isDeleted() && !shape.isBackground())
                {
                    info.setShapeCount(info.getShapeCount() + 1);
                }
                if (!shape.isDeleted())
                {
                    info.setLastShapeId(Math.max(info.getLastShapeId(), shape.getShapeId()));
                }
            }
            if (child instanceof RecordContainer)
            {
                countShapes((RecordContainer) child, info);
            }
        }
    }
    
    /**
     * Matches the exact class of the child and returns null if there is no data record.
     */
    final DrawingDataRecord getDrawingData()
    {
        return (DrawingDataRecord) this.getChildOfType(DrawingDataRecord.class);
    }
    private int id;
    final int getId() { return this.id; }
    final void setId(int value) { this.id = value; }
    
	final GroupContainer getGroupContainer()
	{
        return (GroupContainer) this.getChildOfType(GroupContainer.class);
    }

}
