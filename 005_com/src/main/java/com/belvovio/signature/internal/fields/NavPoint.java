/*
 * A mutable record of one navigation entry: id, label, source and outline level.
 */
package com.belvovio.signature.internal.fields;

final class NavPoint {
    public String id;
    public String label;
    public String src;

    public int level;

    NavPoint() {
    }
}
