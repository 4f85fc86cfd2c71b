/*
 * Layout solver with no overrides of its own; SimpleCollector hands it out as its solver.
 */
package com.aspose.tasks;

class DefaultCalculator extends BaseLayoutProcessor
{
 public DefaultCalculator(ProjectTask project)
 {
  super(project);
 }
}
