/*
 * Carries a message together with the line and column of a template error, both fixed at
 * construction.
 */
package com.aspose.email;

class TemplateException extends AsposeException

{

    private final int line;  
  
    private final int column;  
  
    public TemplateException(String message, int line, int column)

    {  
        super(message);  
  
        this.line = line;  
        this.column = column;  
    }

    public final int getColumn() {  
        return this.column;  
    }

    public final int getLine() {  
        return this.line;  
    }


}
