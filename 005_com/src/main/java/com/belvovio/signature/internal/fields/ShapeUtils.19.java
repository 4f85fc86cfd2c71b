/*
 * Static helpers that write document features in two forms: WordprocessingML elements through a
 * WordmlWriter (structured tags, smart tags, web settings) and a binary property stream through a
 * BinaryWriter (frame and list-style data). Each binary block is written the same way: note the
 * stream position, write a zero size placeholder and an identifier, write the payload, then call
 * patchSize, which seeks back, overwrites the placeholder with the block's byte length and returns
 * to the end. The other helpers fit a picture's transform to bounds, mirror gradient stops,
 * classify characters by locale, set bidi flags on runs from resolved bidi runs, map attribute ids
 * to bit masks, fill default path segments for a shape, and pack or unpack path segment values.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.GradientStop;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageInfo;
import com.belvovio.signature.internal.pdf.LevelToken;
import com.belvovio.signature.internal.pdf.PictureCandidate;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;

/**
 * Has no fields, so the methods share no state between calls.
 */
class ShapeUtils implements ContentWriter2 {
    /**
     * The paragraph break is written while the two caller-opened elements are still open, and the
     * paragraph runs are written after both are closed, so the order of the calls below matters.
     */
    static void writeStructuredTag(StructuredDocumentTag o, DocxExporter job) throws Exception {
        WordmlWriter w = job.getCurrentWriter();

        // brId stays -1 when the tag has neither a first nor a last item, and then neither step
        // writes anything.
        int brId = storeDataBinding((ListLinkable) o, job);

        w.endElement();
        w.endElement();

        writeDataBinding(o, w, brId);
	}

    /**
     * The w:docPartUnique child is an empty element that is written only when the unique flag is
     * set.
     */
    private static void writeDocPart(String elementName, DocPartProperties docPart, WordmlWriter w)
    {
        w.startElement(elementName);
        w.writeValueElement("w:docPartCategory", docPart.getBuildingBlockCategory());
        w.writeValueElement("w:docPartGallery", docPart.getGallery());
        if (docPart.isUnique())
        {
            w.writeEmptyElement("w:docPartUnique");
        }
        w.endElement();
    }

    /**
     * The first item is preferred and the last item is the fallback. The id comes from
     * job.getSize() before the break is written, and writeDataBinding passes the same id on to the
     * runs.
     */
    private static int storeDataBinding(ListLinkable sdt, DocxExporter job) throws Exception
	{
        DataBinding p = null;
		int brId = -1;

        if ((p = (sdt.getFirstItem() != null ? sdt.getFirstItem() : sdt.getLastItem())) != null)
		{
            brId = job.getSize();

            job.getCurrentWriter().writeParagraphBreak(p, brId);
		}

		return brId;

	}

    /**
     * Repeats the first-or-last choice from storeDataBinding so that both steps act on the same
     * item.
     */
    private static void writeDataBinding(ListLinkable sdt, WordmlWriter w, int brId) throws Exception
	{
        DataBinding p = null;

        if ((p = (sdt.getFirstItem() != null ? sdt.getFirstItem() : sdt.getLastItem())) != null)
		{
            w.writeParagraphRuns(p, brId);
		}
	}
	
