/*
 * Keeps an ordered list of ColorTransformOperation entries and applies them one after another to a
 * FloatColor. Every mutator (add, insert, removeAt, clear) increments version and calls
 * notifyChanged, which runs changeNotifier only when changeEvent has handlers; changeNotifier then
 * invokes each handler. Enumeration, copyTo and the iterator go straight to the underlying
 * GenericList, while copy builds an independent list of new operations.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.c.a.s.i.lang.MulticastEvent;
import com.belvovio.signature.internal.c.a.s.i.lang.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.util.Iterator;

public final class ColorTransformList implements PathSegmentList {
	private ClrMapAction changeNotifier;
	final MulticastEvent<ClrMapAction> changeEvent = new MulticastEvent<ClrMapAction>() {
		{
			ColorTransformList.this.changeNotifier = new ClrMapAction() {
				@Override
				public void perform() {
					for (Iterator iterator = handlers.iterator(); iterator.hasNext();) {
						ClrMapAction action = (ClrMapAction) iterator.next();
						action.perform();
					}
				}
			};
		}
	};

	GenericList<PathSegment2> items = new GenericList<PathSegment2>();
	private long version;

	ColorTransformList() {
		
	}
	
	public final int size() {
		return items.size();
	}

	public final PathSegment2 getSegmentAt(int index) {
		return items.get_Item(index);
	}

	public final PathSegment2 addSegment(int operationType, float parameter) {
		ColorTransformOperation op = new ColorTransformOperation(operationType, parameter);
		items.addItem(op);
		incrementVersion();
		return op;
	}

	/**
	 * Although it takes an index, this appends a new operation whose type is that value and whose
	 * parameter is 0, clamped by that type's range.
	 */
	public final PathSegment2 getSegmentByIndex(int index) {
		return addSegment(index, 0f);
	}

	/**
	 * Inserts at position index, shifting later entries back; the constructor clamps the parameter
	 * to the type's range.
	 */
	public final PathSegment2 addSegmentWithValues(int index, int operationType, float parameter) {
		ColorTransformOperation op = new ColorTransformOperation(operationType, parameter);
		items.insertItem(index, op);
		incrementVersion();
		return op;
	}

	public final void removeAt(int index) {
		items.removeAt(index);
		incrementVersion();
	}

	public final void clear() {
		items.clear();
		incrementVersion();
	}

	/**
	 * Runs entries in list order, each changing d in place, so order matters: SetAlpha 0.5 then
	 * MultiplyAlpha 0.5 leaves alpha 0.25, while the reverse leaves 0.5. Every entry must be a
	 * ColorTransformOperation for the cast to succeed.
	 */
	final void applyTo(FloatColor d) {
		for (int i = 0; i < items.size(); i++)
			((ColorTransformOperation) items.get_Item(i)).applyTo(d);
	}

	@Override
	public final IGenericEnumerator<PathSegment2> getTypedEnumerator()
	{
		return items.getTypedEnumerator();
	}

	public final void copyTo(SystemArray array, int index) {
		this.items.copyTo(array, index);
	}

	@Override
	public final Object getSyncRoot()
	{
		return this;
	}

	public final PathSegmentList copy() {
		// Each entry is rebuilt through addSegment, so the copy holds new operation objects, its
		// version equals its entry count and it starts with no change handlers.
		ColorTransformList result = new ColorTransformList();
		IGenericEnumerator<PathSegment2> enumerator = this.items.getTypedEnumerator();
		try {
			while (enumerator.hasNext()) {
				ColorTransformOperation segment = (ColorTransformOperation) enumerator.next();
				result.addSegment(segment.getOperationType(), segment.getParameter());
			}
		} finally {
			// Disposes the enumerator if it supports it, even when the loop above throws.
			if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
				((Disposable) enumerator).dispose();
		}
		return result;
	}

	private void incrementVersion() {
		this.version++;
		this.notifyChanged();
	}

	final void notifyChanged() {
		// Needs both the callback and at least one handler; with no subscribers the version still
		// advances but nothing is invoked.
		if (this.changeNotifier != null) {
			if (!this.changeEvent.isEmpty())
				this.changeNotifier.perform();
		}
	}

	final long getVersion() {
		return this.version;
	}
	
	@Override
	public Object cloneT() {
		return copy();	
	}
	
	@Override
	public IEnumerator getEnumerator() {
		return getTypedEnumerator();
	}

	@Override
	public Iterator iterator() {
		return getTypedEnumerator();
	}
}
