/*
 * Audio-frame shape that keeps its playback settings (CD start and end track and time, volume,
 * looping, hide while showing) as plain fields, plus a link path and optional embedded audio data.
 * setPlayMode rebuilds the slide's timeline entries for this shape: it removes the shape from
 * every interactive sequence and from the main sequence, then adds one effect either to the main
 * sequence or to a new interactive sequence of its own. The link path can be changed only while no
 * audio is embedded and the owner's index is not 2. getFrameSettings, getShape and getFrameInfo
 * all resolve to the AudioFrameData created in the constructor.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.io.file.FontNames;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;

import java.util.Iterator;

public class AudioShape extends MediaShapeBase implements AudioFrameProperties
{
	String linkPath = "";

	/**
	 * Kept in step with linkPath only by setLinkPathLong, which derives it through
	 * FontNames.toDisplayPath.
	 */
	String linkPathDisplay = "";



	/**
	 * Package-visible, so writing it directly stores a mode without the timeline rebuild that
	 * setPlayMode does.
	 */
	int playMode;

	boolean hideAtShowing;

	private boolean playLoopMode;

	private int volume;

	private int audioCdStartTrack;

	private int audioCdStartTrackTime;

	private int audioCdEndTrack;

	private int audioCdEndTrackTime;

	private EmbeddedAudio audioData;

	/**
	 * A fresh AudioFrameData is handed to the base class; getAudioOwner relies on this by casting
	 * the frame settings back to that type.
	 */
	AudioShape(IChartElement obj)
	{
		super(obj, new AudioFrameData());
	}

	AudioFrameData getAudioOwner()
	{
		return (AudioFrameData)super.getFrameSettings();
	}

	public final int getAudioCdStartTrack()
	{
		return this.audioCdStartTrack;
	}

	@Override
	public final void setAudioCdStartTrack(int value)
	{
		this.audioCdStartTrack = value;
	}

	public final int getAudioCdStartTrackTime()
	{
		return this.audioCdStartTrackTime;
	}

	@Override
	public final void setAudioCdStartTrackTime(int value)
	{
		this.audioCdStartTrackTime = value;
	}

	public final int getAudioCdEndTrack()
	{
		return this.audioCdEndTrack;
	}

	@Override
	public final void setAudioCdEndTrack(int value)
	{
		this.audioCdEndTrack = value;
	}

	public final int getAudioCdEndTrackTime()
	{
		return this.audioCdEndTrackTime;
	}

	@Override
	public final void setAudioCdEndTrackTime(int value)
	{
		this.audioCdEndTrackTime = value;
	}

	@Override
	public final int getVolume()
	{
		return this.volume;
	}

	@Override
	public final void setVolume(int value)
	{
		this.volume = value;
	}

	@Override
	public final int getPlayMode()
	{
		return this.playMode;
	}

	@Override
	public final void setPlayMode(int value)
	{
		playMode = value;
		// Values other than 0, 1 and 2 are stored but leave the timeline untouched.
		switch (playMode)
		{
			case 0:
			{
				// The finally block disposes the iterator when it is Disposable, even if a removal
				// throws.
				Iterator iterator = getSlide().getTimeline().getInteractiveSequences().getSequenceIterator();
				try
				{
					while (iterator.hasNext())
					{
						((AnimationSequence)iterator.next()).removeByShape(this);
					}
				}
				finally
				{
					// release the iterator if it is disposable
					if (TypeHelper.isInstance(iterator, Disposable.class))
					{
						((Disposable)iterator).dispose();
					}
				}

				getSlide().getTimeline().getMainSequence().removeByShape(this);

				// Modes 0 and 2 end identically, with the same effect arguments on the main
				// sequence.
				getSlide().getTimeline().getMainSequence().addEffect(this, 56, 0, 0);
				break;
			}
			case 1:
			{
				Iterator iterator = getSlide().getTimeline().getInteractiveSequences().getSequenceIterator();
				try
				{
					while (iterator.hasNext())
					{
						((AnimationSequence)iterator.next()).removeByShape(this);
					}
				}
				finally
				{
					if (TypeHelper.isInstance(iterator, Disposable.class))
					{
						((Disposable)iterator).dispose();
					}
				}

				getSlide().getTimeline().getMainSequence().removeByShape(this);

				// Mode 1 instead creates an interactive sequence for this shape and adds the
				// effect there, with 1 rather than 0 as the last argument.
				getSlide().getTimeline().getInteractiveSequences().addSequence(this).addEffect(this, 56, 0, 1);
				break;
			}
			case 2:
			{
				Iterator iterator = getSlide().getTimeline().getInteractiveSequences().getSequenceIterator();
				try
				{
					while (iterator.hasNext())
					{
						((AnimationSequence)iterator.next()).removeByShape(this);
					}
				}
				finally
				{
					if (TypeHelper.isInstance(iterator, Disposable.class))
					{
						((Disposable)iterator).dispose();
					}
				}

				getSlide().getTimeline().getMainSequence().removeByShape(this);

				getSlide().getTimeline().getMainSequence().addEffect(this, 56, 0, 0);
				break;
			}
		}
	}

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

	public final boolean getEmbedded()
	{
		// setAudioData(null) turns an embedded shape back into a linked one.
		return audioData != null;
	}

	public final String getLinkPathLong()
	{
		// An owner index of 2 hides the link path just as embedded audio does, and both cases
		// return an empty string.
		if (!getEmbedded() && (getAudioOwner().getIndex() != 2))
		{
			return linkPath;
		}
		return "";
	}

	public final void setLinkPathLong(String value)
	{
		// The value is dropped without error when the audio is embedded or the owner's index is 2;
		// otherwise linkPath and linkPathDisplay change together.
		if (!getEmbedded())
		{
			if (getAudioOwner().getIndex() != 2)
			{
				linkPath = value;
				linkPathDisplay = FontNames.toDisplayPath(linkPath);
			}
		}
	}

	public final AudioResource getAudioData()
	{
		return audioData;
	}

	public final void setAudioData(AudioResource value)
	{

		if (value != null)
		{

			// The formats are compared by reference, so audio whose format object belongs to a
			// different presentation is rejected; a non-null value that is not an EmbeddedAudio
			// fails on the cast.
			if (getFillFormat() != ((EmbeddedAudio)value).getFormat())
			{
				throw new PresentationException("Can't assign Audio object from the another presentation.");
			}
		}

		audioData = (EmbeddedAudio)value;


	}

	final void updateAudioLink()
	{
		// Points this shape's media reference at the audio frame of the package reached through
		// the fill format.
		getShapeProperties().getMediaReference().assign(((PresentationPackage)getFillFormat().getPackage()).getAudioFrame());
	}

	@Override
	FrameSettingsData getFrameSettings()
	{
		return getAudioOwner();
	}

	@Override
	ShapeFillContext getShape()
	{
		return getAudioOwner();
	}

	@Override
	FrameInfoData getFrameInfo()
	{
		return getAudioOwner();
	}
}
