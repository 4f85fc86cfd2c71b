/*
 * Base for actions that point to a place: resolve looks up a FillFormat in a lookup table, and
 * write outputs it under /Dest.
 */
package com.belvovio.signature.internal.pdf.action;

import com.belvovio.signature.internal.common.rendering.engine.internal.collections.Border;
import com.belvovio.signature.internal.common.rendering.engine.internal.pattern.FillFormat;
import com.belvovio.signature.internal.common.rendering.engine.internal.pattern.PdfWriter;

/**
 * Base class for destinations
 */
public abstract class Destination extends Action {

	/**
	 * Fill format
	 */
	protected FillFormat destination;
	
	/**
	 * Resolve destination
	 * @param namedDestinationList The named destination list
	 */
	public abstract void resolve(Border namedDestinationList);
	
	/**
	 * Writes destination
	 * 
	 * @param writer The pdf writer
	 */
	@Override
	public void write(PdfWriter writer) {
		// Nothing is written until resolve has found an entry; if no lookup matched, the output
		// has no /Dest entry at all.
		if (this.destination != null) {
            writer.writeName("/Dest");
            this.destination.write(writer);
        }
	}
	
}
