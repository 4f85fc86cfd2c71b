package com.belvovio.signature.internal.fields;

/** 
 Property map with default values, used for storage/retrieval
 of record property values by their key.
*/
final class RecordProperties extends PropertyMap {
    /**
     * A single table shared by every instance through getDefaultAttrs, so editing it changes every
     * map's defaults.
     */
    private static RecordProperties defaults;

    static {
        defaults = new RecordProperties();

        defaults.add(31010, 746588187);
        defaults.add(31205, 4);
        defaults.add(31290, 0);
        
        defaults.add(31280, 0);
		defaults.add(31075, 0);
		defaults.add(31160, 0);
		defaults.add(31165, 0);
		defaults.add(31170, 0);
		
        defaults.add(31015, "");
        defaults.add(31030, "");
        defaults.add(31505, null);
    }

    @Override
    protected final PropertyMap getDefaultAttrs() {
        return defaults;
    }
}
