/*
 * Reads width, height and a float scale into Metrics, then reads options with an OptionReader
 * built from the width just read, so the width must be set first.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.Metrics;
import com.belvovio.signature.internal.io.file.BinaryReader;

class EmfPlusImageReader {
    public static Metrics readImage(BinaryReader reader) {
        Metrics image = new Metrics();
        
        image.setWidth((reader.readInt()));
        
        image.setHeight(reader.readInt());
        
        image.setScale(reader.readFloat());
        
        image.setFont((new OptionReader(image.getWidth())).readOptions(reader));
        
        return image;
    }
}
