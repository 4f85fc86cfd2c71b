/*
 * Holds one value in a circular doubly linked ring owned by a GenericLinkedList, which edits the
 * package-visible links directly.
 */
package com.belvovio.signature.internal.collections.Generic;

public class LinkedListNode<T>
{
    private T value;

    LinkedListNode<T> next;
    LinkedListNode<T> previous;
	private GenericLinkedList<T> list;

    LinkedListNode(GenericLinkedList<T> list, T value)
    {
        this.list = list;
        this.value = value;
        this.next = this;
        this.previous = this;
    }

    LinkedListNode(GenericLinkedList<T> list, T value, LinkedListNode<T> previous, LinkedListNode<T> next)
    {
        this.list = list;
        this.value = value;
        this.previous = previous;
        this.next = next;
        // Splices this node between the given neighbours, which must be non-null.
        previous.next = this;
        next.previous = this;
    }

    void unlink()
    {
        this.previous.next = this.next;
        this.next.previous = this.previous;
        this.previous = null;
        this.next = null;
        // Without an owner, the list's checkNode rejects this node afterwards.
        this.list = null;
    }

    public GenericLinkedList<T> getList()
    {
        return list;
    }

	public LinkedListNode<T> getNext()
	{
        // Null once detached or when next wraps back to the head.
        return (this.list != null && this.next != this.list.head) ? this.next : null;
    }

    public T getValue()
    {
        return this.value;
    }
}
