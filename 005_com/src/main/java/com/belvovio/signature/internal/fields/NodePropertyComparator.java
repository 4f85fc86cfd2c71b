/*
 * Orders DocProperty objects by a Node3 reached from each one's referent, and sort applies this
 * order to a raw list in place. compare returns 0 for equal nodes and otherwise asks isBefore. Any
 * failure is rethrown wrapped in a RuntimeException, including a ClassCastException from a
 * non-DocProperty element or an unsupported kind.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

final class NodePropertyComparator implements Comparator {
	static void sort(ArrayList list) {
		Collections.sort(list, new NodePropertyComparator());
	}

	@Override
	public final int compare(Object first, Object second) {
		try {
			DocProperty x = (DocProperty) first;
			DocProperty y = (DocProperty) second;
			Node3 px = extractProperty(x);
			Node3 py = extractProperty(y);
			if (px.equals(py)) {
				return 0;
			} else if (px.isBefore(py)) {
				return -1;
			} else {
				return 1;
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Each of the three accepted kind codes follows its own cast chain through the referent. Any
	 * other kind throws IllegalArgumentException, which compare then wraps.
	 */
	private static Node3 extractProperty(DocProperty reference) {
		Node3 property = null;
		if ((reference.getKind()) == 21595) {
			Node2 node;
			property = ((AnchoredShape) (node = (Node2) reference.getReferent()).getContent()).getAnchor().getNode();
		} else if ((reference.getKind()) == 21537) {
			property = ((ColorProperty2) ((Link) reference.getReferent()).getProperty()).getNode();
		} else if ((reference.getKind()) == 21514) {
			ParagraphNode paragraph;
			property = ((ColorProperty2) ((Link) (paragraph = (ParagraphNode) reference.getReferent()).getLink()).getProperty()).getNode();
		} else {
			throw new IllegalArgumentException("Cannot get document node property from the specified reference object.\r\nParameter name: floater");
		}
		return property;
	}
}
