/*
 * Compares linked objects for equality and hashing. Two items are equal when they refer to the
 * identical linked source, have equal link paths (null-safe), and have link target lists whose
 * shapes are equal index by index. The hash combines the same three parts in the same order.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class ShapeEqualityComparer extends AbstractEqualityComparer {

    public static final ShapeEqualityComparer INSTANCE = new ShapeEqualityComparer();

    protected boolean itemsEqual(LinkedObject x, LinkedObject y) {
        // The source is compared by reference, not by equals, so two equal but distinct source
        // objects make the items unequal.
        return ObjectHelper.referenceEquals(x.getLinkedSource(), y.getLinkedSource()) && StringUtils.equalsNullSafe(x.getLinkPathLong(), y.getLinkPathLong()) && listsEqual(x.getLinkTarget(), y.getLinkTarget());
    }

    @Override
    protected int hashCodeCore(Object obj) {
        return hashItem((LinkedObject) obj);
    }

    @Override
    protected boolean equalsCore(Object x, Object y) {
        return itemsEqual((LinkedObject) x, (LinkedObject) y);
    }
    
    protected int hashItem(LinkedObject obj) {
        // Seed -324743029 and multiplier 486187739 mix source, path and target-list hashes in a
        // fixed order; int overflow wraps silently.
        return ((-324743029 + hashOf(obj.getLinkedSource())) * 486187739 + hashOf(obj.getLinkPathLong())) * 486187739 + listHash(obj.getLinkTarget());
    }

    private boolean listsEqual(ShapeFactory5 x, ShapeFactory5 y)
    {
        if (x == null && y == null)
        {
            return true;
        }

        // Reached only when not both are null, so a single null list means unequal, and a null
        // list never equals an empty one.
        if (x == null | y == null)
        {
            return false;
        }

        if (x.size() != y.size())
        {
            return false;
        }

        for (int i = 0; i < x.size(); i++)
        {
            if (!ArrayHelper.objectEquals(x.getShape(i), y.getShape(i)))
            {
                return false;
            }
        }

        return true;
    }

    private int listHash(ShapeFactory5 list)
    {
        // A null list hashes to 0 while an empty list hashes to 17, which keeps null and empty
        // apart just as listsEqual does.
        if (list == null)
        {
            return 0;
        }

        int hash = 17;
        for (int i = 0; i < list.size(); i++)
        {
            // Order matters: the same shapes in a different order usually give a different hash,
            // matching the index-by-index comparison.
            hash = hash * 486187739 + list.getShape(i).hashCode();
        }

        return hash;
    }

}