	/**
	 * On return the w:smartTag element is still open; only w:smartTagPr and its w:attr children
	 * are closed here.
	 */
	static void writeSmartTag(CustomXmlElement tag, WordmlWriter w)
	{
		w.startElement("w:smartTag");
        w.writeAttribute("w:uri", tag.getUri());
        w.writeAttribute("w:element", tag.getElement());

        NamedItemList attrList = tag.getChildren7();
        // An empty attribute list writes no w:smartTagPr at all, not even an empty one.
        if (attrList.getCount() != 0)
		{
			w.startElement("w:smartTagPr");
            for (XmlAttribute2 attr : attrList)
			{
				w.startElement("w:attr");
                w.writeAttribute("w:uri", attr.getUri());
                w.writeAttribute("w:name", attr.getName());
                w.writeAttribute("w:val", attr.getValue());
				w.endElement();
			}

			w.endElement();

		}

	}

	
	/**
	 * Writes the settings through a new webSettings.xml part and closes it with endDocument, so
	 * every element must be written before that call.
	 */
	static void writeWebSettings(DocxExporter job, boolean writeFrames) throws Exception
	{
        DrawingDocument rootStyle = job.getRootStyle();
        DocumentState2 drawings = rootStyle.getDrawingSettings();

        WordmlWriter w = job.createPart("webSettings.xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.webSettings+xml", job.getNames().getWebSettingsRelationshipType());

        w.writeWebSettingsRoot();

        // Both div writers need the root cast to Document2, so both run only for node type 1. The
        // first one also requires writeFrames; the second one runs for every root of that type.
        if (rootStyle.getNodeType() == 1 && writeFrames)
        {
            writeDivs((Document2) rootStyle, w);
        }
        w.writeValueElement("w:encoding", drawings.keywords);

        if (rootStyle.getNodeType() == 1)
        {
            writeDivsWithOptions((Document2) rootStyle, w, true, job.getNames().getDivsOption());
        }

        if (drawings.isComplete)
		{
			w.startElement("w:optimizeForBrowser");
            // The target attribute is added only when compliance is non-zero and lastPageIndex is
            // non-zero. Otherwise w:optimizeForBrowser is written as an empty element.
            if (job.getCompliance() != 0 && drawings.lastPageIndex != 0)
			{
                w.writeAttribute("target", FormatUtil.formatHtmlVersion(drawings.lastPageIndex));
			}
			w.endElement();
		}

        w.writeOnOffElement("w:relyOnVML", drawings.overwriteOnSave);
        w.writeOnOffElement("w:allowPNG", drawings.backupOnSave);
        w.writeOnOffElement("w:doNotRelyOnCSS", drawings.compressImages);
        w.writeOnOffElement("w:doNotSaveAsSingleFile", drawings.embedImages);
        w.writeOnOffElement("w:doNotOrganizeInFolder", drawings.hideErrors);
        w.writeOnOffElement("w:doNotUseLongFileNames", drawings.keepFormatting);
        // 96 is treated as the default and leaves the element out. For example, dpi 120 writes
        // w:pixelsPerInch with the value 120.
        if (drawings.dpi != 96)
        {
            w.writeIntValueElement("w:pixelsPerInch", drawings.dpi);
        }
        // A precision of 3 leaves w:targetScreenSz out. Any other value is formatted by
        // EnumParser.formatScreenSize.
        if (drawings.precision != 3)
        {
            w.writeValueElement("w:targetScreenSz", EnumParser.formatScreenSize(drawings.precision));
        }

		w.endDocument();
	}


	/// <summary>
	/// Writes the frame properties and the list style identifiers.
	/// </summary>
    static void writeShapeData(BinaryDocument item, BinaryWriter contentWriter, ListCollection list, FrameModel frames) throws Exception
	{
		// When both inputs are empty the header offset and length are not touched. A non-null
		// frame that is not a frameset, with no lists, still sets the offset and gets a length of
		// 0.
		if (frames == null && list.getListCount() == 0)
		{
			return;
		}

        // The start offset is stored before any block is written, so the length at the end covers
        // every block written by this call.
        item.layout.header.startOffset = (int)(contentWriter.getStream().getPosition());

		// Frame data is written only for a frameset. A single frame writes nothing here.
		if (frames != null && frames.isFrameset())
		{
			writeFrameProperties(contentWriter, frames, true);
		}

		if (list.getListCount() > 0)
		{
            // The list block is a size, id 6, a count, and then two shorts per list. For example,
            // 2 lists give 4+4+4+2*4 = 20, which is patched into the size.
            long patchLocation = contentWriter.getStream().getPosition();
			contentWriter.writeInt(0); //Size of the property (to be patched)
			contentWriter.writeInt(6); //Identifier of the property

			contentWriter.writeInt(list.getListCount());

			for (int listIndex = 0; listIndex < list.getListCount(); listIndex++)
			{
				ListStyle curList = list.getListStyle(listIndex);
				// The index is narrowed to a short, so it is kept only while it fits in 16 bits.
				contentWriter.writeShort((short) listIndex);
				int listIdValue = curList.getStyleIndex();
				if (curList.isListStyleDefinition())
				{
					// Sets bit 12. For example, style index 5 of a list style definition is
					// written as 4101.
					listIdValue |= 4096; //Marks a list style definition
				}
				contentWriter.writeShort((short) listIdValue);
			}

			patchSize(contentWriter, patchLocation);
		}

        item.layout.header.length = (int)(contentWriter.getStream().getPosition() - item.layout.header.startOffset);

	}

