/*
 * Turns an EmfMetafile into a drawing tree. createRenderer builds a canvas sized to the page plus
 * borders, and applyOptions adds a transformed vector group holding an optional background
 * rectangle and the replayed metafile records; a watermark is added unless mode is 1.
 * recordDrawing replays records into an EmfDrawingRecorder, either from the metafile's cached list
 * or by reading them from its stream, and renderInto hangs the recorder's root group on a target.
 * Each instance keeps the canvas and background colour as state, so createRenderer must set the
 * canvas before applyOptions runs.
 */
package com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.imageexport;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.emf.EmfMetafile;
import com.belvovio.signature.internal.fileformats.emf.objects.EmfHeader;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.DefaultPageOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PageSettings;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.BoundsConverter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.common.StringHelper;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.lang.TypeHelper;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.matrix.PathPointFilter;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.paint.ArgbColor;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.paint.BorderSource2;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.paint.TransformMatrix;
import com.belvovio.signature.internal.c.a.i.internal.emfplayer.EmfPlayer;
import com.belvovio.signature.internal.c.a.i.internal.emfreader.EmfRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfrender.EmfDrawingRecorder;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.scene.DataLabels;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.drawing2.PixelUtils;
import com.belvovio.signature.internal.drawing2.PointElement;
import com.belvovio.signature.internal.drawing2.SvgNode;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.shapes.BezierPoint;
import com.belvovio.signature.internal.watermark.EvaluationWatermark;

public class EmfRenderer extends EvaluationWatermark
{
	/**
	 * Mode 0 or 1 picks the background rule in applyOptions, and mode 1 also turns off the
	 * watermark in createRenderer.
	 */
	private final int mode;
	private final EmfMetafile metafile;
	private ArgbColor backgroundColor = ArgbColor.EMPTY;
	/**
	 * Set by createRenderer; applyOptions reads its size for the background rectangle.
	 */
	private PointElement canvas;

	public EmfRenderer(EmfMetafile metafile, int mode)
	{
		this.metafile = metafile;
		this.mode = mode;
	}

	public static void renderInto(DataLabels target, EmfMetafile emfMetafile, OffsetStream source, int mode)
	{
		// The recorder is fully played before its root group is attached, so the target receives a
		// finished tree.
		EmfDrawingRecorder recorder = recordDrawing(emfMetafile, source, mode);
		target.setRootGroup(recorder.getRootGroup());
	}

	public static EmfDrawingRecorder recordDrawing(EmfMetafile emfMetafile, OffsetStream source, int mode)
	{
		EmfDrawingRecorder recorder = new EmfDrawingRecorder(emfMetafile.getRecord().getHeader());
		EmfPlayer player = new EmfPlayer(emfMetafile.getRecord(), recorder, mode);

		// Cached metafiles replay records already held in memory, and the stream is not touched.
		if (emfMetafile.isCached())
		{
			//in case metafile is cached, just render list
			player.playRecords(emfMetafile.getCachedRecords());
		}
		else
		{
			//in case metafile is not cached, we need to read meta records
			//skip header
			source.seek(emfMetafile.getRecord().getSize(), 0);
			// The stream has just been moved to an offset equal to the header record's size, so
			// the reader starts after the header.
			EmfRecordReader reader = new EmfRecordReader(source.getBaseStream());
			reader.beginParsing(emfMetafile.getRecord());
			while (!reader.isFinished())
			{
				// Null results are skipped rather than played, and the loop ends only when the
				// reader reports it has finished.
				RecordBase record = reader.readNextRecord();
				if (record != null)
				{
					player.playRecord(record);
				}
			}

			reader.reset();
		}

		return recorder;
	}

