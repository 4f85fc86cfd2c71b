package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.ArrayList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.chart.layout.impl.lang.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;
import java.util.Iterator;

/**
 * Represents the MasterSlide collection in a presentation.
 */
public final class MasterSlideCollection implements IChartElement, MasterSlideList
{
	ArrayList<MasterSlide> masters;
	private Presentation2 presentation;
	
	MasterSlideCollection(Presentation2 presentation)
	{
		this.presentation = presentation;
		this.masters = new ArrayList<MasterSlide>();
	}
	
	/**
	 * Returns the number of elements of a collection.
     *
	 * @return the int value.
	 */
	@Override
	public final int size()
	{
		return this.masters.size();
	}
	
	/**
	 * Gets the element of the collection at a particular position.
     *
	 * @param index the int value.
     *
	 * @return the {@link MasterSlide} value.
	 */
	@Override
	public final MasterSlide getMasterAt(int index)
	{
		return this.masters.get_Item(index);
	}
	
	final void addMaster(MasterSlide value)
	{
		this.masters.addItem(value);
	}
	
	/**
	 * Creates an empty master owned by this collection and appends it at the end.
	 */
	final MasterSlide addNewMaster()
	{
		LayoutCollection copy = new LayoutCollection(this);
		this.masters.addItem(copy);
		return copy;
	}
	
	/**
	 * Adds clone of MasterSlide to the MasterSlide collection.
     *
	 * @param masterSlide The MasterSlide.
     *
	 * @return The copy of MasterSlide.
	 */
	@Override
	public final MasterSlide addMasterCopy(MasterSlide masterSlide)
	{
		// masterSlide must be a LayoutCollection, or the cast throws. The copy is always attached
		// to the presentation.
		return this.copyMaster((LayoutCollection)masterSlide, true);
	}
	
	/**
	 * Within the same presentation the clone is returned as it is. From another presentation, the
	 * master and each layout adopt the source's resources and are rescaled to this presentation's
	 * slide size.
	 */
	final LayoutCollection copyMaster(LayoutCollection source, boolean attachToPresentation)
	{
		LayoutCollection cloned = null;
		if (source.getPresentation() == this.presentation)
		{
			cloned = (LayoutCollection)MasterCopier.cloneMaster(this.presentation, source, attachToPresentation);
		}
		else
		{
			cloned = (LayoutCollection)MasterCopier.cloneMaster(this.presentation, source, attachToPresentation);
			cloned.adoptFrom(source.getPresentation().getResourceContext());
			for (int i = 0; i < cloned.shapes.size(); i++)
			{
				((LayoutSlide)cloned.shapes.getLayoutNode(i)).adoptFrom(source.getPresentation().getResourceContext());
			}
			// Factors are target size over source size. For example, a 720-wide source copied into
			// a 960-wide presentation gives scaleX = 1.333.
			final float scaleX = ((SlideSize)this.presentation.getSlideSize()).getSizeValue().getWidth() / ((SlideSize)source.getPresentation().getSlideSize()).getSizeValue().getWidth();
			final float scaleY = ((SlideSize)this.presentation.getSlideSize()).getSizeValue().getHeight() / ((SlideSize)source.getPresentation().getSlideSize()).getSizeValue().getHeight();
			Iterator dispose_shape = cloned.getShapes().getEnumerator();

			try
            {
                while (dispose_shape.hasNext())
                {
                    // Layouts are rescaled one by one, before the master itself.
                    SmartArtNode shape = (SmartArtNode)dispose_shape.next();
                    ((ArrayUtil)shape).rescale(scaleX, scaleY);
                }
            }
			finally
            {
                if (TypeHelper.isInstanceOf(dispose_shape, Disposable.class))
                {
                    ((Disposable)dispose_shape).dispose();
                }
            }
			cloned.rescale(scaleX, scaleY);
		}
		return cloned;
	}
	
	/**
	 * Returns the copy cached under the source's unique id. A missing entry, or a holder that
	 * yields null, makes a new copy that replaces the entry, so one source maps to one copy while
	 * it is held.
	 */
	final MasterSlide getOrCopyMaster(MasterSlide source, boolean attachToPresentation)
	{
		LayoutCollection typedSrc = (LayoutCollection)source;
		long id = typedSrc.getUniqueId();
		WeakReferenceHolder holder = null;
		
		if (this.presentation.idMap.containsKey(id))
		{
			holder = this.presentation.idMap.get_Item(id);
		}
		LayoutCollection res = holder == null ? null : (LayoutCollection)holder.get();
		if (res == null)
		{
			res = this.copyMaster(typedSrc, attachToPresentation);
			this.presentation.idMap.set_Item(id, new WeakReferenceHolder<>(res));
		}
		
		return res;
	}
	
	/**
	 * Copies the elements of the collection to an array.
     *
	 * @param array The one-dimensional array that is the destination of the elements copied from the collection.
	 * @param arrayIndex A 32-bit integer that represents the index in array at which copying begins.
	 */
	@Override
	public final void copyTo(SystemArray array, int arrayIndex)
	{
		this.masters.copyTo(array, arrayIndex);
	}
	
	/**
	 * Gets object that can be used to synchronize access to the collection.
     *
	 */
	@Override
	public final Object getSyncRoot()
	{
		// The collection itself serves as the lock object.
		return this;
	}
	
	/**
	 * Returns an enumerator that can iterate through the collection.
     *
	 * @return the enumerator.
	 */
	@Override
	public final IEnumerator<MasterSlide> getEnumerator()
	{
		return this.masters.getGenericEnumerator();
	}
	
	/**
	 * Gets a presentation to which collection belongs.
     *
	 * @return the {@link IChartElement} value.
	 */
	@Override
	public final IChartElement getParent()
	{
		return this.presentation;
	}
	
	@Override
	public com.belvovio.signature.internal.chart.layout.collections.IEnumerator getIteratorInternal()
	{
		return getEnumerator();
	}
	
	@Override
	public Iterator iterator()
	{
		return this.getEnumerator();
	}	
}
