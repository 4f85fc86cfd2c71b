package com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection;

/// <summary>
/// Abstract base class for event members.
/// </summary>
public abstract class EventInfo extends MemberInfo {
    /// <summary>
    /// Gets the Event member type flag.
    /// </summary>
    @Override
    public int getMemberType() {
        // 2 matches the Event constant in MemberTypes.
        return 2;
    }

    protected EventInfo() {
    }
}
