/*
 * Pairs a clip snapshot with a transform snapshot and the level it was saved under; StateStack
 * matches pops by that level, and dispose releases only the clip part.
 */
package com.belvovio.signature.internal.pdf;

final class GraphicsState implements Disposable
{
	private ClipState clipState;
	private GraphicsSnapshot graphicsState;
	private int level;

	public GraphicsState(ClipState clipState, GraphicsSnapshot graphicsState, int level)
	{
		this.clipState = clipState;
		this.graphicsState = graphicsState;
		this.level = level;
	}

	@Override
	public final void dispose()
	{
		if (this.clipState != null)
		{
			this.clipState.dispose();
		}
	}

	public final int getLevel()
	{
		return level;
	}

	public final GraphicsSnapshot getGraphicsState()
	{
		return graphicsState;
	}

	public final ClipState getClipState()
	{
		return clipState;
	}
}
