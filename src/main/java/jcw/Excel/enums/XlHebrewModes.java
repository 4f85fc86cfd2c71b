package jcw.Excel.enums;

// constants/enumeration types for setting/getting values implemented by application object
public interface XlHebrewModes 
{
    // Hebrew script modes
    int xlHebrewFullScript = 0;
    /**
     * Modes run 0 to 3 in order; full script is the zero value.
     */
    int xlHebrewPartialScript = 1;
    int xlHebrewMixedScript = 2;
    
    int xlHebrewMixedAuthorizedScript = 3;
}
