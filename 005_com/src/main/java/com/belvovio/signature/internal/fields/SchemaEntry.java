/*
 * Pairs a schema uri with its location. Both are stored as given, with no checks, and cannot be
 * changed after construction.
 */
package com.belvovio.signature.internal.fields;

final class SchemaEntry implements Cloneable
{
    private String uri;
    private String location;
    
    SchemaEntry(final String uri, final String location) {
        this.uri = uri;
        this.location = location;
    }
    
    final String getUri() {
        return this.uri;
    }
    
    final String getLocation() {
        return this.location;
    }
}
