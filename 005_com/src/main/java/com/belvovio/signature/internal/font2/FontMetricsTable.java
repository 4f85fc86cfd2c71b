/*
 * Matches a section that opens with the ASCII bytes "StartFontMetrics" and closes with
 * "EndFontMetrics". Its contents go to four child pattern nodes for character metrics, kerning,
 * composites and plain lines. As each child finishes it is passed to accept, which turns its
 * result into a state entry on the current writer. The writer field starts null and is set by
 * beginMatch or setWriter, so one of them must run before any accept call.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.core.base.shared.impl.types.TypeHelper;

//         Parser for the StartFontMetrics section.
public class FontMetricsTable extends BaseParser {
	// Metrics as byte array
	private byte[] metricsBytes;
	// Writer for matched pattern
	private StateHolder writer;

	public FontMetricsTable(StreamState parentState) {
		super(parentState, null);
		super.setChildren(new PatternNode[] { new CharMetricsTable(parentState, this),
				new KernTable(parentState, this), new CompositesTable(parentState, this),
				new LineSplitter(parentState, this) });
		this.matchPatterns = new byte[][] { Encoding.getASCII().getBytes("StartFontMetrics") };
		this.finalPatterns = new byte[][] { Encoding.getASCII().getBytes("EndFontMetrics") };
	}

	// <summary>
	// Sets metrics data.
	// </summary>
	// <value>
	// The metrics.
	// </value>
	public final void setMetricsBytes(byte[] value) {
		metricsBytes = value;
	}

	// <summary>
	// Gets the writer for matched pattern.
	// </summary>
	public final StateHolder getWriter() {
		return writer;
	}

	// <summary>
	// Sets the writer for matched pattern.
	// </summary>
	// <param name="value">The value.</param>
	public final void setWriter(StateHolder value) {
		writer = value;
	}

	// <summary>
	// Parses the metrics header.
	// </summary>
	public final void parseMetricsHeader() {
		int index = 0;
		int position = 0;
		// Single-element arrays act as out parameters, through which matchesAt returns the matched
		// pattern and a position.
		byte[][] pattern = { null };
		int[] positionRef = { position };
		// Matching starts at byte 0; if no opening pattern is found there, nothing else happens.
		boolean found = matchesAt(0, pattern, positionRef);
		byte[] matchedPattern = pattern[0];
		int start = positionRef[0];
		if (found) {
			int[] indexRef = { index };
			// Matching continues from start, with indexRef used as an out value.
			super.match(start, indexRef);
			int end = indexRef[0];
		}
	}

	// <summary>
	// Begins matching.
	// </summary>
	@Override
	public void beginMatch() {
		// Resetting before super.beginMatch means entries from an earlier match never reach this
		// match's writer, and the stored metrics bytes are cleared.
		this.setWriter(new StateHolder());
		this.setMetricsBytes(null);
		super.beginMatch();
	}

	// <summary>
	// Moves forward on the stream by one byte.
	// </summary>
	@Override
	protected void advance(int index) {

		super.advance(index);
	}

	@Override
	public void accept(Object obj) {

		LineSplitter lineObj;
		CharMetricsTable charMetricsObj;
		CompositesTable composObj;
		KernTable kernTableObj;
		NameEntry metricsObj;

		// tryCast returns null for other types, so the branches are tried in order and only the
		// first matching type is handled.
		if ((lineObj = TypeHelper.tryCast(obj, LineSplitter.class)) != null) {
			this.getWriter().getState().setState(lineObj.getResult());
		} else if ((charMetricsObj = TypeHelper.tryCast(obj, CharMetricsTable.class)) != null) {
			// Section results are wrapped in a NameEntry named after the section keyword, always
			// with index 3.
			metricsObj = new NameEntry();
			metricsObj.setName("StartCharMetrics");
			metricsObj.setValue(charMetricsObj.getMetricsData());
			metricsObj.setIndex(3);
			this.getWriter().getState().setState(metricsObj);
		} else if ((composObj = TypeHelper.tryCast(obj, CompositesTable.class)) != null) {
			metricsObj = new NameEntry();
			metricsObj.setName("StartComposites");
			metricsObj.setValue(composObj.getCompositesData());
			metricsObj.setIndex(3);
			this.getWriter().getState().setState(metricsObj);
		} else if ((kernTableObj = TypeHelper.tryCast(obj, KernTable.class)) != null) {
			// Kerning yields two entries in this order: the kern pairs under StartKernPairs, then
			// the track kerning data under StartTrackKern.
			metricsObj = new NameEntry();
			metricsObj.setName("StartKernPairs");
			metricsObj.setValue(kernTableObj.getKernPairs());
			metricsObj.setIndex(3);
			this.getWriter().getState().setState(metricsObj);

			metricsObj = new NameEntry();
			metricsObj.setName("StartTrackKern");
			metricsObj.setValue(kernTableObj.getKernData());
			metricsObj.setIndex(3);
			this.getWriter().getState().setState(metricsObj);
		}

		// The base class sees every object, including ones of no listed type.
		super.accept(obj);
	}
}
