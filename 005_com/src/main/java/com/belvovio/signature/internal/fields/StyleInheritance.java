/*
 * Decides whether an element is shown as a block. isBlockDisplay uses the display property when
 * one is present and not none, and otherwise falls back to a fixed table of block tag names.
 * isBlockInContext computes that style by replaying the element's ancestor chain through a style
 * tree made by the SelectorFactory. getDisplayIndex maps a display keyword to a small integer
 * code.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.common.ObjectStack;

import java.util.Collection;
import java.util.HashMap;

final class StyleInheritance {
	private SelectorFactory context;
	/**
	 * Display keyword to integer code, filled in the static block.
	 */
	private static HashMap displayIndex;
	private static final ElementNameTable BLOCK_TAGS;

	StyleInheritance(SelectorFactory context) {
		this.context = context;
	}

	static boolean isBlockDisplay(FeatureFlags element, CssStyleDeclaration style) {
		CssProperty display;
		// display: inline or inline-block gives false, and any other explicit keyword gives true.
		// A missing display or display: none falls back to the tag name, so a div with display:
		// none still counts as a block.
		return (display = style.get("display")) != null && !display.getValue().matchesValue(CssKeyword.none) ? !display.getValue().matchesValue(CssKeyword.inline) && !display.getValue().matchesValue(CssKeyword.inlineBlock) : isBlockTag(element.getElementName());
	}

	static int getDisplayIndex(CssStyleDeclaration style) {
		CssProperty display;
		// A missing display property and a keyword absent from the map both give 0, the same code
		// as inline.
		return (display = style.get("display")) == null ? 0 : (displayIndex.containsKey(display.getValue().getKeyword()) ? (Integer)displayIndex.get(display.getValue().getKeyword()) : 0);
	}

	// Collects the element and its ancestors, then replays them from the root down to compute the element's style.
	final boolean isBlockInContext(FeatureFlags element, Collection collection) {
		ObjectStack stack = new ObjectStack();

		XmlNode node;
		// Pushes the element first and the root last, so popping replays root first and each
		// enterElement sees its ancestors' styles before its own.
		for(node = element; node != null; node = node.getParentNode()) {
			stack.push(node);
		}

		CssStyleTree tree = this.context.createDocument(collection);

		while(stack.size() != 0) {
			tree.enterElement((FeatureFlags)stack.pop());
		}

		return isBlockDisplay(element, tree.getCurrentStyle());
	}

	static boolean isBlockTag(String tagName) {
		// Any of the 36 table positions, 0 to 35, means a block tag; any other lookup result gives
		// false.
		switch(BLOCK_TAGS.indexOf(tagName)) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
			return true;
		default:
			return false;
		}
	}

	static {
		(displayIndex = new HashMap()).put(CssKeyword.inline, 0);
		displayIndex.put(CssKeyword.block, 1);
		displayIndex.put(CssKeyword.inlineBlock, 2);
		displayIndex.put(CssKeyword.listItem, 3);
		displayIndex.put(CssKeyword.runIn, 4);
		displayIndex.put(CssKeyword.table, 5);
		displayIndex.put(CssKeyword.inlineTable, 6);
		displayIndex.put(CssKeyword.tableCaption, 7);
		displayIndex.put(CssKeyword.tableHeaderGroup, 8);
		displayIndex.put(CssKeyword.tableColumnGroup, 9);
		displayIndex.put(CssKeyword.tableColumn, 10);
		displayIndex.put(CssKeyword.tableRowGroup, 11);
		displayIndex.put(CssKeyword.tableRow, 12);
		displayIndex.put(CssKeyword.tableCell, 13);
		displayIndex.put(CssKeyword.tableFooterGroup, 14);
		displayIndex.put(CssKeyword.none, 15);
		BLOCK_TAGS = new ElementNameTable("address", "article", "aside", "audio", "blockquote", "body", "canvas", "div", "dl", "dd", "fieldset", "figcaption", "figure", "footer", "form", "h1", "h2", "h3", "h4", "h5", "h6", "hr", "html", "header", "hgroup", "li", "noscript", "ol", "p", "pre", "table", "tfoot", "ul", "video", "xmp", "listing");
	}
}
