package jcw.Excel.enums;

// type of an edition
public interface XlEditionType 
{
    // publisher
    int xlPublisher = 1;
    
    // subscriber
    int xlSubscriber = 2;    
}