	/// <summary>
	/// Writes the frame properties.
	/// </summary>
	private static void writeFrameProperties(BinaryWriter contentWriter, FrameModel frames, boolean isParent) throws Exception
	{
		// A parent first writes an empty block with id 0 and no payload, which patchSize gives the
		// size 8.
		if (isParent)
		{
			long patchLocation = contentWriter.getStream().getPosition();
			contentWriter.writeInt(0); //Size of the property (to be patched)
			contentWriter.writeInt(0);

			patchSize(contentWriter, patchLocation);
		}

        // The main block has id 1 and holds eleven ints including the size, so its patched size is
        // 44. The frameset marker is 1 for a frameset and 2 otherwise.
        long patchLocation2 = contentWriter.getStream().getPosition();
		contentWriter.writeInt(0); //size (to be patched)
		contentWriter.writeInt(1); //ID

		contentWriter.writeInt(frames.getWidthValue());
		contentWriter.writeInt(frames.getHeightValue());
		contentWriter.writeInt(frames.getSizeType());

        contentWriter.writeInt(frames.isFrameset() ? 1 : 2);

		contentWriter.writeInt(frames.getMarginWidth());
		contentWriter.writeInt(frames.getMarginHeight());
		contentWriter.writeInt(frames.getScrollType());

		// Bit 0 is the linked-to-file flag and bit 1 the no-resize flag, so a frame with both set
		// writes 3.
		int flags = 0;
		flags |= frames.isLinkedToFile() ? 1 : 0;
		flags |= frames.getNoResize() ? 2 : 0;

		contentWriter.writeInt(flags);
		contentWriter.writeInt(6);

		patchSize(contentWriter, patchLocation2);

        // Name and file name go in separate blocks with ids 3 and 4, and writeStringField may
        // leave either one out.
        writeStringField(contentWriter, 3, frames.getName());
        writeStringField(contentWriter, 4, frames.getFileName());
		if (isParent)
		{
			// The border block with id 5 is written only for a parent, and only when the color is
			// non-empty, the width is non-zero or the mode differs from 1.
			if (!frames.getBorderColor().isEmpty() ||
                frames.getBorderWidth() != 0 ||
                frames.getBorderMode() != 1)
			{
				// Border properties of the frameset
				int curPos = (int)(contentWriter.getStream().getPosition());
				contentWriter.writeInt(0);
				contentWriter.writeInt(5);

				// A width outside 0..31680 is written as 0. For example, both -5 and 40000 become
				// 0.
				contentWriter.writeInt(frames.getBorderWidth() >= 0 && frames.getBorderWidth() <= 31680
                    ? frames.getBorderWidth() : 0);
				contentWriter.writeInt(ColorUtil.packArgb(frames.getBorderColor()));
				// Mode 2 writes 2, mode 0 writes 1, and mode 1 and any other value write 0.
				switch (frames.getBorderMode())
				{
					case 2:
						contentWriter.writeInt(2);
						break;

					case 0:
						contentWriter.writeInt(1);
						break;

					default:    // including case 1
						contentWriter.writeInt(0);
						break;
				}

				patchSize(contentWriter, curPos);
			}
		}

        // Children recurse with isParent false, so they skip the empty id-0 block and the border
        // block. A nested frameset brackets its own children with its own start and end flags.
        if (frames.isFrameset())
		{
			// Child frames are written between a start and an end flag
			writeFlag(contentWriter, true);

            for (Object childFrame : frames.getChildFrames())
			{
				writeFrameProperties(contentWriter, (FrameModel) childFrame, false);
			}

			writeFlag(contentWriter, false);
		}
	}

