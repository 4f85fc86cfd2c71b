/*
 * Wraps a VBA project storage and exposes its name, modules and references as object collections.
 * Setting the storage rebuilds both collections and then fills them. Modules come from the module
 * streams whose header carries a module record, and references come from the directory's reference
 * list, with the object type chosen by each block's record type. isEqualTo compares name and
 * modules in order, and copy builds a new default project holding copies of each module.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.chart.layout.presentation.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.presentation.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.chart.layout.presentation.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.binary.records2.BinaryRecord;
import com.belvovio.signature.internal.binary.records2.KeyedContext;
import com.belvovio.signature.internal.binary.records2.TableRecord;
import com.belvovio.signature.internal.binary.records2.TextRecord;
import com.belvovio.signature.internal.binary.records2.TypedBlockHolder;
import com.belvovio.signature.internal.chart.layout.presentation.impl.records.VbaProjectStorage;
import com.belvovio.signature.internal.chart.layout.presentation.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.layout.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.presentation.ms.System.StringExtensions;

/** 
 Represents VBA project.
*/
public final class VbaProject implements ProjectToken
{
	/**
	 * Backing storage: the name is read from its directory information and both collections are
	 * filled from it.
	 */
	private VbaProjectStorage vbaProject;
	
	/** 
	 Initilalizes new instance of the VbaProject class.
	*/
	public VbaProject()
	{
		setProject(new VbaProjectStorage(1252, "VBAProject"));
	}
	
	VbaProject(VbaProjectStorage project)
	{
		setProject(project);
	}
	
	private void setProject(VbaProjectStorage value)
	{
		if (value == null)
		{
			throw new ArgumentNullException();
		}
		
		// Fresh collections first, then the storage, then loading. Both loaders read vbaProject
		// and add to these collections, so neither may run earlier.
		this.modules = new VbaModuleCollection(this);
		this.references = new VbaReferenceCollection(this);
		this.vbaProject = value;
		loadModules();
		loadReferences();
	}
	
	/** 
	 Get project name
	 
	 @return Returns name as a string
	*/
	public final String getName()
	{
		return this.vbaProject.getProject().getDirectory().getInformation().getNameRecord().getValue();
	}
	
	private VbaModuleCollection modules;
	
	/** 
	 Gets collection of the modules.
	 
	 @return Returns modules collection
	*/
	public final ChartItemCollection getModules()
	{
		return this.modules;
	}
	
	/**
	 * Returns false for null rather than throwing, and references are not compared. Modules are
	 * matched by position, so the same modules in another order count as unequal, and every item
	 * must be a VbaModule for the casts to hold.
	 */
	final boolean isEqualTo(VbaProject project)
	{
		if (project == null)
		{
			return false;
		}
		
		// name
		if (!StringExtensions.equalsNullSafe(project.getName(), this.getName()))
		{
			return false;
		}
		
		// modules
		if (project.getModules().size() != this.getModules().size())
		{
			return false;
		}
		
		for (int i = 0; i < this.getModules().size(); i++)
		{
			if (!((VbaModule)this.getModules().getChartItemAt(i)).isEqualTo((VbaModule)project.getModules().getChartItemAt(i)))
			{
				return false;
			}
		}
		return true;
	}
	
	final VbaProject copy()
	{
		VbaProject copy = new VbaProject();
		copy.vbaProject.getProject().getDirectory().getInformation().getNameRecord().setValue(this.getName());
		// Each module copy gets a new KeyedContext built from the source's header and info, then
		// its source text. The copies are added to the new project's module collection.
		Iterator tempIterator_VbaModule = this.getModules().getGenericEnumerator();
		try
		{
			while (tempIterator_VbaModule.hasNext())
			{
				VbaModule module = (VbaModule) tempIterator_VbaModule.next();
				copy.modules.addModule(module.copy());
			}
		}
		finally
		{
			// The enumerator is disposed even if a module copy fails midway.
			if (TypeHelper.is(tempIterator_VbaModule, Disposable.class))
			{
				((Disposable)tempIterator_VbaModule).dispose();
			}
		}
		return copy;
	}
	
	private void loadModules()
	{
		// Modules follow the enumeration order of the module streams, each key becomes the module
		// name, and entries without a module record are skipped.
		Iterator tempIterator_DictionaryEntry = this.vbaProject.getProject().getModuleStreams().getEntryEnumerator();
		try
		{
			while (tempIterator_DictionaryEntry.hasNext())
			{
				DictionaryEntry entry = (DictionaryEntry) tempIterator_DictionaryEntry.next();
				KeyedContext data = (KeyedContext) entry.getValue();
				if (data.getHeader().getModuleRecord().isPresent())
				{
					VbaModule module = new VbaModule((String) entry.getKey(), data);
					modules.addModule(module);
				}
			}
		}
		finally
		{
			if (TypeHelper.is(tempIterator_DictionaryEntry, Disposable.class))
			{
				((Disposable)tempIterator_DictionaryEntry).dispose();
			}
		}
	}
	
	private VbaReferenceCollection references;
	private void loadReferences()
	{
		// A storage whose directory has no reference list is rejected outright.
		if (this.vbaProject.getProject().getDirectory().getReferences() == null)
		{
			throw new InvalidOperationException();
		}
		String referencePath;
		Iterator tempIterator_TypedBlockHolder = this.vbaProject.getProject().getDirectory().getReferences().getList().getEnumerator();
		try
		{
			while (tempIterator_TypedBlockHolder.hasNext())
			{
				TypedBlockHolder block = (TypedBlockHolder) tempIterator_TypedBlockHolder.next();
				// The path is reset for each block, so a missing optional value yields an empty
				// string rather than the previous block's path.
				referencePath ="";
				if (block.getOptionalBlock() != null && block.getOptionalBlock().getValue() != null)
				{
					referencePath = block.getOptionalBlock().getValue();
				}
				// The main block type picks the object: a TableRecord gives a VbaProjectReference,
				// and a TextRecord gives a VbaReference with the path first and the record text
				// second. A BinaryRecord gives a LabelHolder, and any other type throws, leaving
				// the references found before it in the collection.
				if (TypeHelper.as(block.getMainBlock(), TableRecord.class) != null)
				{
					VbaProjectReference projectReference = new VbaProjectReference(referencePath);
					references.getItems().addItem(projectReference);
				}
				else
				{
					TextRecord reference = TypeHelper.as(block.getMainBlock(), TextRecord.class);
					if (reference != null)
					{
						VbaReference vbaReference = new VbaReference(referencePath, reference.getText());
						references.getItems().addItem(vbaReference);
					}
					else if (TypeHelper.as(block.getMainBlock(), BinaryRecord.class) != null)
					{
						LabelHolder projRef = new LabelHolder(referencePath);
						references.getItems().addItem(projRef);
					}
					else 
					{
						throw new InvalidOperationException("Unknown VBA Project reference type");
					}
				}
			}
		}
		finally
		{
			if (TypeHelper.is(tempIterator_TypedBlockHolder, Disposable.class))
			{
				((Disposable)tempIterator_TypedBlockHolder).dispose();
			}
		}
	}
	
	/**
	 * Returns the live storage object held by this project.
	 */
	final VbaProjectStorage getInnerProject()
	{
		return this.vbaProject;
	}
	
}
