package jcw.Excel.enums;

// use this with Range.Validation.Add()
public interface XlDVType
{

    // input message/prompt messages only, everything is accepted
    int xlValidateInputOnly = 0;
    
    // whole number entry
    int xlValidateWholeNumber = 1;
    
    // decimal/fraction type entry
    int xlValidateDecimal = 2;
    
    // select from list
    int xlValidateList = 3;
    
    // date entry
    int xlValidateDate = 4;
    
    // time entry
    int xlValidateTime = 5;
    
    // length of a text string/list
    int xlValidateTextLength = 6;
    
    // value must meet criteria that are calculated by formula
    int xlValidateCustom = 7;
}
