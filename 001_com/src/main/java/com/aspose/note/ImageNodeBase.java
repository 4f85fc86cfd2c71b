/*
 * Turns the ImageRecord held as the converter's hierarchy into a public Image. toImage copies the
 * id, time, sizes and offsets, tags, link and file name. Subclasses supply the alternative text
 * through readAltText and the picture bytes through readBytes. buildModel and getModel both call
 * toImage, so each call yields a new Image.
 */
package com.aspose.note;

import com.aspose.note.internal.BinaryDataRecord;
import com.aspose.note.internal.ImageRecord;

/**
 Represents the node convertor.
 */
abstract class ImageNodeBase extends TagConverterBase {

	/** Initializes a new instance of the
	 * {@link ImageNodeBase} class.
	 * @param document
	 * @param node */
	protected ImageNodeBase(Document document, ImageRecord node) {
		super(document, node);
	}

	/** Reads the alternate text.
	 * @param node
	 * @return */
	protected abstract String readAltText(ImageRecord node);

	/** * Reads the data. * @param data * @return */
	protected abstract byte[] readBytes(BinaryDataRecord data);

	/** * Converts the internal representation to the public object representation.
	 * * @return */
	public Image toImage() {
		Image image = new Image(getDocument());
		image.setNodeId(((ImageRecord) getHierarchy()).getNodeId());
		image.setLastModifiedTimeInternal(((ImageRecord) getHierarchy()).getLastModifiedTime().copy());
		// Record sizes and offsets are read through halfInchToPoint and become points here;
		// ImageSerializer converts them back with pointToHalfInch.
		image.setWidth(DisplayUnitsConverter.halfInchToPoint(((ImageRecord) getHierarchy()).getWidth()));
		image.setHeight(DisplayUnitsConverter.halfInchToPoint(((ImageRecord) getHierarchy()).getHeight()));
		image.setOriginalWidth(DisplayUnitsConverter.halfInchToPoint(((ImageRecord) getHierarchy()).getOriginalWidth()));
		image.setOriginalHeight(DisplayUnitsConverter.halfInchToPoint(((ImageRecord) getHierarchy()).getOriginalHeight()));
		image.setHorizontalOffset(DisplayUnitsConverter.halfInchToPoint(((ImageRecord) getHierarchy()).getHorizontalOffset()));
		image.setVerticalOffset(DisplayUnitsConverter.halfInchToPoint(((ImageRecord) getHierarchy()).getVerticalOffset()));
		image.setAlternativeText(readAltText((ImageRecord) getHierarchy()));
		image.setHyperlinkUrl(((ImageRecord) getHierarchy()).getHyperlinkUrl());
		applyAlignment(image);
		// Float.MIN_VALUE is the smallest positive float, so only a zero width or height falls
		// back to the original size set above.
		if (com.aspose.note.internal.util.FloatMath.abs(image.getWidth()) < Float.MIN_VALUE) {
			image.setWidth(image.getOriginalWidth());
		}
		if (com.aspose.note.internal.util.FloatMath.abs(image.getHeight()) < Float.MIN_VALUE) {
			image.setHeight(image.getOriginalHeight());
		}
		// A null or empty file name leaves the Image's own default in place.
		if (!com.aspose.note.internal.util.StringHelper.isNullOrEmpty(((ImageRecord) getHierarchy()).getFileName())) {
			image.setFileName(((ImageRecord) getHierarchy()).getFileName());
		}
		image.setSizeSetByUser(((ImageRecord) getHierarchy()).isSizeSetByUser());
		convertTags(((ImageRecord) getHierarchy()).getTags(), image.getTagsInternal());
		// The main image data wins; the alternate data is read only when the main data is null.
		BinaryDataRecord data = ((ImageRecord) getHierarchy()).getImageData();
		if (data == null) {
			data = ((ImageRecord) getHierarchy()).getAlternateImageData();
		}
		// With neither data record, the image gets an empty byte array and a fixed extension from
		// ResourceStrings.
		if (data == null) {
			image.setBytes(new byte[0]);
			image.setExtension(ResourceStrings
					.decode(new byte[] { -23, -91, -50, -127, -7, 28, -50 }));
		} else {
			image.setBytes(readBytes(data));
			image.setExtension(data.getExtension());
		}
		return image;
	}

	/**
	 * Record alignment values 0, 1 and 4 map to 0, value 2 maps to 1, and values 3 and 5 map to 2.
	 * A null alignment or any other value leaves the image alignment unchanged.
	 */
	private void applyAlignment(Image image) {
		if (((ImageRecord) getHierarchy()).getAlignment() != null) {
			switch (((ImageRecord) getHierarchy()).getAlignment().getValue()) {
			case 0:
			case 1:
			case 4:
				image.setAlignment(0);
				break;
			case 2:
				image.setAlignment(1);
				break;
			case 3:
			case 5:
				image.setAlignment(2);
				break;
			}
		}
	}

	@Override
	public Node buildModel() {
		return toImage();
	}

	@Override
	public Object getModel() {
		return toImage();
	}
}
