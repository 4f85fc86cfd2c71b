/*
 * An ordered list of GradientStop objects for one FillFormat3, stored in the inherited InnerList.
 * Index order matters: FillFormat3 reads stops 0 and 1 as its foreground and background colors.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.system.collections.generic.ListHelper;

public class GradientStopCollection extends Collection2 {
	private FillFormat3 owner;
	FillFormat3 getOwner() { return this.owner; }

	GradientStopCollection(FillFormat3 owner) {
		this.owner = owner;
	}

	void addStop(GradientStop stop) {
		ListHelper.add(this.InnerList, stop);
	}

	public GradientStop getStop(int index) { 
		return (GradientStop) this.InnerList.get(index); 
	}
	
	void insertStop(int index, GradientStop stop) {
		this.InnerList.add(index, stop);
	}

	/**
	 * Clears first, then rebuilds each stop as a new object bound to this collection, so no stop
	 * is shared with gsc.
	 */
	void copyFrom(GradientStopCollection gsc, CopyContext ctx) {
		this.InnerList.clear();
		for (int i = 0; i < gsc.getCount(); i++) {
			GradientStop gs = new GradientStop(this);
			gs.copyFrom(gsc.getStop(i), ctx);
			ListHelper.add(this.InnerList, gs);
		}
	}

	/**
	 * Order-sensitive: the same stops in a different order compare as unequal.
	 */
	boolean isEqualTo(GradientStopCollection gsc) {
		if (this.getCount() != gsc.getCount()) return false;
		for (int i = 0; i < gsc.getCount(); i++)
			if (!this.getStop(i).isEqualTo(gsc.getStop(i)))
				return false;
		return true;
	}


	@Override
	public Object get(int index) {
		return getStop(index);
	}
}
