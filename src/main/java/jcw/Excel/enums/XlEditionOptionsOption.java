package jcw.Excel.enums;

// enumeration defines the actions to be taken on linked information
public interface XlEditionOptionsOption 
{
    int xlAutomaticUpdate = 4; 

    int xlCancel = 1;

    int xlChangeAttributes = 6;
    
    int xlManualUpdate = 5; 
    
    int xlOpenSource = 3; 

    /**
     * Shares 3 with xlOpenSource, so both can't be separate case labels in one switch.
     */
    int xlSelect = 3;    

    int xlSendPublisher = 2; 
    
    /**
     * Shares 2 with xlSendPublisher.
     */
    int xlUpdateSubscriber = 2;
}
