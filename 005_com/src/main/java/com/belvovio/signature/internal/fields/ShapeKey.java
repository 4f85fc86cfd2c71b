/*
 * Wraps a RevisionAwareNode so that hashed collections match shapes through keyEquals rather than
 * by object identity.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

class ShapeKey {
    
    RevisionAwareNode key;
    
    ShapeKey(RevisionAwareNode key) {
        this.key = key;
    }
    
    @Override
    public boolean equals(Object obj) {
        ShapeKey val;
        if (Adapters.referenceEquals(null, obj)) {
            return false;
        }
        
        if (Adapters.referenceEquals(this, obj)) {
            return true;
        }
        
        // Only an exact ShapeKey can match; subclasses are rejected before the wrapped keys are
        // compared with keyEquals, which is given null as its second argument.
        if (obj.getClass() != ShapeKey.class) {
            return false;
        }
        
        val = (ShapeKey) obj;
        ShapeKey v = this;
        if (Adapters.referenceEquals(null, val)) {
            return false;
        }
        
        if (Adapters.referenceEquals(v, val)) {
            return true;
        }
        
        return v.key.keyEquals(val.key, null);
    }

    @Override
    public int hashCode() {
        // keyEquals exposes no matching hash, so all keys share one bucket and equals decides.
        return 0;
    }
}
