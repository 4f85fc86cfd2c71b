/*
 * Pairs comments with their range start and end markers, and editable range starts with their
 * ends, by id while nodes are registered, then checks and renumbers them. Each register call files
 * a node under its id and returns 0, or removes a duplicate or out-of-order marker and returns 1.
 * removeInvalidNodes must come after: it clears unmatched or empty pairs with a warning, then
 * stamps every remaining node with the fresh id its slot drew from idGenerator.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.GlyphList;

final class CommentRegistry {
	private DrawingDocument idGenerator;
	/**
	 * Slots keyed by the id read from the nodes, each holding the new position.
	 */
	private GlyphList comments = new GlyphList();
	private ArrayList editableRanges = new ArrayList();
	private ShapeLayoutContext listener;
	private ErrorHandler warningSink;

	CommentRegistry(DrawingDocument idGenerator, ShapeLayoutContext listener, ErrorHandler warningSink) {
		this.idGenerator = idGenerator;
		this.listener = listener;
		idGenerator.resetRevisionCount();
		this.warningSink = warningSink;
	}

	/**
	 * A comment slot is cleared when it lacks its start, its end or the comment itself, or when
	 * its range is empty.
	 */
	final void removeInvalidNodes() {
		for (ChartLinkHolder info : (Iterable<ChartLinkHolder>)comments.getValues()) {
			if (info.hasPrimaryLink() && !info.hasSecondaryLink()) {
				warn("CommentStart without corresponding CommentEnd was removed.");
				info.clearLinks();
			}
			if (!info.hasPrimaryLink() && info.hasSecondaryLink()) {
				warn("CommentEnd without corresponding CommentStart was removed.");
				info.clearLinks();
			}
			if ((info.anchor == null) && info.hasPrimaryLink() && info.hasSecondaryLink()) {
				warn("CommentRange without corresponding Comment was removed.");
				info.clearLinks();
			}
			ChartLinkHolder node = info;
			boolean e = false;
			// Empty means start and end share a parent and no sibling from the start up to the end
			// has text, e.g. a start directly followed by its end.
			if (e = (info.hasPrimaryLink() && info.hasSecondaryLink() && info.primaryLink.getParentNode() == info.secondaryLink.getParentNode())) {
				e = true;
				for (Node3 r = node.primaryLink; (r != null) && (r != node.secondaryLink); r = r.getNextSibling()) {
					if (r.getTextLength() > 0) {
						e = false;
						break;
					}
				}
			}
			if (e) {
				warn("Comment with empty CommentRange was removed.");
				info.clearLinks();
			}
			// Only complete triples are reported to the listener.
			if ((info.anchor != null) && (listener != null) && info.hasPrimaryLink() && info.hasSecondaryLink()) {
				listener.markVisited(info.anchor);
			}

			node = info;
			if (info.anchor != null) {
				node.anchor.setIdInternal(node.position);
			}
			if (node.primaryLink != null) {
				node.primaryLink.setId(node.position);
			}
			if (node.secondaryLink != null) {
				node.secondaryLink.setId(node.position);
			}
		}
		// Runs after every position is set: a parent id still holds the old key, so it is mapped
		// to that slot's new position, or -1 when no slot has the key.
		GlyphList.Cursor r = comments.enumerate();
		while (r.moveNext()) {
			ChartLinkHolder info = (ChartLinkHolder)r.current();
			if (info.anchor != null) {
				int parentId = -1;
				if (info.anchor.getParentId() != -1) {
					int parentAnchorId = info.anchor.getParentId();
					ChartLinkHolder parentInfo = (ChartLinkHolder)comments.get(parentAnchorId);
					parentId = (parentInfo != null) ? parentInfo.position : -1;
				}
				info.anchor.setParentId(parentId);
			}
		}

		// Same pairing checks for editable ranges, without the empty-range test.
		for (ShapeHolder node : (Iterable<ShapeHolder>)editableRanges) {
			if (node.hasTextItem() && !node.hasShapeItem()) {
				warn("EditableRangeStart without corresponding EditableRangeEnd was removed.");
				node.removeAll();
			}
			if (!node.hasTextItem() && node.hasShapeItem()) {
				warn("EditableRangeEnd without corresponding EditableRangeStart was removed.");
				node.removeAll();
			}
			ShapeHolder info = node;
			if (node.textItem != null) {
				info.textItem.setId(info.index);
			}
			if (info.shapeItem != null) {
				info.shapeItem.setId(info.index);
			}
		}
	}

	/**
	 * A second comment with an id already in use gets a fresh id and is not stored in the slot.
	 */
	final int registerComment(Comment comment) {
		comment.ensureMinimum();

		ChartLinkHolder info = getCommentInfo(comment.getId());
		if (info.anchor != null) {
			comment.setIdInternal(idGenerator.nextRevisionId());
		} else {
			info.anchor = comment;
		}
		return 0;
	}

	final int registerCommentRangeStart(CommentNode commentRangeStart) {
		ChartLinkHolder info = getCommentInfo(commentRangeStart.getId());
		if (info.hasPrimaryLink()) {
			commentRangeStart.remove();
			return 1;
		}
		info.primaryLink = commentRangeStart;
		return 0;
	}

	/**
	 * An end is kept only when its start is already registered and no end is set; an end ahead of
	 * its start is removed.
	 */
	final int registerCommentRangeEnd(ShapeGroupNode commentRangeEnd) {
		ChartLinkHolder info = getCommentInfo(commentRangeEnd.getId());
		if (!info.hasSecondaryLink() && info.hasPrimaryLink()) {
			info.secondaryLink = commentRangeEnd;
			return 0;
		}
		commentRangeEnd.remove();
		return 1;
	}

	final int registerEditableRangeStart(ProtectedRange editableRangeStart) {
		ShapeHolder info = getEditableRangeInfo(editableRangeStart.getId());
		if (info.hasTextItem()) {
			editableRangeStart.remove();
			return 1;
		}
		info.textItem = editableRangeStart;
		return 0;
	}

	final int registerEditableRangeEnd(IdentifiedNode editableRangeEnd) {
		ShapeHolder info = getEditableRangeInfo(editableRangeEnd.getId());
		if (!info.hasShapeItem() && info.hasTextItem()) {
			info.shapeItem = editableRangeEnd;
			return 0;
		}
		editableRangeEnd.remove();
		return 1;
	}

	private ChartLinkHolder getCommentInfo(int id) {
		ChartLinkHolder info = (ChartLinkHolder)comments.get(id);
		if (info == null) {
			info = new ChartLinkHolder();
			info.position = idGenerator.nextRevisionId();
			comments.set(id, info);
		}
		return info;
	}

	/**
	 * Matches only an open range (a start with this id and no end yet), so an id can be reused
	 * after a range closes. Otherwise a new holder with a fresh index is appended, so an unmatched
	 * end leaves an empty holder behind.
	 */
	private ShapeHolder getEditableRangeInfo(int id) {
		ShapeHolder info = null;
		for (ShapeHolder r : (Iterable<ShapeHolder>)editableRanges) {
			if (r.hasTextItem() && (r.textItem.getId() == id) && !r.hasShapeItem()) {
				info = r;
				break;
			}
		}
		if (info == null) {
			info = new ShapeHolder();
			info.index = idGenerator.nextRevisionId();
			Adapters.addItem(editableRanges, info);
		}
		return info;
	}

	/**
	 * Warnings are dropped when no sink was given.
	 */
	private void warn(String message) {
		if (warningSink != null) {
			warningSink.report(new WarningSources(16777216, 0, message));
		}
	}
}
