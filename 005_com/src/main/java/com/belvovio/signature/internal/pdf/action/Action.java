/*
 * Base for PDF link actions: subclasses write themselves with a PdfWriter, and parse picks a
 * subclass from a FontKey's page index, name and depth.
 */
package com.belvovio.signature.internal.pdf.action;

import com.belvovio.signature.internal.drawing2.FontKey;
import com.belvovio.signature.internal.common.rendering.engine.internal.pattern.PdfWriter;

/**
 * Base class for actions
 */
public abstract class Action {
	
	/**
	 * Writes action
	 * 
	 * @param writer The pdf writer
	 */
	public abstract void write(PdfWriter writer);
	
	/**
	 * Parse action
	 * 
	 * @param action The font key representation of action
	 * @return Action
	 */
	public static Action parse(FontKey action) {
		// With page index 0, the name decides: a non-empty name becomes a URI action, otherwise a
		// named destination with that name.
		if (action.getPageIndex() == 0) {
			if (!action.isNameEmpty()) {
				return new UriAction(action.getName());
			}
			
			return new NamedDestination(action.getName());
		}
		
		// Other page indexes use depth: 0 gives a named destination, 1 to 6 built-in navigation
		// actions, and 7 a page destination one past order, so order 2 targets 3. Any other depth
		// returns null, which callers must handle.
		switch (action.getDepth()) {
		case 0:
			return new NamedDestination(action.getName());
		case 1:
			return NamedAction.nextPage();
		case 2:
			return NamedAction.prevPage();
		case 3:
			return NamedAction.firstPage();
		case 4:
			return NamedAction.lastPage();
		case 5:
			return NamedAction.goBack();
		case 6:
			return NamedAction.lastPage();
		case 7:
			return new PageDestinationByIndex(action.getOrder() + 1);
		default:
			return null;
		}
	}
}