	@Override
	public PointElement createRenderer(PageSettings options)
	{
		DefaultPageOptions emfOptions = TypeHelper.cast(options, DefaultPageOptions.class);
		if (emfOptions == null)
		{
			throw new InvalidValueException(StringHelper.concat(new String[]{"options class =", ArrayHelper.getType(options).getName(), " is not EmfRasterizationOptions"}));
		}

		// Canvas size adds each border twice on its axis, e.g. a page of 800 x 600 with borders 10
		// and 20 gives 820 x 640.
		canvas = new PointElement(
				(float)(options.getPageWidth() + options.getBorderX() * 2),
				(float)(options.getPageHeight() + options.getBorderY() * 2));

		// applyOptions uses the canvas, so it must come after the assignment above.
		this.applyOptions(emfOptions);

		// the watermark is skipped in mode 1
		if (mode != 1)
		{
			EvaluationWatermark.applyWatermark(canvas, metafile, ArgbColor.EMPTY);
		}

		return canvas;
	}

	public static TransformMatrix createTransform(EmfHeader header, float width, float height, float leftMargin, float topMargin)
	{
		RectangleF imageBox = BoundsConverter.toRect(header).copy();

		// The scale fits the header bounds to the page, e.g. bounds at (10, 20) sized 100 x 50 on
		// a 200 x 100 page give sx = sy = 2, so the first translate moves by (-20, -40) and the
		// second by the margins.
		float sx = width / imageBox.getWidth();
		float sy = height / imageBox.getHeight();

		TransformMatrix matr = new TransformMatrix();
		matr.translate(-imageBox.getX() * sx, -imageBox.getY() * sy, 0);
		matr.translate(leftMargin, topMargin, 0);
		matr.scale(sx, sy);

		return matr;
	}

	private void applyOptions(DefaultPageOptions options)
	{
		this.backgroundColor = new ArgbColor(options.getBackgroundColor().toArgb());

		SvgNode vectorGroup = new SvgNode();

		vectorGroup.setTransform(EmfRenderer.createTransform(
				this.metafile.getRecord().getHeader(),
				(float)options.getPageWidth(), (float)options.getPageHeight(),
				(float)options.getBorderX(), (float)options.getBorderY()));

		// The group is attached to the canvas before any child is added, and it carries the page
		// transform for everything beneath it.
		this.canvas.addChild(vectorGroup);

		// A background rectangle is added in mode 0 only when the colour is not empty, and in mode 1
		// only when the colour is not transparent.
		if ((this.mode == 0 && !ArgbColor.isEqual(this.backgroundColor, ArgbColor.EMPTY))
				|| (this.mode == 1 && !this.backgroundColor.isTransparent()))
		{
			SvgNode backgroundGroup = new SvgNode();

			EmfRecord backgroundRectangle = new EmfRecord();
			backgroundRectangle.setSource(new BorderSource2(this.backgroundColor));
			PixelUtils rectanglePath = new PixelUtils();

			// The background transform is derived from six values of the vector group's matrix,
			// passed through PathPointFilter and normalized, instead of reusing the group
			// transform as it is.
			PathPointFilter pathPointFilter = new PathPointFilter(
					vectorGroup.getMatrix().getE(),
					vectorGroup.getMatrix().getF(),
					vectorGroup.getMatrix().getG(),
					vectorGroup.getMatrix().getH(),
					vectorGroup.getMatrix().getI(),
					vectorGroup.getMatrix().getJ()
			);

			pathPointFilter.normalize();

			backgroundGroup.setTransform(new TransformMatrix(
					pathPointFilter.getMatrixValues()[0],
					pathPointFilter.getMatrixValues()[1],
					pathPointFilter.getMatrixValues()[2],
					pathPointFilter.getMatrixValues()[3],
					pathPointFilter.getMatrixValues()[4],
					pathPointFilter.getMatrixValues()[5]));

			// The four corners span from 0 to the canvas size on each axis, so with an 820 x 640
			// canvas the rectangle runs from (0, 0) to (820, 640).
			rectanglePath.setPoints(new BezierPoint[]{
					new BezierPoint(0, 0),
					new BezierPoint(0, canvas.getY()),
					new BezierPoint(canvas.getX(), canvas.getY()),
					new BezierPoint(canvas.getX(), 0)});

			backgroundRectangle.setPixels(rectanglePath);

			backgroundGroup.addChild(backgroundRectangle);
			vectorGroup.addChild(backgroundGroup);
		}

		// Records are always replayed here with mode 0, whatever mode this renderer was created
		// with.
		renderInto(vectorGroup, this.metafile, this.metafile.getDataStream(), 0);
	}
}
