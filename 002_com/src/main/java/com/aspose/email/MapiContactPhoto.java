/*
 * Converts a contact photo between three forms: a MAPI message, where a named property with id
 * 32789 marks that a photo exists and a flagged attachment holds the image bytes; a vCard photo
 * entry; and this object's byte array plus an image-format code. fromMessage and fromVCardPhoto
 * build instances, and saveToMessage and saveToVCardList write them back out. Format codes follow
 * MapiContactPhotoImageFormat (-1 undefined, 0 to 4 for Jpeg, Gif, Wmf, Bmp, Tiff). The static
 * switch methods translate those codes to and from vCard photo type numbers, type names and MIME
 * types.
 */
package com.aspose.email;

import com.aspose.email.internal.core.Guid;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.util.LookupTable;
import com.aspose.email.internal.util.ObjectConverter;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;

public final class MapiContactPhoto extends ContactPhoto {
	/**
	 * GUID string of the property set for named property 32789; set in the static block and used
	 * by saveToMessage.
	 */
	private static final String photoPropertySetId;

	public MapiContactPhoto(byte[] data, int photoImageFormat) {
		super(data, photoImageFormat);
	}

	/**
	 * Returns null unless the message's 32789 property exists and reads true; otherwise returns
	 * the first attachment whose property 2147418123L is true and whose display name and extension
	 * both match the given strings, or null if none does.
	 */
	static MapiContactPhoto fromMessage(MapiMessage item) {
		// Resolves named id 32789 to this message's tag, the same id saveToMessage writes.
		long photoTag = item.getTagById(32789);

		if (!item.getNamedProperties().containsKey(photoTag) || !item.getNamedProperties().get_Item(photoTag).getBoolean()) {
			return null;
		}

		for (MapiAttachment attachment : item.getAttachments()) {
			if (attachment.getProperties().containsKey(2147418123L) && attachment.getProperties().get_Item(2147418123L).getBoolean() && zbnx.a(new byte[]{}).equals(attachment.getDisplayName()) && zbnx.a(new byte[]{}).equals(attachment.getExtension())) {
				// The format is always 0 (Jpeg) here, whatever the attachment bytes are.
				return new MapiContactPhoto(ObjectConverter.convert(Array.boxing(attachment.getBinaryData()).deepClone(), byte[].class), 0);
			}
		}

		return null;
	}

	static MapiContactPhoto fromVCardPhoto(VCardPhoto photo) {
		if (photo == null) {
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}

		// Only value location 0 is read; saveToVCardList writes that same value.
		if (photo.getValueLocation() != 0) {
			return null;
		}

		byte[] data = (byte[])((byte[]) photo.getData().clone());
		int format = formatFromPhotoType(photo.getPhotoType());

		// For example, vCard type 3 maps straight to format 3, while an unknown type such as 5
		// gives -1 and falls through to detection.
		if (format == -1) {
			// Photo has no known type; try to determine it from its data
			format = MapiContactHelper.detectImageFormat(data);
		}

		return new MapiContactPhoto(data, format);
	}

	/**
	 * Marks the message before adding the attachment: named property 32789 set to 1, property
	 * 236650507L set to 1, and bit 16 OR'd into the existing flags so other flags are kept.
	 */
	final void saveToMessage(MapiMessage item) {
		ArgumentGuard.requireNonNull(item, zbnx.a(new byte[]{}));
		item.setNamedPropertyBytes(11, BitConverter.getBytesInt64(1L), 32789L, new Guid(photoPropertySetId));
		item.setProperty(MapiProperty.createMapiPropertyFromLong(236650507L, 1L));
		item.setMessageFlags(16 | item.getFlags());
		// The attachment's number is the attachment count taken before it is added.
		MapiAttachment attachment = new MapiAttachment(zbnx.a(new byte[]{}), (byte[])((byte[]) Array.unboxing((Array)Array.boxing(getData()).deepClone())), item.getAttachments().size(), 1, false, item.messageContext);
		attachment.setProperty(MapiProperty.createMapiPropertyFromLong(2147418123L, 1L));
		// The value depends on the property count at this moment, so it must come after the
		// 2147418123L flag is set; moving it would change the number.
		attachment.setProperty(MapiProperty.createMapiPropertyFromLong(236978179L, attachment.getPropertiesSize() + 4));
		item.getAttachments().addMapiAttachment(attachment);
	}