	/**
	 * The size written counts every byte from startBlock to the current end, including the 4-byte
	 * size field itself. startBlock must point at the placeholder int, and the stream must support
	 * seek. The final seek returns to the end so later writes append after the block.
	 */
	private static void patchSize(BinaryWriter contentWriter, long startBlock) throws Exception
	{
		long patchLocation = contentWriter.getStream().getPosition();
        contentWriter.getStream().seek(startBlock);
        contentWriter.writeInt((int)(patchLocation - startBlock));
        contentWriter.getStream().seek(patchLocation);
	}

	/// <summary>
	/// Writes a string property with the given identifier
	/// </summary>
	private static void writeStringField(BinaryWriter contentWriter, int fieldId, String sz) throws Exception
	{
        // Nothing is written, not even the size and id, unless StringHelper2.isComplexScript
        // accepts the string.
        if (!StringHelper2.isComplexScript(sz))
			return;

        long patchLocation = contentWriter.getStream().getPosition();
		contentWriter.writeInt(0);
        contentWriter.writeInt(fieldId);

        writeLengthPrefixedString(sz, Integer.MAX_VALUE, contentWriter, true, true);

		patchSize(contentWriter, patchLocation);
	}

	private static void writeFlag(BinaryWriter contentWriter, boolean flag) throws Exception
	{
		// The block is always 12 bytes: the size, id 2, and 1 for a start flag or 0 for an end
		// flag.
		long startBlock = contentWriter.getStream().getPosition();
		contentWriter.writeInt(0);
		contentWriter.writeInt(2);
		int ch = (flag ? 1 : 0);
		contentWriter.writeInt(ch);
		patchSize(contentWriter, startBlock);
	}

	static Candidate applyImageScale(Candidate stream, EmfPlusPoint bounds, int scalingValue) throws Exception
	{
        // Other candidates and skipped pictures are returned as they came, with the transform
        // untouched.
        if (!(stream instanceof PictureCandidate) || ((PictureCandidate) stream).isSkipped())
		{
			return stream;
		}

        ImageInfo header;
        PictureCandidate picEntry;
        picEntry = ((PictureCandidate) stream);

        header = ImageHeaders.read(picEntry.getImageBytes());
        // The reset makes the result depend only on these bounds and not on any transform applied
        // earlier.
        picEntry.getTransform().reset();

        // Each factor is the bounds size divided by scalingValue and then by the image size. For
        // example, width 2000, scalingValue 10 and an image 100 wide give 200/100 = 2. Float
        // division turns a zero divisor into an infinite factor instead of throwing.
        float ceuScaleX = bounds.getWidth() / (float) scalingValue;
        float newHeight = bounds.getHeight() / (float) scalingValue;

        float offsetX = bounds.getX();
        float offsetY = bounds.getY();

        float scaleFactorX = ceuScaleX / header.getWidth();
        float scaleFactorY = newHeight / header.getHeight();

        // Moves by minus half the bounds, scales, moves back by the scaled half, then shifts to
        // the bounds origin, so scaling happens about the centre.
        picEntry.getTransform().translate(-bounds.getWidth() / 2, -(bounds.getHeight() / 2), 1);
        picEntry.getTransform().scale(scaleFactorX, scaleFactorY, 1);
        picEntry.getTransform().translate(bounds.getWidth() / 2 * scaleFactorX, bounds.getHeight() / 2 * scaleFactorY, 1);
        picEntry.getTransform().translate(offsetX, offsetY, 1);

        // The candidate passed in is changed in place, and the same object is returned.
        stream = picEntry;

		return stream;
	}

