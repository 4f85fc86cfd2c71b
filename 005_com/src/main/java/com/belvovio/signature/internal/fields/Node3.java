/*
 * Base for nodes of the HTML output tree: each holds its owning element and its previous and next
 * siblings, which ChildList sets and clears as it adds, inserts and removes, and each subclass
 * writes itself through an XhtmlDocumentWriter.
 */
package com.belvovio.signature.internal.fields;

abstract class Node3 implements Cloneable
{
    private Element3 owner;
    private Node3 previous;
    private Node3 next;
    
    abstract void write(final XhtmlDocumentWriter p0) throws Exception;
    
    final Element3 getOwner()
    {
        return this.owner;
    }
    
    final void setOwner(final Element3 element3)
    {
        this.owner = element3;
    }
    
    final Node3 getNext()
    {
        return this.next;
    }
    
    final void setNext(final Node3 node3)
    {
        this.next = node3;
    }
    
    final Node3 getPrevious()
    {
        return this.previous;
    }
    
    final void setPrevious(final Node3 node3)
    {
        this.previous = node3;
    }
}
