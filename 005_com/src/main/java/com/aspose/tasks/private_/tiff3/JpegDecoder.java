/*
 * Reads JPEG headers marker by marker up to the first start-of-scan. It collects frame size,
 * colour type, JFIF, Adobe, ICC, Exif and comment data into a JpegInfo, leaving a
 * ProgressiveDecoder ready to decode the scan data. parseJpeg does the walk, readJpeg turns its
 * result into a JpegImage, and decode is the ImageDecoder entry point. Markers are handled in
 * stream order, so the colour type chosen at a frame header sees only the APP0 and APP14 segments
 * that came before it.
 */
package com.aspose.tasks.private_.tiff3;

import com.aspose.tasks.private_.imaging2.IccProfiles;
import com.aspose.tasks.private_.imaging2.ImageLayer;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.ColorModel2;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.SubStream;
import com.aspose.tasks.private_.jpeg.AdobeMarker;
import com.aspose.tasks.private_.jpeg.IccProfileCodec;
import com.aspose.tasks.private_.jpeg.JfifHeader;
import com.aspose.tasks.private_.jpeg.EncoderSource;
import com.aspose.tasks.private_.jpeg.DecoderState;
import com.aspose.tasks.private_.jpeg.FrameHeader;
import com.aspose.tasks.private_.jpeg.JpegImage;
import com.aspose.tasks.private_.jpeg.JpegMarkerReader;
import com.aspose.tasks.private_.jpeg2.ProgressiveDecoder;
import com.aspose.tasks.private_.jpegdata.ImageBlocks;
import com.aspose.tasks.private_.metadata.TrackWriter;
import com.aspose.tasks.private_.exif.ExifData;
import com.aspose.tasks.private_.exif.ExifWriter;
import com.aspose.tasks.private_.segments.ImageSegment;
import com.aspose.tasks.private_.errors.FormatError;
import com.aspose.tasks.private_.errors.RangeError;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.NotSupportedException;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.codec.ImageDecoder;
import com.aspose.tasks.private_.codec.BlockProcessor;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.encoding.Utf8Encoding;

public class JpegDecoder implements ImageDecoder
{
	/**
	 * Reads one APP1 segment, starting with the reader at its length field, and returns metadata
	 * only when the payload begins with "Exif". Any other payload, or a RuntimeException while
	 * parsing, yields null.
	 */
	public static TrackWriter readExif(JpegMarkerReader reader)
	{
		int[] length = new int[] { 0 };
		reader.readUInt16(length);
		int chunkSize = length[0];
		// The length field counts its own two bytes, so a length of 18 leaves 16 bytes of payload,
		// and any length under 2 is rejected.
		chunkSize -= 2;
		if (chunkSize < 0)
		{
			throw new FormatError("Cannot parse file.", new RangeError("Invalid segment length."));
		}
		MemoryStream main = new MemoryStream();
		int toRead = chunkSize;
		int readed;
		byte[] buffer = new byte[chunkSize];
		// Keeps reading until the whole payload is copied, and fails as soon as the reader has
		// nothing left.
		while (toRead > 0)
		{
			if (reader.hasAvailable())
			{
				readed = reader.readBytes(buffer, toRead);
				main.write(buffer, 0, readed);
				toRead -= readed;
			}
			else
			{
				throw new FormatError("Cannot parse file.", new RangeError("Not enough data in stream."));
			}
		}
		// After the rewind, the six-byte header is read, which leaves the stream just past it when
		// TiffReader reads the rest.
		main.seek(0, 0);
		byte[] chunk = new byte[6];
		main.read(chunk, 0, chunk.length);
		String header = EncodingProvider.getInstance().getString(chunk, 0, chunk.length);
		TrackWriter metadata = null;
		if (StringHelper.startsWith(header, "Exif"))
		{
			try
			{
				ExifData exif = TiffReader.readExif(main);
				metadata = TiffReader.extractMetadata(exif);
				if (metadata != null)
				{
					// Metadata is marked writable only when the parsed Exif object is an
					// ExifWriter.
					metadata.setWritable(ArrayConverter.isInstance(exif, ExifWriter.class));
				}
			}
			catch (RuntimeException e)
			{
				metadata = null;
			}
		}
		return metadata;
	}

	/**
	 * Reads two bytes, so the stream is left two bytes in, and parseJpeg sets the decoder offset
	 * from that position.
	 */
	public static boolean isJpeg(SubStream source)
	{
		int temp = source.readByte();
		int second = source.readByte();
		return (temp == 0xFF || second == ArrayConverter.toUnsigned((byte) 0xD8, 6));
	}

	/**
	 * Copies the parsed header fields onto a new JpegImage and links the scan source back to it,
	 * so later decoding can reach the image.
	 */
	public static JpegImage readJpeg(SubStream source, ColorSetting state)
	{
		JpegInfo info = parseJpeg(source, state);
		JpegImage image;
		image = new JpegImage(info.getWidth(), info.getHeight(), info.getColorType(), info.getScanInfo());
		image.setPreview(info.getExifStream());
		image.setThumbnail(info.getIccStream());
		info.getScanInfo().setImage(image);
		image.setDensity(info.getJfif());
		image.setExifData(info.getExif());
		image.setDescription(info.getComment());
		return image;
	}

