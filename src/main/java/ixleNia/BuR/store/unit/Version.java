/*
 * Unit interface reporting a three-part version as major, minor and patch numbers.
 */
package ixleNia.BuR.store.unit;

import org.roblet.Unit;

public interface Version extends Unit
	{
	int getMajor();
	int getMinor();
	int getPatch();
	}
