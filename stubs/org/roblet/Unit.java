// Stand-in for the unit framework's marker interface, which no registry serves.
package org.roblet;

/**
 * Marks an interface as a unit that a unit server implements.
 */
public interface Unit
	{
	}
