/*
 * Represents a font whose glyphs are built by running charstrings through a
 * Type2CharStringInterpreter. createGlyph picks a subtable for the glyph, reads that glyph's entry
 * from the glyph index stream and feeds it into a new Glyph. Glyphs can be looked up by GlyphId
 * or, through the symbol table's name map, by GlyphName. The constructor creates the name table,
 * glyph index and symbol table. The default subtable is set later and must be set before glyphs
 * are created or isFixedWidth is called.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.engine.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.engine.runtime.impl.util.TypeHelper;

/**
 * Represents a font program.
 */
public class ParagraphElement extends FontProgram {
    private String fontName;

    /**
     * The default subtable
     */
    private FontSubtable defaultSubtable;
    /**
     * The subtables
     */
    private FontSubtable[] subtables;
    private int selectedIndex;

    private CachedMetric nameTable;
    private EntryTemplate glyphIndex;
    private ListDocument cmap;
    private FontDefinition fontData;
    private GenericList<Integer> glyphIds;
    private Object tableLock = new Object();
    private Object glyphLock = new Object();

    public ParagraphElement(FontDefinition fontData) {
        nameTable = new CachedMetric(this);
        glyphIndex = new EntryTemplate();
        cmap = new ListDocument(this);
        this.fontData = fontData;
        selectedIndex = 0;
        glyphIds = new GenericList<Integer>();
    }

    public final EntryTemplate getGlyphIndex() {
        return glyphIndex;
    }


    public final FontSubtable[] getSubtables() {
        return subtables;
    }

    public final void setSubtables(FontSubtable[] value) {
        subtables = value;
    }

    public final FontSubtable getDefaultSubtable() {
        return defaultSubtable;
    }

    public final void setDefaultSubtable(FontSubtable value) {
        defaultSubtable = value;
    }

    public final GenericList<Integer> getGlyphIds() {
        return glyphIds;
    }

    @Override
    public int getKind() {
        return 2;
    }

    @Override
    public String getText() {
        return fontName;
    }

    public final boolean isFixedWidth() {
        return getDefaultSubtable().getHeader().fixedPitch;
    }


    /**
     * The glyph count is the number of entries in the glyph index stream.
     */
    public int getGlyphCount() {
        return (getGlyphIndex().getStream5().getCount());
    }

    @Override
    public Measurer getProcessor() {
        return nameTable;
    }

    @Override
    public SymbolTable getSymbolTable() {
        return cmap;
    }

    @Override
    public FontDefinition getDefinition() {
        return fontData;
    }

    /**
     * Any reference that is neither a GlyphId nor a GlyphName ends in a FontLoadException.
     */
    @Override
    public Glyph lookupNode(AbstractObjectReference id) {
        GlyphId glyphId;
        if (((glyphId = TypeHelper.as(id, GlyphId.class)) != null)) {
            return (createGlyph(glyphId.getValue()));
        } else {
            GlyphName glyphName;
            if (((glyphName = TypeHelper.as(id, GlyphName.class)) != null)) {
                return (getGlyphByName(glyphName.getName()));
            }
        }

        throw new FontLoadException("string name Glyph ID is not supported for this font type.");
    }

    public final Glyph getGlyphByName(final String glyphName) {
        int glyphId = getGlyphIdByName(glyphName);
        // -1 means the name is unknown, so null is returned instead of a glyph.
        if (glyphId != -1) {
            return createGlyph(glyphId);
        }

        return null;
    }

    /**
     * Returns -1 when the symbol table is not a ListDocument or the name is not in its name map.
     */
    public final int getGlyphIdByName(final String glyphName) {
        ListDocument symbolTable = TypeHelper.as(getSymbolTable(), ListDocument.class);
        if (symbolTable != null) {
            IntPropertyMap nameMap = symbolTable.getNameMap();
            if (nameMap.hasKey(glyphName)) {
                // The name map gives an int that is cast to a char code and looked up in the
                // symbol table to get the GlyphId.
                return ((GlyphId) getSymbolTable().lookupOperator((char) nameMap.getInt(glyphName))).getValue();
            }
        }

        return -1;
    }

    public final Glyph createGlyph(int glyphId) {
        double scale = 1;

        FontSubtable subtable = getDefaultSubtable();
        // With subtables present, the rule set gives the subtable index as an unsigned byte. An
        // index at or past the array length keeps the default subtable; for example, 255 with 3
        // subtables uses the default.
        if ((getSubtables() != null) && (getSubtables().length != 0)) {
            byte index = getGlyphIndex().getRuleSet().getSubtableIndex(glyphId);
            if ((index & 0xff) < getSubtables().length) {
                subtable = getSubtables()[index & 0xff];
            }
        }

        // The chosen subtable's scale is applied to the interpreter's font further down.
        scale = subtable.getScaleInfo().scale;


        // One-element arrays serve as out parameters that readEntry fills with the glyph's data
        // position and size in the stream.
        int[] dataPos = {0};
        int[] dataSize = {0};
        getGlyphIndex().getStream5().readEntry(glyphId, dataPos, dataSize);

        // The source takes maxX from the default subtable's header whichever subtable was chosen.
        OleObjectSource source = new OleObjectSource(getDefaultSubtable().getHeader().maxX);
        Glyph glyph = new Glyph();

        Type2CharStringInterpreter fontWriter = new Type2CharStringInterpreter(source, this, subtable, glyph);
        // The interpreter is set as the source's handler before process runs, so the parsed
        // charstring reaches it and fills glyph.
        source.setHandler(fontWriter);

        fontWriter.getFont().setScale(scale);

        // Processes only the slice of the stream's data that starts at dataPos and spans dataSize
        // bytes.
        source.process(new ListItemFormat(getGlyphIndex().getStream5().getTextValue(), dataPos[0], dataSize[0]));

        return glyph;
    }
}
