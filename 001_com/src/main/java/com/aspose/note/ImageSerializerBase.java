/*
 * Template for turning a public Image into an ImageRecord. The final serialize fills ids, time,
 * sizes and offsets converted by pointToHalfInch, along with flags, tags and link. It then asks
 * the subclass for the binary data through createBinary and for the alternative text through
 * createTitle. Alignment starts at a fixed default and is overwritten by applyAlignment last.
 * getValue runs serialize again on each call.
 */
package com.aspose.note;

import com.aspose.note.internal.AlignmentRecord;
import com.aspose.note.internal.BinaryDataRecord;
import com.aspose.note.internal.ImageRecord;

abstract class ImageSerializerBase implements Provider {
	private final Image image;
	private final NodeWriterFactory factory;

	/**
	 Initializes a new instance of the {@link ImageSerializerBase}
	 class.
	 @param image
	 @param factory
	 */
	protected ImageSerializerBase(Image image, NodeWriterFactory factory) {
		this.image = image;
		this.factory = factory;
	}

	/**
	 Creates the binary data.
	 @param image
	 @return
	 */
	protected abstract BinaryDataRecord createBinary(Image image);

	/**
	 Creates the title.
	 @param image
	 @return
	 */
	protected abstract String createTitle(Image image);

	/**
	 Writes this entity into the provider.
	 */
	public final ImageRecord serialize() {
		ImageRecord imageNode = new ImageRecord(image.getNodeId());
		imageNode.setLastModifiedTime(image.getLastModifiedTimeInternal());
		imageNode.setWidth(DisplayUnitsConverter.pointToHalfInch(image.getWidth()));
		imageNode.setHeight(DisplayUnitsConverter.pointToHalfInch(image.getHeight()));
		imageNode.setOriginalWidth(DisplayUnitsConverter.pointToHalfInch(image.getOriginalWidth()));
		imageNode.setOriginalHeight(DisplayUnitsConverter.pointToHalfInch(image.getOriginalHeight()));
		imageNode.setHorizontalOffset(DisplayUnitsConverter.pointToHalfInch(image.getHorizontalOffset()));
		imageNode.setVerticalOffset(DisplayUnitsConverter.pointToHalfInch(image.getVerticalOffset()));
		imageNode.setFileName(image.getFileName());
		imageNode.setSizeSetByUser(image.isSizeSetByUser());
		// Replaced below by applyAlignment, which derives one record from the Image's alignment
		// and sets it as both parent and own alignment.
		imageNode.setParentAlignment(new AlignmentRecord((byte) 1, (byte) 0, (byte) 0, (byte) 0, true));
		imageNode.setAlignment(new AlignmentRecord((byte) 1, (byte) 0, (byte) 0, (byte) 0, true));
		imageNode.setLayoutFlags(0);
		imageNode.setTags(factory.createState().createTags(image.getNodeId(), image.getTagsInternal()));
		imageNode.setHyperlinkUrl(image.getHyperlinkUrl());
		// createBinary and createTitle receive the Image given to the constructor.
		imageNode.setData(createBinary(image));
		imageNode.setAlternativeText(createTitle(image));
		applyAlignment(imageNode);
		return imageNode;
	}

	private void applyAlignment(ImageRecord image) {
		AlignmentRecord alignment = AlignmentRecord.fromAlignment(this.image.getAlignment());
		image.setParentAlignment(alignment);
		image.setAlignment(alignment);
	}

	@Override
	public Object getValue() {
		return serialize();
	}
}
