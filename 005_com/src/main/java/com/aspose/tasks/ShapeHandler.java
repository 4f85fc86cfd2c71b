/*
 * Row decoder that reads a row's raw field data through a ParagraphTable mapping. It turns two
 * fields into a Task2, which it adds to the resource under a condition. It also moves two raw
 * blocks into slot 0 of the resource's override and value maps.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.decimal.DecimalNumber;

class ShapeHandler extends EncryptionRecordWriter {

	public ShapeHandler(Project parent) {
		super(parent);
	}

	@Override
	protected void initialize() {
		this.addRecordTable(new ParagraphTable());
		this.addStyleRules(new StyleFlagTable(this.getProject()));
	}

	@Override
	protected void applyRawData(Resource resMgr, IDictionaryBase<Integer, byte[]> dstRawData, byte[] localRowBinary, byte[] region) {
		ParagraphTable mapping = NumericConverter.ArrayConverter.asType(this.getRecordTable(), ParagraphTable.class);

		Task2 dst = new Task2();

		if (dstRawData.containsKey(mapping.keyForField(0x0C400011)))
			dst.setPercentValue(ByteReader.readPercent(dstRawData.get(mapping.keyForField(0x0C400011)), 0).getDecimalValue());

		// The stored double is divided by 100 before conversion, so 4800.0 becomes 48.0.
		if (dstRawData.containsKey(mapping.keyForField(0x0C40000F)))
			dst.setDurationValue(this.getProject().createDuration(ByteReader.toDurationLong(NumericConverter.ArrayConverter.toDouble(ByteReader.readDouble(dstRawData.get(mapping.keyForField(0x0C40000F)), 0)/100.0, 14), 5).getValue()).toSpan());

		// The task is added only when its predecessor decimal differs from zero or its summary
		// span total exceeds 0.
		if (DecimalNumber.notEquals(dst.getPredecessors(), NumericConverter.ArrayConverter.toDecimal(0,9)) ||dst.getSummary().getSpan().getTotal() > 0.0)
			resMgr.getTasks().add(dst);

		// Slot 0 is cleared first, so afterwards it holds only this row's blocks, or nothing when
		// the row lacks codes 0x9C or 0x9D.
		if (resMgr.getBinaryOverrides().containsKey(0))
			resMgr.getBinaryOverrides().remove(0);

		if (resMgr.getBinaryValues().containsKey(0))
			resMgr.getBinaryValues().remove(0);

		if (dstRawData.containsKey(mapping.keyForCode(0x9C)))
			resMgr.getBinaryOverrides().add(0, dstRawData.get(mapping.keyForCode(0x9C)));

		if (dstRawData.containsKey(mapping.keyForCode(0x9D)))
			resMgr.getBinaryValues().add(0, dstRawData.get(mapping.keyForCode(0x9D)));
	}
}
