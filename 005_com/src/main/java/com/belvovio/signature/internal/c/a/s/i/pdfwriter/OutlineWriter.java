package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.font.GlyphPathBuilder;

/**
 * Writes the vector outlines of glyphs.
 */
public class OutlineWriter extends com.belvovio.signature.internal.c.a.s.i.pdfwriter.WriterContext
{
	private PathBuilder outlineState;

	/**
	 * Creates a new glyph writer instance.
	 * 
	 * @param context
	 *            the render context.
	 */
	public OutlineWriter(RenderContext context)
	{
		super(context);

		this.outlineState = new PathBuilder(context);
	}

	/**
	 * Writes out a combined vector tree.
	 * 
	 * @param pathBuilder
	 *            the path builder instance.
	 */
	public final void writeOutlineTree(GlyphPathBuilder pathBuilder)
	{
		// Write the glyph header bits
		this.getWriter().writeUBits(1, 4, false);
		this.getWriter().writeUBits(0, 4, false);

		// Write a fresh outline
		this.outlineState.endPath();
		pathBuilder.buildPath().accept(new PathRenderer(this.outlineState));
		this.outlineState.begin();
	}
	
	/**
	 * Writes an empty outline tree.
	 */
	public final void writeEmptyOutline()
	{
		//Mark a blank glyph
		this.getWriter().writeUBits(1, 4, false);
		this.getWriter().writeUBits(0, 4, false);

		//Write a fresh outline
		this.outlineState.endPath();
		this.outlineState.begin();
	}
}
