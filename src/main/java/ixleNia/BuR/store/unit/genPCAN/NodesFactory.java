/*
 * Creates the control objects for a Core from the node descriptions in a CANStructure2 and bundles
 * them into a Nodes object. Each description becomes a control-side EncoderNode, TemperatureNode
 * or HumidityNode bound to the same Core, with its id and timer period; any other node type aborts
 * the build with NodeException. Exceptions thrown while constructing a node propagate to the
 * caller.
 */
package ixleNia.BuR.store.unit.genPCAN;

import ixleNia.BuR.store.unit.CANStructure2;
import ixleNia.genPCAN.unit.BuR.control.Nodes;
import ixleNia.genPCAN.unit.Core;
import ixleNia.genPCAN.unit.PCANException;

public class NodesFactory
	{
	public static Nodes createNodes (Core r_core, CANStructure2 r_CANStructure2) throws ixleNia.genPCAN.unit.BuR.control.NodeException, PCANException, InterruptedException
		{
		// Without an encoder or humidity node the reference stays null and goes to Nodes as null;
		// if there are several, each later one replaces the earlier.
		ixleNia.genPCAN.unit.BuR.control.EncoderNode encodernodeSource = null;
		ixleNia.genPCAN.unit.BuR.control.HumidityNode humiditynodeSource = null;
		// There is room for two temperature nodes per stage, filled in iteration order: with 3
		// stages there are 6 slots. Fewer nodes leave null slots at the end, and more than twice
		// the stage count throw ArrayIndexOutOfBoundsException.
		ixleNia.genPCAN.unit.BuR.control.TemperatureNode [] a_temperaturenodeSource = new ixleNia.genPCAN.unit.BuR.control.TemperatureNode [2 * r_CANStructure2.mf_iStages];
		
		int iIndex = 0;
		CANStructure2.NodeIterator nodeiterator = r_CANStructure2.iterator();
		while (nodeiterator.hasNext())
			{
			CANStructure2.Node node = nodeiterator.next();
			if (node instanceof CANStructure2.EncoderNode)
				{
				CANStructure2.EncoderNode encodernode = (CANStructure2.EncoderNode)node;
				encodernodeSource = new ixleNia.genPCAN.unit.BuR.control.EncoderNode (r_core, encodernode.mf_iID, 
						encodernode.mf_iTimerInMilliseconds, encodernode.mf_iStartStep);
				}
					
			else if (node instanceof CANStructure2.TemperatureNode)
				{
				CANStructure2.TemperatureNode temperaturenode = (CANStructure2.TemperatureNode)node;
				a_temperaturenodeSource [iIndex++] = new ixleNia.genPCAN.unit.BuR.control.TemperatureNode (r_core, temperaturenode.mf_iID, 
						temperaturenode.mf_iTimerInMilliseconds);
				}
					
			else if (node instanceof CANStructure2.HumidityNode)
				{
				CANStructure2.HumidityNode humiditynode = (CANStructure2.HumidityNode)node;
				humiditynodeSource = new ixleNia.genPCAN.unit.BuR.control.HumidityNode (r_core, humiditynode.mf_iID, 
						humiditynode.mf_iTimerInMilliseconds);
				}
						
			else
				throw new ixleNia.genPCAN.unit.BuR.control.NodeException ("Unknown node type " + node.getClass().getName());
			}
		
		return new Nodes (r_core, encodernodeSource, a_temperaturenodeSource, humiditynodeSource);
		}
	}
