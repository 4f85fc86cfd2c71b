/*
 * Gives channels a base that reaches shared render state and document context through owner, then
 * connection, then value. dispatch forwards a message only when a listener is set.
 */
package com.belvovio.signature.internal.fields;

abstract class ChannelBase
{
    private LayoutNode listener;

    /**
     * Returns null here, so every accessor that goes through getConnection fails unless a subclass
     * overrides getOwner. setOwner likewise ignores its value.
     */
    Chart getOwner()
    {
        return null;
    }

    ListLevels getConnection()
    {
        return this.getOwner().getConnection();
    }

    RenderSettings getState()
    {
        return this.getConnection().getState();
    }

    void setState(RenderSettings value)
    {
        this.getConnection().setState(value);
    }

    final DocumentSettings2 getDocumentContext()
    {
        return (DocumentSettings2) this.getConnection().getSectionLayout().getLayoutInfo();
    }

    abstract boolean isConnected();

    void setOwner(Chart value)
    {
    }

    abstract void setActive(boolean value);

    void dispatch(Object message, PendingInvocation block)
    {
        if (null != this.getListener())
        {
            this.getListener().dispatch(message, block);
        }
    }

    /**
     * Asynchronous messages are refused unless a subclass overrides this.
     */
    void dispatchAsync(Object message, PendingInvocation asyncBlock) throws Exception
    {
        throw new UnsupportedOperationException("Async message not handled.");
    }

    LayoutNode getListener()
    {
        return this.listener;
    }

    void setListener(LayoutNode value)
    {
        this.listener = value;
    }
}
