/*
 * Connects a shape's effect objects with the drawing property table in its shape record.
 * applyEffectList acts only when that table holds an enabled effect flags record (id 575). When it
 * does, it passes each effect and the table to a serializer, then either refreshes an effect set
 * that holds nothing or settles its shadow from a preset or the outer shadow converter.
 * resolveEffectStyle handles shapes that are not native drawings and takes their effects from the
 * theme's effect style. applyNativeEffects handles native drawings and takes effects from the
 * drawing handle. Both set the flags record, run the effect serializers, then set id 512 when any
 * of ids 521 to 524 is present.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.common.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.common.records.EffectFlagsProperty;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.PathRecordCollection;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;

// Converts shape effects to and from drawing property records.
class EffectConverter
{
	static void applyEffectList(ShapeEffects effects, SlideAtomProcessor slideProc)
	{
		ShapeGroupContainer2 shapeGroup = slideProc.getSlideAtomRecord();
		OfficeArtPropertyTable properties = shapeGroup.getAnchor();
		// With no property table on the anchor, the lookup below searches a new empty collection
		// instead of the table.
		PathRecordCollection propertyRecords = properties != null ? properties.getEntries() : new PathRecordCollection();
		EffectFlagsProperty effectContainerProperty = TypeHelper.asType(propertyRecords.getRecord(575), EffectFlagsProperty.class);

		// An absent or disabled flags record ends the method before any serializer runs or the
		// effects are touched.
		if (effectContainerProperty == null || effectContainerProperty.isEnabled() == false)
		{
			return;
		}

		// All six calls run for every enabled record, before the branch below chooses between
		// refresh and shadow handling.
		EffectSerializer2.writeBlurEffectContent(effects.getGlowEffect(), properties, slideProc);
		FillOverlaySerializer.writeEffect(effects.getInnerShadow(), properties, slideProc);
		GlowSerializer.writeGlowEffectStub(effects.getOuterShadow(), properties, slideProc);
		ShadowSerializer.writeShadowLegacy(effects.getPresetShadow(), properties, slideProc);
		EffectSerializationHelper.writeShadowEffect(effects.getSoftEdge(), properties, slideProc);
		SoftEdgeSerializer.writeEffectContent(effects.getBlur(), properties, slideProc);

		// The record is known to be enabled here, so this branch turns on a non-exclusive record
		// paired with an effect set that holds nothing. In that case effects must be an
		// EffectFormat, or the cast throws ClassCastException.
		if (effectContainerProperty.isEnabled() && effectContainerProperty.isExclusive() == false && effects.isNoEffects())
		{
			((EffectFormat) effects).refresh();
		}
		else
		{
			// A shadow preset in the table takes priority; the outer shadow converter is used only
			// without one.
			if (ShadowPresets.hasShadowPreset(properties))
			{
				ShadowPresets.applyShadow(effects, shapeGroup);
			}
			else
			{
				OuterShadowConverter.readOuterShadowEffect(effects, slideProc);
			}
		}
	}

	/**
	 * Writes the theme effect style referenced by a non-native shape into its property table. It
	 * returns without writing when the node is a native drawing, its tag is not a DrawableShape,
	 * it has no style indexes, or no effect style is found.
	 */
	static void resolveEffectStyle(PptShapeNode slideNode)
	{
		if (slideNode.isNativeDrawing())
		{
			return;
		}

		DrawableShape styleRef = TypeHelper.asType(slideNode.getTag(), DrawableShape.class);

		if (styleRef == null)
		{
			return;
		}

		SlideWrapper slide = slideNode.getContainer().getRootModel();
		ThemeStyleIndexes pptStyle = styleRef.getTextBody();

		if (pptStyle == null)
		{
			return;
		}

		ThemeDefinition theme = (ThemeDefinition)slide.getSlideSource().getTheme();

		EffectStyle effectStyle = null;

		// The index is read as an unsigned 32-bit value. Zero means no effect style, while -1
		// counts as 4294967295 and is still looked up.
		if ((pptStyle.getEffectStyleIndex()&0xffffffffL) > 0)
		{
			effectStyle = theme.getBlipFillById(pptStyle.getEffectStyleIndex());
		}

		if (effectStyle == null)
		{
			return;
		}

		OfficeArtPropertyTable props = slideNode.getShapeRecord().getAnchor();
		PathRecordCollection propsTable = props.getEntries();

		EffectFlagsProperty containerRecord = TypeHelper.asType(propsTable.getRecord(575), EffectFlagsProperty.class);

		// A missing flags record is created and stored first, so the flag changes below end up in
		// the table.
		if (containerRecord == null)
		{
			containerRecord = new EffectFlagsProperty();
			propsTable.addOrReplace(containerRecord);
		}

		// A style with no effects leaves the record present but disabled and non-exclusive, and
		// skips the three shadow writers. The serializers after this branch run in both cases.
		if (effectStyle.isNoEffects())
		{
			containerRecord.setPresent(true);
			containerRecord.setEnabled(false);
			containerRecord.setExclusive(false);
		}
		else
		{
			containerRecord.setPresent(true);
			containerRecord.setEnabled(true);
			containerRecord.setExclusive(true);

			// Inner Shadow
			ShadowSerializer.writeShadow(effectStyle.getInnerShadow(), slideNode);

			// Outer shadow
			OuterShadowConverter.writeShadowEffect(effectStyle.getOuterShadow(), slideNode);

			// Preset shadow
			ShadowPresets.applyShadowSettings(effectStyle.getPresetShadow(), slideNode);
		}

		// Blur
		EffectSerializer2.writeBlurEffect(effectStyle.getBlur(), slideNode);

		// Fill overlay
		FillOverlaySerializer.serializeFillEffect(effectStyle.getFillOverlay(), slideNode);

		// Glow
		GlowSerializer.warnGlowNotImplemented(effectStyle.getGlow(), slideNode);

		// Reflection
		EffectSerializationHelper.warnReflectionNotImplemented(effectStyle.getReflection(), slideNode);

		SoftEdgeSerializer.writeSoftEdge(effectStyle.getSoftEdge(), slideNode);

		// This test must follow every serializer so it sees what they left in the table. When any
		// of ids 521 to 524 is present, id 512 is stored as 2 through addOrReplace.
		if (propsTable.containsRecord(521) || propsTable.containsRecord(524) || propsTable.containsRecord(522) || propsTable.containsRecord(523))
		{
			propsTable.addOrReplace(new FlaggedLongRecord(512, 2L));
		}
	}

	/**
	 * Writes a native drawing's own effects into its shape record's property table and skips
	 * non-native nodes. The drawing handle is cast to EffectFormat, so it must be one.
	 */
	static void applyNativeEffects(PptShapeNode sourceNode)
	{
		if (!sourceNode.isNativeDrawing())
		{
			return;
		}

		ShapeEffects drawable = sourceNode.getDrawingHandle();
		OfficeArtPropertyTable props = sourceNode.getShapeRecord().getAnchor();
		PathRecordCollection propsTable = props.getEntries();
		// A fresh flags record is always built and stored with addOrReplace, so flags from an
		// earlier id 575 record are not carried over.
		EffectFlagsProperty containerRecord = new EffectFlagsProperty();

		// The record is disabled only when the handle reports effects yet holds none. Any other
		// case enables it and writes the three shadow settings.
		if (((EffectFormat)drawable).hasEffects() && drawable.isNoEffects())
		{
			containerRecord.setPresent(true);
			containerRecord.setEnabled(false);
			containerRecord.setExclusive(false);
		}
		else
		{
			containerRecord.setPresent(true);
			containerRecord.setEnabled(true);
			containerRecord.setExclusive(true);

			// Inner shadow
			ShadowSerializer.writeShadow(drawable.getPresetShadow(), sourceNode);

			// Outer shadow
			OuterShadowConverter.writeShadowEffect(drawable.getFillOverlay(), sourceNode);

			// Preset shadow
			ShadowPresets.applyShadowSettings(drawable.getReflection(), sourceNode);
		}

		// Stored after the shadow writers but before the remaining serializers, whereas
		// resolveEffectStyle stores its record before both.
		propsTable.addOrReplace(containerRecord);

		// Blur
		EffectSerializer2.writeBlurEffect(drawable.getGlowEffect(), sourceNode);

		// Fill overlay
		FillOverlaySerializer.serializeFillEffect(drawable.getInnerShadow(), sourceNode);

		// Glow
		GlowSerializer.warnGlowNotImplemented(drawable.getOuterShadow(), sourceNode);

		// Reflection
		EffectSerializationHelper.warnShadowNotImplemented(drawable.getSoftEdge(), sourceNode);

		// Soft edge
		SoftEdgeSerializer.writeSoftEdge(drawable.getBlur(), sourceNode);

		// Same closing rule as resolveEffectStyle; it must come after the serializers to see what
		// they wrote.
		if (propsTable.containsRecord(521) || propsTable.containsRecord(524) || propsTable.containsRecord(522) || propsTable.containsRecord(523))
		{
			propsTable.addOrReplace(new FlaggedLongRecord(512, 2L));
		}
	}
}
