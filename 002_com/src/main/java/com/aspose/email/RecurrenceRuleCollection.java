/*
 * Keeps an ordered list of RecurrenceRule objects with index access, plus an equality test that
 * ignores order but counts duplicates. The typed equals compares against a throwaway copy made
 * with the copy constructor and removes each matched rule from that copy.
 */
package com.aspose.email;

import com.aspose.email.internal.common.ObjectHelper;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.system.collections.objectmodel.Collection;

public class RecurrenceRuleCollection extends Collection<RecurrenceRule>
{

    RecurrenceRuleCollection()
    {
    }

    /**
     * Copies the rule references into this collection's own backing list, so removals from the
     * copy do not touch the source.
     */
    RecurrenceRuleCollection(RecurrenceRuleCollection collection)
    {
        for (RecurrenceRule recurrenceRule : collection)
        {
            this.get_Items().addItem(recurrenceRule);
        }
    }

    public final RecurrenceRule add()
    {
        RecurrenceRule result = new RecurrenceRule();
        this.add(result);
        return result;
    }

    public final int add(RecurrenceRule item)
    {
        this.get_Items().addItem(item);

        return this.get_Items().indexOfItem(item);

    }

    public RecurrenceRule get(int index)
    {
        return get_Item(index);
    }
    public void set(int index, RecurrenceRule value)
    {
        set_Item(index, value);
    }


    public boolean equals(RecurrenceRuleCollection other)
    {
        if (ObjectHelper.referenceEquals(null, other))
        {
            return false;
        }
        else if (ObjectHelper.referenceEquals(this, other))
        {
            return true;
        }
        else if (this.size() != other.size())
        {
            return false;
        }

        // Each matched rule is removed from the copy so duplicates are compared one to one
        RecurrenceRuleCollection clone = new RecurrenceRuleCollection(other);
        // Example: [A, A, B] against [A, B, B]. The first A removes A from the copy, leaving [B,
        // B]. The second A then finds no match, so the result is false.
        for (int i = 0; i < this.size(); i++)
        {
            boolean found = false;
            for (int j = 0; j < clone.size(); j++)
            {
                if (this.get_Item(i).equals(clone.get_Item(j)))
                {
                    found = true;
                    clone.removeAt(j);
                    break;
                }
            }

            if (found == false)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Delegates to the typed overload only when obj has this class's type; a null or other-typed
     * obj gives false.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        else if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        else if (ObjectHelper.getType(obj) != ObjectConverter.typeOf(RecurrenceRuleCollection.class))
        {
            return false;
        }
        else
        {
            return this.equals((RecurrenceRuleCollection)obj);
        }
    }

    /**
     * A constant gives collections holding the same rules in a different order equal hash codes.
     */
    @Override
    public int hashCode()
    {
        return 0;
    }
}
