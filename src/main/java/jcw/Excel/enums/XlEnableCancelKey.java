package jcw.Excel.enums;

// used with EnableCancelKey: control response to user pressing ESC during code execution
public interface XlEnableCancelKey
{
    // disabled: ESC wont halt the code that is executing
    int xlDisabled = 0;
    
    // the running code is interrupted
    int xlInterrupt = 1;
    
    // the interrupt is sent to the error handler
    int xlErrorHandler = 2;
}
