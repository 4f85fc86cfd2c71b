package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.codec.FrameComposer;

public class ValueReplacer implements FrameComposer {
	private final int original;
	private final int replacement;
	private final FrameComposer next;
	public ValueReplacer(int original, int replacement, FrameComposer next) {
		this.original = original;
		this.replacement = replacement;
		this.next = next;
	}
	/**
	 * Replaces the original value and zero with the replacement, then passes
	 * the frame on to the next composer.
	 */
	public void compose(Rectangle2 coords, int[] df, Dimension2 from, Dimension2 to) {
		// Changes the caller's array in place. Zero is always replaced, even when original is not
		// zero.
		for (int i = 0; i < df.length; i++) {
			if ((df[i] == this.original) || (df[i] == 0)) {
				df[i] = this.replacement;
			}
		}
		// Geometry goes on as copy() results, but df is the same array.
		this.next.compose(coords.copy(), df, from.copy(), to.copy());
	}
}
