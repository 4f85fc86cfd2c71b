/*
 * Pairs a name with a list of long values and a list of int values, storing the given list
 * references as they are; getters expose only the name and the long list.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;

public class NamedValuePair {

    private final String                                               name;
    private final GenericList<Long>                                    longValue;
    private final GenericList<Integer>                                 intValue;

    public NamedValuePair(String name, GenericList<Long> longValue, GenericList<Integer> intValue) {
        this.name = name;
        this.longValue = longValue;
        this.intValue = intValue;
    }

    public final GenericList<Long> getLongValue() {
        return longValue;
    }

    public final String getName() {
        return name;
    }
}
