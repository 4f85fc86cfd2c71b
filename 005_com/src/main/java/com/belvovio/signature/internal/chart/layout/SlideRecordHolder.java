/*
 * Holds references to one slide's binary records. SlideRecordMapper.readDocumentInfo fills it from
 * a PowerPointDocumentInfo container. Most fields here can only be written. The color palette and
 * the own-background flag are the two that can be read back, and SlideRecordMapper.saveSlide reads
 * them to decide how the slide's background and color scheme are written. Every setter stores the
 * given value as is, null included.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.BuildRecord;
import com.belvovio.signature.internal.binary.records.ColorPalette;
import com.belvovio.signature.internal.binary.records.ExObjList;
import com.belvovio.signature.internal.binary.records.HeadersFootersContainer;
import com.belvovio.signature.internal.binary.records.PersistEntry;
import com.belvovio.signature.internal.binary.records.Record1038;
import com.belvovio.signature.internal.binary.records.TimedRecord;
import com.belvovio.signature.internal.binary.records.TimelineContainer;

class SlideRecordHolder extends ShapeBase2
{
	private PersistEntry lastEntry;
	private Record1038 documentInfo;
	private ExObjList exObjList;
	private BuildRecord build;
	private PersistEntry firstEntry;
	private HeadersFootersContainer headersFooters;
	private TimelineContainer timeline;
	private TimedRecord userEdit;
	/**
	 * If this is non-null while ownBackground is false, saveSlide copies this palette into the
	 * document's color scheme, or adds the palette itself to the document.
	 */
	private ColorPalette colorPalette;
	private boolean followMaster;
	/**
	 * Defaults to false and is set only through setHasOwnBackground, because readDocumentInfo
	 * never touches it or followMaster.
	 */
	private boolean ownBackground;

	public void setLastEntry(PersistEntry value)
	{
		this.lastEntry = value;
	}

	public void setDocumentInfo(Record1038 value)
	{
		this.documentInfo = value;
	}

	public void setExObjList(ExObjList value)
	{
		this.exObjList = value;
	}

	public void setBuild(BuildRecord value)
	{
		this.build = value;
	}

	public void setFirstEntry(PersistEntry value)
	{
		this.firstEntry = value;
	}

	public void setHeadersFooters(HeadersFootersContainer value)
	{
		this.headersFooters = value;
	}

	public void setTimeline(TimelineContainer value)
	{
		this.timeline = value;
	}

	public void setUserEdit(TimedRecord value)
	{
		this.userEdit = value;
	}

	public ColorPalette getColorPalette()
	{
		return this.colorPalette;
	}

	public void setColorPalette(ColorPalette value)
	{
		this.colorPalette = value;
	}

	public void setFollowMaster(boolean isFollowMaster)
	{
		this.followMaster = isFollowMaster;
	}

	public boolean getHasOwnBackground()
	{
		return this.ownBackground;
	}

	public void setHasOwnBackground(boolean hasOwnBackground)
	{
		this.ownBackground = hasOwnBackground;
	}
}
