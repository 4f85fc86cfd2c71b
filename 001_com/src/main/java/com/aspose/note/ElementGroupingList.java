/*
 * Collects layout elements, merges those that meet a proximity test into composite groups, and
 * hands them out ordered by Y. Each add scans the current list and unlinks every item that passes
 * the test against the new element. It then appends one new group holding those items plus the new
 * element. An element that passes against nothing is appended on its own.
 */
package com.aspose.note;

import com.aspose.note.internal.runtime.Comparer;
import com.aspose.note.internal.runtime.FloatMath;
import com.aspose.note.internal.runtime.NumberComparer;
import com.aspose.note.internal.types.TypeHelper;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;
import com.aspose.note.system.collections.Generic.LinkedList;
import com.aspose.note.system.collections.Generic.LinkedListNode;
import com.aspose.note.system.collections.Generic.List;

class ElementGroupingList
{
    private final LinkedList<LayoutElement> elements;

    public ElementGroupingList()
    {
        this.elements = new LinkedList<LayoutElement>();
    }

    public void add(LayoutElement element)
    {
        LinkedListNode<LayoutElement> node = elements.getFirst();
        List<LayoutElement> groupedList = new List<LayoutElement>();

        while (node != null)
        {
            LayoutElement curItem = node.getValue();

            // An item is merged when its X is greater than the new element's Y plus the tolerance
            // and its Y is less than the new element's X minus the tolerance. An item is also
            // merged when overlaps reports a shared value within the tolerance.
            if ((curItem.getX() > element.getY() + PaperSizes.TOLERANCE && curItem.getY() < element.getX() - PaperSizes.TOLERANCE) || overlaps(curItem, element))
            {
                // A matched group contributes its children rather than itself, so merged groups
                // are flattened by one level.
                CompositeGroup curGroup = TypeHelper.castOrNull(curItem, CompositeGroup.class);
                if (curGroup != null)
                    groupedList.addRange(curGroup.getChildren());
                else
                    groupedList.addItem(curItem);

                // The next node is captured before the current one is unlinked, so the walk
                // carries on from the right place.
                LinkedListNode<LayoutElement> nextNode = node.getNext();
                elements.remove(node);
                node = nextNode;
            }
            else
            {
                node = node.getNext();
            }
        }

        // No item matched, so the element is appended unchanged and no group is created.
        if (groupedList.size() == 0)
            elements.addLast(element);
        else
        {
            CompositeGroup newGroup = new CompositeGroup();

            for (LayoutElement elem : groupedList)
                newGroup.add(elem);

            // The new element goes last in the group, after the merged items in their list order.
            newGroup.add(element);
            elements.addLast(newGroup);
        }

    }

    public IGenericEnumerable<LayoutElement> getElements()
    {
        // Sorting works on a new list, so the internal list keeps its insertion order.
        List<LayoutElement> ordered = new List<LayoutElement>(elements);
        ordered.sort(new Comparer<LayoutElement>()
        {
            @Override
            public int compareItems(LayoutElement o1, LayoutElement o2)
            {
                return NumberComparer.compare(o1.getY(), o2.getY());
            }
        });

        return ordered;
    }

    /**
     * Two elements count as overlapping when either one has its Y within the tolerance of its own
     * X, and that value is also within the tolerance of the other element's Y or X. For example,
     * elem1 with Y=5 and X=5 against elem2 with Y=5 and X=9 returns true through firstContains.
     */
    private boolean overlaps(LayoutElement elem1, LayoutElement elem2)
    {
        boolean checkElement1 = FloatMath.abs(elem1.getY() - elem1.getX()) < PaperSizes.TOLERANCE;

        if (checkElement1)
        {
            boolean firstContains = FloatMath.abs(elem1.getY() - elem2.getY()) < PaperSizes.TOLERANCE;
            boolean secondContains = FloatMath.abs(elem1.getY() - elem2.getX()) < PaperSizes.TOLERANCE;

            if (firstContains || secondContains)
                return true;
        }

        boolean checkElement2 = FloatMath.abs(elem2.getY() - elem2.getX()) < PaperSizes.TOLERANCE;

        if (checkElement2)
        {
            boolean firstContains = FloatMath.abs(elem2.getY() - elem1.getY()) < PaperSizes.TOLERANCE;
            boolean secondContains = FloatMath.abs(elem2.getY() - elem1.getX()) < PaperSizes.TOLERANCE;

            if (firstContains || secondContains)
                return true;
        }

        return false;
    }

}
