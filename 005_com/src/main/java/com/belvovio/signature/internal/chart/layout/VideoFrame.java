/*
 * Holds a video shape's playback options, link path and video data on top of a picture shape. The
 * constructor hands a VideoFrameData to the base class, and the frame-settings, shape and
 * frame-info accessors all return that same object.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.io.file.FontNames;

/**
 * Represents a video frame and its properties.
 */
public class VideoFrame extends PictureShape implements VideoOptions
{
	VideoFrameData getFrameData()
	{
		// The cast holds because the constructor passes a VideoFrameData to the base class.
		return (VideoFrameData) super.getFrameSettings();
	}

	@Override
	ShapeState getFrameSettings()
	{
		return this.getFrameData();
	}

	VideoFrame(IChartElement owner)
	{
		super(owner, new VideoFrameData());
	}

	@Override
	public final boolean getRewindVideo()
	{
		return this.rewindVideo;
	}

	@Override
	public final void setRewindVideo(boolean value)
	{
		this.rewindVideo = value;
	}

	boolean rewindVideo;

	@Override
	public final boolean getPlayLoopMode()
	{
		return this.playLoopMode;
	}

	@Override
	public final void setPlayLoopMode(boolean value)
	{
		this.playLoopMode = value;
	}

	boolean playLoopMode;

	@Override
	public final boolean getHideAtShowing()
	{
		return this.hideAtShowing;
	}

	@Override
	public final void setHideAtShowing(boolean value)
	{
		this.hideAtShowing = value;
	}

	boolean hideAtShowing;

	@Override
	public final int getVolume()
	{
		return this.volume;
	}

	@Override
	public final void setVolume(int value)
	{
		// Stored as given, with no range check.
		this.volume = value;
	}

	int volume;

	@Override
	public final boolean getFullScreenMode()
	{
		return this.fullScreenMode;
	}

	@Override
	public final void setFullScreenMode(boolean value)
	{
		this.fullScreenMode = value;
	}

	boolean fullScreenMode;

	String linkPath = "";

	public final String getLinkPathLong()
	{
		return this.linkPathLong;
	}
	@Override
	public final void setLinkPathLong(String value)
	{
		// A non-null value stores the raw path together with its FontNames.getFullPath result.
		// Null clears both, so the two fields stay in step.
		if(value != null)
		{
			this.linkPath = value;
			this.linkPathLong = FontNames.getFullPath(this.linkPath);
		}
		else
		{
			this.linkPathLong = null;
			this.linkPath = null;
		}
	}

	String linkPathLong = "";

	VideoData video = null;

	public final Entry getVideo()
	{
		return this.video;
	}
	public final void setVideo(Entry value)
	{
		// Null is accepted and clears the video. Otherwise the value must be a VideoData, or the
		// cast fails, and its factory must be this frame's presentation, or PortionInUseException
		// is thrown.
		if (value != null && getPresentation() != ((VideoData) value).getFactory())
		{
			throw new PortionInUseException("Can't assign Video object from the another presentation.");
		}

		this.video = (VideoData) value;
	}

	@Override
	ShapeFillContext getShape()
	{
		return this.getFrameData();
	}

	@Override
	ShapeFrameInfo getFrameInfo()
	{
		return this.getFrameData();
	}
}
