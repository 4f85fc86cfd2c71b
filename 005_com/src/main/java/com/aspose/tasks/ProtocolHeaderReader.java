package com.aspose.tasks;

/// <summary>
/// Block parser that uses the ProtocolLayout offset table and the StyleFlagTable,
/// and reads duration values from the record data into the task.
/// </summary>
class ProtocolHeaderReader extends TaskBlockParser
{
    public ProtocolHeaderReader(Project taskProject)
    {
        super(taskProject);
        // The layout must be set before readDateFields runs, because every getFieldOffset call
        // there resolves through ProtocolLayout.
        setLayout(new ProtocolLayout());
        setFlagTable(new StyleFlagTable(taskProject));
    }

    /// <summary>
    /// Sets duration values on the task from the record data at the layout-table offsets.
    /// </summary>
    @Override
    void readDateFields(ProjectTask task, byte[] data)
    {
        // The first three values are raw 32-bit durations at offsets 84, 80 and 88. The last three
        // use the scaled reader at offsets 8, 16 and 24. Each group goes through its matching
        // converter, fromDuration or fromScaledDuration.
        task.set(TypeCodeTable2.objectCode14, getDurationConverter().fromDuration(ByteReader.duration(ByteReader.readInt32At(data, getLayout().getFieldOffset(188743709))).getValue()).toValue());
        task.set(TypeCodeTable2.objectCode57, getDurationConverter().fromDuration(ByteReader.duration(ByteReader.readInt32At(data, getLayout().getFieldOffset(188743708))).getValue()).toValue());
        task.set(TypeCodeTable2.objectCode64, getDurationConverter().fromDuration(ByteReader.duration(ByteReader.readInt32At(data, getLayout().getFieldOffset(188743711))).getValue()).toValue());
        task.set(TypeCodeTable2.objectCode17, getDurationConverter().fromScaledDuration(ByteReader.durationScaled(data, getLayout().getFieldOffset(188743680)).getValue()).toValue());
        task.set(TypeCodeTable2.objectCode60, getDurationConverter().fromScaledDuration(ByteReader.durationScaled(data, getLayout().getFieldOffset(188743682)).getValue()).toValue());
        task.set(TypeCodeTable2.objectCode66, getDurationConverter().fromScaledDuration(ByteReader.durationScaled(data, getLayout().getFieldOffset(188743684)).getValue()).toValue());
    }
}
