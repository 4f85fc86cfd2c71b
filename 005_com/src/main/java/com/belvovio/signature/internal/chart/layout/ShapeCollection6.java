package com.belvovio.signature.internal.chart.layout;

/**
*
Represents a collection of layout objects.
*
*/
public class ShapeCollection6 implements RankedList {
    /**
    
     Gets the number of items in the collection.
    
    */
    @Override
    public final int size() {
        return items.size();
    }
    /**
    
    An object that can be used to synchronize access to the collection.
    
    */
    @Override
    public final Object getSyncRoot() {
        // Locks on the collection object itself.
        return this;
    }
    /**
    
    Copies the elements of the collection to an array.
    <p>
    <param name="array">The one-dimensional array that is the destination of the copied elements. The array must have zero-based indexing.</param>
    <param name="startIndex">The zero-based index in array at which copying begins.</param>
    
    */
    @Override
    public final void copyTo(com.belvovio.signature.internal.chart.layout.slides.ms.System.SystemArray array, int startIndex) {
        items.copyTo(array, startIndex);
    }
    /**
    
     Returns an enumerator that iterates through the collection.
    
    */
    @Override
	public final com.belvovio.signature.internal.chart.layout.slides.collections.Generic.IEnumerator<Ranked> getEnumerator18() {
        return this.items.getEnumerator();
    }

    private com.belvovio.signature.internal.chart.layout.slides.collections.Generic.GenericList<Ranked> items = new com.belvovio.signature.internal.chart.layout.slides.collections.Generic.GenericList<Ranked>();

    ShapeCollection6() {
    }

    /**
     * Items enumerate in the order they were added.
     */
    final void add(Ranked shape) {
        this.items.addItem(shape);
    }

	/**
	 * Both views delegate to getEnumerator18 and yield the same items.
	 */
	@Override
	public com.belvovio.signature.internal.chart.layout.slides.collections.Enumerator getEnumerator() {
		return getEnumerator18();
	}
	
	@Override
	public java.util.Iterator iterator() {
		return getEnumerator18();
	}
}
