/*
 * A named document node of node type 9 with empty text. It packs a marker bit and two 7-bit column
 * numbers into one int of flags, and visitors reach it through accept.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

public class AttributeNode extends Node4 implements NamedVisitable {
    
    int depth = 2;
    private String name = "";
    private int flags;
    
    public AttributeNode(DrawingDocument doc, String name) {
        this(doc, name, 0);
    }
    
    AttributeNode(DrawingDocument doc) {
        super(doc);
    }
    
    AttributeNode(DrawingDocument doc, String name, int flags) {
        super(doc);
        
        Adapters.requireNonNull(name, "name");
        this.name = name;
        this.flags = flags;
    }
    
    @Override
    public int getNodeType() {
        return 9;
    }
    
    @Override
    public String getName() {
        return name;
    }
    
    public Bookmark newVisitor() {
        return new Bookmark(this);
    }
    
    final int getFlags() {
        return flags;
    }
    
    /**
     * Bit 15 (32768) is set by both column setters, and it may also arrive already set in the
     * constructor's flags.
     */
    final boolean isMarked() {
        if ((flags & 32768) == 32768) {
            return true;
        } else {
            return false;
        }
    }
    
    final int getFirstColumn() {
        return flags & 127;
    }
    
    final void setFirstColumn(int value) {
        // Keeps only the value's low 7 bits, in bits 0 to 6, leaves the other bits alone and sets
        // bit 15, so 130 is stored as 2.
        flags = (flags & ~127) | (value & 127) | 32768;
    }
    
    final int getLastColumn() {
        return (flags & 32512) >> 8;
    }
    
    final void setLastColumn(int value) {
        // Stores the value's low 7 bits in bits 8 to 14 (mask 32512). After setFirstColumn(3) and
        // setLastColumn(5), flags is 34051 and getLastColumn returns 5.
        flags = (flags & ~32512) | ((value & 127) << 8) | 32768;
    }
    
    @Override
    public boolean accept(NodeVisitor3 visitor) throws Exception {
        return visitorActionToBool(visitor.visit(this));
    }
    
    @Override
    public String getText() {
        return "";
    }
    
    final void setName(String value) {
        Adapters.requireNonNull(value, "name");
        this.name = value;
    }
}
