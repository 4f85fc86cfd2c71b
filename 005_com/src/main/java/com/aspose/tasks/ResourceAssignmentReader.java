/*
 * Turns a resource assignment's variable-data dictionary into at most one AssignmentBuilder with
 * index 0, finding each entry through the field ids of the ExtendedOffsetTable. writeLayerRecords
 * depends on the index table that initIndexTable installs, because every key comes from
 * getIndexTable().
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;

class ResourceAssignmentReader extends ShapeRecordWriter
{
	public ResourceAssignmentReader(Project project)
	{
		super(project);
	}

	@Override
	protected RecordProcessor createHelper()
	{
		return new DescriptorTableProvider();
	}

	@Override
	protected void initIndexTable()
	{
		setIndexTable(new ExtendedOffsetTable());
		// When the value factory's handler is an enabled SecondPassEncoder, it gets to adjust the
		// table that was just installed.
		SecondPassEncoder delegator = ArrayConverter.asType(getValueFactory().getHandler(), SecondPassEncoder.class);
		if (delegator != null)
		{
			if (delegator.isEnabled())
			{
				delegator.apply(getIndexTable(), null);
			}
		}
	}

	@Override
	protected void writeLayerRecords(ProjectValueContext context, byte[] fixedData, IDictionaryBase<Integer, byte[]> variableData)
	{
		if (variableData == null)
		{
			return;
		}

		DateValue startValue = DateValue.MIN_VALUE.cloneDate();
		Duration duration = Duration.ZERO.cloneDuration();

		// Start and duration must both be present; if either is missing, the defaults remain and
		// no assignment is built.
		byte[] start = (variableData.containsKey(getIndexTable().getFieldOffset( 65))) ? variableData.get(getIndexTable().getFieldOffset( 65)) : null;
		byte[] duration2 = (variableData.containsKey(getIndexTable().getFieldOffset( 73))) ? variableData.get(getIndexTable().getFieldOffset( 73)) : null;
		if ((start != null) && (duration2 != null))
		{
			startValue = BinaryConverter.readOptionalDate(start, 0, getValueFactory());
			BinaryConverter.readDurationScaled(duration2, 0).cloneTo(duration);
		}

		// The null check guards the optional-date result. A start equal to MIN_VALUE or a zero
		// duration also leaves nothing to record.
		if ((startValue != null) && DateValue.notEquals(startValue, DateValue.MIN_VALUE) && Duration.notEquals(duration, Duration.ZERO))
		{
			AssignmentBuilder component2 = new AssignmentBuilder();
			component2.setIndex(0);
			component2.setStart(startValue.cloneDate());
			component2.setDuration(getValueFactory().createScaledDuration(duration).copy());

			if (variableData.containsKey(getIndexTable().getFieldOffset(66)))
			{
				component2.setFinish(BinaryConverter.readDateTime(variableData.get(getIndexTable().getFieldOffset(66)), 0, getValueFactory()).cloneDate());
			}
			if (variableData.containsKey(getIndexTable().getFieldOffset(77)))
			{
				component2.setPercentComplete(BinaryConverter.readPercent(variableData.get(getIndexTable().getFieldOffset(77)), 0).cloneDecimal());
			}
			if (variableData.containsKey(getIndexTable().getFieldOffset(78)))
			{
				// Units are stored scaled by 100, so a stored 50.0 becomes 0.5.
				component2.setUnits(BinaryConverter.readDouble(variableData.get(getIndexTable().getFieldOffset(78)), 0) / 100.0);
			}

			// Slot 0 of both caches is emptied first so that bytes left by an earlier record do
			// not survive when this one lacks fields 88 or 89.
			if (context.getFinishDataCache().containsKey(0))
			{
				context.getFinishDataCache().remove(0);
			}
			if (context.getStartDataCache().containsKey(0))
			{
				context.getStartDataCache().remove(0);
			}

			if (variableData.containsKey(getIndexTable().getFieldOffset(88)))
			{
				context.getFinishDataCache().put(0, variableData.get(getIndexTable().getFieldOffset(88)));
			}
			if (variableData.containsKey(getIndexTable().getFieldOffset(89)))
			{
				context.getStartDataCache().put(0, variableData.get(getIndexTable().getFieldOffset(89)));
			}

			context.getAssignments().addItem(component2);
		}
	}
}
