package com.aspose.tasks;

/**
 * Storage part loader factory.
 * 
 */
class PartFactory
{
	/**
	 * Creates storage part loader for units.
	 *
	 * @param unit The storage unit.
	 * @return Part loader.
	 */
	public static RecordVisitor create(ScaleUnit unit)
	{
		RecordVisitor la = null;
		
		switch (unit.getUnitCode())
		{
			case 1:
				la = new DocumentLoader2();
				break;

			case 4:
			case 7:
				la = new SectionLoader();
				break;

			case 5:
			case 8:
				la = new RecordLoader2();
				break;

			case 6:
			case 9:
				la = (unit.getBase() == 4) ? (RecordVisitor)new TaskDataLoader() : new DocumentBuilder2();
				break;

			case 10:
				la = new ProjectPartReader();
				break;

			case 11:
				la = new ProjectDataLoader();
				break;
				
			case 12:
				la = new ProjectFileLoader();
				break;
		}

		return la;
	}
}
