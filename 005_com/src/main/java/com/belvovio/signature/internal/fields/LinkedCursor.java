package com.belvovio.signature.internal.fields;

/// <summary>
/// Cursor over a linked indexed list.
/// </summary>
final class LinkedCursor
{
	/**
	 * Head-to-tail steps follow getParent, and tail-to-head steps follow getNextSibling. The head
	 * has no next sibling and the tail no parent. Nodes stay in ascending index, then level, order
	 * from head to tail.
	 */
	private ListEndpoints bounds;
	
	private IndexedNode2 current;
	
	private IndexedNode2 previous;
	
	LinkedCursor()
	{
		bounds = new ListEndpoints();
	}
	
    private LinkedCursor(LinkedCursor other)
    {
    	// The copy shares bounds, so both cursors see one list while moving independently.
    	bounds = other.bounds;
    	current = other.current;
    	previous = other.previous;
    }
    
	final void reset()
	{
		previous = null;
		current = null;
	}

	final IndexedNode2 getCurrentValid()
	{
		if (current == null)
		{
		    return null;
		}

		// A leaf is treated as not in the list. The cursor climbs through getParent to the first
		// non-leaf node, or to null.
		if (current.isLeaf())
		{
			while (current != null && current.isLeaf())
			{
				current = current.getParent();
			}

			previous = current == null ? (null) : current.getNextSibling();
		}

		return current;
	}

	final IndexedNode2 getNextNode()
	{
		if (current == null)
		{
		    return null;
		}

		return current.getParent();
	}

	final boolean moveNext()
	{
		if (isEmpty())
		{
		    return false;
		}

		// Null current with null previous is before the start, so the first node is entered. With
		// previous set, the cursor is past the end and stays there.
		if (current == null)
		{
			if (previous == null)
			{
				return moveFirst();
			}

			return false;
		}

		previous = current;

		current = current.getParent();

		if (current != null)
		{
			return true;
		}

		return false;
	}

	final boolean movePrevious()
	{
		if (isEmpty())
		{
		    return false;
		}

		if (current != null && current.getNextSibling() != previous)
		{
			previous = current.getNextSibling();
		}

		// Stepping back from the head resets to the before-start state and returns false.
		if (previous == null)
		{
		    if (current == null)
		    {
		        return false;
		    }
		    else
		    {
		        reset();
		        return false;
		    }
		}

		current = previous;

		previous = previous.getNextSibling();
		return true;
	}

	final boolean moveFirst()
	{
		if (isEmpty())
		{
		    return false;
		}

		current = bounds.getHead();
		previous = null;
		return true;
	}

	final boolean moveLast()
	{
		if (isEmpty())
		{
		    return false;
		}

		current = bounds.getTail();
		previous = current.getNextSibling();
		return true;
	}

	final void moveTo(IndexedNode2 item)
	{
		if (!tryMoveTo(item))
		{
		    throw new IllegalStateException("Object is not in the list.");
		}
	}

	final boolean tryMoveTo(IndexedNode2 entity)
	{
		// Leaf nodes are not in the list, so the cursor never lands on them.
		if (entity.isLeaf())
		{
		    return false;
		}

		current = entity;
		previous = current.getNextSibling();
		return true;
	}

	final boolean isFirst()
	{
		if (current == null)
		{
		    throw new IllegalStateException("There is no current object.");
		}

		if (current == bounds.getHead())
		{
		    return true;
		}

		return false;
	}

	final boolean isLast()
	{
		if (current == null)
		{
		    throw new IllegalStateException("There is no current object.");
		}

		if (current == bounds.getTail())
		{
		    return true;
		}

		return false;
	}

	final boolean isOutside()
	{
		if (current == null)
		{
		    return true;
		}

		return false;
	}

	final boolean isEmpty()
	{
		if (bounds.getHead() == null)
		{
		    return true;
		}

		return false;
	}

	final boolean isAfterEnd()
	{
		if (current == null && previous != null)
		{
		    return true;
		}

		return false;
	}

	/**
	 * Inserts an newly created object to the beginning of the list. Empty list.
	 * 
	 * @param item The node to be inserted to list.
	 */
	private void insertFirst(IndexedNode2 item)
	{
		// set index for the item
		item.setIndex(bounds.getNextIndex());

		// set head for the list
		bounds.setHead(item);
		// set tail for the list
		bounds.setTail(item);

		// Current stays null with previous set, so after the first insert the cursor reports
		// isAfterEnd.
		this.previous = item;
	}