	/**
	 * Throws FormatError when the signature check fails, when an unsupported frame type appears,
	 * or when EOI arrives before any scan.
	 */
	public static JpegInfo parseJpeg(SubStream source, ColorSetting state)
	{
		byte[] comment = null;
		JpegInfo imageInfo = new JpegInfo();
		IccProfileCodec source2 = new IccProfileCodec();
		source.seek(0, 0);

		if (!isJpeg(source))
		{
			throw new FormatError("Cannot parse file.", new RangeError("Not a jpeg data."));
		}

		ProgressiveDecoder decoder = new ProgressiveDecoder();
		decoder.setState(new DecoderState(source));

		// A ColorSetting that is also an ImageBlocks is handed to the decoder state, and its size
		// later overrides the colour type derived from the headers.
		if (ArrayConverter.isInstance(state, ImageBlocks.class))
		{
			decoder.getState().setBlockSource(ArrayConverter.cast(state, ImageBlocks.class));
		}

		decoder.getState().setHeader(source2.getIccProfile());
		decoder.setOffset(source.getPosition());
		TrackWriter exif = null;
		JfifHeader jfif = null;
		AdobeMarker marker = null;
		boolean exifNotParsed = true;
		boolean jfifNotParsed = true;
		// Set only by SOS, which ends the loop with the reader at the scan header.
		boolean cancel = false;

		while (!cancel)
		{
			byte markerCode = decoder.getState().getBitReader().readMarker();

			switch (markerCode)
			{
				case -64: // SOF0
				case -63: // SOF1
				case -62: // SOF2
					{
						// SOF2 keeps its own code, while SOF1 is read with the SOF0 code, so SOF0
						// and SOF1 take the same path in FrameHeader.
						byte headerValue = (byte) (markerCode == -62 ? -62 : -64);
						FrameHeader header = FrameHeader.read(decoder.getState().getBitReader(), headerValue);
						int type;

						if (ArrayConverter.isInstance(state, ImageBlocks.class))
						{
							// Maps the block count to a colour type. For example, a size of 2
							// gives type 4 and so CMYK, 0 gives grayscale, and any size above 4
							// gives RGB.
							switch (ArrayConverter.cast(state, ImageBlocks.class).getSize())
							{
								case 0:
									type = 0;
									break;
								case 1:
									type = 3;
									break;
								case 2:
									type = 4;
									break;
								case 3:
									type = 5;
									break;
								case 4:
									type = 2;
									break;
								default:
									type = 1;
									break;
							}
						}
						else
						{
							// Without ImageBlocks, the type comes from the component count and
							// from any JFIF or Adobe segment already read.
							type = selectColorType(header, marker, jfif);
						}

						PixelFormat format;

						switch (type)
						{
							case 0:
								format = PixelFormat.createGrayscale();
								break;
							case 1:
							case 2:
								// Types 1 and 2 both select 24-bit RGB, so type 2 is stored as 1
								// and JpegInfo never holds 2.
								type = 1;
								format = PixelFormat.createRgb24Bpp();
								break;
							case 3:
								format = PixelFormat.createYCbCr();
								break;
							case 4:
								format = PixelFormat.createCmyk();
								break;
							case 5:
								format = PixelFormat.createYcck();
								break;
							default:
								throw new ArgumentOutOfRangeException2();
						}

						imageInfo.setColorType(type);
						decoder.setCurrentScan(type);
						decoder.setPixelSink(new ColorModel2());
						decoder.getPixelSink().setBuffer(null);
						decoder.getPixelSink().setRowOffset(0);
						decoder.getPixelSink().setBlockProcessor((BlockProcessor) null);
						// The stride is precision bits times component count times getMcuHeight;
						// for example, 8 × 3 × 16 gives 384.
						decoder.getPixelSink().setStride(ArrayConverter.toUnsigned(header.getPrecisionBits(), 6) * header.getComponents().length
								* ArrayConverter.toUnsigned(header.getMcuHeight(), 8));
						decoder.getPixelSink().setPixelFormat(format);
						decoder.getState().setFrame(header);
						imageInfo.setWidth(ArrayConverter.toUnsigned(header.getMcuHeight(), 8));
						imageInfo.setHeight(ArrayConverter.toUnsigned(header.getScanLength(), 8));
						imageInfo.setScanInfo(new EncoderSource(decoder));

						// If data remains after the frame header, the whole stream is rewound and
						// wrapped as a segment, paired with a default ICC profile.
						if (decoder.getState().getStream().getRemaining() > 0)
						{
							decoder.getState().getStream().seek(0, 0);
							imageInfo.setExifStream(new ImageSegment(decoder.getState().getStream()));
							imageInfo.setIccStream(IccProfiles.createDefaultProfile());
						}

						break;
					}
				// These frame types are rejected with the marker code in the message.
				case -61: // SOF3
				case -59: // SOF5
				case -58: // SOF6
				case -57: // SOF7
				case -55: // SOF9
				case -54: // SOF10
				case -53: // SOF11
				case -51: // SOF13
				case -50: // SOF14
				case -49: // SOF15
					{
						throw new FormatError(StringHelper.format("Format {0} is not supported", new Object[] { ArrayConverter.toText(markerCode) }), new NotSupportedException());
					}
				// Reaching end-of-image before any scan means the headers were incomplete.
				case -39: // EOI
					{
						throw new FormatError("Cannot parse file.", new RangeError("Not enough data in stream."));
					}
				case -38: // SOS
					{
						// Starting to decode the image means we've finished reading the headers.
						cancel = true;
						break;
					}
				case -32: // APP0
					{
						// Only the first APP0 is parsed as JFIF, and later ones are skipped.
						if (jfifNotParsed)
						{
							jfif = JfifHeader.read(decoder.getState().getBitReader());
							jfifNotParsed = false;
						}
						else
						{
							skipSegment(decoder.getState().getBitReader());
						}

						break;
					}
				case -31: // APP1
					{
						// Because of the finally block, exifNotParsed stays true until an APP1
						// yields metadata, so a non-Exif APP1 does not stop a later Exif one from
						// being read. A RuntimeException here is swallowed and parsing continues.
						try
						{
							if (exifNotParsed)
							{
								exif = readExif(decoder.getState().getBitReader());
							}
							else
							{
								skipSegment(decoder.getState().getBitReader());
							}
						}
						catch (RuntimeException e)
						{
							exifNotParsed = exif == null;
						}
						finally
						{
							exifNotParsed = exif == null;
						}

						break;
					}
				case -30: // APP2
					{
						// Each APP2 segment goes to the ICC codec whose profile was given to the
						// decoder state before the loop.
						source2.readSegment(decoder.getState().getBitReader());
						break;
					}
				case -18: // APP14
					{
						// Each APP14 replaces the previous Adobe marker, so the last one before
						// the frame header is the one used.
						marker = AdobeMarker.read(decoder.getState().getBitReader());
						break;
					}
				case -2: // COM
					{
						// Reads the comment one byte at a time; a later COM segment replaces an
						// earlier one.
						int[] length = new int[] { 0 };
						decoder.getState().getBitReader().readUInt16(length);
						int ignore = length[0];
						ignore -= 2;

						if (ignore < 0)
						{
							throw new FormatError("Cannot parse file.", new RangeError("Invalid segment length."));
						}

						comment = new byte[ignore];

						for (int i = 0; i < ignore; i++)
						{
							int[] color = new int[] { 0 };
							decoder.getState().getBitReader().readUByte(color);
							comment[i] = (byte) color[0];
						}

						break;
					}
				default:
					{
						// Markers not listed above are skipped using their length field.
						skipSegment(decoder.getState().getBitReader());
						break;
					}
			}
		}

		imageInfo.setJfif(jfif);
		imageInfo.setExif(exif);

		if (comment != null)
		{
			imageInfo.setComment(Utf8Encoding.getInstance().getString(comment, 0, comment.length));
		}

		return imageInfo;
	}

