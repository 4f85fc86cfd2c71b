package jcw.Excel.enums;

// constants for error bar direction
public interface XlErrorBarDirection 
{
    // X direction
    int xlX = -4168;
    
    // Y direction
    int xlY = 1; 
}
