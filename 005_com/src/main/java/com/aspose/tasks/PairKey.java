/*
 * Key made of an owner and a name, with optional kind and tag strings. equals and hashCode depend
 * only on name and owner, so keys that differ just in kind or tag act as the same map key.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.system.StringHelper;

class PairKey {
    private final String name;
    private final String owner;
    private String tag;
    private String kind;
    private int cachedHash = -1;

    public PairKey(String owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    public PairKey(String owner, String name, String kind, String tag) {
        this(owner, name);
        this.kind = kind;
        this.tag = tag;
    }

    public String getOwner() {
        return owner;
    }

    public boolean matches(PairKey other) {
        return StringHelper.equalsOrdinal(name, other.name)
                && StringHelper.equalsOrdinal(owner, other.owner);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // The class check runs before the cast in matches, so an object of another class yields
        // false instead of a failed cast.
        return ObjectHelper.classOf(o) == ArrayConverter.typeOf(PairKey.class)
                && matches((PairKey) o);
    }

    @Override
    public int hashCode() {
        // -1 marks a hash not yet computed; a key whose hash really is -1 is simply recomputed on
        // each call.
        if (cachedHash == -1) {
            cachedHash = computeHash();
        }
        return cachedHash;
    }

    private int computeHash() {
        // Name and owner carry equal weight, so swapping them gives the same hash: name "a" (97)
        // and owner "b" (98) give 17 + 3007 + 3038 = 6062 either way, while equals still tells
        // them apart.
        return 17 + 31 * name.hashCode() + 31 * owner.hashCode();
    }
}
