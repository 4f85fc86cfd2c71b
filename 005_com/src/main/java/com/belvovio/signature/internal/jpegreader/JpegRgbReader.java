/*
 * Swaps the JDK JPEG reader's list of destination types for one three-byte BGR type, so a default
 * read with no explicit destination decodes into that layout.
 */
package com.belvovio.signature.internal.jpegreader;

import com.sun.imageio.plugins.jpeg.JPEGImageReader;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.imageio.ImageTypeSpecifier;
import javax.imageio.spi.ImageReaderSpi;

/**
 * A subclass of {@link JPEGImageReader} that reports
 * {@link BufferedImage#TYPE_3BYTE_BGR} as its only image type.
 */
public class JpegRgbReader extends JPEGImageReader {

	public JpegRgbReader(ImageReaderSpi originator) {
		super(originator);
	}

	/**
	 * Ignores imageIndex and returns a new one-element list on every call, without reading the
	 * stream.
	 */
	@Override
	public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
		ArrayList<ImageTypeSpecifier> list = new ArrayList<ImageTypeSpecifier>(1);
		list.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
		return list.iterator();
	}
}
