package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

/**
 Represents a PostScript type 1 font.
 */
public class BoolOperand extends FontProgram {
    private FontRenderContext2 renderContext;

    public FontRenderContext2 getRenderContext() {
        return renderContext;
    }

    private FontSymbolTable symbolTable;
    private Type1FontMetrics metrics;
    private FontDefinition definition;
    private SegmentedByteReader reader;

    private GenericList<Double> widths;

    public final GenericList<Double> getWidths() {
        return widths;
    }

    private Object renderContextLock = new Object();
    private Object fontLock = new Object();
    /**
     Sync object to prevent simultaneous symbolTable access.
     */
    private Object symbolTableLock = new Object();
    /**
     Sync object to prevent simultaneous metrics access.
     */
    private Object metricsLock = new Object();

    /**
     Initializes a new instance of the BoolOperand class.
     @param definition Saved font information.
     */
    public BoolOperand(FontDefinition definition) {
        renderContext = new FontRenderContext2();
        reader = new SegmentedByteReader();
        this.definition = definition;
        widths = new GenericList<Double>();
    }

    /**
     {@inheritDoc}
     */
    @Override
    public int getFontType() {
        // Type 1 fonts always report font type 1.
        return 1;
    }

    /**
     Gets the font name from the render context.
     {@inheritDoc}
     */
    @Override
    public String getFontName() {
        return getRenderContext().getName();
    }

    /**
     {@inheritDoc}
     */
    @Override
    public Measurer getMeasurer() {
        // Created lazily and at most once, using double-checked locking on metricsLock.
        if (metrics == null) {
            synchronized (metricsLock) {
                if (metrics == null) {
                    metrics = new Type1FontMetrics(this);
                }
            }
        }


        return metrics;
    }

    /**
     Maps character codes of this font to glyph names.
     */
    @Override
    public SymbolTable getSymbolTable() {
        if (symbolTable == null) {
            synchronized (symbolTableLock) {
                if (symbolTable == null) {
                    symbolTable = new FontSymbolTable(this);
                }
            }
        }

        return symbolTable;
    }

    /**
     Gets a glyph by its name, or null if the font has no such glyph.
     */
    public Glyph getGlyphByName(String glyphName) {
        Glyph glyph = null;
        // Returns null when the name is not in the glyph index map.
        if (getRenderContext().getExtraState().glyphIndices.containsKey(glyphName)) {
            glyph = getGlyphByIndex(TypeHelper.castTo(getRenderContext().getExtraState().glyphIndices.get_Item(glyphName), int.class)
                    .intValue());
        }

        return glyph;
    }

    /**
     Parses the char string of the glyph with the given index.
     */
    public final Glyph getGlyphByIndex(int glyphIndex) {
        // glyphIndex must be within the charStrings array, or the access throws. Each call parses
        // the char string again and returns a new Glyph.
        CharStringData charString = getRenderContext().getExtraState().charStrings[glyphIndex];
        Glyph glyph = new Glyph();
        Type1CharStringParser parser = new Type1CharStringParser(getRenderContext().getTextState().getCharStringOptions());
        parser.setInterpreter(new CharStringInterpreter(parser, this, glyph));
        synchronized (fontLock) {
            try {
                reader.setBuffer(charString.getData());
                parser.parse(reader);
            }
            finally {
                // setBuffer is always paired with stepBack on the shared reader, even when parse
                // throws.
                reader.stepBack();
            }
        }

        return glyph;
    }

    /**
     Converts reference of a glyph to glyph.
     @param glyphReference Reference of a glyph from a glyph substitution table.
     @return Glyph with the specified reference.
     */
    @Override
    public Glyph getGlyph(AbstractObjectReference glyphReference) {
        // Accepts only a GlyphName or an Int32Holder reference. Any other reference type throws
        // FontLoadException.
        GlyphName glyphName = TypeHelper.tryCast(glyphReference, GlyphName.class);
        if (glyphName != null) {
            return getGlyphByName(glyphName.getName());
        }


        Int32Holder glyphIndex = TypeHelper.tryCast(glyphReference, Int32Holder.class);
        if (glyphIndex != null) {
            return getGlyphByIndex(glyphIndex.getValue());
        }


        throw new FontLoadException("Integer Glyph ID is not supported for this font type.");
    }

    /**
     Font definition required to construct this font.
     */
    @Override
    public FontDefinition getDefinition() {
        return definition;
    }
}
