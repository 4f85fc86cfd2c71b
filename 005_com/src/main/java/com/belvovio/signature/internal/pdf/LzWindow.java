package com.belvovio.signature.internal.pdf;

/**
 * Keeps the seed bytes and then the input in one buffer, and indexes two-byte sequences in a
 * GlyphList keyed by their 16-bit value. Each table entry is a MatchNode chain of positions where
 * that pair starts, newest first. The constructor indexes the seed positions before any input
 * position. wordAt and matchLength read and compare bytes at absolute buffer positions.
 */
final class LzWindow extends LzState
{
    private GlyphList table;
    private byte[] buffer;
    
    LzWindow(final byte[] pb, final BitWriter writer) {
        super(pb.length, writer);
        this.table = new GlyphList();
        this.buffer = new byte[7168 + pb.length];
        System.arraycopy(this.getSeedBuffer(), 0, this.buffer, 0, this.getSeedBuffer().length);
        System.arraycopy(pb, 0, this.buffer, 7168, pb.length);
        for (int i = 1; i < 7168; ++i) {
            this.updateHash(i);
        }
    }
    
    final void updateHash(final int p) {
        // Position 0 has no preceding byte, so nothing is indexed for it.
        if (p <= 0) {
            return;
        }
        final int c = this.buffer[p];
        // The earlier byte forms the high half of the key; bytes 0x41 at p - 1 and 0x42 at p give
        // key 0x4142, and the node records position p - 1.
        final int k = c & 0xFF | (this.buffer[p - 1] & 0xFF) << 8;
        final int n = p - 1;
        final GlyphList table = this.table;
        final int key = k;
        final MatchNode value = new MatchNode(n, (MatchNode)table.get(key));
        final GlyphList table2 = this.table;
        final int key2 = k;
        final MatchNode value2 = value;
        table2.set(key2, value2);
    }
    
    final byte byteAt(final int pos) {
        return this.buffer[pos];
    }
    
    final int wordAt(final int pos) {
        return (this.buffer[pos] & 0xFF) << 8 | (this.buffer[pos + 1] & 0xFF);
    }
    
    final int matchLength(int pos1, int pos2, final int maxLength) {
        int res;
        // Counts equal bytes forward from both positions, up to maxLength; the caller must keep
        // both ranges inside the buffer.
        for (res = 0; res < maxLength && this.buffer[pos1++] == this.buffer[pos2++]; ++res) {}
        return res;
    }
    
    final GlyphList getTable() {
        return this.table;
    }
}
