/*
 * Reads an OLE stream byte array into an OleObjectShape. parseStreams returns the class name,
 * short display name and presentation bytes through one-element arrays. loadOleFrame copies these
 * onto the frame only when parsing succeeds, decoding the display name through FontNames and
 * reporting decode errors to the serialization context.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.FormatException2;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.FontNames;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

/**
 * A helper class for loading OLE object frames.
 */
class OleFrameLoader
{
	/**
	 * Parses OLE object and initializes properties of the OleFrame instance.
	 * 
	 * @param oleFrame
	 *            Instance of OLE object frame.
	 * @param streamData
	 *            "OleStream" of the object.
	 * @param context
	 *            Serialisation context.
	 * @return True - OLE object is parsed successfully, false -
	 *         otherwise.
	 */
	public static boolean loadOleFrame(OleObjectShape oleFrame, byte[] streamData, SerializationContext context)
	{
		if(oleFrame == null)
			throw new ArgumentNullException2("oleFrame");

		if (streamData == null)
			throw new ArgumentNullException2("streamData");

			// An empty stream is not an error: it reports that nothing was loaded and leaves the
			// frame untouched.
			if (streamData.length == 0) {
				return false;
			}

			String shortDisplayName = null;
			String className = null;
			byte[] presentationData = null;

			// One-element arrays serve as output parameters for parseStreams.
			String[] tempVar = new String[] { shortDisplayName };
			String[] tempVar2 = new String[] { className };
			byte[][] tempVar3 = new byte[][] { presentationData };
			boolean success = parseStreams(streamData, tempVar, tempVar2,tempVar3);
			shortDisplayName = tempVar[0];
			className = tempVar2[0];
			presentationData = tempVar3[0];
			if (success) {
			oleFrame.setEmbeddedFileName(shortDisplayName);
			oleFrame.setClassName(className);
			oleFrame.setPresentationData(presentationData);
			oleFrame.setDisplayName(decodeTitle(shortDisplayName, context));

			return true;
		}
		return false;
	}

	private static boolean parseStreams(byte[] streamData,String[] shortDisplayName, String[] className, byte[][] presentationData)
	{
		MemoryStream stream = new MemoryStream(streamData);
		try
		{
			BinaryReader reader = new BinaryReader(stream);

			try
			{
				// The leading int must equal the number of bytes after it, so a 100-byte stream
				// needs 96 here. Otherwise every output is nulled and parsing fails.
				int dataLength = reader.readInt();
				if (dataLength != (streamData.length - 4))
				{
					shortDisplayName[0] = null;
					className[0] = null;
					presentationData[0] = null;
					return false;
				}


				// Skipping sections of the OLE structure that are not needed.

				reader.skip();


				className[0] = ArrayHelper.readNullTerminatedString(reader);

				shortDisplayName[0] = ArrayHelper.readNullTerminatedString(reader);

				// Skipping 4 bytes which are not needed for OLE object parsing
				reader.readShort();
				reader.readShort();
				
				reader.skip();

			// Only a format error from the prefixed string is caught. presentationData is cleared
			// but the names keep what was read, and the caller ignores them because false is
			// returned.
			try
			{
				PrefixedString.read(reader).getText();
			}
			catch (FormatException2 ignored)
			{
					presentationData[0] = null;
					return false;
			}



			int presentationStreamSize = reader.readInt();
						
			// A declared size larger than the whole stream is cut to the stream length, so 5000 on
			// a 300-byte stream becomes 300.
			if (streamData.length < presentationStreamSize)
				presentationStreamSize = streamData.length;
					
			presentationData[0] = reader.readBytes(presentationStreamSize);

				// Success also requires a non-empty short display name, even when every read
				// worked.
				return !StringUtils.isNullOrEmpty(shortDisplayName[0]);
			}
			finally
			{
				if (reader != null)
					reader.dispose();
			}
		}
		finally
		{
			if (stream != null)
				stream.dispose();
		}
	}

	private static String decodeTitle(String shortDisplayName, SerializationContext context)
	{
		try
		{
			return FontNames.decode(shortDisplayName);
		}
		catch (ArgumentException2 argumentException)
		{
			// A decoding failure is reported with level 1 and the display name becomes empty, but
			// loading still returns true.
			context.getContext().reportError(argumentException.toString(), 1);
			return "";
		}
	}
}
