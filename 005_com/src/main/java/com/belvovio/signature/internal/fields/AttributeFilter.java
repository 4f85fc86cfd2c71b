/*
 * Subclasses implement apply, and filterNode calls it only when both nodes are runs, after it
 * expands the target run's direct properties and removes key 14 from them. removeAllowedFrom
 * deletes from a destination run each key of a source run that isCopyableValue accepts. A key is
 * accepted when it is excluded, when its value equals the style value, or when its value is a
 * BoolExpr that the run's style marks TRUE or that equals the value from the style looked up at
 * construction. That looked-up style may be null, and then matchesAttributeValue always returns
 * false.
 */
package com.belvovio.signature.internal.fields;

/// <summary>
/// Base for filters that compare run properties with the values of a style.
/// </summary>
abstract class AttributeFilter
{
    private Style attributes;

    protected AttributeFilter(int attributeKey, StyleCollection styles)
    {
        // The result can be null, and matchesAttributeValue checks for that.
        attributes = styles.findStyleByIdentifier(attributeKey, true);
    }

    protected abstract void apply(Run source, Run target) throws Exception;

    protected final Node4 filterNode(Node4 referenceNode, Node4 application) throws Exception
    {
        // Pairs that are not both runs come back unchanged, without apply being called.
        if (!(referenceNode instanceof Run && application instanceof Run))
            return application;

        Run run = (Run) application;

        run.getDirectProperties().expand();

        run.getDirectProperties().remove(14);

        this.apply((Run) referenceNode, run);

        return run;
    }

    protected final void removeAllowedFrom(Run run, Run destinationRun)
    {
        // Keys are gathered before any removal so that the loop never changes the collection it is
        // indexing, even when the two runs are the same; -1 marks a key that is kept.
        int[] attributesToDelete = new int[run.getDirectProperties().getCount()];

        for (int i = 0; i < run.getDirectProperties().getCount(); i++)
        {
            int key = run.getDirectProperties().keyAt(i);

            attributesToDelete[i] = isCopyableValue(key, run.getDirectProperties().getLocalValue(key), run) ? key : -1;
        }

        for (int key : attributesToDelete)
            if (key != -1)
                destinationRun.getDirectProperties().remove(key);
    }

    protected boolean isCopyableValue(int key, Object value, Run origin)
    {
        // Keys 190, 350 and 50 always count as copyable, before any style lookup.
        if (isExcludedKey(key))
            return true;

        Object stylePropertyValue = ContentUtils.getStyleValue(origin, key);

        // Integers are compared by value, so two distinct boxed instances holding the same number
        // still match.
        if (value instanceof Integer && stylePropertyValue instanceof Integer)
        {
            if (((Integer) value).intValue() == ((Integer) stylePropertyValue).intValue())
                return true;
        }
        else
        {
            // The run's local value must be non-null here, because equals is called on it.
            if (value.equals(stylePropertyValue))
                return true;
        }

        if (value instanceof BoolExpr)
        {
            BoolExpr isExpressed = (BoolExpr) ContentUtils.getStyle(origin).getAttribute(key, false);

            if (isExpressed == BoolExpr.TRUE || matchesAttributeValue(key, origin))
                return true;
        }

        return false;
    }

    protected static boolean isExcludedKey(int key)
    {
        switch (key)
        {
            case 190:
            case 350:
            case 50:
                return true;
            default:
                return false;
        }
    }

    protected final boolean matchesAttributeValue(int key, Run entry)
    {
        if (attributes == null)
            return false;

        Object styleValue = attributes.getAttribute(key, true);

        Object value = entry.getResolvedProperties().getValue(key);

        // The resolved value must be non-null, because equals is called on it.
        return value.equals(styleValue);
    }

    protected final Style getAttributes()
    {
        return attributes;
    }
}
