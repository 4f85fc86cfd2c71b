/*
 * Wraps one PathSegments list, which the constructor creates empty and setPath can replace.
 */
package com.belvovio.signature.internal.c.a.s.i.font2;

class PathHolder {

    private PathSegments path;

    public PathHolder() {
        this.setPath(new PathSegments());
    }

    public final PathSegments getPath() {
        return this.path;
    }

    public final void setPath(PathSegments value) {
        this.path = value;
    }
}
