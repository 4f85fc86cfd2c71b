/*
 * Represents a WMF metafile image whose size comes from a MetaHeader and whose drawing content is
 * a list of records. cacheData reads the records lazily by passing this image to a MetafileReader
 * over the underlying stream, at most once per successful read. createRecorder renders by
 * replaying the data stream onto an EmfDrawingRecorder built from the header. writeContent saves
 * through WmfWriter.
 */
package com.belvovio.signature.internal.drawing.fileformats.wmf;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.fileformats.emf.MetafileBase;
import com.belvovio.signature.internal.drawing.fileformats.emf.EmfRecordList;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.EmptyRecord;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PageOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.RenderModeOptions;
import com.belvovio.signature.internal.drawing.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.WmfCanvasRenderer;
import com.belvovio.signature.internal.c.a.i.internal.readers.MetafileReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.system.io.ByteStream;

public class WmfImage extends MetafileBase
{
  /**
   * Guards cacheData so records are read once. isCached answers from the record count instead of
   * this flag.
   */
  private boolean cached;
  private com.belvovio.signature.internal.c.a.i.internal.header.MetaHeader data;

  @Override
  public boolean isCached()
  {
    // Returns true as soon as any record exists, including records added through addRecord without
    // cacheData.
    return getRecords().size() > 0;
  }

  @Override
  public int getBitsPerPixel() {
    throw new NotSupportedException();
  }

  @Override
  public int getWidth()
  {
    // The width is read through getWidth2, while resize writes with setWidth. How the two relate
    // is up to MetaHeader.
    return getData().getWidth2();
  }

  @Override
  public int getHeight()
  {
    return getData().getHeight2();
  }

  @Override
  public long getFileFormat()
  {
    return 32768L;
  }

  public com.belvovio.signature.internal.c.a.i.internal.header.MetaHeader getData()
  {
    return this.data;
  }
  private void setData(com.belvovio.signature.internal.c.a.i.internal.header.MetaHeader value) {
    this.data = value;
  }

  public WmfImage()
  {
    // Starts with an empty header so that getWidth and getHeight have a header to read before any
    // other data is set.
    setData(new com.belvovio.signature.internal.c.a.i.internal.header.MetaHeader());
  }

  public static WmfImage fromData(com.belvovio.signature.internal.c.a.i.internal.header.MetaHeader data)
  {
    WmfImage image = new WmfImage();
    // The header reference is stored as given, so the caller and the image share one MetaHeader.
    image.setData(data);
    return image;
  }

  @Override
  public void cacheData()
  {
    verifyNotDisposed();
    // cached is set only after readRecords returns, so a failing read leaves it false and a later
    // call tries again.
    if (!this.cached) {
      MetafileReader reader = new MetafileReader(getDataStream().getBaseStream());
      reader.readRecords(this);
      this.cached = true;
    }
  }

  /**
   * Only the header's width and height change. Records are not rescaled, and resizeType is unused.
   */
  @Override
  public void resize(int width, int height, int resizeType)
  {
    getData().setWidth(width);
    getData().setHeight(height);
  }

  @Override
  public void rotateFlip(int rotateFlipType)
  {
    throw new NotSupportedException();
  }

  /**
   * An EmptyRecord triggers indexing of all records held so far and stores the resulting count as
   * the header's colours used, before the EmptyRecord itself is appended. The return value is
   * whatever addItem returns.
   */
  public int addRecord(WmfRecord record) {
    if (TypeHelper.isInstance(record, EmptyRecord.class)) {
      getData().setColorsUsed(indexRecords(getRecords()));
    }
    return getRecords().addItem(record);
  }

  @Override
  public com.belvovio.signature.internal.c.a.i.internal.emfrender.EmfDrawingRecorder createRecorder(PageOptions settings)
  {
    RenderModeOptions renderModeSettings = (RenderModeOptions)TypeHelper.castTo(settings, RenderModeOptions.class);
    // When settings are not RenderModeOptions, the flags stay 0.
    int flags = 0;
    if (renderModeSettings != null) {
      flags = renderModeSettings.getRenderMode();
    }
    com.belvovio.signature.internal.c.a.i.internal.emfrender.EmfDrawingRecorder recorder = new com.belvovio.signature.internal.c.a.i.internal.emfrender.EmfDrawingRecorder(getData());
    WmfCanvasRenderer.renderToCanvas(recorder.getRootGroup(), this, getDataStream(), flags);
    return recorder;
  }

  @Override
  protected void writeContent(ByteStream stream)
  {
    OffsetStream offsetStream = new OffsetStream(stream);
    // The finally block closes the OffsetStream even when WmfWriter throws.
    try {
      WmfWriter mWriter = new WmfWriter(offsetStream);
      mWriter.writeImage(this);
    } finally {
      offsetStream.close();
    }
  }

  /**
   * Assigns indices to the records, then returns RecordIndexer's count of them.
   */
  static int indexRecords(EmfRecordList records) {
    com.belvovio.signature.internal.c.a.i.internal.recordindex.RecordIndexer.assignIndices(records);
    return com.belvovio.signature.internal.c.a.i.internal.recordindex.RecordIndexer.countIndices(records);
  }
}
