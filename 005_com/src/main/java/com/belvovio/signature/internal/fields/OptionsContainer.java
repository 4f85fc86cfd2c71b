/*
 * A container of type 61445 that also serves as an ItemList: it stores item rectangles as
 * ItemRecord children keyed by index and turns them back into Bounds on lookup.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.IntParser;

class OptionsContainer extends OfficeArtContainer implements ItemList {
    
    OptionsContainer() {
        super(61445);
    }
    
    @Override
    protected final void writeData(IntParser writer) throws Exception {
        super.writeData(writer);
        getHeader().setInstance(getChildren().size());
    }
    
    @Override
    public final Bounds getItemAt(int index) {
        // A linear scan that skips children that are not ItemRecords. The first matching key wins,
        // and null means no record has that key.
        for (int i = 0; i < getCount(); i++) {
            OfficeArtRecord ball = getChildren().getRecord(i);
            if (!(ball instanceof ItemRecord)) {
                continue;
            }
            
            ItemRecord val = (ItemRecord) ball;
            if (val.key == index) {
                return new Bounds(val.left, val.top, val.width, val.height);
            }
        }
        
        return null;
    }
    
    @Override
    public final void setItemAt(int index, Bounds value) {
        // Always appends and never replaces, so after a repeated index, getItemAt still finds the
        // older record first.
        ItemRecord val = new ItemRecord(getCount() + 1, index, value);
        Adapters.addItem(getChildren(), val);
    }
}
