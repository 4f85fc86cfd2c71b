/*
 * Base for chart elements that carry a version counter. assign moves the element under a new
 * parent and increments the version, and each increment runs the change handler, which executes
 * every task in the notifier's handlers in iteration order. duplicate returns the result of clone
 * and turns CloneNotSupportedException into IllegalStateException.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.util.ChangeNotifier;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

import java.util.Iterator;

public abstract class VersionedElement extends PresentationComponent implements PresentationElement, Cloneable {
	private long version;

	VersionedElement(IChartElement parent) {
		super(parent);
		getHelper().initialize();
	}

	@Override
	void attach() {
	}

	@Override
	Object getTarget() {
		return this;
	}

	abstract PixelGrid transform(PixelGrid grid, ISlide slide, FloatColor color);

	void assign(IChartElement chartParent) {
		setParent(chartParent);

		incrementVersion();
	}

	VersionedElement duplicate() {
		return (VersionedElement) memberwiseClone();
	}

	String getDisplayName(ISlide slideContext, FloatColor color) {
		return ObjectHelper.getType(this).getName();
	}

	@Override
	public final long getVersion() {
		return version;
	}

	private ExportTask changeHandler;

	/**
	 * The initializer block runs while this field is built and sets changeHandler, so
	 * notifyChanged finds it non-null afterwards; changeHandler has no initializer of its own, so
	 * nothing resets it.
	 */
	final ChangeNotifier<ExportTask> changeNotifier = new ChangeNotifier() {

		{
			changeHandler = new ExportTask() {

				@Override
				public void execute() {
					ExportTask handler;
					for (Iterator iterator = handlers.iterator(); iterator.hasNext();
							handler.execute()) {
						handler = (ExportTask) iterator.next();
					}
				}

			};
		}
	};

	final void incrementVersion() {
		version += 1L;
		notifyChanged();
	}

	final void notifyChanged() {
		ExportTask handler = changeHandler;
		if (handler != null) {
			handler.execute();
		}
	}

	protected Object memberwiseClone() {
		try {
			return clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