    static GradientStop[] reverseStops(GradientStop[] stops)
	{
        // Builds a new array and leaves the input unchanged. Each position p becomes 1 - p at the
        // mirrored index, so 0.0, 0.3, 1.0 becomes 0.0, 0.7, 1.0 with the colors in reverse order.
        GradientStop[] reversedStops = new GradientStop[stops.length];

        for (int i = 0; i < stops.length; i++)    //Reflect
        {
            reversedStops[reversedStops.length - 1 - i] = new GradientStop(stops[i].getColor(), 1.0F - stops[i].getPosition());
        }
		return reversedStops;
	}

	/// <summary>
	/// Returns false for characters in the range 0xA0-0xFF that are not excluded
	/// for the given locale; returns true for all other characters.
	/// </summary>
	static boolean isPlainCharacter(int ch, int lcid)
	{
		// Characters outside 0xA0..0xFF keep false here, so the method returns true for them.
		boolean isPlainText = false;
		if (ch >= 0xa0 && ch <= 0xff)
		{
			isPlainText = true;

			// Listed symbols and accented letters drop the flag. Any other character in the range
			// keeps it, and for that character the method returns false.
			switch (ch)
			{
				case 0xa1: //Inverted Exclamation Mark
				case 0xa4: //Currency Sign
				case 0xa7: //Section Sign
				case 0xa8: //Diaeresis
				case 0xaa: //Feminine Ordinal Indicator
				case 0xad: //Soft Hyphen
				case 0xaf: //Macron
				case 0xb0: //Degree Sign
				case 0xb1: //Plus-Minus Sign
				case 0xb2: //Superscript Two
				case 0xb3: //Superscript Three
				case 0xb4: //Acute Accent
				case 0xb6: //Pilcrow Sign
				case 0xb7: //Middle Dot
				case 0xb8: //Cedilla
				case 0xb9: //Superscript One
				case 0xba: //Masculine Ordinal Indicator
				case 0xbc: //Vulgar Fraction One Quarter
				case 0xbd: //Vulgar Fraction One Half
				case 0xbe: //Vulgar Fraction Three Quarters
				case 0xbf: //Inverted Question Mark
				case 0xd7: //Multiplication Sign
                case 0xe0:
                case 0xe1:
                case 0xe8:
                case 0xe9:
                case 0xea:
                case 0xec:
                case 0xed:
                case 0xf2:
                case 0xf3:
                case 0xf7:
                case 0xf9:
				case 0xfa:
				case 0xfc:
					isPlainText = false;
					break;
			}

            // For a locale without flag sixteen that is not 0x400, the accented letters get the
            // flag back, so the method returns false for them. 0xF7 is only in the first list, so
            // it always returns true. For example, 0xE9 with lcid 0x400 returns true.
            if (!hasLocaleFlagSixteen(lcid) && lcid != 0x400)
            {
			switch (ch)
			{
				case 0xe0:
				case 0xe1:
				case 0xe8:
				case 0xe9:
				case 0xea:
                case 0xec:
                case 0xed:
                case 0xf2:
                case 0xf3:
                case 0xf9:
				case 0xfa:
				case 0xfc:
					isPlainText = true;
					break;
			}
            }
		}
        // The flag is inverted on return, so true means the character is outside the range or is
        // one of the listed characters.
        return !isPlainText;
	}

