/*
 * Lists clipboard format codes, ordered roughly by name; the 33 constants take every value from 0
 * to 32 exactly once, so an array of length 33 indexed by the code holds one entry per format.
 */
package jcw.Excel.enums;

public interface XlClipboardFormat
{
    int xlClipboardFormatBIFF = 8;
    int xlClipboardFormatBIFF2 = 18;
    int xlClipboardFormatBIFF3 = 20;
    int xlClipboardFormatBIFF4 = 30;
    int xlClipboardFormatBinary = 15;
    int xlClipboardFormatBitmap = 9;
    int xlClipboardFormatCGM = 13;
    int xlClipboardFormatCSV = 5;
    int xlClipboardFormatDIF = 4;
    int xlClipboardFormatDspText = 12;
    int xlClipboardFormatEmbeddedObject = 21;
    int xlClipboardFormatEmbedSource = 22;
    int xlClipboardFormatLink = 11;
    int xlClipboardFormatLinkSource = 23;
    int xlClipboardFormatLinkSourceDesc = 32;
    int xlClipboardFormatMovie = 24;
    int xlClipboardFormatNative = 14;
    int xlClipboardFormatObjectDesc = 31;
    int xlClipboardFormatObjectLink = 19;
    int xlClipboardFormatOwnerLink = 17;
    int xlClipboardFormatPICT = 2;
    int xlClipboardFormatPrintPICT = 3;
    int xlClipboardFormatRTF = 7;
    int xlClipboardFormatScreenPICT = 29;
    int xlClipboardFormatStandardFont = 28;
    int xlClipboardFormatStandardScale = 27;
    int xlClipboardFormatSYLK = 6;
    int xlClipboardFormatTable = 16;
    /**
     * xlClipboardFormatText is 0, the lowest code, and xlClipboardFormatLinkSourceDesc is 32, the
     * highest; these set the bounds for any index check.
     */
    int xlClipboardFormatText = 0;
    int xlClipboardFormatToolFace = 25;
    int xlClipboardFormatToolFacePICT = 26;
    int xlClipboardFormatVALU = 1;
    int xlClipboardFormatWK1 = 10;
}
