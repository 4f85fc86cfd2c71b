/*
 * Abstract base for elements that expose string and numeric properties and a list of named
 * children. Subclasses must supply the abstract accessors. The other getters return neutral values
 * (0, null or NaN), and the setters ignore their input unless a subclass overrides them. findChild
 * searches the children by name, and resolveBoolean maps an integer code to a boolean.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;

public abstract class ElementContainer extends ShapeElementBase
{
    public abstract String getId();
    public abstract void setId(String value);
    public abstract String getName();
    public abstract void setName(String value);
    public abstract String getType();
    public abstract String getValue();
    public abstract void setValue(String value);
    public abstract void setKind(int value);
    public abstract void setMode(int value);
    public abstract int getKind();
    public abstract void setSize(int value);
    public abstract String getTitle();
    public abstract void setTitle(String value);
    public abstract NamedChoice[] getChildren();
    public abstract NamedChoice.CreatorDelegate getChildFactory();
    public int getPriority()
    {
        return 0;
    }
    public void setPriority(int value)
    {
    }
    public int getDepth()
    {
        return 0;
    }
    public void setDepth(int value)
    {
    }
    public String getAlias()
    {
        return null;
    }
    public void setAlias(String value)
    {
    }
    public String getLabel()
    {
        return null;
    }
    public void setLabel(String value)
    {
    }
    public float getScale()
    {
        return Float.NaN;
    }
    public void setScale(float value)
    {
    }
    public void setOffset(int value)
    {
    }
    public void setWeight(int value)
    {
    }
    public String getHref()
    {
        return null;
    }
    public void setHref(String value)
    {
    }
    public String getTarget()
    {
        return null;
    }
    public void setTarget(String value)
    {
    }
    public String getSource()
    {
        return null;
    }
    public void setSource(String value)
    {
    }
    public String getContent()
    {
        return null;
    }
    public void setContent(String value)
    {
    }
    public String getSummary()
    {
        return null;
    }
    public void setSummary(String value)
    {
    }
    /**
     * Returns the element of the first child whose name equals name. The comparison is null-safe,
     * so a null name matches a child with a null name. Returns null when no child matches or the
     * array is empty.
     */
    public final ShapeElementBase findChild(String name)
    {
        for (NamedChoice child : getChildren())
        {
            if (StringExtensions.equalsNullSafe(child.getName(), name))
                return child.asElement();
        }
        return null;
    }
    /**
     * 0 means unset and yields defaultValue. 1 and 3 yield true, and every other value yields
     * false, so resolveBoolean(2, true) is false and resolveBoolean(0, true) is true.
     */
    public static boolean resolveBoolean(int value, boolean defaultValue)
    {
        return value == 0 ? defaultValue : (value == 1 || value == 3);
    }
}