	// Sets the bidi flag of each run in the supplied collection from the bidi
	// runs resolved for the joined text of the runs.
	static void applyRunDirections(ArrayList runBlock) throws Exception
	{
        int startIndex = 0;

        // Skip the leading runs that belong to a revision run group
        RevisionRunGroup revRunGroup = null;
        // runBlock must not be empty, because get(0) on an empty list throws. When the first entry
        // is a RevisionRunGroup, processing starts at the first later run the group does not
        // contain. If the group contains every run, nothing is changed.
        if ((revRunGroup = Adapters.as(runBlock.get(0), RevisionRunGroup.class)) != null)
        {
            boolean foundRun = false;
            for (int index = 1; index < runBlock.size(); ++index)
            {
                if (!revRunGroup.containsRun((LayoutItem) runBlock.get(index)))
                {
                    startIndex = index;
                    foundRun = true;
                    break;
                }
            }

            if (!foundRun)
                return;
        }

		// Bidi runs are resolved over the joined text from startIndex on, so their lengths line up
		// with the run texts in the same order.
		BidiRunResolver manager = new BidiRunResolver(joinTexts(runBlock, startIndex));

        ArrayList bidiRuns = manager.resolveRuns();
		int bidiRunCount = 0;
        // currentBidiRunLength holds the characters left in the current bidi run. bidiRuns must
        // contain at least one entry.
        int currentBidiRunLength = ((LevelToken) bidiRuns.get(bidiRunCount)).getText().length();

		for (int i = startIndex; i < runBlock.size(); i++)
		{
			LayoutItem run = (LayoutItem) runBlock.get(i);
            // A skipped run keeps its bidi flag and is not subtracted from currentBidiRunLength.
            if (StringHelper2.isComplexScript(run.getText()) &&
                    // Explicit directional characters force the bidi level
                    ((run.getText().charAt(0) == (char) 8206 || run.getText().charAt(0) == (char) 8207) || // LRM/RLM
                    (run.getText().charAt(0) >= (char) 8234 && run.getText().charAt(0) <= (char) 8238)))    // LRE/RLE/PDF/LRO/RLO
                continue;
			int runLength = (run.getText() == null) ? 0 : run.getText().length();
			if (runLength > 0)
			{
				// The run takes the level of the bidi run it starts in, with 1 for an odd level.
				// Empty runs keep their flag.
				run.setBidi((((LevelToken) bidiRuns.get(bidiRunCount)).isOddLevel() ? 1 : 0));
			}

			// For example, with bidi runs of 3 and 5 characters, a run of 6 leaves remaining = 3,
			// moves to the 5-character run and leaves 2 in it. A following run of 2 brings the
			// count to 0 and moves on.
			if (runLength <= currentBidiRunLength)
			{
				// not a span of runs, may just need to adjust the remaining length
				currentBidiRunLength -= runLength;
			}
			else if (runLength > currentBidiRunLength)
			{
				// span of runs, adjust to how far to go into the Bidi run where it ends
				int remaining = runLength - currentBidiRunLength;
				bidiRunCount++;
				currentBidiRunLength = ((LevelToken) bidiRuns.get(bidiRunCount)).getText().length();
				while (remaining > currentBidiRunLength)
				{
					remaining -= currentBidiRunLength;
					bidiRunCount++;
					currentBidiRunLength = ((LevelToken) bidiRuns.get(bidiRunCount)).getText().length();
				}
				currentBidiRunLength -= remaining;
			}

			// if we are matching bidi runs, then go to the next bidi set
			if (currentBidiRunLength <= 0)
			{
				bidiRunCount++;
				if (bidiRuns.size() > bidiRunCount)
				{
					currentBidiRunLength = ((LevelToken) bidiRuns.get(bidiRunCount)).getText().length();
				}
			}

		}

	}

	/**
	 * Uses the same start index as the caller, so the resolved text matches exactly the runs it
	 * walks.
	 */
	private static String joinTexts(ArrayList runBlock, int startIndex) throws Exception
	{
		StringBuilder sb = new StringBuilder();

		for (int i = startIndex; i < runBlock.size(); i++)
		{
            Adapters.append(sb, ((LayoutItem) runBlock.get(i)).getText());
		}

		return sb.toString();
	}


