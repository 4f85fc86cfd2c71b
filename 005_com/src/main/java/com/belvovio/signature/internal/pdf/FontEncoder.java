/*
 * Per-font helper that turns text into the character string drawn with a composed font. It also
 * writes that font's program, its CMap and the composefont definition.
 */
package com.belvovio.signature.internal.pdf;

import java.util.Iterator;

final class FontEncoder
{
	private FontHandler font;
	private CMapWriter cmapWriter;
	private StringBuilder textBuffer;
	
	FontEncoder(FontInfo source)
	{
		this.textBuffer = new StringBuilder();

		this.font = source.createHandler(false, true, false);
		this.cmapWriter = new CMapWriter(font);

		// Look up the space glyph; the result is not needed here
		font.getGlyphIndex(' ');
	}
	
	/**
	 * The buffer is cleared and reused on every call. Code points whose glyph index is negative
	 * are dropped from the output.
	 */
	final String encodeText(String text)
	{
		textBuffer.setLength(0);

		Iterator iterator = new CodePointIterable(text).iterator();
		while (iterator.hasNext())
		{
			int unicode = (Integer) iterator.next();
			int glyph = font.getGlyphIndex(unicode);
			if (glyph >= 0)
			{
				CmapUtils.appendText(textBuffer, CmapUtils.toCharString(unicode));
			}
		}

		return textBuffer.toString();
	}
	
	final void writeFontResources(PageSource output) throws Exception
	{
		font.writePostScript(output);

		ContentCanvas canvas = new ContentCanvas(output);
		// The CMap must be defined before composefont refers to it as /AWCMap plus the name. pop
		// then drops the font dictionary that composefont leaves on the stack.
		cmapWriter.writeTo(canvas, StringHelper.format("AWCMap{0}", getName()));
		canvas.writeFormatted("/AW{0} /AWCMap{0} [/{0}] composefont pop", getName());
	}
	
	final String getName()
	{
		return font.getSource().getPostscriptName();
	}
}
