/*
 * Runs a shape's rendered content through a fixed pipeline of effect stages and returns the merged
 * layers. The entry points wrap the input in a device and a RenderContext3, then call applyStages.
 * Each stage looks up the effect whose typeId equals the stage number and builds a renderer for
 * it. A missing effect yields null, and mergeStreams drops nulls. When stroke options are set,
 * stage outputs and the final content are also run through EffectTransform.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.ClipGroupInspector;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.PageState;
import com.belvovio.signature.internal.pdf.StreamSurface;

final class EffectsApplier 
{
	private EffectCollection effectCollection;
	private RenderContext3 context;
	
	private EffectsApplier(EffectCollection effects, RenderContext3 context)
	{
		effectCollection = effects;
		this.context = context;
	}

	static PageState applyEffects(EffectCollection effects, PageState data, RenderSettings2 settings, int dpi, boolean svgOutput) throws Exception
	{
		// Passes a fixed dpi of 1, no stroke options and svgOutput false, whatever dpi and
		// svgOutput are passed in.
		return applyEffectsCore(effects, data, settings, 1, null, false);
	}

	static PageState applyEffectsWithShape(EffectCollection effects, PageState data, RenderSettings2 settings, StrokeState2 options, boolean svgOutput) throws Exception
	{
		// Uses a fixed dpi of 12700 in place of a caller-supplied one.
		return applyEffectsCore(effects, data, settings, 12700, options, svgOutput);
	}

	private static PageState applyEffectsCore(EffectCollection effects, PageState data, RenderSettings2 settings, int dpi, StrokeState2 options, boolean svgOutput) throws Exception
	{
		// Rendering mode 1 turns effects off, so the input comes back untouched.
		if (settings.getSettings().getDmlEffectsRenderingMode() == 1)
		{
			return data;
		}

		PageState result = data;
		FlagFilter surface;
		EmfPlusPoint device = (surface = new FlagFilter(32768)).wrap(data);
		RenderContext3 context = new RenderContext3(settings, device, dpi, options, svgOutput);
		EffectsApplier EffectsApplierObject = new EffectsApplier(effects, context);
		// Effects are applied only if the collection holds at least one effect or stroke options
		// are present; otherwise the input is returned as is.
		boolean bStylesInUse = (EffectsApplierObject.effectCollection != null && EffectsApplierObject.effectCollection.getCount() != 0) || EffectsApplierObject.context.getOptions() != null;
		if (!bStylesInUse)
		{
			return result;
		}

		ClipGroup destination = new ClipGroup();
		destination.add(result);
		// The input is wrapped in a group with a fresh Matrix so that stages receive a ClipGroup
		// rather than the bare page state.
		destination.setTransform(new Matrix());
		return EffectsApplierObject.applyStages(destination, null, false);
	}

	static void applyEffectsToStream(EffectCollection effects, EmfPlusPathData data, ClipGroup destination, RenderSettings2 settings, int dpi, StrokeState2 options, boolean svgOutput) throws Exception
	{
		if (settings.getSettings().getDmlEffectsRenderingMode() == 1)
		{
			return;
		}

		StreamSurface surface;
		EmfPlusPoint device = (surface = new StreamSurface()).wrap(data);
		RenderContext3 context = new RenderContext3(settings, device, 12700, null, svgOutput);
		EffectsApplier EffectsApplierObject = new EffectsApplier(effects, context);
		boolean bStylesInUse = (EffectsApplierObject.effectCollection != null && EffectsApplierObject.effectCollection.getCount() != 0) || EffectsApplierObject.context.getOptions() != null;
		// Empty bounds leave nothing for the effects to work on, so the data is added to
		// destination unchanged.
		if (!bStylesInUse || EffectsApplierObject.context.isEmptyBounds())
		{
			destination.add(data);
			return;
		}

		ClipGroup destContainer = new ClipGroup();
		destContainer.add(data);
		destContainer.setTransform(new Matrix());
		// In stream mode the layers go into destination, so the returned group is not needed.
		EffectsApplierObject.applyStages(destContainer, destination, true);
	}

	private ClipGroup applyStages(ClipGroup content, ClipGroup destContainer, boolean isStream) throws Exception
	{
		ClipGroup glowStream = null;
		ClipGroup shadowStream = null;
		ClipGroup fillStream = null;
		ClipGroup lineStream = null;

		// Stages 0 to 4 run when there are no options, or when lineWidth plus height is 0; for
		// example, lineWidth 5 and height -5 give 0 and enable them.
		boolean hasLineShape = (context.getOptions() == null || (context.getOptions().getLineWidth() + context.getOptions().getHeight() == 0));

		if (hasLineShape)
		{
			ClipGroup streamSource = content;

			// stage 0: ContainerEffect
			ClipGroup textureStream = applyStage(0, streamSource, false);
			if (textureStream !=  null)
			{
				// A stage 0 result replaces the source for every later stage.
				streamSource = textureStream;
			}

			// stage 1: SoftEdgeRenderer
			fillStream = applyStage(1, streamSource,true);

			// stage 2: WordArtFormatter
			glowStream = applyStage(2, streamSource, false);

			// when an EffectRenderer stage follows, the stage 1 output is merged into its source
			if (effectCollection != null && effectCollection.getEffect(3) != null && fillStream != null)
			{
				streamSource = mergeStreams(streamSource, fillStream);
				fillStream = null;
			}

			// stage 3: EffectRenderer
			ClipGroup shadowSource = streamSource;
			shadowStream = applyStage(3, streamSource, false);
			if (shadowStream !=  null)
			{
				// Marking the context makes the stage 6 input below a merge of the stage outputs
				// rather than the raw content.
				context.markRendered(true);
				shadowSource = shadowStream;
			}

			content = shadowSource;

			// stage 4: GlowEffectRenderer
			lineStream = applyStage(4, content, false);
		}


		ClipGroup remainder = null;
		if (context.getOptions() !=  null)
		{
			// The content is split using the same 32768 flag as the FlagFilter. If the first part
			// is empty, the second part is converted. Otherwise the first part is converted and
			// the second is kept as remainder and appended only in the non-stream result.
			ClipGroup[] parts = StreamSplitter.split(content, 32768);
			ClipGroup pathSource;
			if (ClipGroupInspector.isEmpty(parts[0]))
			{
				pathSource = parts[1];
			}
			else
			{
				pathSource = parts[0];
				remainder = parts[1];
			}

			content = TextPathBuilder.convertTextToPaths(pathSource, true, context.getLayout(), context.getOwner().getPageHost());
		}

		// stage 5: EffectParameters
		ClipGroup formatSource = applyStage(5, content, true);
		if (formatSource !=  null)
		{
			context.markRendered(true);
		}

		ClipGroup outlineSource = (lineStream != null) ? lineStream : content;
		// mergeStreams ignores any of these that are null, such as fillStream after the stage 3
		// merge.
		ClipGroup outlineInput = context.isRendered() ? mergeStreams(new ClipGroup[] { formatSource, outlineSource, fillStream }) : content;

		// stage 6: ShapeOutlineFilter
		ClipGroup reflectionStream = applyStage(6, outlineInput,true);
		ClipGroup outlineStream = applyStage(6, outlineInput, false);

		// stage 7: ReflectionEffect
		ClipGroup finalStream = applyStage(7, mergeStreams(glowStream, outlineStream, formatSource, outlineSource), true);

		// transform geometry
		if (context.getOptions() != null)
		{
			// This transform replaces content's children in place and returns the same object, so
			// outlineSource and content become one group.
			outlineSource = transformContent(content);
		}

		if (isStream)
		{
			if (formatSource != null)
			{
				// Inserts two places before the end, floored at 0; a count of 5 gives index 3 and
				// a count of 1 gives index 0.
				destContainer.insert(Math.max(0, (destContainer.getCount() - 2)), formatSource);
			}

			if (glowStream !=  null)
			{
				destContainer.insert(0, glowStream);
			}

			if (reflectionStream != null)
			{
				// Inserted at 0 after glowStream, so the reflection output ends up ahead of the
				// glow output in destination.
				destContainer.insert(0, reflectionStream);
			}

			destContainer.add(mergeStreams(outlineSource, fillStream));

			return destContainer;
		}

		// The merge order sets the layer order, and null stages are skipped.
		ClipGroup result = mergeStreams(finalStream, reflectionStream, glowStream, formatSource, outlineSource, fillStream, remainder);
		return result;
	}


	private static ClipGroup mergeStreams(ClipGroup... groups)
	{
		ClipGroup result = new ClipGroup();
		for (int id = 0; id < groups.length; id++)
		{
			if (groups[id] !=  null)
			{
				result.add(groups[id]);
			}
		}

		return result;
	}

	private ClipGroup applyStage(int stage, ClipGroup path, boolean clipPath) throws Exception
	{
		EffectNode renderer = null;
		Effect effect;
		// The stage number must equal the typeId of the effect class cast below; EffectContainer
		// returns 0 and GlowEffect returns 5. A different class stored under a stage number would
		// throw ClassCastException.
		if (effectCollection != null && (effect = effectCollection.getEffect(stage)) != null)
		{
			switch (stage)
			{
				case 0:
					renderer = new ContainerEffect((EffectContainer)effect, context);
					break;
				case 1:
					renderer = new SoftEdgeRenderer((SoftEdge)effect, context);
					break;
				case 2:
					renderer = new WordArtFormatter((ShadowEffect2)effect, context);
					break;
				case 3:
					renderer = new EffectRenderer((ShapeDimension)effect, context);
					break;
				case 4:
					renderer = new GlowEffectRenderer((GlowEffect2)effect, context);
					break;
				case 5:
					renderer = new EffectParameters((GlowEffect)effect, context);
					break;
				case 6:
					renderer = new ShapeOutlineFilter((CustomGeometry)effect, context);
					break;
				case 7:
					renderer = new ReflectionEffect((ShadowEffect)effect, context);
					break;
				default:
					renderer = null;
					break;
			}
		}

		if (renderer == null)
		{
			// No effect for this stage means no output, and callers test for null.
			return null;
		}

		ClipGroup result = renderer.render(path);
		if (clipPath)
		{
			result = transformContent(result, stage);
		}

		return result;
	}

	private ClipGroup transformContent(ClipGroup content, int effectId)
	{
		StrokeState2 transform = null;
		if (context.getOptions() !=  null)
		{
			transform = context.getOptions().copy();
			// A copy is changed, so the context's options stay intact; a height of 40 gives a
			// lineWidth of -40.
			transform.setLineWidth(-transform.getHeight());
			if (effectId == 7)
			{
				// Stage 7 also negates the end angle, for example 30 becomes -30.
				transform.setEndAngle(-transform.getEndAngle());
			}
		}

		EffectTransform transformer;
		return transform == null ? content : (transformer = new EffectTransform(transform, context.getDpi(), true)).apply(content);
	}

	// replaces the content of the group with its transformed geometry
	private ClipGroup transformContent(ClipGroup content)
	{
		if (context.getOptions() == null)
		{
			return content;
		}

		EffectTransform transformer;
		// Uses the options unchanged with dpi 12700, unlike the stage transform, which uses a
		// modified copy and the context dpi.
		ClipGroup transformed = (transformer = new EffectTransform(context.getOptions(), 12700, true)).apply(content);
		// The transformed group is computed before clear, because apply reads content's existing
		// children.
		content.clear();
		content.add(transformed);
		return content;
	}
}
