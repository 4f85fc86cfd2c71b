/*
 * Serializes one text element as a length-prefixed tag block: font index, bounds and position in
 * twips, then style bits, font id, colour and size, followed by a bit-packed list of glyph indices
 * and advances taken from the font metrics. A LengthMarker reserves the header before any bytes
 * are written and patches it with tag code 11 and the body length once the block ends.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.c.a.s.i.curves.TextElement;
import com.belvovio.signature.internal.c.a.s.i.common.UnitConverter;
import com.belvovio.signature.internal.font.FontInfo;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;

public class GlyphWriter extends WriterContext
{
    public GlyphWriter(RenderContext context)
    {
        super(context);
    }

    public final void writeGlyph(TextElement element, short fontIndex)
    {
        LengthMarker marker = new LengthMarker(getContext()); // Used to write the block length correctly

        // Must run before the first write, because it records the stream position and reserves six
        // header bytes that markEnd later overwrites.
        marker.markStart();


        getWriter().writeShort(fontIndex);
        getWriter().writeRect(UnitConverter.toTwips(element.getBounds().getLeft()), UnitConverter.toTwips(element.getBounds().getTop()), UnitConverter.toTwips(element.getBounds().getRight()), UnitConverter.toTwips(element.getBounds().getBottom()));



        // Only a translation is applied, so the matrix places the glyph run at the element's
        // location without scaling or rotation.
        Matrix matrix = new Matrix();
        matrix.translate(UnitConverter.toTwips(element.getLocation().getX()), UnitConverter.toTwips(element.getLocation().getY()), 0);
        getWriter().writeMatrix(matrix);

        FontInfo fontInfo = element.getFont().getFontInfo();
        FontMetrics2 metrics = getContext().getOrCreateFont(fontInfo);
        int[] glyphIndeces = new int[element.getText().length()];
        int[] glyphAdvances = new int[element.getText().length()];

        // Both arrays are filled per character in order, so entry i of each describes character i
        // of the text.
        for (int i = 0; i < element.getText().length(); i++)
        {
            glyphIndeces[i] = metrics.indexOfChar(element.getText().charAt(i));
            glyphAdvances[i] = metrics.getScaledWidth(element.getText().charAt(i), element.getFont().getSize());
        }

        int indexBits = BitWriter.getBitsNeeded(glyphIndeces);
        int advBits = BitWriter.getBitsNeeded(glyphAdvances);
        // The two field widths are written before the glyph records, because each record below is
        // packed with exactly these sizes.
        getWriter().writeByte((byte )indexBits & 0xFF);
        getWriter().writeByte((byte )advBits & 0xFF);

        // Write text style
        getWriter().writeUBits(1, 1, false);
        getWriter().writeUBits(0, 3, false);
        getWriter().writeUBits(1, 1, false);
        getWriter().writeUBits(1, 1, false);
        getWriter().writeUBits(0, 1, false);
        getWriter().writeUBits(0, 1, false);

        getWriter().writeShort(getContext().getOrCreateFontId(fontInfo)); // Font id
        


        getWriter().writeRgb(element.getFontInfo());


        getWriter().writeShort((short) UnitConverter.toTwips(element.getFont().getSize())); // Font size
        getWriter().writeByte((byte) glyphIndeces.length & 0xFF); // Glyph count
        for (int i = 0; i < glyphIndeces.length; i++)
        {
            getWriter().writeUBits(glyphIndeces[i], indexBits, false);
            getWriter().writeSBits(glyphAdvances[i], advBits, false);
        }

        getWriter().writeUBits(0, 8, false);
        // Pending bits must reach the stream before markEnd reads its position, or the recorded
        // length would leave them out.
        getWriter().flushBits();

        marker.markEnd(11);
    }
}
