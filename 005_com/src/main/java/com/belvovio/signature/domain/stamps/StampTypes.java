/*
 * Registry of the known stamp types. The static block registers ROUND (index 0) and SQUARE (index
 * 1), adding each type to typeList and its name to typeNames at the same position. It then copies
 * typeList into allTypes. parse finds a name's position in typeNames and returns the type at that
 * position in typeList; tryParse wraps parse and turns a RuntimeException into null.
 */
package com.belvovio.signature.domain.stamps;

import com.belvovio.signature.exception.ErrorRaiser;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.utils.common.Public;

/**
 * Class represents all possible stamp types
 */
@Public
public class StampTypes {
    /**
     * Round stamp
     */
    public static final StampType ROUND;
    /**
     * Square stamp
     */
    public static final StampType SQUARE;

    /**
     * getAllTypes returns this array itself, so changing an element through it changes what every
     * later caller sees.
     */
    private static StampType[] allTypes;

    /**
     * Both lists are initialised before the static block because static initialisers run in text
     * order; register depends on that.
     */
    private static n<StampType> typeList = new n<StampType>();
    private static n<String> typeNames = new n<String>();

    /**
     * Get array of all possible StampTypes
     */
    @Public
    public static StampType[] getAllTypes() {
        return allTypes;
    }

    private static void setAllTypes(StampType[] value) {
        allTypes = value;
    }

    /**
     * Returns StampType instance basing on type name
     */
    @Public
    public static StampType parse(String name)
    {
        StampType type = null;
        if (typeNames.containsItem(name)) {
            int idx = typeNames.indexOf(name);
            // The lists stay aligned because register adds to both together; the bounds and name
            // checks reject a position that does not match.
            if ((idx >= 0) && (idx < typeList.size())) {
                type = typeList.get_Item(idx);
                if (!ay.equals(type.getTypeName(), name))
                    type = null;
            }
        }
        // An unknown name leaves type null and is passed to ErrorRaiser.raise with the parse-error
        // key.
        if (type == null) ErrorRaiser.raise("BELVOVIO.SIGNATURE.STAMP.VALIDATION.PARSEERROR", name);
        return type;
    }

    /**
     * Returns StampType instance basing on type name without raising exceptions.
     *
     * @return StampType instance, or null.
     */
    @Public
    public static StampType tryParse(String name) {
        StampType t = null;
        try {
            // Only RuntimeException is caught; an Error thrown by parse still propagates.
            t = parse(name);
        } catch (RuntimeException ignored) {
        }
        return t;
    }

    static StampType register(int index, String name) {
        StampType t = StampType.create(index, name);
        typeList.addItem(t);
        typeNames.addItem(name);
        return t;
    }

    static {
        ROUND = register(0, "Round");
        SQUARE = register(1, "Square");
        // The array is filled after both registrations, so a type registered later through
        // register is not added to it.
        setAllTypes(typeList.toArray(new StampType[0]));
    }

}
