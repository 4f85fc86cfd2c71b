/*
 * Keeps CameraSource anchors sorted by the CellPositions comparator so that lookups can use binary
 * search, and keeps the owner's shape collection in step with the list. add checks the position,
 * returns an existing slot or creates the anchor with its shape, and registers that shape. clear
 * also drops the anchor shapes. shiftRows and shiftColumns move anchors at or past a given row or
 * column, and delete those in a removed band.
 */
package com.belvovio.signature.internal.biff.records;

import java.util.Collections;

/// <summary>
/// Collection of anchors kept sorted by row and column.
/// </summary>
public class AnchorCollection extends Collection2
{
	private DocVariableCollection owner;
	/**
	 * Reused by indexOf, which overwrites its row and column on every call.
	 */
	private CameraSource lookupKey;
	
	AnchorCollection(DocVariableCollection cameraContainer)
	{
		owner = cameraContainer;
		lookupKey = new CameraSource();
	}
	
	DocVariableCollection getOwner()
	{
		return owner;
	}
	
	public int add(int row, int column)
	{
		CellPositions.checkPosition(row, column);
		
		int pos = indexOf(row, column);
		if (pos > -1)
			return pos;
		
		// When the position is absent, indexOf returns -(slot) - 1, e.g. -4 becomes slot 3, the
		// place that keeps the list sorted.
		pos = -pos - 1;
		
		CameraSource item = new CameraSource(this, row, column);
		item.createShape();
		InnerList.add(pos, item);
		
		owner.getShapes().addShape(item.getShape());
		return pos;
	}
	
	int addAddress(String address)
	{
		int row = 0, column = 0;
		int[] rowRef = new int[] {row};
		int[] columnRef = new int[] {column};
		QuadCurveElement.parseCellName(address, rowRef, columnRef);
		row = rowRef[0];
		column = columnRef[0];
		
		int pos = add(row, column);
		return pos;
	}
	
	public CameraSource getItem(int index)
	{
		return (CameraSource)InnerList.get(index);
	}
	
	
	int indexOf(int row, int column)
	{
		lookupKey.setRow(row);
		lookupKey.setColumn(column);
		int idx = Collections.binarySearch(InnerList, lookupKey, CellPositions.getComparator());
		return idx;
	}
	
	/**
	 * Creates no shape, and skips an anchor whose position is already present.
	 */
	void insertSorted(CameraSource cam)
	{
		int idx = Collections.binarySearch(InnerList, cam, CellPositions.getComparator());
		if (idx < 0)
			InnerList.add(-idx - 1, cam);
	}
	
	void removeItem(CameraSource cam)
	{
		InnerList.remove(cam);
	}
	
	void clearItems()
	{
		InnerList.clear();
	}

	@Override
	public void clear()
	{
		InnerList.clear();
		
		ShapeCollection shapes = owner.getShapes();
		// Walks backward so that each removal leaves the indices still to be visited unchanged.
		for (int i = shapes.getCount() - 1; i >= 0; i--)
		{
			int type = shapes.getShapeAt(i).getMsoDrawingType();
			if (type == 0x19)
				shapes.removeShapeAt(i);
		}
	}
	
	void shiftRows(int row, int num)
	{
		if (num == 0)
			return;
		
		for (int i = 0; i < getCount(); i++)
		{
			CameraSource cam = (CameraSource)getItem(i);
			if (row > cam.getRow())
				continue;
			
			// With row 5 and num -2, anchors on rows 5 and 6 are deleted, and --i revisits the
			// slot that the removal refilled.
			if (num < 0 && cam.getRow() >= row && cam.getRow() < row - num)
			{
				removeAt(i);
				
				owner.getShapes().removeShape(cam.getShape());
				--i;
				continue;
			}
				
			if (cam.getRow() + num > 1048575)
			{
				throw new FillException(10, "Aspose.Cells cannot shift nonblank cell off the worksheet.");
			}
			
			cam.setRow(cam.getRow() + num);
			
			if (cam.getShape().getPlacement() == 0)
			{
				// For placement 0, the top offset moves by computeRowsHeight from row to row +
				// |num|, e.g. 5 to 7 for num -2, and is subtracted when num is negative.
				int oldRow = num < 0 ? row - num : row + num;
				int topMargin = cam.getShape().computeRowsHeight(row, 0, oldRow, 0);
				if (num < 0)
					cam.getShape().setTopToCorner(cam.getShape().getTopToCorner() - topMargin);
				else
					cam.getShape().setTopToCorner(cam.getShape().getTopToCorner() + topMargin);
			}
		}
	}

	void shiftColumns(int col, int num)
	{
		if (num == 0)
			return;
		
		for (int i = 0; i < getCount(); i++)
		{
			CameraSource cam = (CameraSource)getItem(i);
			if (col > cam.getColumn())
				continue;
			
			// Anchors in columns [col, col - num) are removed from the list and their shapes are
			// dropped.
			if (num < 0 && col - num > cam.getColumn())
			{
				removeAt(i);
				
				owner.getShapes().removeShape(cam.getShape());
				--i;
			}
			
			if (cam.getColumn() + num > 16383)
			{
				throw new FillException(10, "Aspose.Cells cannot shift nonblank cell off the worksheet.");
			}
			
			cam.setColumn(cam.getColumn() + num);

			if (cam.getShape().getPlacement() == 0)
			{
				int oldRow = num < 0 ? col - num : col + num;
				int leftMargin = cam.getShape().computeColumnsWidth(col, 0, oldRow, 0);
				if (num < 0)
					cam.getShape().setLeftToCorner(cam.getShape().getLeftToCorner() - leftMargin);
				else
					cam.getShape().setLeftToCorner(cam.getShape().getLeftToCorner() + leftMargin);
			}

		}
	}

	@Override
	public Object get(int index) {
		return getItem(index);
	}
}
