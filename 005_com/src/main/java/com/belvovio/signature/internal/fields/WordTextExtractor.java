package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.CompoundFileReader;
import com.belvovio.signature.internal.pdf.Encodings;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StorageEntry;

final class WordTextExtractor {

    private BinaryDocument documentInfo;
    private HierBranchElement textPieces;

    private BinaryReader unicodeTextStream; ///< Access to unicode encoded text 
    private BinaryReader byteTextStream; ///< Access to ANSI encoded text. 

    private WordTextExtractor() {
    }

    /// 
    /// <summary> 
    /// Reads content of the Word 97-03 document.
    /// </summary> 
    /// <param name="doc">Input document.</param>
    static boolean extractText(PageSource doc, Document2 document) throws Exception {
        WordTextExtractor obj = new WordTextExtractor();
        CompoundFileReader compoundFile = new CompoundFileReader(doc);
        StorageEntry wordStream = compoundFile.getRoot().getEntry("WordDocument");

        BinaryReader reader = new BinaryReader(wordStream, Encodings.getDefault());
        obj.documentInfo = new BinaryDocument(reader, null, 0);
        //Document is encrypted or invalid
        if (obj.documentInfo.isEncrypted()) {
            return false;
        }
        //Partially damaged document
        if (obj.documentInfo.isPartial) {
            return false;
        }

        obj.documentInfo.load(reader, 0);

        obj.unicodeTextStream = new BinaryReader(wordStream, CharsetHelper.getCharset(true));
        obj.byteTextStream = new BinaryReader(wordStream, CharsetHelper.getCharset(false));

        StorageEntry tableStream = compoundFile.getRoot().getEntry(obj.documentInfo.getTableStreamName());
        BinaryReader reader2 = new BinaryReader(tableStream);

        obj.textPieces = new HierBranchElement(obj.documentInfo, reader2, false);

        Document2 text = document;
        text.appendChild(new SectionNode2(text));
        text.getFirstSection().appendChild(new Body(text));
        //Appending "main" document text
        Body body = text.getFirstSection().getBody();
        body.appendText(obj.readText(obj.documentInfo.mainTextOffset, 0));
        body.appendText(obj.readText(obj.documentInfo.footnoteOffset, 1));
        body.appendText(obj.readText(obj.documentInfo.headerStoryOffset, 2));
        body.appendText(obj.readText(obj.documentInfo.macroOffset, 3));
        body.appendText(obj.readText(obj.documentInfo.annotationOffset, 4));
        body.appendText(obj.readText(obj.documentInfo.endnoteOffset, 5));
        body.appendText(obj.readText(obj.documentInfo.textboxOffset, 6));

        //Reading document properties
        DocPropsSerializer docProperties = new DocPropsSerializer(null);
        docProperties.parseSummaryStreams(compoundFile.getRoot().getStream("\u0005SummaryInformation"), compoundFile.getRoot().getStream("\u0005DocumentSummaryInformation"), document.getBuiltInProperties(), document.getCustomProperties());

        return true;
    }

    /// 
    /// <summary> 
    /// Reads up to <c>count</c> characters of the given document part from the text pieces.
    /// </summary> 
    private String readText(int count, int part) throws Exception {
        StringBuilder sb = new StringBuilder(count);
        int pos = documentInfo.getCharPosition(part, 0);

        //Validate starting position.  
        int startIndex = textPieces.findElementIndex(pos);
        if (startIndex == -1) {
            //Incorrect part offset.
            return "";
        }

        int offset = pos - textPieces.getElement(startIndex).getRange().getStart();
        int left = count;
        for (int i = startIndex; left > 0 && i < textPieces.getCount(); i++, offset = 0) {
            ForEachElement item = textPieces.getElement(i);
            int startOffset = item.startOffset;
            int length = item.getRange().getLength();
            if (offset > 0) {
                startOffset += offset * (item.unicode ? 2 : 1);
                length -= offset;
            }

            // Both readers share the word stream, so positioning one positions the other.
            unicodeTextStream.getStream().setPosition(startOffset);
            int charsToReadCount = length > left ? left : length;
            BinaryReader reader = item.unicode ? unicodeTextStream : byteTextStream;
            sb.append(reader.readChars(charsToReadCount));
            left -= charsToReadCount;
        }

        return sb.toString();
    }

}
