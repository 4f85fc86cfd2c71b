/*
 * Stores a font object handle and its font descriptor on top of BoundedRecord. Both fields are set
 * after construction, and the text form, equality and hash each combine the parent's result with
 * these two fields in the same order.
 */
package com.belvovio.signature.internal.metafile.records;

public class ExtCreateFontRecord extends BoundedRecord {
    public ExtCreateFontRecord(MetaRecord record) { super(record);}

    /// <summary>
    /// Gets the font handle.
    /// </summary>
    public final long getFontHandle() { return fontHandle; }

    public final void setFontHandle(long value) { fontHandle = value; }

    private long fontHandle;

    /// <summary>
    /// Gets a font descriptor.
    /// </summary>
    public final com.belvovio.signature.internal.c.a.s.i.fontstructs.FontDescriptor getLogFont() { return logFont; }

    public final void setLogFont(com.belvovio.signature.internal.c.a.s.i.fontstructs.FontDescriptor value) { logFont = value; }

    private com.belvovio.signature.internal.c.a.s.i.fontstructs.FontDescriptor logFont;

    @Override
    public String toString() {
        // The labels IhFonts and Elw are fixed text; slot 1 is the font handle and slot 2 is the
        // descriptor.
        return com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils.format("{0}, IhFonts: {1}, Elw: {2}",
                /* 0 */ super.toString(),
                /* 1 */ getFontHandle(),
                /* 2 */ getLogFont()
        );
    }

    protected final boolean equalsFields(ExtCreateFontRecord other) {
        // The handle is compared as a number and the descriptor through ObjectHelper.objectEquals,
        // only after the parent's fields agree.
        return super.equalsFields(other) && fontHandle == other.fontHandle && com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.objectEquals(logFont, other.logFont);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.referenceEquals(null, obj)) return false;
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.referenceEquals(this, obj)) return true;
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.getType(obj) != com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.getType(this)) return false;

        return equalsFields((ExtCreateFontRecord)obj);
    }

    @Override
    public int hashCode() {
        final int prime = 397;
        int result = super.hashCode();
        // The long handle is cast to int and keeps its low 32 bits; for example, a handle of
        // 4294967298, which is two above 2^32, contributes 2.
        result = (result * prime) ^ (int)fontHandle;
        result = (result * prime) ^ (logFont != null ? logFont.hashCode() : 0);
        return result;
    }
}
