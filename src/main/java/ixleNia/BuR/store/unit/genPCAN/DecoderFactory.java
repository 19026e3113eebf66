/*
 * Builds a Decoder from a CANStructure2 by walking its nodes once and turning each recognised node
 * into a handler. An encoder node becomes an EncoderHandler, each temperature node becomes a
 * TemperatureHandler stored with its node id, and a humidity node becomes a HumidityHandler; nodes
 * of any other type are skipped. Temperature pairs are gathered in a list because their count is
 * only known after the walk, then split into two index-aligned arrays that go to the Decoder
 * together with the structure's stage count.
 */
package ixleNia.BuR.store.unit.genPCAN;

import ixleNia.BuR.store.unit.CANStructure2;
import ixleNia.genPCAN.unit.BuR.decode.Decoder;
import ixleNia.genPCAN.unit.BuR.decode.EncoderHandler;
import ixleNia.genPCAN.unit.BuR.decode.HumidityHandler;
import ixleNia.genPCAN.unit.BuR.decode.TemperatureHandler;

import java.util.Iterator;
import java.util.LinkedList;

public class DecoderFactory
	{
	public static Decoder createDecoder (CANStructure2 r_CANStructure2)
		{
		// With no encoder node the id stays 0 and the handler null, and both are passed to the
		// Decoder as they are; humidity behaves the same. If several such nodes exist, the last
		// one seen wins.
		int iIDEncoder = 0;
		EncoderHandler rEncoderHandler = null;
		LinkedList rLinkedList = new LinkedList();
		int iIDHumidity = 0;
		HumidityHandler rHumidityHandler = null;
		
		CANStructure2.NodeIterator nodeiterator = r_CANStructure2.iterator();
		while (nodeiterator.hasNext())
			{
			CANStructure2.Node node = nodeiterator.next();
			if (node instanceof CANStructure2.EncoderNode)
				{
				CANStructure2.EncoderNode encodernode = (CANStructure2.EncoderNode)node;
				iIDEncoder = encodernode.mf_iID;
				rEncoderHandler = new EncoderHandler (encodernode.mf_iStartStep, encodernode.mf_iStepsPerMeter);
				}
						
			else if (node instanceof CANStructure2.TemperatureNode)
				{
				CANStructure2.TemperatureNode temperaturenode = (CANStructure2.TemperatureNode)node;
				TemperatureHandler temperaturehandler = new TemperatureHandler (temperaturenode.mf_bLeft, temperaturenode.mf_iStage, 
						temperaturenode.mf_iHeight, temperaturenode.mf_dA, temperaturenode.mf_dP, temperaturenode.mf_dQ);
				Pair rPair = new Pair();
				rPair.m_iNodeID_temperature = temperaturenode.mf_iID;
				rPair.m_rTemperatureHandler = temperaturehandler;
				rLinkedList.add (rPair);
				}
						
			else if (node instanceof CANStructure2.HumidityNode)
				{
				CANStructure2.HumidityNode humiditynode = (CANStructure2.HumidityNode)node;
				iIDHumidity = humiditynode.mf_iID;
				rHumidityHandler = new HumidityHandler (humiditynode.mf_iStage, humiditynode.mf_dZeroOffset_V, humiditynode.mf_dSlope_mV_PercentRH);
				}
			}
		
		// Both arrays share their index: ai_nodeID[k] is the node id for a_temperatureHandler[k], in
		// node iteration order.
		int ai_nodeID [] = new int [rLinkedList.size()];
		TemperatureHandler a_temperatureHandler [] = new TemperatureHandler [rLinkedList.size()];
		int iIndex = 0;
		Iterator iterator = rLinkedList.iterator();
		while (iterator.hasNext())
			{
			Pair rPair = (Pair)iterator.next();
			ai_nodeID [iIndex] = rPair.m_iNodeID_temperature;
			a_temperatureHandler [iIndex] = rPair.m_rTemperatureHandler;
			iIndex++;
			}
		return new Decoder (iIDEncoder, rEncoderHandler, r_CANStructure2.mf_iStages,
				ai_nodeID, a_temperatureHandler, iIDHumidity, rHumidityHandler);
		}
	
	/**
	 * Holds a temperature node id with its handler while the list is built, so both arrays can be
	 * filled in one pass.
	 */
	private static class Pair
		{
		int m_iNodeID_temperature;
		TemperatureHandler m_rTemperatureHandler;
		}
	}
