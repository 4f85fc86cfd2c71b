/*
 * Detection filter that scans a render context for candidates and appends each as a TextRun to the
 * context's palette. process derives DecodeOptions and FilterFlags from the context's operation
 * and mode, runs RegionScanner, clears candidate texts through CandidateFilter, then writes the
 * shapes. The other three entry points all delegate to process.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.thirdparty.vendor.barcode.engine.checks.Preconditions;
import com.belvovio.signature.internal.thirdparty.vendor.barcode.engine.collections.ObjectList;
import com.belvovio.signature.internal.barcode.detection.BarFilter;
import com.belvovio.signature.internal.barcode.detection.RenderContext;
import com.belvovio.signature.internal.barcode.detection.TextRun;
import com.belvovio.signature.internal.barcode.detection.TextRunList;
import com.belvovio.signature.internal.barcode.detection.ThresholdImage;

public class ShapeExporter extends BarFilter {
	protected static TextRun buildShape(Candidate2 candidate) {
		TextRun shape = new TextRun(candidate.text, candidate.style);
		shape.getPositions().add(candidate.bounds.leftEdge.getValue());
		shape.getPositions().add(candidate.bounds.topEdge.getValue());
		shape.getPositions().add(candidate.bounds.rightEdge.getValue());
		shape.getPositions().add(candidate.bounds.bottomEdge.getValue());
		// Scales by 180/π, so a length of π/2 gives a font size of 90; spacing below scales by
		// 100, so avgWidth 0.25 gives 25.
		shape.setFontSize((float) (candidate.length / Math.PI) * 180f);
		shape.setFontName(candidate.label);
		{
			Integer[] ids = new Integer[candidate.ids.length];
			for (int i = 0; i < candidate.ids.length; i++) {
				ids[i] = candidate.ids[i].intValue();
			}
			shape.setCodes(ids);
		}
		shape.setSpacing(candidate.avgWidth * 100f);
		shape.setItalic(candidate.selected);
		shape.setKerning(true);

		// tryDecode is given the fully populated shape alongside its candidate.
		AbstractCodeDecoder.tryDecode(shape, candidate);
		return shape;
	}

	@Override
	public void process(RenderContext context) {
		Preconditions.checkArgument(context != null);

		DecodeOptions spec = this.buildOffsets(context);
		FilterFlags flags = this.buildFlags(context);
		ObjectList<Candidate2> result = RegionScanner.scanRegions(
				context.getFrame(), context.getGraphics(), flags, spec,
				new Settings());
		CandidateFilter.clearTexts(result);
		this.writeShapes(result, context.getPalette());
	}

	@Override
	public void onConfigure(ThresholdImage image) {
		// The image must be a RenderContext, or the cast throws ClassCastException.
		this.process((RenderContext) image);
	}

	@Override
	public void dispatch(RenderContext context) {
		this.process(context);
	}

	@Override
	public void processWithFlag(RenderContext context, boolean autoFlip) {
		this.process(context);
	}

	protected void writeShapes(
			ObjectList<Candidate2> source,
			TextRunList target) {
		for (int i = 0; i < source.size(); i++) {
			target.add(buildShape(source.getItem(i)));
		}

		// The snapshot is taken once, after every shape is added, even when source is empty.
		target.takeSnapshot();
	}

	protected FilterFlags buildFlags(RenderContext context) {
		FilterFlags spec = new FilterFlags();

		// Operation 1 sets strict, 2 and 3 set trimmed and verbose, and 4 reads mode bits: bit
		// value 1 sets verbose and 16 sets trimmed, so mode 17 sets both. Any other operation
		// leaves all flags at their defaults.
		if (context.getOperation() == 1) {
			spec.strict = true;
		}

		if (context.getOperation() == 2
				|| context.getOperation() == 3) {
			spec.trimmed = true;
			spec.verbose = true;
		}

		if (context.getOperation() == 4) {
			if (0 != (context.getMode() & 1)) {
				spec.verbose = true;
			}

			if (0 != (context.getMode() & 16)) {
				spec.trimmed = true;
			}
		}

		return spec;
	}

	protected DecodeOptions buildOffsets(RenderContext context) {
		DecodeOptions spec = new DecodeOptions();

		// depth is the value ParamParser.match compares with 2; flipped is set for operation 3, or
		// for operation 4 with mode bit 2.
		spec.depth = context.getLeft();
		spec.closed = context.isTop();
		if (context.getOperation() == 3) {
			spec.flipped = true;
		}

		if (context.getOperation() == 4
				&& 0 != (context.getMode() & 2)) {
			spec.flipped = true;
		}

		return spec;
	}
}
