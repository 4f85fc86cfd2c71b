/*
 * Builds a CssStyleDeclaration by editing a CssPropertyMap, either a fresh one or one borrowed
 * from an existing declaration. Every write first calls ensureWritable, which copies a sealed map,
 * so a borrowed declaration is never changed. toImmutable seals the current map and wraps it.
 * Because of that seal, the builder stays usable afterward, and its next write works on a copy.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.Iterator;

final class CssStyleBuilder2 implements Iterable {
    private CssPropertyMap map;

    CssStyleBuilder2() {
        this.map = new CssPropertyMap();
    }

    CssStyleBuilder2(CssStyleDeclaration declaration) {
        this.map = declaration.getMap();
    }

    @Override
    public final Iterator iterator() {
        return this.map.iterator();
    }

    final void add(CssProperty property) {
        this.ensureWritable();
        this.map.add(property);
    }

    /**
     * Skips null and names already present, so the first property added for a name wins.
     */
    final void addIfAbsent(CssProperty property) {
        if (property != null && this.map.get(property.getName()) == null) {
            this.ensureWritable();
            this.map.add(property);
        }
    }

    /**
     * Unlike put, set also clears the name's flags, dropping any important mark.
     */
    final void set(CssProperty property) {
        this.ensureWritable();
        this.map.put(property.getName(), property);
        this.map.setFlags(property.getName(), 0);
    }

    final void setAll(Iterable properties) {
        this.ensureWritable();
        Iterator iterator = properties.iterator();
        while (iterator.hasNext()) {
            CssProperty property = (CssProperty)iterator.next();
            this.map.put(property.getName(), property);
            this.map.setFlags(property.getName(), 0);
        }
    }

    final void put(CssProperty property) {
        this.ensureWritable();
        this.map.put(property.getName(), property);
    }

    final void remove(String name) {
        StringHelper.equals(name, StringHelper.normalizeCase(name));
        this.ensureWritable();
        this.map.remove(name);
    }

    /**
     * ORs bit 1 into the existing flags so other flag bits are kept.
     */
    final void setImportant(String name) {
        this.ensureWritable();
        CssPropertyMap properties = this.map;
        String key = name;
        properties.setFlags(key, properties.getFlags(key) | 1);
    }

    final int getFlags(String name) {
        return this.map.getFlags(name);
    }

    final void setFlags(String name, int flags) {
        this.ensureWritable();
        this.map.setFlags(name, flags);
    }

    final void setFlagsFrom(String name, CssStyleDeclaration declaration) {
        this.ensureWritable();
        this.map.setFlags(name, declaration.getFlags(name));
    }

    final CssProperty get(String name) {
        return this.map.get(name);
    }

    /**
     * An empty map yields the shared EMPTY instance rather than a new declaration.
     */
    final CssStyleDeclaration toImmutable() {
        if (this.map.getCount() == 0) {
            return CssStyleDeclaration.EMPTY;
        }
        this.map.makeReadOnly();
        return new CssStyleDeclaration(this.map);
    }

    // A read-only map may be shared with a declaration, so it is copied before the first change.
    private void ensureWritable() {
        if (this.map.isReadOnly()) {
            this.map = this.map.copy();
        }
    }

    final int getCount() {
        return this.map.getCount();
    }
}
