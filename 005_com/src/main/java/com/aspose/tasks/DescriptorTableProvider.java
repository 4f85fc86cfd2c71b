package com.aspose.tasks;

/**
 * DescriptorTable provider.
 */
class DescriptorTableProvider extends TileEncoder {
    /**
     * Returns DescriptorTable instance.
     *
     * @return DescriptorTable instance.
     */
    @Override
    protected RecordMatcher getMatcher() {
        // Returns the shared singleton, so no table is built per call.
        return DescriptorTable.getInstance();
    }
}
