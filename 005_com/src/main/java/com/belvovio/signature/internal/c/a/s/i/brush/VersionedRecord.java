/*
 * Abstract base that gives each subclass a graphics version. The constructor creates one with the
 * default signature and version 2, and setVersion can replace it. Text, equality and hash here
 * depend on the version only.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public abstract class VersionedRecord extends GraphicsElement {

    private EmfPlusGraphicsVersion version;

    protected VersionedRecord()
    {
        this.setVersion(new EmfPlusGraphicsVersion());
    }
    
    
    public final void setVersion(EmfPlusGraphicsVersion value)
    {
        this.version = value;
    }

    @Override
    public String toString()
    {
        return StringUtils.format("Version: {0}", (this.version));
    }

    /**
     * Subclasses such as PenObject call this protected helper inside their own equals so the
     * version is included.
     */
    protected final boolean versionEquals(VersionedRecord other)
    {
        return ObjectHelper.objectEquals(this.version, other.version);
    }

    @Override 
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return versionEquals((VersionedRecord) obj);
    }

    @Override
    public int hashCode()
    {
        // setVersion does not check for null, so a null version hashes to 0 here.
        return ((this.version != null) ? this.version.hashCode() : 0);
    }
    
}
