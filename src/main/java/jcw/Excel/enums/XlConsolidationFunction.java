package jcw.Excel.enums;

// consolidation functions
public interface XlConsolidationFunction
{
    // average of the values
    int xlAverage = -4106;  
    
    // number of values in the array
    int xlCount = -4112;  
    
    // number of numeric values in the array
    int xlCountNums = -4113;  
    
    // largest value in the array
    int xlMax = -4136;  
    
    // smallest value in the array
    int xlMin = -4139;  
    
    // multiplies array values
    int xlProduct = -4149;  
    
    // standard deviation assuming a sample
    int xlStDev = -4155;  
    
    // standard deviation assuming a population
    int xlStDevP = -4156;  
    
    // total of the array
    int xlSum = -4157;  
    
    // variance assuming a sample
    int xlVar = -4164; 
    
    // variance assuming a population
    int xlVarP = -4165;  
    
    // unknown
    int xlUnknown = 1000;  
}
