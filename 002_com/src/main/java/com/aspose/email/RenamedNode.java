/*
 * Wraps a TimeZoneConverter and replaces only its label: getLabel returns the constructor's label,
 * while the display name, path, depth and children come from the wrapped converter at each call.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

class RenamedNode extends TimeZoneConverter
{
    private final String label;
    private final TimeZoneConverter inner;

    RenamedNode(TimeZoneConverter inner, String label)
    {
        this.label = label;
        this.inner = inner;
    }

    @Override
    String getLabel()
    {
        return label;
    }

    @Override
    String getDisplayName()
    {
        return inner.getDisplayName();
    }

    @Override
    String getPath()
    {
        return inner.getPath();
    }

    @Override
    int getDepth()
    {
        return inner.getDepth();
    }

    @Override
    List<TimeZoneRule> getChildren()
    {
        return inner.getChildren();
    }
}