    /**
     * Within each group of ids the highest id maps to 1 and each lower id doubles the mask, that
     * is 1 shifted left by (group end - id). For example, 127 gives 1 and 119 gives 256, and 255
     * gives 1 and 240 gives 32768. Ids left out of a group, such as 829 or 949, throw like any
     * other unknown id.
     */
    static int getMask(int sgc)
    {
        switch (sgc)
        {
            case 119:
                return 256;
            case 120:
                return 128;
            case 121:
                return 64;
            case 122:
                return 32;
            case 123:
                return 16;
            case 124:
                return 8;
            case 125:
                return 4;
            case 126:
                return 2;
            case 127:
                return 1;
            case 187:
                return 16;
            case 188:
                return 8;
            case 189:
                return 4;
            case 190:
                return 2;
            case 191:
                return 1;
            case 240:
                return 32768;
            case 241:
                return 16384;
            case 242:
                return 8192;
            case 243:
                return 4096;
            case 244:
                return 2048;
            case 245:
                return 1024;
            case 246:
                return 512;
            case 247:
                return 256;
            case 248:
                return 128;
            case 249:
                return 64;
            case 250:
                return 32;
            case 251:
                return 16;
            case 252:
                return 8;
            case 253:
                return 4;
            case 254:
                return 2;
            case 255:
                return 1;
            case 313:
                return 64;
            case 316:
                return 8;
            case 317:
                return 4;
            case 318:
                return 2;
            case 319:
                return 1;
            case 378:
                return 32;
            case 379:
                return 16;
            case 380:
                return 8;
            case 381:
                return 4;
            case 382:
                return 2;
            case 383:
                return 1;
            case 441:
                return 64;
            case 442:
                return 32;
            case 443:
                return 16;
            case 444:
                return 8;
            case 445:
                return 4;
            case 446:
                return 2;
            case 447:
                return 1;
            case 503:
                return 256;
            case 504:
                return 128;
            case 505:
                return 64;
            case 506:
                return 32;
            case 507:
                return 16;
            case 508:
                return 8;
            case 509:
                return 4;
            case 510:
                return 2;
            case 511:
                return 1;
            case 574:
                return 2;
            case 575:
                return 1;
            case 639:
                return 1;
            case 700:
                return 8;
            case 701:
                return 4;
            case 702:
                return 2;
            case 703:
                return 1;
            case 763:
                return 16;
            case 764:
                return 8;
            case 765:
                return 4;
            case 766:
                return 2;
            case 767:
                return 1;
            case 826:
                return 32;
            case 827:
                return 16;
            case 828:
                return 8;
            case 830:
                return 2;
            case 831:
                return 1;
            case 889:
                return 64;
            case 890:
                return 32;
            case 891:
                return 16;
            case 892:
                return 8;
            case 893:
                return 4;
            case 894:
                return 2;
            case 895:
                return 1;
            case 944:
                return 32768;
            case 945:
                return 16384;
            case 946:
                return 8192;
            case 947:
                return 4096;
            case 948:
                return 2048;
            case 950:
                return 512;
            case 951:
                return 256;
            case 952:
                return 128;
            case 953:
                return 64;
            case 954:
                return 32;
            case 955:
                return 16;
            case 956:
                return 8;
            case 957:
                return 4;
            case 958:
                return 2;
            case 959:
                return 1;
            case 1340:
                return 8;
            case 1341:
                return 4;
            case 1342:
                return 2;
            case 1343:
                return 1;
            case 1980:
                return 8;
            case 1981:
                return 4;
            case 1982:
                return 2;
            case 1983:
                return 1;
            default:
			throw new IllegalStateException("Unknown shape attribute.");
		}
	}

