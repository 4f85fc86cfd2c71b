/*
 * Describes a comment record that embeds a Windows metafile, storing a version, a checksum, a size
 * and the metafile object itself. The constructor copies both comment identifiers from the source
 * comment record. The reserved and flags setters reject any value other than zero, so those fields
 * stay zero. toString prints the version as a MetafileVersion name. Equality requires the exact
 * same type and compares all six fields after the base comparison.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.MetafileBase;
import com.belvovio.signature.internal.c.a.s.i.gdi.constants.MetafileVersion;

/**
 * Comment record that carries an embedded Windows metafile together with its version,
 * checksum and size.
 * 
 */
public class EmbeddedMetafileHeader extends CommentRecord2
{

    /**
     * Stored as an int but displayed through MetafileVersion in toString; only its low 16 bits
     * take part in the hash.
     */
    private int version;
    private short reserved;
    private long checksum;
    private int flags;
    private long winMetafileSize;
    private com.belvovio.signature.internal.c.a.s.i.core.MetafileBase winMetafile;

    /**
     * Runs the base copy constructor, then sets the comment identifier and public comment
     * identifier from the source record through their setters.
     */
    public EmbeddedMetafileHeader(CommentRecord2 record)
    {
        super(record);

        this.setCommentIdentifier(record.getCommentIdentifier());
        this.setPublicCommentIdentifier(record.getPublicCommentIdentifier());
    }

    public final int getVersion()
    {
        return version;
    }

    public final void setVersion(int value)
    {
        version = value;
    }

    public final short getReserved()
    {
        return reserved;
    }

    /**
     * Only zero is allowed, so any other value, such as 1, throws ArgumentOutOfRangeException2 and
     * leaves the field unchanged.
     */
    public final void setReserved(short value)
    {
        // only zero is accepted
        if (value != 0)
        {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2("value");
        }

        reserved = value;
    }

    public final long getChecksum()
    {
        return checksum;
    }

    public final void setChecksum(long value)
    {
        checksum = value;
    }

    public final int getFlags()
    {
        return flags;
    }

    /**
     * Same rule as setReserved: any value other than zero throws before the field is written, so
     * flags stays zero from construction on.
     */
    public final void setFlags(int value)
    {
        // only zero is accepted
        if (value != 0)
        {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2("value");
        }

        flags = value;
    }

    public final long getWinMetafileSize()
    {
        return winMetafileSize;
    }

    public final void setWinMetafileSize(long value)
    {
        winMetafileSize = value;
    }

    public final com.belvovio.signature.internal.c.a.s.i.core.MetafileBase getWinMetafile()
    {
        return winMetafile;
    }

    public final void setWinMetafile(MetafileBase value)
    {
        winMetafile = value;
    }


    @Override
    public String toString()
    {
        // Placeholders {0} to {6} map in order to the base text, the version name, reserved,
        // checksum, flags, the size and the embedded metafile.
        return com.belvovio.signature.internal.core.engine.runtime.ms.System.StringUtils.format(
                "{0}, Version: {1}, Reserved: {2}, Checksum: {3}, Flags: {4}, WinMetafileSize: {5}, WinMetafile: {6}",
                super.toString(),
                com.belvovio.signature.internal.core.engine.runtime.ms.System.EnumUtils.formatEnum(MetafileVersion.class, this.getVersion()),

                this.getReserved(),

                this.getChecksum(),

                this.getFlags(),

                this.getWinMetafileSize(),

                this.getWinMetafile());
    }

    protected final boolean fieldsEqual(EmbeddedMetafileHeader rec)
    {
        // Starts from the base class's isEqualTo and then compares the numeric fields with == and
        // the metafile with ObjectHelper.objectEquals.
        return super.isEqualTo(rec) && this.version == rec.version && this.reserved == rec.reserved &&
                this.checksum == rec.checksum && this.flags == rec.flags && this.winMetafileSize == rec.winMetafileSize &&
                com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.objectEquals(this.winMetafile, rec.winMetafile);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if (com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        // Requires the exact same runtime type, so subclasses never compare equal to this class.
        if (com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.getType(obj) !=
                com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.getType(this))
        {
            return false;
        }

        return fieldsEqual((EmbeddedMetafileHeader) obj);
    }


    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        // In Java, & binds more tightly than ^, so only version & 0xFFFF is XORed in. Example:
        // version 0x12345 contributes 0x2345.
        hashCode = (hashCode * 397) ^ (int) this.version & 0xFFFF;
        hashCode = (hashCode * 397) ^ (int)com.belvovio.signature.internal.core.engine.runtime.ms.System.ShortHexFormatter.hashValue(this.reserved);
        // The int cast keeps the low 32 bits of the checksum and of winMetafileSize on the line
        // after it.
        hashCode = (hashCode * 397) ^ (int) checksum;
        hashCode = (hashCode * 397) ^ flags;
        hashCode = (hashCode * 397) ^ (int) winMetafileSize;
        // A null metafile contributes 0, which keeps the hash consistent with an equality check
        // that lets two null metafiles match.
        hashCode = (hashCode * 397) ^ ((winMetafile != null) ? winMetafile.hashCode() : 0);
        return hashCode;
    }
}
