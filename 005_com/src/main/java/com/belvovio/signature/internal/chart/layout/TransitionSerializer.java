/*
 * Converts transition settings to and from an animEffect behavior element whose filter text reads
 * type or type(direction). Two static tables pair integer codes with those names. readTransition
 * copies reveal and progress data and parses the filter against the tables. writeTransition
 * creates the element, hands back its behavior through the caller's array and formats the filter
 * from the tables.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.text.AnimateEffectBehaviorElement;
import com.belvovio.signature.internal.odf.text.CommonBehaviorData;
import com.belvovio.signature.internal.odf.text.NamedChoice;

class TransitionSerializer {
	/**
	 * Names are found by position and the key at that position is returned, so a duplicated name
	 * would resolve to its first code.
	 */
	private static OrderedDictionary<Integer, String> transitionNames = new OrderedDictionary<Integer,String>();
	/**
	 * Direction codes run 0 to 26; entries 18 to 22 are digit strings rather than words.
	 */
	private static OrderedDictionary<Integer, String> directionNames = new OrderedDictionary<Integer, String>();
	static {
		transitionNames.addItem(0, "");
		transitionNames.addItem(1, "barn");
		transitionNames.addItem(2, "blinds");
		transitionNames.addItem(3, "box");
		transitionNames.addItem(4, "checkerboard");
		transitionNames.addItem(5, "circle");
		transitionNames.addItem(6, "diamond");
		transitionNames.addItem(7, "dissolve");
		transitionNames.addItem(8, "fade");
		transitionNames.addItem(9, "image");
		transitionNames.addItem(10, "pixelate");
		transitionNames.addItem(11, "plus");
		transitionNames.addItem(12, "randombar");
		transitionNames.addItem(13, "slide");
		transitionNames.addItem(14, "stretch");
		transitionNames.addItem(15, "strips");
		transitionNames.addItem(16, "wedge");
		transitionNames.addItem(17, "wheel");
		transitionNames.addItem(18, "wipe");
		directionNames.addItem(0, "");
		directionNames.addItem(1, "across");
		directionNames.addItem(2, "down");
		directionNames.addItem(3, "downLeft");
		directionNames.addItem(4, "downRight");
		directionNames.addItem(5, "fromBottom");
		directionNames.addItem(6, "fromLeft");
		directionNames.addItem(7, "fromRight");
		directionNames.addItem(8, "fromTop");
		directionNames.addItem(9, "horizontal");
		directionNames.addItem(10, "in");
		directionNames.addItem(11, "inHorizontal");
		directionNames.addItem(12, "inVertical");
		directionNames.addItem(13, "left");
		directionNames.addItem(14, "out");
		directionNames.addItem(15, "outHorizontal");
		directionNames.addItem(16, "outVertical");
		directionNames.addItem(17, "right");
		directionNames.addItem(18, "1");
		directionNames.addItem(19, "2");
		directionNames.addItem(20, "3");
		directionNames.addItem(21, "4");
		directionNames.addItem(22, "8");
		directionNames.addItem(23, "up");
		directionNames.addItem(24, "upLeft");
		directionNames.addItem(25, "upRight");
		directionNames.addItem(26, "vertical");
	}

	public static void readTransition(TransitionSettings settings,
			AnimateEffectBehaviorElement src) {
		// settings must be a RevealStyle, or the cast throws ClassCastException; writeTransition
		// has the same precondition.
		RevealStyle revealStyle = (RevealStyle) settings;
		EffectNameHolder revealData = revealStyle.getRevealData();
		settings.setReveal(src.getTransition());
		revealData.setValue(src.getProgressList());
		// Both codes come from one filter: wipe(down) gives type 18 and subtype 2.
		settings.setType(parseTransitionType(src.getFilter()));
		settings.setSubtype(parseTransitionDirection(src.getFilter()));
	}

	public static void writeTransition(TransitionSettings settings,
			NamedChoice.CreatorDelegate creator, CommonBehaviorData[] cbd) {
		RevealStyle revealStyle = (RevealStyle) settings;
		EffectNameHolder revealData = revealStyle.getRevealData();
		AnimateEffectBehaviorElement obj = (AnimateEffectBehaviorElement) creator
				.createPosition("animEffect").asElement();
		// cbd must have at least one slot; slot 0 receives the new element's behavior data.
		cbd[0] = obj.getBehavior();
		// The reveal value is narrowed to byte, keeping only its low eight bits.
		obj.setTransition((byte) settings.getReveal());
		obj.setProgressList(revealData.getValue());
		String filter = "";
		// Subtype 0 writes the bare type name, such as wipe; type 18 with subtype 2 writes
		// wipe(down), which the parse methods read back as the same codes.
		if (settings.getSubtype() == 0) {
			filter = transitionNames.get_Item(settings.getType());
		} else {
			filter = StringUtils.concatObjects(
					transitionNames.get_Item(settings.getType()), '(',
					directionNames.get_Item(settings.getSubtype()), ')');
		}
		obj.setFilter(filter);
	}

	/**
	 * A null filter gives 0; otherwise the trimmed text up to any '(' is looked up as a type name.
	 */
	private static int parseTransitionType(String filter) {
		if (filter == null) {
			return 0;
		}
		int subtypeIndex;
		filter = StringUtils.trim(filter);
		if ((subtypeIndex = StringUtils.indexOfChar(filter, '(')) == -1) {
			return transitionNames.getKeys().get_Item(
					transitionNames.indexOfValue(filter));
		} else {
			String strType = StringUtils.substring(filter, 0, subtypeIndex);
			return transitionNames.getKeys().get_Item(
					transitionNames.indexOfValue(strType));
		}
	}

	private static int parseTransitionDirection(String filter) {
		if (filter == null) {
			return 0;
		}
		int subtypeIndex;
		filter = StringUtils.trim(filter);
		if ((subtypeIndex = StringUtils.indexOfChar(filter, '(')) == -1) {
			return 0;
		} else {
			// The arguments select the text strictly between the parentheses: in wipe(down), '('
			// is at 4 and ')' at 9, giving start 5 and count 4, hence down.
			String strDirection = StringUtils.substring(filter, subtypeIndex+1, StringUtils.indexOfChar(filter, ')')-subtypeIndex-1);
			// The literal text null inside the parentheses maps to direction 0.
			if("null".equals(strDirection)){
				return 0;
			}
			return directionNames.getKeys().get_Item(
					directionNames.indexOfValue(strDirection));
		}
	}
}
