/*
 * Base for parsed formulas: subclasses compute a double from a StateSnapshot, and the formula text
 * is kept as the source.
 */
package com.belvovio.signature.internal.fields;

abstract class Formula implements Cloneable
{
    private String source;

    public abstract double calculate(StateSnapshot values);

    /**
     * Shallow copy: the clone shares the source string and any fields that subclasses hold by
     * reference.
     */
    final Formula copy()
    {
        return (Formula) memberwiseClone();
    }

    public final String getSource()
    {
        return this.source;
    }

    public final void setSource(String source)
    {
        this.source = source;
    }

    private Object memberwiseClone()
    {
        try {
            // Since the class implements Cloneable this does not throw in practice; the checked
            // exception is rethrown unchecked.
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
