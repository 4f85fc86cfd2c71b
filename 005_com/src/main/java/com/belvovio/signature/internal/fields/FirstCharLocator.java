package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Metrics;

final class FirstCharLocator
{
    FirstCharLocator(TocBuilder htmlSaver, DigitRange rangeSelector)
    {
        this.level = htmlSaver;
        this.options = rangeSelector;
        this.found = false;
    }

    final int find(TextRun8 text, Paragraph2 node) throws Exception
    {
        if (this.found)
            return -1;

        for (int i = 0; i < text.getText().length(); i++)
        {
        	char ch = text.getText().charAt(i);
            
            // Page and column breaks do not count as visible text.
            switch(ch) {
            case '\f':
            case '\u000e':
                continue;
            }
            
            if( !Metrics.isWhiteSpace( ch) && !text.isHidden()){
                this.result = 
                		level.getLevelFinder().resolveFromText( 
                				text, options, node);
                this.found = true;
            }
            if (this.found)
                break;
        }

        return this.result;
    }

    private boolean found;
    private int result;
    private TocBuilder level;
    private DigitRange options;
}
