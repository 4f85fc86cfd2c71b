package jcw.Excel.enums;

/**
 * Values 1 to 3; zero matches no option.
 */
public interface XlHighlightChangesTime 
{
    // since last save
    int xlSinceMyLastSave = 1;
    
    // all changes
    int xlAllChanges = 2;
    
    // changes not yet reviewed
    int xlNotYetReviewed = 3;
}
