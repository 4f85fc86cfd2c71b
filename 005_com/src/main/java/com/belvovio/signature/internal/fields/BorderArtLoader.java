/*
 * Loads border art definitions from an embedded XML resource into a map keyed by id, and answers
 * lookups from that map. The map is built on first use and then shared by all callers. Each
 * definition element supplies an id, scaling attributes and eight image resource names. Those
 * images are loaded and converted, then stored by type and position.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageInfo;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.ResourceLoader;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.XmlReader;

final class BorderArtLoader {
	private static Object cacheLock = new Object();
	private static volatile GlyphList borderArts;

	static BorderArt getBorderArt(int artId) {
		try {
			BorderArt art = (BorderArt) getBorderArtMap().get(artId);
			if (art == null) {
				throw new IllegalStateException("Unknown border art.");
			}
			return art;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

	private static GlyphList loadBorderArts() throws Exception {
		GlyphList artMap = new GlyphList();

		PageSource defs = ResourceLoader.openResource("Aspose.Words.Resources.PageBorderArt.Definitions.xml");
		try {
			XmlReader r = new XmlReader(defs);
			while (r.readChild("BorderArtDefinitions")) {
				// Missing attributes fall back to id -1 and to scaling values of 0. A scale of 0
				// makes the ratio getters return infinity or NaN.
				BorderArt art = new BorderArt(
					Adapters.toInt32(r.getAttribute("id", "-1")),
					Adapters.toInt32(r.getAttribute("contraction", "0")),
					Adapters.toInt32(r.getAttribute("hexpansion", "0")),
					Adapters.toInt32(r.getAttribute("vexpansion", "0"))
				);

				// Names map to type codes: tl, t and tr go to top positions 0 to 2, and bl, b and
				// br go to bottom positions 0 to 2. l and r use position 1, which their types
				// ignore.
				art.setBorder(3, 0, readBorderArtBytes(r.getAttribute("tl", "")));
				art.setBorder(3, 1, readBorderArtBytes(r.getAttribute("t", "")));
				art.setBorder(3, 2, readBorderArtBytes(r.getAttribute("tr", "")));

				art.setBorder(1, 1, readBorderArtBytes(r.getAttribute("l", "")));
				art.setBorder(2, 1, readBorderArtBytes(r.getAttribute("r", "")));

				art.setBorder(0, 0, readBorderArtBytes(r.getAttribute("bl", "")));
				art.setBorder(0, 1, readBorderArtBytes(r.getAttribute("b", "")));
				art.setBorder(0, 2, readBorderArtBytes(r.getAttribute("br", "")));

				artMap.add(art.getId(), art);
			}
		} finally {
			defs.close();
		}
		return artMap;
	}

	private static GlyphList getBorderArtMap() throws Exception {
		// Double-checked loading: the volatile field lets readers skip the lock once the map is
		// published. The second check under the lock stops two threads from both loading it.
		if (borderArts == null) {
			synchronized (cacheLock) {
				if (borderArts == null) {
					borderArts = loadBorderArts();
				}
			}
		}
		return borderArts;
    }

	private static byte[] readBorderArtBytes(String name) throws Exception {
		try {
			// The attribute value is formatted into the resource path, so each image is read from
			// its own embedded resource.
			PageSource art = ResourceLoader.openResource(StringHelper.format("Aspose.Words.Resources.PageBorderArt.{0}", name));
			try {
				ImageInfo pageBorderTargetHinfo = ImageInfo.create(1, 1, 96d);
				byte[] buffer = Adapters.readAllBytes(art);
				return ImageHeaders.convert(buffer, pageBorderTargetHinfo);
			} finally {
				art.close();
			}
		} catch (Exception ex) {
			// An image that cannot be loaded yields an empty array.
			return new byte[0];
		}
    }
}
