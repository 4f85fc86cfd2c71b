/*
 * Collects per-segment x, y, z values and optional UnitScale segments into growable arrays, then
 * snapshots them into a Geometry. Each addSegment call stores only the values that pass its tests,
 * plus exactly one flag byte that records which arrays received an entry. Reading the data back
 * means walking the flags in order and taking the next value from each array whose bit is set.
 */
package com.belvovio.signature.internal.drawing2;

import com.belvovio.signature.internal.c.a.i.internal.growable.GrowableByteArray;
import com.belvovio.signature.internal.c.a.i.internal.growable.GrowableFloatArray;
import com.belvovio.signature.internal.core.shared.imaging.system.collections.Generic.ObjectList;

public class Geometry {

	private float[] xs;
	private float[] ys;
	private float[] zs;
	private UnitScale[] segments;
	private byte[] flags;
	

	/**
	 * Turns each collector into a plain array, so later builder calls do not reach an already
	 * built Geometry.
	 */
	private Geometry(GeometryBuilder builder)
	{
		this.xs = builder.getXs().toArray();
		this.ys = builder.getYs().toArray();
		this.zs = builder.getZs().toArray();
		this.segments = builder.getSegments().toArray(new UnitScale[0]);
		
		this.flags = builder.getFlags().toArray();
	}

	/**
	 * Leaves every array null.
	 */
	public Geometry()
	{
		
	}
	
	public static class GeometryBuilder
	{
		private GrowableFloatArray xCollector;
		private GrowableFloatArray yCollector;
		private GrowableFloatArray zCollector;
		private ObjectList<UnitScale> segmentList;
		private GrowableByteArray flagCollector;
		
		public GeometryBuilder()
		{
			this.xCollector = new GrowableFloatArray();
			this.yCollector = new GrowableFloatArray();
			this.zCollector = new GrowableFloatArray();
			this.segmentList = new ObjectList<UnitScale>();
			this.flagCollector = new GrowableByteArray();
		}
		
		
		public ObjectList<UnitScale> getSegments()
		{
			return this.segmentList;
		}
		
		public GrowableFloatArray getXs()
		{
			return this.xCollector;
		}
		public GrowableFloatArray getYs()
		{
			return this.yCollector;
		}
		public GrowableFloatArray getZs()
		{
			return this.zCollector;
		}
		
		public GrowableByteArray getFlags()
		{
			return this.flagCollector;
		}

		
		public void addSegment(UnitScale segment, float x, float y, float z)
		{
			// Each flag bit records which of the values were stored.
			byte flag = 0;
			// x is kept only when positive, but y and z are kept when nonzero. For example,
			// addSegment(null, 2, 0, -1) stores x=2 and z=-1 and gives flag 1|4 = 5.
			if (x > 0)
			{
				this.xCollector.addFloat(x);
				flag |= 1;
			}
			if (y != 0)
			{
				this.yCollector.addFloat(y);
				flag |= 2;
			}
			if (z != 0)
			{
				this.zCollector.addFloat(z);
				flag |= 4;
			}
			if (segment != null)
			{
				this.segmentList.add(segment);
				flag |= 8;
			}
			// Each call adds one flag byte even when nothing else was stored, so the flag count
			// equals the number of calls.
			this.flagCollector.addByte(flag);
		}

		public Geometry build()
		{
			return new Geometry(this);
		}
	}

    public static class UnitScale
    {
		private int scaleX;
		private int scaleY;
		
		/**
		 * Both scales start at 1.
		 */
		public UnitScale()
		{
			this.scaleX = 1;
			this.scaleY = 1;
		}
		
}
}
