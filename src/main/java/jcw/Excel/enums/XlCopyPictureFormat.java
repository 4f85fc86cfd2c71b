package jcw.Excel.enums;

// copy picture formats to clipboard
public interface XlCopyPictureFormat
{
    // bitmap file format
    int xlBitmap = 2;

    // picture file format
    int xlPicture = -4147;
}
