package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.impl.util.Operators;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
*
Represents a collection of nodes.
*
*/
public class NodeCollection implements TextSourceList {
    /**
    
    Gets the number of nodes in the collection. 
    <p>
    The number of nodes in the collection. Empty collection return 0.
    
    */
    @Override
    public final int size() {
        return nodes.size();
    }
    /**
    
    Returns an enumerator that iterates through the collection.
    
    */
    @Override
	public final com.belvovio.signature.internal.chart.layout.slides.collections.Generic.IEnumerator<TextSource> getNodeEnumerator() {
        return nodes.getEnumerator();
    }
    /**
    
    Copies the elements of the collection to an array.
    <p>
    <param name="array">The one-dimensional array that is the destination of the copied elements. The array must have zero-based indexing.</param>
    <param name="arrayIndex">The zero-based index in array at which copying begins.</param>
    
    */
    @Override
    public final void copyTo(com.belvovio.signature.internal.chart.layout.slides.ms.System.SystemArray array, int arrayIndex) {
        this.nodes.copyTo(array, arrayIndex);
    }
    /**
    
    An object that can be used to synchronize access to the collection.
    
    */
    @Override
	public final Object getSyncRoot() {
        // Locks on the collection object itself, so code that synchronizes on getSyncRoot and code
        // that synchronizes on this collection share one monitor.
        return this;
    }
    /**
     * The node whose descendants this collection lists. createChild and rebuild both read from it.
     */
    private TreeNode owner;
    NodeCollection(TreeNode owner) {
        this.owner = owner;
    }
    private com.belvovio.signature.internal.chart.layout.slides.collections.Generic.GenericList<TextSource> nodes = new com.belvovio.signature.internal.chart.layout.slides.collections.Generic.GenericList<TextSource>();

    /**
     * The new node gets owner as its parent and owner.getOwner() as its second argument. It is
     * appended to the list returned by owner.getTextSourceList(), which need not be this instance.
     */
    final TreeNode createChild(ShapeWrapper idBefore, ShapeWrapper backStyle, ShapeWrapper defaultStyle) {
        TreeNode newNode = new TreeNode(owner, owner.getOwner());
        newNode.setPrimaryStyle(idBefore);
        newNode.setSecondaryStyle(backStyle);
        newNode.setTertiaryStyle(defaultStyle);
        ((NodeCollection) owner.getTextSourceList()).nodes.addItem(newNode);
        return newNode;
    }  
    /**
     * Rebuilds the list from scratch. Clearing first keeps nodes from an earlier rebuild from
     * appearing twice.
     */
    final void rebuild() {
        this.nodes.clear();
        this.collectNodes(owner);
    }
    
    // Adds all descendants of the given node, depth first.
    private void collectNodes(TextSource node) {
        Iterator iterator = node.getTextSourceList().getNodeEnumerator();
        try {
            while (iterator.hasNext()) {
                TextSource child = (TextSource) iterator.next();
                nodes.addItem(child);
                this.collectNodes(child);
            }
        } finally {
            // Runs even if a nested call throws, so every iterator opened along the recursion is
            // disposed.
            if (Operators.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
    
	@Override
	public com.belvovio.signature.internal.chart.layout.slides.collections.Enumerator getEnumerator() {
		return this.getNodeEnumerator();
	}
	
	@Override
	public java.util.Iterator iterator() {
		return this.getNodeEnumerator();
	}
}
