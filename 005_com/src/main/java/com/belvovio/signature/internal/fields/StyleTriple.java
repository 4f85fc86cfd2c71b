/*
 * Holds three Point3D values plus an extension list, compares and hashes by the three points, and
 * copies itself shallowly while giving the copy the value from getExtensionsCopy as its
 * extensions.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class StyleTriple extends ExtensionListHolder implements Cloneable {
    private Point3D first;
    private Point3D second;
    private Point3D third;


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!Adapters.sameClass(this, obj)) {
            return false;
        } else {
            StyleTriple other = (StyleTriple) obj;
            if (this.first.equals(other.first)) {
                if (this.second.equals(other.second)) {
                    if (this.third.equals(other.third)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // XOR of the three point hashes ignores order, so triples holding the same points in
        // swapped slots share a hash even though equals tells them apart.
        int hash = this.first.hashCode();
        hash ^= this.second.hashCode();
        hash ^= this.third.hashCode();
        return hash;
    }

    final StyleTriple copy() {
        // The clone shares the Point3D objects, and only its extensions are replaced.
        StyleTriple result = (StyleTriple) this.memberwiseClone();
        result.setExtensions(this.getExtensionsCopy());
        return result;
    }

    final Point3D getFirst() {
        return this.first;
    }

    final void setFirst(Point3D first) {
        this.first = first;
    }

    final Point3D getSecond() {
        return this.second;
    }

    final void setSecond(Point3D second) {
        this.second = second;
    }

    final Point3D getThird() {
        return this.third;
    }

    final void setThird(Point3D third) {
        this.third = third;
    }


    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
