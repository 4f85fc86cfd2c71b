/*
 * Base for named components that carry a HeaderCollection2 of parameters. Subclasses pass a name
 * and, optionally, a parameter collection, and the getters query that collection directly. The
 * static name constants are shared with ComponentFactory, which compares incoming names against
 * simpleRuleName, zoneTimeName and requestParamsName.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

abstract class ComponentBase
{
    static final String openingTag = zbnx.a(new byte[]{});
    static final String closingTag = zbnx.a(new byte[]{});
    static final String zoneTimeName = zbnx.a(new byte[]{});
    static final String requestParamsName = zbnx.a(new byte[]{});
    static final String alternateKindName = zbnx.a(new byte[]{});
    static final String additionalKindName = zbnx.a(new byte[]{});
    static final String simpleRuleName = zbnx.a(new byte[]{});
    static final String supplementaryKindName = zbnx.a(new byte[]{});
    static final String auxiliaryKindName = zbnx.a(new byte[]{});

    private final String name;

    public String getName()
    {
        return this.name;
    }

    private final HeaderCollection2 params;

    protected ComponentBase(String name)
    {
        this(name, new HeaderCollection2());
    }

    protected ComponentBase(String name, HeaderCollection2 parameters)
    {
        this.name = name;
        // A null collection is replaced by an empty one, and params is final, so getParams,
        // getParameter and getProperty never need a null check.
        this.params = parameters != null ? parameters : new HeaderCollection2();
    }

    @Override
    public String toString()
    {
        // Writes the opening tag and the name, then the parameters, then the closing tag and the
        // same name again. Each tag is followed by ':' and each name by CsvUtils.EMPTY.
        TextBuilder sb = new TextBuilder();
        sb.append(openingTag);
        sb.append(':');
        sb.append(getName());
        sb.append(CsvUtils.EMPTY);
        sb.append(getParams());
        sb.append(closingTag);
        sb.append(':');
        sb.append(getName());
        sb.append(CsvUtils.EMPTY);
        return sb.toString();
    }

    public final HeaderCollection2 getParams()
    {
        return this.params;
    }

    public final HeaderCollection2 getParameter(String name)
    {
        return getParams().filterByName(name);
    }

    public final HeaderField2 getProperty(String name)
    {
        return getParams().getByName(name);
    }
}