	/**
	 * Inserts newly created object before current. When list is empty method
	 * will insert the item to the list.
	 * 
	 * @param item The node to be inserted to list.
	 */
	final void insertBefore(IndexedNode2 item)
	{
		if (!item.isLeaf())
		{
		    throw new IllegalStateException("An object already included into list.");
		}

		if (isEmpty())
		{
			insertFirst(item);
			return;
		}

		if (current == null)
		{
		    throw new IllegalStateException("There is no current object.");
		}

		item.setNextSibling(current.getNextSibling());

		current.setNextSibling(item);

		item.addChild(current);


		// No head-side neighbour means current was the head. The new head takes current's index
		// minus 1, for example 0 becomes -1.
		if (item.getNextSibling() == null)
		{
			item.setIndex(item.getParent().getIndex() - 1);
			bounds.setHead(item);
		}
		else
		{
			item.getNextSibling().addChild(item);

			// With a gap, for example neighbours 3 and 7, the item takes 4. Without one, for
			// example 3 and 4, it shares 3 one level higher, and reindexSuccessors restores strict
			// order.
			if (item.getParent().getIndex() > item.getNextSibling().getIndex() + 1)
			{
				// Reindexing can be skipped if indexes have some spare distance.
				item.setIndex(item.getNextSibling().getIndex() + 1);
			}
			else
			{
				// Double indexing item and next sibling node.
				item.setIndex(item.getNextSibling().getIndex());
				item.setLevel(item.getNextSibling().getLevel() + 1);

				// Double index will push all parent's indexes and levels update.
				reindexSuccessors(item);
			}
		}

		previous = current.getNextSibling();
	}

	/**
	 * Inserts newly created node after current. When there is no current node,
	 * the item is inserted as the first one.
	 * 
	 * @param item The node to be inserted to list.
	 */
	final boolean insertAfter(IndexedNode2 item)
	{
		if (!item.isLeaf())
		{
		    throw new IllegalStateException("An object already included into list.");
		}

		if (current == null && isEmpty())
		{
			insertFirst(item);
		}
		else if (current == null)
		{
			LinkedCursor first = duplicate();
			first.moveFirst();
			first.insertBefore(item);
		}
		else
		{
			// cache for the parent
			IndexedNode2 parent = current.getParent();
			// set new item to be a parent for the current
			current.addChild(item);
			// set current node to be next sibling for the item
			item.setNextSibling(current);

			// set item as parent for former parent
			item.addChild(parent);

			// Appending after the tail draws a fresh counter index, which exceeds every index
			// handed out so far.
			if (parent == null)
			{
				bounds.setTail(item);
				// set new index for the item.
				item.setIndex(bounds.getNextIndex());
			}
			else
			{
				// set next sibling for the former parent
				parent.setNextSibling(item);

				if (parent.getIndex() > current.getIndex() + 1)
				{
					// Reindexing can be skipped if indexes have some spare distance.
					item.setIndex(current.getIndex() + 1);
				}
				else
				{
					// Double indexing item and next sibling node.
					item.setIndex(current.getIndex());
					item.setLevel(current.getLevel() + 1);

					// Double index will push all parent's indexes and levels update.
					reindexSuccessors(item);
				}
			}
		}

		return true;
	}

	final void removeCurrent()
	{
		if (current == null)
		{
		    return;
		}

		// Neighbours are relinked before prune(). Removing the tail leaves the cursor past the
		// end, and removing the only node leaves it before the start.
		IndexedNode2 nextSibling = current.getNextSibling();
		IndexedNode2 parent = current.getParent();

		// Correct collection bounds
		if (nextSibling == null)
		{
		    bounds.setHead(parent);
		}
		else
		{
		    nextSibling.addChild(parent);
		}

		if (parent == null)
		{
		    bounds.setTail(nextSibling);
		}
		else
		{
		    parent.setNextSibling(nextSibling);
		}

		current.prune();

		current = parent;
		previous = nextSibling;
	}

	final LinkedCursor duplicate()
	{
		return new LinkedCursor(this);
	}

	private static void reindexSuccessors(IndexedNode2 node)
	{
		IndexedNode2 child = node;

		// Double index will push all parent's indexes and levels update.
		while (child.getParent() != null && 
				   (child.getIndex() == child.getParent().getIndex()) && 
				   (child.getLevel() == child.getParent().getLevel()))
		{
			// An equal index and level with the tail-side neighbour would break the order, so that
			// neighbour moves one level up and the check repeats along the chain.
			child.getParent().setLevel(child.getParent().getLevel() + 1);
			child = child.getParent();
		}
	}
	

}
