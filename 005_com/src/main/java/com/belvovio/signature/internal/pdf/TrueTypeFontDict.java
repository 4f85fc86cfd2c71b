/*
 * Writes a TrueType font dictionary that points to a separate font descriptor object. The
 * descriptor is built in the constructor from the same font program and this dictionary. writeBody
 * emits only the descriptor's reference, so prepareKids must visit the descriptor after the base
 * kids.
 */
package com.belvovio.signature.internal.pdf;

/**
* TrueType font dictionary with a font descriptor.
*/
public final class TrueTypeFontDict extends FontDictBase {
    private FontDescriptorDict fontDescriptor;

    public TrueTypeFontDict(PdfDocument document, boolean isItalic, boolean isBold, TrueTypeSource fontProgram) {
        super(document, isItalic, isBold, new EmptyEncoding(), fontProgram);
        // The descriptor receives this dictionary and the same font program that is passed to the
        // base class.
        this.fontDescriptor = new FontDescriptorDict(document, this, fontProgram);
    }

    @Override
    protected final void writeBody(Output output) throws Exception {
        output.beginDict();
        output.writeEntry("/Type", "/Font");
        output.writeEntry("/Subtype", "/TrueType");
        output.writeEntry("/BaseFont", (StringHelper.format("/{0}", getBaseFontName())));
        getTextEncoding().writeNothing(output);
        getFontProgram().writeProgram(output);
        output.writeEntry("/FontDescriptor", fontDescriptor.getReference());
        output.endDict();
    }

    @Override
    protected final void prepareKids(Executor output) throws Exception {
        super.prepareKids(output);
        // Without this visit the descriptor is never reached, and the reference written by
        // writeBody would have no object behind it.
        fontDescriptor.visit(output);
    }
}
