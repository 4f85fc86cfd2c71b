/*
 * Defines three RenderingHints keys as shared constants, so dpi values and a renderer can travel
 * with standard Java 2D hints. DPI_X and DPI_Y accept any Number value and print the names they
 * were given. GRAPHICS_KEY accepts only a GraphicsRenderer.
 */
package com.belvovio.signature.internal.c.a.s.i.pixelformat;

import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;

import java.awt.RenderingHints;

public class RenderingKeys {
	public static final RenderingHints.Key DPI_X = new DpiKey(1, "dpiX");
	public static final RenderingHints.Key DPI_Y = new DpiKey(2, "dpiY");
	
	public static final RenderingHints.Key GRAPHICS_KEY = new GraphicsKey();

	public static class GraphicsKey extends RenderingHints.Key {
		private GraphicsKey() {
			super(1);
		}

		public boolean isCompatibleValue(Object val) {
			return (val instanceof GraphicsRenderer);
		}

		public String toString() {
			return "Graphics";
		}
	}

	public static class DpiKey extends RenderingHints.Key {
		private final String name;

		private DpiKey(int privateKey, String name) {
			super(privateKey);
			this.name = name;
		}

		public boolean isCompatibleValue(Object val) {
			if (val instanceof Number) {
				return true;
			}

			return false;
		}

		public String toString() {
			return this.name;
		}
	}
}