	/**
	 * Skips a segment by its length field, which includes the two length bytes just read.
	 */
	public static void skipSegment(JpegMarkerReader reader)
	{
		int[] length = new int[] { 0 };
		reader.readUInt16(length);
		int localSegmentLength = length[0];
		reader.skipBytes(localSegmentLength - 2);
	}

	@Override
	public ImageLayer decode(SubStream source, ColorSetting settings)
	{
		return readJpeg(source, settings);
	}

	/**
	 * Chooses the colour type from the component count. One component gives 0. Three give 3,
	 * except that an Adobe transform of 0 gives 1, and R, G, B identifiers give 2 when neither
	 * JFIF nor Adobe data was seen. Four give 4, or 5 when an Adobe transform other than 0 is
	 * present. Any other count throws.
	 */
	private static int selectColorType(FrameHeader header, AdobeMarker marker, JfifHeader jfif)
	{
		int type;

		switch (header.getComponents().length)
		{
			case 1:
				type = 0;
				break;
			case 3:
				// A JFIF segment forces type 3 for three components, whatever any Adobe segment
				// says.
				if (jfif != null)
				{
					type = 3;
					break;
				}

				if (marker != null)
				{
					type = ArrayConverter.toUnsigned(marker.getTransform(), 6) == 0 ? 1 : 3;
					break;
				}

				if (ArrayConverter.toUnsigned(header.getComponents()[0].getIdentifier(), 6) == 82 // R
						&& ArrayConverter.toUnsigned(header.getComponents()[1].getIdentifier(), 6) == 71 // G
						&& ArrayConverter.toUnsigned(header.getComponents()[2].getIdentifier(), 6) == 66) // B
				{
					type = 2;
					break;
				}

				type = 3;
				break;
			case 4:
				if (marker != null)
				{
					switch (marker.getTransform())
					{
						case 0:
							type = 4;
							break;
						case 2:
							type = 5;
							break;
						default:
							type = 5;
							break;
					}

					break;
				}

				type = 4;
				break;
			default:
				throw new FormatError("Following jpeg colorspace is not supported yet.", new NotSupportedException());
		}

		return type;
	}
}
