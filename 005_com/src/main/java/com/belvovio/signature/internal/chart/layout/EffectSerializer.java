/*
 * Moves shadow effect data between a ShadowEffectState and a named choice element. writeEffect
 * loads an "effect" or "effectRef" element into the state, and readEffect creates the matching
 * element from the state's mode. Mode 1 carries an inline effect list, mode 2 a color reference
 * plus index, and mode 0 means neither.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.text.ColorChoice;
import com.belvovio.signature.internal.odf.text.EffectProperties;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.c.a.s.i.lang.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class EffectSerializer
{
	/**
	 * The order of the names here decides which switch case in writeEffect handles each element
	 * name.
	 */
	private static final NameTable effectNames = new NameTable("effect", "effectRef");

	public static void writeEffect(ShadowEffectState target, final NamedChoice element, final ResourceCache cache)
	{
		// A null element leaves the target untouched, including its previous mode and offset.
		if (element == null)
		{
			return;
		}

		// Resets offset and mode before dispatch so a stale index or mode cannot survive a new
		// element. An unknown name throws only after this reset has happened.
		target.setOffset(0);
		target.setMode((byte)0);

		switch (effectNames.indexOf(element.getName()))
		{
		case 0:
		{
			final EffectProperties properties = (EffectProperties)element.asElement();
			target.setMode((byte)1);
			// The anonymous source hands the target's own layout to the loader, which fills it
			// from the element's effect list.
			EffectListLoader.applyEffectSource(new EffectListLoader.EffectSource()
			{
				@Override
				public ShapeEffects getEffect()
				{
					return target.getLayout();
				}
			}, properties.getEffect(), cache);
			break;
		}
		case 1:
		{
			ColorChoice colorChoice = (ColorChoice)element.asElement();
			target.setMode((byte)2);
			ColorApplier.applyColorElement(target.getFillRef(), colorChoice.getColor());
			// The reference index is kept in offset, and readEffect writes it back through
			// setIndex.
			target.setOffset(colorChoice.getIndex());
			break;
		}
		default:
			throw new BaseException(StringUtils.concatAll("Unknown element \"", element.getName(), "\""));
		}
	}

	public static void readEffect(ShadowEffectState state, NamedChoice.CreatorDelegate creator, PresentationExportContext context)
	{
		// Mode 0 or any unknown mode creates no element, which matches what a null element does in
		// writeEffect.
		switch (state.getMode())
		{
		case 1:
		{
			EffectProperties properties = (EffectProperties)creator.createPosition("effect").asElement();
			EffectListLoader.applyEffectElement(state.getLayout(), properties.getEffectAdder(), context);
			break;
		}
		case 2:
		{
			ColorChoice colorRef = (ColorChoice)creator.createPosition("effectRef").asElement();
			ColorApplier.applyColorFromWrapper(state.getFillRef(), colorRef.getEffectAdder());
			colorRef.setIndex(state.getOffset());
			break;
		}
		default:
			break;
		}
	}
}
