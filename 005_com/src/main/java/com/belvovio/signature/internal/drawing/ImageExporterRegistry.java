/*
 * Keeps a fixed, ordered list of export format handlers and picks the one that can write a given
 * image with given options. The list is filled once in the static initializer and only read
 * afterwards. Lookups walk it from the end under a shared lock, so a handler added later is asked
 * before earlier ones. findExporter builds on findExporterHandler by asking the chosen handler for
 * a new exporter object, and both return null when nothing matches.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.c.a.i.internal.imageexport.BmpHandler;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.DjvuHandler;
import com.belvovio.signature.internal.common.imaging.drawing.internal.imageexport.DocumentExporterFactory;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.EmfExporterFactory;
import com.belvovio.signature.internal.common.imaging.drawing.internal.imageexport.ExporterProvider;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.GifExporterFactory;
import com.belvovio.signature.internal.common.imaging.drawing.internal.imageexport.ImageExporterFactory;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.Jpeg2000ExporterFactory;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.JpegExporterFactory;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.MetafileExporterProvider;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.MultiFormatExporterProvider;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.OdgDocumentExporterProvider;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.OpenDocumentRasterizerProvider;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.PdfExportProvider;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.PsdExportProvider;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.RasterExportProvider;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.RasterImageHandler;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.SvgExporterFactory;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.TiffExporterProvider;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.WmfDocumentHandler;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.WmfRasterizeHandler;

import java.util.ArrayList;
import java.util.List;

public class ImageExporterRegistry {
    /**
     * Registration order matters: because lookups scan backwards, MetafileExporterProvider is
     * tried first and GifExporterFactory last, so a handler added below another one is asked
     * before it.
     */
    private static final List<FormatHandler> exporters = new ArrayList<FormatHandler>();
    /**
     * Monitor held for the whole scan, so only one thread queries the handlers at a time.
     */
    private static Object lock = new Object();

    static {
        exporters.add(new GifExporterFactory());
        exporters.add(new TiffExporterProvider());
        exporters.add(new JpegExporterFactory());
        exporters.add(new RasterExportProvider());
        exporters.add(new PsdExportProvider());
        exporters.add(new BmpHandler());
        exporters.add(new Jpeg2000ExporterFactory());
        exporters.add(new DocumentExporterFactory());
        exporters.add(new PdfExportProvider());
        exporters.add(new ImageExporterFactory());
        exporters.add(new WmfDocumentHandler());
        exporters.add(new WmfRasterizeHandler());
        exporters.add(new EmfExporterFactory());
        exporters.add(new MultiFormatExporterProvider());
        exporters.add(new SvgExporterFactory());
        exporters.add(new OdgDocumentExporterProvider());
        exporters.add(new OpenDocumentRasterizerProvider());
        exporters.add(new DjvuHandler());
        exporters.add(new RasterImageHandler());
        exporters.add(new ExporterProvider());
        exporters.add(new MetafileExporterProvider());
    }
    public static FormatHandler findExporterHandler(RasterImage image, ImageOptionsBase options)
    {
        FormatHandler selectedFormat = null;
        synchronized (lock)
        {
            // Scans from the last index down and stops at the first handler whose canExport
            // accepts both the image and the options; e.g. if both WmfRasterizeHandler and
            // RasterImageHandler accept, RasterImageHandler wins because it sits further down the
            // list.
            for (int i = exporters.size() - 1; i >= 0; i--)
            {
                FormatHandler fp = exporters.get(i);
                if(fp.canExport(image, options))
                {
                    selectedFormat = fp;
                    break;
                }
            }
        }
        // Null when no handler accepts; findExporter checks for this before using it.
        return selectedFormat;
    }

    public static ObjectEquality findExporter(RasterImage image, ImageOptionsBase options)
    {
        ObjectEquality exporter = null;
        FormatHandler exporterFactory = findExporterHandler(image, options);
        if (exporterFactory != null)
        {
            // A new exporter is requested from the handler on every call, while the handler itself
            // is the single registered instance shared by all callers.
            exporter = exporterFactory.createHandler();
        }
        return exporter;
    }

}
