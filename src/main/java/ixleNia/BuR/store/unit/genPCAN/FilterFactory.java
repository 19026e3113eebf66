/*
 * Builds a Filter from the ids of all nodes of a CANStructure2 in iteration order, counting the
 * nodes in a first pass to size the array.
 */
package ixleNia.BuR.store.unit.genPCAN;

import ixleNia.BuR.store.unit.CANStructure2;
import ixleNia.genPCAN.unit.BuR.decode.Filter;

public class FilterFactory
	{
	public static Filter createFilter (CANStructure2 r_CANStructure2)
		{
		int iLength = 0;
		CANStructure2.NodeIterator nodeiterator = r_CANStructure2.iterator();
		while (nodeiterator.hasNext())
			{
			iLength++;
			nodeiterator.next();
			}
		int ai_nodes [] = new int [iLength];
		
		int iIndex = 0;
		// The first iterator is exhausted, so a fresh one is needed to fill the array.
		nodeiterator = r_CANStructure2.iterator();
		while (nodeiterator.hasNext())
			{
			CANStructure2.Node node = nodeiterator.next();
			ai_nodes [iIndex] = node.mf_iID;
			iIndex++;
			}
		
		return new Filter (ai_nodes);
		}
	}
