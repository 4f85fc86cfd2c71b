package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;

/**
 Maps character codes of a font to glyph names.
 */
public class FontSymbolTable implements SymbolTable {
    /**
     Direct access to the name index map.
     */
    private volatile IntPropertyMap nameIndex;
    /**
     The font.
     */
    private BoolOperand font;
    /**
     Holds a map of character codes to glyph names.
     */
    private DocumentBuilder2 nameMap;

    private CharMapper charMapper;

    /**
     Sync object to prevent simultaneous charMapper access.
     */
    private Object charMapperLock = new Object();
    /**
     Sync object to prevent simultaneous nameIndex access.
     */
    private Object nameIndexLock = new Object();

    /**
     Initializes a new instance of the FontSymbolTable class.
     @param font The font reference.
     */
    FontSymbolTable(BoolOperand font) {
        nameMap = new DocumentBuilder2();
        this.font = font;
    }

    /**
     Holds a map of character codes to glyph names.
     */
    public final DocumentBuilder2 getNameMap() {
        return nameMap;
    }

    /**
     Maps character codes to glyph names.
     */
    public final CharMapper getCharMapper() {
        // Falls back to DefaultCharMapper on first read unless setCharMapper was called before.
        // Once set, the mapper is not replaced by this method.
        if (charMapper == null) {
            synchronized (charMapperLock) {
                if (charMapper == null) {
                    charMapper = DefaultCharMapper.getInstance();
                }
            }
        }

        return charMapper;
    }

    final void setCharMapper(CharMapper value) {
        charMapper = value;
    }

    /**
     {@inheritDoc}
     */
    @Override
    public final GlyphName lookupOperator(char operator) {
        String name = getNameMap().getName(operator);
        return new GlyphName(name);
    }

    /**
     {@inheritDoc}
     */
    @Override
    public final void put(int glyph, char operator) {
        // This table is read-only; adding entries always throws.
        throw new NotSupportedException();
    }

    /**
     {@inheritDoc}
     */
    @Override
    public final GlyphName lookupSymbol(char symbol) {
        // Tries each name the mapper gives for the symbol, in index order. The first name that the
        // font's name index maps to a non-zero code wins. A name found only at code 0 counts as
        // absent, and NOTDEF is returned when nothing matches.
        int codes = getCharMapper().toCode(symbol);
        for (int i = 0; i < codes; i++) {
            String name = getCharMapper().toName(symbol, i);
            if (getNameIndex().hasKey(name) && getNameIndex().getInt(name) != 0) {
                return new GlyphName(name);
            }
        }

        return GlyphName.NOTDEF;
    }

    /**
     Direct access to the name index map.
     */
    public final IntPropertyMap getNameIndex() {
        // Built once, on first use, from codes 0 to 255 of the name map. Later changes to the map
        // are not reflected.
        if (nameIndex == null) {
            synchronized (nameIndexLock) {
                if (nameIndex == null) {
                    IntPropertyMap index = new IntPropertyMap();
                    for (int i = 0; i < 256; i++) {
                        if (getNameMap().getName(i) != null) {
                            // When a name appears at several codes, the lowest code is kept.
                            if (!index.hasKey(getNameMap().getName(i))) {
                                index.addInt(getNameMap().getName(i), i);
                            }
                        }
                    }
                    nameIndex = index;
                }
            }
        }

        return nameIndex;
    }
}
