/*
 * Group-wide shape id bookkeeping: the maximum shape id, total shape and drawing counts, and a
 * list of id clusters. On disk the cluster count is stored one higher than the number of clusters
 * that follow. Reading subtracts one and writing adds one, so two clusters are written as a count
 * of 3 followed by two pairs of ints.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import java.util.ArrayList;

class DrawingGroupRecord extends OfficeArtRecord
{

	@Override
	public String toString()
	{
		StringBuilder result = new StringBuilder();
		Adapters.appendFormat(result, "{0}\n", new Object[]{super.toString()});
		Adapters.appendFormat(result,
				"SpidMax:{0:X}, FidclCount:{1}, ShapeCount:{2}, DrawingCount:{3}\n", spidMax, idClusters.size(),
				shapeCount, drawingCount);
		for (int i = 0; i < idClusters.size(); i++)
		{
			Adapters.appendFormat(result, "{0}\n", new Object[]{idClusters.get(i).toString()});
		}
		return result.toString();
	}

	DrawingGroupRecord ()
	{
		super(61446, 0);
	}

	@Override
	protected final void readData(BinaryReader reader) throws Exception
	{
		spidMax = reader.readInt();
		// A stored count of 0 gives -1 here, and the loop below then reads no clusters.
		int idclCount = reader.readInt() - 1;
		shapeCount = reader.readInt();
		drawingCount = reader.readInt();
		for (int i = 0; i < idclCount; i++)
		{
			Adapters.add(idClusters, new DrawingIdCluster(reader));
		}
	}

	@Override
	protected final void writeData(BinaryWriter writer) throws Exception
	{
		writer.writeInt(spidMax);
		writer.writeInt(idClusters.size() + 1);
		writer.writeInt(shapeCount);
		writer.writeInt(drawingCount);
		for (int i = 0; i < idClusters.size(); i++)
		{
			// Each cluster is written as two ints, dgid then cspidCur.
			DrawingIdCluster cluster = (DrawingIdCluster) idClusters.get(i);
			writer.writeInt(cluster.dgid);
			writer.writeInt(cluster.cspidCur);
		}
	}

	final void setSpidMax(int value)
	{
		this.spidMax = value;
	}

	final void setShapeCount(int value)
	{
		this.shapeCount = value;
	}

	final int getDrawingCount()
	{
		return this.drawingCount;
	}

	final void setDrawingCount(int value)
	{
		this.drawingCount = value;
	}

	/**
	 * Returns the live list, which writeDrawing clears and refills in place.
	 */
	final ArrayList getIdClusters()
	{
		return this.idClusters;
	}

	private int spidMax;

	private int shapeCount;

	private int drawingCount;

	/**
	 * Raw list whose elements are DrawingIdCluster instances.
	 */
	private ArrayList idClusters = new ArrayList();
}
