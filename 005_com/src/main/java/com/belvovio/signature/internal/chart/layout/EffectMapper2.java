/*
 * Maps animation descriptors onto effect targets and animation values through two fixed lookup
 * tables. Unrecognised names are logged at level 1 through the styles provider's logger rather
 * than raising an error. The style table also drives text substitution: applyEffectList rewrites
 * every value and the formula so that each known style key becomes "#" plus its mapped name, then
 * pairs the values with key times.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.odf.text.SmilAnimate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.util.Iterator;

class EffectMapper2
{
	/**
	 * Looked up by descriptor name in applyToEffect; "visible" is its only entry.
	 */
	private static final Dictionary2<String, String> attributeNames = new Dictionary2<String, String>();
	static
	{
		attributeNames.addItem("visible", "visible");
	}

	/**
	 * Keyed by descriptor type; each value is parsed into a ShapeProperty and is also the
	 * replacement text used by replaceStyleRefs.
	 */
	private static final Dictionary2<String, String> styleNames = new Dictionary2<String, String>();
	static
	{
		styleNames.addItem("visibility", "style.visibility");
		styleNames.addItem("width", "ppt_w");
		styleNames.addItem("height", "ppt_h");
	}

	public static void applyToEffect(EffectTarget f, ShapeDescriptor descriptor, StylesProvider p)
	{
		// An unknown name is only logged, and the style lookup below still runs, so one descriptor
		// can add a property without setting a "to" value.
		if (attributeNames.containsKey(descriptor.getName()))
			f.setTo(attributeNames.get_Item(descriptor.getName()));
		else
			p.getContext().getLogger().log(StringUtils.format("Unknown \"to\" effect: {0}", descriptor.getName()), 1);

		if (styleNames.containsKey(descriptor.getType()))
		{
			ShapeProperty sp = ShapeProperty.fromString(styleNames.get_Item(descriptor.getType()));
			f.getProperties().addItem(sp);
		}
		else
			reportUnknownEffect(descriptor.getType(), p);
	}

	public static void applyEffectAttribute(AnimationValue2 f, ShapeDescriptor descriptor, StylesProvider p)
	{
		if (styleNames.containsKey(descriptor.getType()))
		{
			ShapeProperty sp = ShapeProperty.fromString(styleNames.get_Item(descriptor.getType()));
			f.getProperties().addItem(sp);
		}
		else
			reportUnknownEffect(descriptor.getType(), p);
	}

	public static void applyEffectList(AnimationValue2 f, SmilAnimate elem, StylesProvider p)
	{
		TimedValueCollection vals = (TimedValueCollection) (f.getCalcModeValues());

		// An absent or blank formula becomes the empty string before substitution, and that one
		// formula is shared by every TimedValue added below.
		String formula = replaceStyleRefs(DataUtils.hasText(elem.getFormula()) ? elem.getFormula() : "");
		String[] valueArr = StringUtils.split(elem.getValues(), ';');
		String[] timeArr = StringUtils.split(elem.getKeyTimes(), ';');
		// Values and key times are paired by position; if their counts differ, no value is added
		// at all.
		if (valueArr.length == timeArr.length)
			for (int i = 0; i < valueArr.length; i++)
			{
				String v = valueArr[i];
				String t = timeArr[i];
				v = replaceStyleRefs(v);
				float time = 0;
				
				float[] timeBox = {0};
				// An entry whose key time does not parse is skipped; a parsed time is scaled by
				// 100, so a key time of 0.25 is stored as 25.
				boolean  hasTime = DoubleUtils.tryParse(t, timeBox);
				time = timeBox[0];
				
				if (hasTime)
					vals.addValue(new TimedValue(time * 100, v, formula));
			}
	}

	private static String replaceStyleRefs(String input)
	{
		// Replacements build on each other in the table's iteration order, each one applied to the
		// text already rewritten; for example "width" becomes "#ppt_w".
		Iterator<DictionaryEntry> it = styleNames.getEntries();
		try
		{
			while (it.hasNext())
			{
				DictionaryEntry kv = it.next();
				input = StringUtils.replaceString(input, (String) kv.getKey(), StringUtils.format("#{0}", kv.getValue()));
			}
		}
		finally
		{
			// The enumerator is disposed when it supports disposal, even if a replacement throws.
			if(TypeHelper.isInstance(it, Disposable.class))
				((Disposable)it).dispose();
		}

		return input;
	}


	private static void reportUnknownEffect(String type, StylesProvider p)
	{
		p.getContext().getLogger().log(StringUtils.format("Unknown effect attribute: {0}", type), 1);
	}
}
