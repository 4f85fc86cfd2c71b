package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle;

/**
 * Processes parts of an area by loading them through a data source into a pixel writer.
 */
public class RectangleProcessor implements Painter {
    private final ImageDataSource processor;
    private final PixelWriter target;
    private final RawDataSettings settings;

    /**
     * Initializes a new instance of the RectangleProcessor class.
     *
     * @param _processor The loading processor.
     * @param _target    The outbound sink.
     * @param _settings  The manipulation settings.
     */
    public RectangleProcessor(ImageDataSource _processor, PixelWriter _target, RawDataSettings _settings) {
        this.processor = _processor;
        this.target = _target;
        this.settings = _settings;
    }

    /// <summary>
    /// Processes the specified part of area.
    /// </summary>
    /// <param name="areaToProcess">The part of area to process.</param>
    @Override
    public void draw(Rectangle areaToProcess) {
        // Every area is loaded with the same settings into the same target. As a RegionTiler
        // painter this runs once per tile, so one area may arrive as many smaller ones.
        this.processor.load(areaToProcess.Clone(), settings, target);
    }
}