    static void applyGeometryDefaults(ShapeDefaults primaryContainer)
	{
		int firstSegType = 1;

        // Property 324 sets the path kind and defaults to 1. It is removed even when the method
        // then returns early.
        Object firstSegPropObj = primaryContainer.getValue(324);
		if (firstSegPropObj != null)
		{
			firstSegType = (Integer) firstSegPropObj;
			primaryContainer.remove(324);
		}

		// Vertices of the path
        Object ptsObj = primaryContainer.getValue(325);
        ShapeVertex[] pts = (ShapeVertex[]) ptsObj;
		// With no vertices there is nothing to build, and property 326 is left as it is.
		if (pts == null || pts.length == 0)
		{
			return;
		}


		// Existing segments are kept
        Object segmentsObj = primaryContainer.getValue(326);
        PathSegment[] segments = (PathSegment[]) segmentsObj;
		// Segments that are already present are never replaced.
		if (segments != null && segments.length > 0)
		{
			return;
		}

		// Shape type 19 takes the segments of the registered shape type
		Object otherShapeTypeObj = primaryContainer.getValue(4155);
		// Property 4155 must be set by this point, because unboxing a null Integer throws
		// NullPointerException.
		int otherShape = (Integer) otherShapeTypeObj;
		if (otherShape == 19)
		{
			// Type 19 takes its segments from the registry entry for that type and ignores the
			// path kind.
			ShapeDefaults sid = ShapeTypeRegistry.getShapeTypeEntry(19);
            segments = (PathSegment[]) sid.getValue(326);
		}
		else
		{
			switch (firstSegType)
			{
				case 0:
					segments = buildDefaultPath(pts);
					break;

				// For 5 vertices this builds (2,0), (0,4), (3,1), (4,0), that is the default path
				// with a (3,1) segment before the last one.
				case 1:
					segments = new PathSegment[]
                      {
                       new PathSegment(2, 0),
                       new PathSegment(0, pts.length - 1),
                       new PathSegment(3, 1),
                       new PathSegment(4, 0)
                                      };
					break;

				case 2:
					segments = new PathSegment[3];
					segments[0] = new PathSegment(2, 0);
					// The count is (vertices - 1) / 3 in integer division. For example, 7 vertices
					// give 2 and 8 vertices also give 2.
					int segmentsToSkip = (pts.length - 1) / 3;
					segments[1] = new PathSegment(1, segmentsToSkip);
					segments[2] = new PathSegment(4, 0);
					break;

				case 3:
					segments = new PathSegment[4];
					segments[0] = new PathSegment(2, 0);
					segmentsToSkip = (pts.length - 1) / 3;
					segments[1] = new PathSegment(1, segmentsToSkip);
					segments[2] = new PathSegment(3, 1);
					segments[3] = new PathSegment(4, 0);
					break;

				default:
					segments = buildDefaultPath(pts);
					break;
			}
		}

		primaryContainer.setValue(326, segments);

	}

	/**
	 * The middle count is the vertex count minus one, so 4 vertices give (2,0), (0,3), (4,0).
	 */
	private static PathSegment[] buildDefaultPath(ShapeVertex[] pts)
	{
		PathSegment[] segments = new PathSegment[3];
        segments[0] = new PathSegment(2, 0);
        segments[1] = new PathSegment(0, pts.length - 1);
        segments[2] = new PathSegment(4, 0);
		return segments;
	}

    static PathSegment decodePathElement(int value)
    {
        int type;
        int c;
        // The top three bits of the low 16 give the type, and the remaining 13 bits give the
        // count. For example, 0x4003 decodes to type 2 with count 3.
        type = (value & 0xe000) >> 13;
        if (type == 5 || type == 6)
        {
            // Types 5 and 6 use the whole high byte as the type and the low byte as the count. For
            // example, 0xA001 decodes to type 0xA0 with count 1.
            c = (value & 0xff);
            type = (value >> 8) & 0xff;
        }
        else
        {
            c = value & 0x1fff;
        }
        PathSegment pu = new PathSegment(type, c);
        return pu;
    }

    static int encodePathElement(PathSegment elem)
    {
        // Types of 0xA0 and above go in the high byte, and others go in the top three bits. Both
        // layouts reverse decodePathElement, so 0xA001 and 0x4003 come back unchanged. The count
        // is not masked, so it must fit its 8-bit or 13-bit field.
        return elem.getPathType() >= 0xa0 ? elem.getCount() | elem.getPathType() << 8 : elem.getCount() | elem.getPathType() << 13;
    }
}
