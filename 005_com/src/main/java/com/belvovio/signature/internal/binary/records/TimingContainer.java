package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.collections.Generic.GenericList;

/// <summary>
/// Container of timing child records. 
/// </summary>
public class TimingContainer extends EscherContainer 
	{
		/**
		 * This constructor sets only version 15 and instance 1. The type is left to the header
		 * default or to the reader.
		 */
		TimingContainer ()
		{
			getHeader().setVersion((byte)15);
			getHeader().setInstance((short)1);
		}

		/// <summary>
		/// Gets the instance of the <see cref="ShapeFlagsRecord"/> that is a child of <see cref="TimingContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 61735.</remarks>
		/// <value>The instance implemented from the <see cref="ShapeFlagsRecord"/> class.</value>
		public final ShapeFlagsRecord getTimeNodeAtom(){ return (ShapeFlagsRecord)this.findChildByType(61735);}
		
		/// <summary>
		/// Gets the instance of the <see cref="IndexedList"/> that is a child of <see cref="TimingContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 61757.</remarks>
		/// <value>The instance implemented from the <see cref="IndexedList"/> class.</value>
		public final IndexedList getTimeBehavior(){ return (IndexedList)this.findChildByType(61757);}
		
		/// <summary>
		/// Gets the instance of the <see cref="SlideContainer3"/> that is a child of <see cref="TimingContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 61740.</remarks>
		/// <value>The instance implemented from the <see cref="SlideContainer3"/> class.</value>
		public final SlideContainer3  getTimeEffect(){ return  (SlideContainer3 )this.findChildByType(61740);}
			
		/// <summary>
		/// Gets the instance of the <see cref="ObjectContainer"/> that is a child of <see cref="TimingContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 61745.</remarks>
		/// <value>The instance implemented from the <see cref="ObjectContainer"/> class.</value>
		public final ObjectContainer getTimeSet(){ return (ObjectContainer)this.findChildByType(61745);}
			
		/// <summary>
		/// Gets the instance of the <see cref="PersistContainer"/> that is a child of <see cref="TimingContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 61746.</remarks>
		/// <value>The instance implemented from the <see cref="PersistContainer"/> class.</value>
		public final PersistContainer getTimeVariant(){ return (PersistContainer)this.findChildByType(61746);}
			
		/// <summary>
		/// Gets the instance of the <see cref="PropertyHost"/> that is a child of <see cref="TimingContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 61756.</remarks>
		/// <value>The instance implemented from the <see cref="PropertyHost"/> class.</value>
		public final PropertyHost getTimeCommand(){ return (PropertyHost)this.findChildByType(61756);}

		/// <summary>
		/// Gets the array of children of <see cref="TimingContainer"/> that are <see cref="FixedPointRecord"/> objects.
		/// </summary>
		/// <remarks>If there are no such children method returns null.</remarks>
		public final FixedPointRecord[] getAnimationEffects()
		{
			// Collects, in child order, only the children that are FixedPointRecord. TypeHelper.as
			// gives null for all others.
			GenericList<FixedPointRecord> items = new GenericList<FixedPointRecord>();
			for (int i=0; i<this.getChildren().size(); i++)
			{            
				FixedPointRecord record = com.belvovio.signature.internal.util.TypeHelper.as(this.getChildren().get_Item(i), FixedPointRecord.class);
				if (record!=null)
					items.addItem(record);
			}
			// Returns null rather than an empty array when nothing matches.
			return (items.size() > 0)? (FixedPointRecord[])items.toArray(new FixedPointRecord[0]):null;
		}
		
		/// <summary>
		/// Gets the array of children of <see cref="TimingContainer"/> that are start conditions.
		/// </summary>
		/// <remarks>If there are no such children method returns null.</remarks>
		public final ImageElement[] getTimeConditionsStart()
		{
			GenericList<ImageElement> items = new GenericList<ImageElement>();
			for (int i=0; i<this.getChildren().size(); i++)
			{            
				ImageElement record = com.belvovio.signature.internal.util.TypeHelper.as(this.getChildren().get_Item(i), ImageElement.class);
				// The time node atom is looked up again for each child. If it is missing, the
				// first ImageElement child makes isStartCondition throw ArgumentNullException2.
				if (record!=null)
					if (isStartCondition(record, this.getTimeNodeAtom()))
						items.addItem(record);
			}
			// Returns null rather than an empty array when nothing matches.
			return (items.size() > 0)? (ImageElement[])items.toArray(new ImageElement[0]):null;
		}

		/// <summary>
		/// Gets the array of children of <see cref="TimingContainer"/> that are stop conditions.
		/// </summary>
		/// <remarks>If there are no such children method returns null.</remarks>
		public final ImageElement[] getTimeConditionsStop()
		{
			GenericList<ImageElement> timings = new GenericList<ImageElement>();
			for (int i=0; i<this.getChildren().size(); i++)
			{            
				ImageElement record = com.belvovio.signature.internal.util.TypeHelper.as(this.getChildren().get_Item(i), ImageElement.class);
				// As for start conditions, a missing time node atom throws on the first
				// ImageElement child.
				if (record!=null)
					if (isStopCondition(record, this.getTimeNodeAtom()))
						timings.addItem(record);
			}
			// Returns null rather than an empty array when nothing matches.
			return (timings.size() > 0)? (ImageElement[])timings.toArray(new ImageElement[0]):null;
		}

		/// <summary>
		/// Determines whether <see cref="ImageElement"/> object is start condition.
		/// </summary>
		/// <param name="timeCondition"><see cref="ImageElement"/> object to check.</param>
		/// <param name="timeNodeAtom">Instance of <see cref="ShapeFlagsRecord"/> class to compare.</param>
		/// <returns><b>true</b> if <see cref="ImageElement"/> object is start condition; otherwise, <b>false</b>.</returns>
		static boolean isStartCondition(ImageElement timeCondition, ShapeFlagsRecord timeNodeAtom)
		{

			// Both arguments are required even when the instance check alone would decide.
			if (timeCondition == null) 
				throw new ArgumentNullException2("timeCondition");
			if (timeNodeAtom == null)			
				throw new ArgumentNullException2("timeNodeAtom");
			
			// Instance 1 is always a start condition, whatever the node atom holds.
			if (timeCondition.getHeader().getInstance() == 1)
				return true;
				
			// Instance 3 counts only when the node atom's getRight() equals 1. Any other instance
			// is not a start condition.
			if (timeCondition.getHeader().getInstance() == 3 && timeNodeAtom.getRight() == 1)
				return true;
				
			return false;
		}

		/// <summary>
		/// Determines whether <see cref="ImageElement"/> object is stop condition.
		/// </summary>
		/// <param name="timeCondition"><see cref="ImageElement"/> object to check.</param>
		/// <param name="timeNodeAtom">Instance of <see cref="ShapeFlagsRecord"/> class to compare.</param>
		/// <returns><b>true</b> if <see cref="ImageElement"/> object is stop condition; otherwise, <b>false</b>.</returns>
		private boolean isStopCondition(ImageElement timeCondition, ShapeFlagsRecord timeNodeAtom)
		{
			if (timeCondition == null)
				throw new ArgumentNullException2("timeCondition");
			if (timeNodeAtom == null)			
				throw new ArgumentNullException2("timeNodeAtom");

			// Instance 2 is always a stop condition.
			if (timeCondition.getHeader().getInstance() == 2)
				return true;

			// Instance 4 counts only when getRight() equals 1. This mirrors instance 3 for start
			// conditions.
			if (timeCondition.getHeader().getInstance() == 4 && timeNodeAtom.getRight() == 1)
				return true;
		
			return false;
		}
	}
