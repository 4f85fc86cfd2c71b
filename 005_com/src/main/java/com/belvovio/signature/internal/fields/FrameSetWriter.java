/*
 * Writes a frame tree as nested frameset and frame elements through the element writer, and
 * recurses into child framesets. The rows or cols list of each frameset is built from its
 * children's sizes while they are written, then attached to the already opened frameset element.
 * Frame source files are saved through saveResource, and only the file name of the returned path
 * is written as src.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.NumberHelper;
import com.belvovio.signature.internal.pdf.PathUtils;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class FrameSetWriter {
	private ElementTreeWriter writer;
	private HtmlFontExporter nameResolver;

	FrameSetWriter(ElementTreeWriter wtr, HtmlFontExporter resolver) {
		writer = wtr;
		nameResolver = resolver;
	}

	final void write(Document2 frameset) throws Exception {
		frameset.getRootFrame();

		writeFrames(frameset.getRootFrame());
	}

	private void writeFrames(FrameModel model) throws Exception {
		String sizes = "";
		model.isFrameSet();
		writer.addElement("frameset", 0);
		// Kept so the size list, known only after every child is written, can still be attached to
		// this frameset.
		Element3 elem = writer.getCurrent();

		for (FrameModel frame : (Iterable<FrameModel>) model.getChildFrames()) {
			String size = null;

			// Size type 1 gives pixels, 2 a percent and 0 a bare number; 3 or any other type gives
			// a star, so a 100 px child followed by a type 3 child yields "100px,*".
			switch (frame.getSizeType()) {
			case 1: {
				size = NumberHelper.format(frame.getSize());
				size += "px";

				break;
			}
			case 0: {
				size = NumberHelper.format(frame.getSize());

				break;
			}
			case 2: {
				size = NumberHelper.format(frame.getSize());
				size += "%";

				break;
			}
			case 3: {
				size = "*";

				break;
			}
			default: {
				size = "*";
				break;
			}
			}

			if (sizes.length() != 0) {
				sizes = StringHelper.concat(sizes, ",");
			}

			sizes = StringHelper.concat(sizes, size);

			if (frame.isFrameSet()) {
				writeFrames(frame);
			} else {
				writer.addElement("frame", 1);

				if (StringHelper2.isNotEmpty(frame.getTitle())) {
					writer.addAttribute("title", frame.getTitle());
				}

				if (StringHelper2.isNotEmpty(frame.getName())) {
					writer.addAttribute("name", frame.getName());
				}

				if (StringHelper2.isNotEmpty(frame.getFileName())) {
					String path = nameResolver.saveResource(frame);

					writer.addAttribute("src", PathUtils.getFileName(path));
				}

				if (frame.getMarginWidth() > 0) {
					writer.addIntAttribute("marginwidth", frame.getMarginWidth());
				}

				if (frame.getMarginHeight() > 0) {
					writer.addIntAttribute("marginheight", frame.getMarginHeight());
				}

				// frameborder is written only when a border style is set and the width is
				// positive.
				if (frame.getBorderStyle() != 0 && frame.getBorderWidth() > 0) {
					writer.addIntAttribute("frameborder", 1);
				}

				if (frame.getNoResize()) {
					writer.addAttribute("noresize", "noresize");
				}

				switch (frame.getScrollType()) {
				case 1: {
					writer.addAttribute("scrolling", "yes");

					break;
				}
				case 2: {
					writer.addAttribute("scrolling", "no");

					break;
				}
				default: {
					break;
				}
				}

				writer.endElement("frame");
			}

		}

		// Orientation 0 writes the sizes as rows and 1 as cols; any other value writes neither.
		switch (model.getOrientation()) {
		case 0: {
			elem.getAttributes().add(new StringAttribute("rows", sizes));

			break;
		}
		case 1: {
			elem.getAttributes().add(new StringAttribute("cols", sizes));

			break;
		}
		default: {
			break;
		}
		}

		writer.endElement("frameset");
	}
}
