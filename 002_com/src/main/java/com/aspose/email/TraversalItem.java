/*
 * Traversal entry whose constructors fill different fields: a message and error code through the
 * base, optionally a start and end tick range, or an error number with an inner exception. Fields
 * a constructor leaves unset keep 0 or null, and the level starts at 0.
 */
package com.aspose.email;

class TraversalItem extends TraversalItemBase
{
    private long startTicks;
    private long endTicks;
    private int errorNumber;
    private int level = 0;

    TraversalAsposeException innerException;

    TraversalItem(String message, int errorCode, long startTicks, long endTicks)
    {
        super(message, errorCode);
        this.startTicks = startTicks;
        this.endTicks = endTicks;
    }

    /**
     * No base constructor with a message runs here, so the ticks stay 0 and only the error number
     * and inner exception are set.
     */
    TraversalItem(int errorNumber, TraversalAsposeException innerException)
    {
        this.errorNumber = errorNumber;
        this.innerException = innerException;
    }

    protected TraversalItem()
    {
    }

    public TraversalItem(String message, int errorCode)
    {
        super(message, errorCode);
    }

    final long getStartTicks()
    {
        return this.startTicks;
    }

    final long getEndTicks()
    {
        return this.endTicks;
    }

    public final int getLevel()
    {
        return this.level;
    }

    public final void setLevel(int value)
    {
        this.level = value;
    }
}
