/*
 * Shape2 built from a GroupReference that also keeps a GroupContainer, returned unchanged by both
 * getters.
 */
package com.belvovio.signature.internal.biff.records;

public class HandleHolder extends Shape2
{
    HandleHolder(GroupReference group, GroupContainer shape)
    {
        super(group, 5, group);
        //set shape
        this.handle = shape;
    }

    GroupContainer getHandle()
    {
        return this.handle;
    }

    private GroupContainer handle;

    public GroupContainer getCurrentHandle()
    {
        return this.handle;
    }
}
