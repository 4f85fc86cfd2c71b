package jcw.Excel.enums;

// constants for setting/getting the display style of cell comments
public interface XlCommentDisplayMode
{
    int xlNoIndicator = 0;
    /**
     * The negative value sits between 0 and 1, so comparing these with < or > doesn't track how
     * much is shown.
     */
    int xlCommentIndicatorOnly = -1;
    int xlCommentAndIndicator = 1;
}
