/*
 * Holds a paragraph's ShapeProperties, a parent TextFormat and an ordered list of FormatBase runs.
 * It stores the result of copy, copyStyle or copyFormat, not the instance passed in. copy builds a
 * new Paragraph by sending the source's fields through the same setters and copying every run.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;
import com.belvovio.signature.internal.core.platform.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.platform.shared.dotnet.System.Disposable;
import com.belvovio.signature.internal.core.platform.shared.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.core.platform.shared.geometry.types.TypeHelper;
import java.util.Iterator;

public final class Paragraph implements Copyable {
    private TextFormat parent;
    private ShapeProperties paragraphFormat;
    private final GenericList<FormatBase> runs;

    public Paragraph() {
        runs = new GenericList<>();
        paragraphFormat = new ShapeProperties();
    }

    public ShapeProperties getParagraphFormat() {
        return paragraphFormat;
    }

    public void setParagraphFormat(ShapeProperties value) {
        // Setting the same instance again skips the copy; null clears the format.
        if (value == paragraphFormat) {
            return;
        }
        paragraphFormat = (null != value) ? value.copy() : null;
    }

    public FormatBase[] getRuns() {
        return runs.toArray(new FormatBase[0]);
    }

    public void setParent(TextFormat value) {
        if (value == parent) {
            return;
        }
        // The stored parent is the result of copyStyle, not the passed TextFormat.
        parent = (null != value) ? value.copyStyle() : null;
    }   

	public Paragraph copy() {
		return new Paragraph(this);
	}		

    public void addRun(FormatBase textRun) {
        if (null == textRun) {
            throw new ArgumentNullException("textRun");
        }
		
        // Runs are kept in insertion order, each as its copyFormat result.
        runs.addItem(textRun.copyFormat());
    }

    private Paragraph(Paragraph obj) {
        runs = new GenericList<>();
        // In this constructor both fields start null. A null source field therefore hits the
        // identity check and stays null, and a non-null one is copied.
        this.setParagraphFormat(obj.paragraphFormat);
        this.setParent(obj.parent);

		Iterator iterator = obj.runs.getItemsIterator();
		try {
			while (iterator.hasNext()) {
				FormatBase current = (FormatBase) iterator.next();
				
				this.runs.addItem(current.copyFormat());
			}
		}
		finally {
			// The iterator is disposed only if it implements Disposable, and this happens even
			// when copyFormat throws partway through.
			if ( TypeHelper.isInstanceOfType(iterator, Disposable.class) ) {
				((Disposable) iterator).dispose();
			}        
		}
    }
    
	@Override
	public Object cloneT() {
		return copy();
	}     
}