	final void saveToVCardList(PropertyList destination) {
		ArgumentGuard.requireNonNull(destination, zbnx.a(new byte[]{}));

		VCardPhoto photo = new VCardPhoto();
		// Throws NotSupportedException for format -1 or any code outside 0 to 4, so an undefined
		// photo cannot be written to a vCard.
		photo.setPhotoType(photoTypeFromFormat(getPhotoImageFormat()));
		photo.setValueLocation(0);
		photo.setData((byte[])((byte[]) Array.unboxing((Array)Array.boxing(getData()).deepClone())));
		destination.addItem(photo.toProperty(zbnx.a(new byte[]{})));
	}

	// Maps an upper-cased image type name to its index
	private static final LookupTable imageFormatNames = new LookupTable(
		zbnx.a(new byte[]{}),
		zbnx.a(new byte[]{}),
		zbnx.a(new byte[]{}),
		zbnx.a(new byte[]{}),
		zbnx.a(new byte[]{})
		);

	/**
	 * Null or empty input gives -1; otherwise the upper-cased name's table index 0, 1, 2, 3 or 4
	 * maps to format 3, 1, 0, 4 or 2, and any other index gives -1.
	 */
	static int imageFormatFromTypeName(String typeName) {
		if (StringHelper.isNullOrEmpty(typeName)) {
			return -1;
		}

		switch (imageFormatNames.indexOf(StringHelper.toUpper(typeName))) {
		case 0:
			return 3;
		case 1:
			return 1;
		case 2:
			return 0;
		case 3:
			return 4;
		case 4:
			return 2;
		default:
			return -1;
		}
	}

	/**
	 * Both -1 and any unlisted code fall back to the octet-stream type.
	 */
	static String mimeTypeOf(int imageFormat) {
		if (imageFormat == -1) {
			return MediaTypeNames.Application.OCTET;
		}

		switch (imageFormat) {
		case 0:
			return MediaTypeNames.Image.JPEG;
		case 1:
			return MediaTypeNames.Image.GIF;
		case 2:
			return MediaTypeNames.Image.WMF;
		case 3:
			return MediaTypeNames.Image.BMP;
		case 4:
			return MediaTypeNames.Image.TIFF;
		default:
			return MediaTypeNames.Application.OCTET;
		}
	}

	/**
	 * vCard type 11 maps to 0 (Jpeg), 0 to 1 (Gif), 2 to 2 (Wmf), 3 to 3 (Bmp) and 8 to 4 (Tiff);
	 * any other type gives -1.
	 */
	static int formatFromPhotoType(int type) {
		switch (type) {
		case 3:
			return 3;
		case 8:
			return 4;
		case 11:
			return 0;
		case 0:
			return 1;
		case 2:
			return 2;
		default:
			return -1;
		}
	}

	/**
	 * Inverse of formatFromPhotoType for codes 0 to 4, so a round trip keeps the code; other codes
	 * throw, with the code's enum name in the message.
	 */
	static int photoTypeFromFormat(int imageFormat) {
		switch (imageFormat) {
		case 3:
			return 3;
		case 0:
			return 11;
		case 4:
			return 8;
		case 1:
			return 0;
		case 2:
			return 2;
		default:
			break;
		}

		throw new NotSupportedException(StringHelper.format(zbnx.a(new byte[]{}), new Object[]{EnumExtensions.toString(MapiContactPhotoImageFormat.class, imageFormat)}));
	}

	static {
		photoPropertySetId = zbnx.a(new byte[]{});
	}
}
