/*
 * Moves video-frame data between shapes and binary records. applyShapeDetails reads a shape: it
 * needs a linked stroke-style record and a VideoFrameShape, applies the shape format, takes the
 * play state from a blip flag, and copies the file name, loop count and a fixed volume.
 * addVideoFrameItem writes: it takes the next id from a counter and appends an external-object
 * record holding a media link, that id and the link path as a name.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidDataException;
import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.chart.layout.impl.records.BlipEntryRecord;
import com.belvovio.signature.internal.chart.layout.impl.records.CounterRecord;
import com.belvovio.signature.internal.chart.layout.impl.records.ExObjectRecord;
import com.belvovio.signature.internal.chart.layout.impl.records.IdRecord;
import com.belvovio.signature.internal.chart.layout.impl.records.MediaLinkRecord;
import com.belvovio.signature.internal.chart.layout.impl.records.NameRecord;
import com.belvovio.signature.internal.chart.layout.impl.records.ParentRecord;
import com.belvovio.signature.internal.chart.layout.impl.records.ShapeClientData;
import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper;

class VideoFrameLinker extends ShapeRecordLinker
{
	static void applyShapeDetails(ShapeReadContext shape)
	{
		ShapeContainer container = (ShapeContainer)shape.getHandler();
		// The cast to MediaLinkRecord further down relies on this record existing.
		if (container.getStrokeStyle() == null)
		{
			throw new InvalidDataException("No linked object for VideoFrame!");
		}

		VideoFrameShape frame = TypeHelper
				.<VideoFrameShape>tryCast(container.getRecord(), VideoFrameShape.class);

		if (frame == null)
		{
			throw new NullReferenceException("VideoFrame isn't created!");
		}

		applyShapeFormat(shape);

		ShapeClientData extList = shape.getShapeRecord().getResourceList();
		BlipEntryRecord record = null;
		// The blip entry is read only when the client data carries that optional record.
		if (extList.getRecord4116() != null)
		{
			record = extList.getRecord4116().getBlipEntry();
		}

		if (record != null)
		{
			// Bit 4 of the reference count clear gives play state 1 and set gives 0, so a count of
			// 6 gives 0; with no entry the state is 1.
			frame.getFrameData().setPlayState((record.getRefCount() & 4) == 0 ? 1 : 0);
		}
		else
		{
			frame.getFrameData().setPlayState(1);
		}

		MediaLinkRecord header = (MediaLinkRecord)container.getStrokeStyle();

		// A missing file name becomes an empty link path.
		frame.setLinkPathLong(header.getFileName() == null ? "" : header.getFileName().getText());
		frame.playLoopMode = header.getHeader2().getCount();
		frame.setVideo(MediaActions.getMediaAction());
		// The volume is always set to 2 here, whatever the record holds.
		frame.volume = 2;

	}

	static void addVideoFrameItem(VideoFrameShape frame, ParentRecord header, ShapeWriteContext shape)
	{
		// Without a shape record nothing is written and the counter stays as it is.
		if (shape.getShapeRecord() == null)
		{
			return;
		}


		CounterRecord shapeCount = header.getTextBox();
		// The current counter value becomes the record id and the counter moves on, so a counter
		// at 7 gives id 7 and leaves 8.
		long propertyId = shapeCount.getValue();
		shapeCount.setValue(propertyId + 1);

		final ExObjectRecord state = new ExObjectRecord(0);
		header.getChildren().addItem(state);

		MediaLinkRecord stream = new MediaLinkRecord(0);
		state.getChildren().addItem(stream);


		IdRecord label = new IdRecord();
		label.setValue(propertyId);
		// The id and the link-path name both go under the new record's primary item, while the
		// media link sits beside it.
		state.getPrimaryItem().getChildren().addItem(label);

		state.getPrimaryItem().addName(new NameRecord(frame
				.getLinkPathLong(), ((short)0)));
	}
}
