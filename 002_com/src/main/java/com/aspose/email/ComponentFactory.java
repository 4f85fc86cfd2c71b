/*
 * Maps a component name to a concrete ComponentBase subclass through one shared instance. The
 * two-argument create upper-cases the name and finds its position in knownNames. It builds the
 * class matching that position and falls back to ResponseItem2 for unknown names. The
 * three-argument create handles only three names when a property list is supplied, and defers to
 * the two-argument form when the list is null.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.LookupTable;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.system.exceptions.ArgumentException;

class ComponentFactory
{
    private static final ComponentFactory instance = new ComponentFactory();

    public static ComponentFactory getInstance()
    {
        return instance;
    }

    private ComponentFactory()
    {
    }

    public final ComponentBase create(String name, HeaderCollection2 parameters)
    {
        ArgumentGuard.notNull(name, zbnx.a(new byte[]{}));

        // The case numbers below must follow the order of entries in knownNames, so reordering the
        // table changes which class each name builds.
        String upperName = StringHelper.toUpper(name);
        switch (knownNames.indexOf(upperName))
        {
            case 0:
            {
                return new PropertyBag(parameters);
            }
            case 1:
            {
                return new ZoneTime(parameters);
            }
            case 2:
            {
                return new FreeBusyComponent(parameters);
            }
            case 3:
            {
                return new MapiRecord(parameters);
            }
            case 4:
            {
                return new DefaultRequestParams(parameters);
            }
            case 5:
            {
                return new DefaultContainer(parameters);
            }

            case 6:
            {
                return new BasicComponent(parameters);
            }
            case 7:
            {
                return new SimpleRule(parameters);
            }
            case 8:
            {
                return new HostPortPair(parameters);
            }
        }

        // Unknown components are simply represented by a ResponseItem2.
        return new ResponseItem2(upperName, parameters);
    }
    /**
     * Static fields initialize in textual order, so this table is still null while instance is
     * being constructed. The private constructor does not read it, and create only runs after
     * class initialization has finished.
     */
    private static final LookupTable knownNames = new LookupTable(zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}));

    public final ComponentBase create(String name, HeaderCollection2 parameters,
                                      PropertyList2 properties)
    {
        // With properties present, only names equal to ComponentBase.simpleRuleName, zoneTimeName
        // or requestParamsName are accepted, and the name is not upper-cased first. Any other name
        // throws ArgumentException carrying the name, even a name that the two-argument create
        // would map.
        if (properties != null)
        {
            if (StringHelper.areEqual(ComponentBase.simpleRuleName, (name)))
            {
                return new SimpleRule(parameters, properties);
            }

            if (StringHelper.areEqual(ComponentBase.zoneTimeName, (name)))
            {
                return new ZoneTime(parameters, properties);
            }

            if (StringHelper.areEqual(ComponentBase.requestParamsName, (name)))
            {
                return new DefaultRequestParams(parameters, properties);
            }

            throw new ArgumentException(name);
        }
        else
        {
            return this.create(name, parameters);
        }
    }
}
