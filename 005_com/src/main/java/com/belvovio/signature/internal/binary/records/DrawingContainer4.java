package com.belvovio.signature.internal.binary.records;

public class DrawingContainer4 extends EscherContainer
    {

		public DrawingContainer4()
		{
			// Type 11010 with version 15.
			getHeader().setType(11010);
			getHeader().setVersion((byte)15);
		}

		/// <summary>
		/// Gets array of children of <see cref="DrawingContainer4"/> as <see cref="EnvironmentContainer2"/> objects.
		/// </summary>
		/// <remarks>
		/// If this container has no children method returns null.
		/// </remarks>
		public EnvironmentContainer2[] getShapes()
		{
			// Returns null rather than an empty array when there are no children. Every child must
			// be an EnvironmentContainer2, or the cast throws ClassCastException.
			if (getChildren().size() > 0)
			{
				EnvironmentContainer2[] shapes = new EnvironmentContainer2[getChildren().size()];
				for (int i = 0; i < shapes.length; i++)
					shapes[i] = (EnvironmentContainer2) getChildren().get(i);
				return shapes;
			}
			else
				return null;
		}

	}
