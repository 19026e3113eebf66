/*
 * Checks that the three factories carry a CANStructure2 from the shared test file into the CAN
 * package's decoder, filter and node control classes. The decoder gets the encoder ID and
 * settings, the stage count, the humidity settings, and the temperature IDs with a handler at the
 * same index. The filter gets every node ID, and the nodes share the given Core.
 */
package ixleNia.BuR.store.unit.genPCAN;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import ixleNia.BuR.store.unit.CANFiles;
import ixleNia.BuR.store.unit.CANStructure2;
import ixleNia.BuR.store.unit.CANStructure2Factory;
import ixleNia.genPCAN.unit.Core;
import ixleNia.genPCAN.unit.BuR.control.Nodes;
import ixleNia.genPCAN.unit.BuR.decode.Decoder;
import ixleNia.genPCAN.unit.BuR.decode.TemperatureHandler;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FactoriesTest
	{
	@Rule
	public TemporaryFolder mf_rFolder = new TemporaryFolder();
	
	private CANStructure2 m_rCANStructure2;
	
	/**
	 * Runs before each test, so each test reads a fresh structure from its own temporary folder.
	 */
	@Before
	public void readStructure() throws Exception
		{
		m_rCANStructure2 = CANStructure2Factory.createCANStructure2 (CANFiles.write (mf_rFolder, CANFiles.STRUCTURE));
		}
	
	@Test
	public void decoder()
		{
		Decoder decoder = DecoderFactory.createDecoder (m_rCANStructure2);
		
		assertEquals (1, decoder.mf_iIDEncoder);
		assertEquals (2000, decoder.mf_rEncoderHandler.mf_iStartStep);
		assertEquals (4000, decoder.mf_rEncoderHandler.mf_iStepsPerMeter);
		assertEquals (2, decoder.mf_iStages);
		assertEquals (2, decoder.mf_aiIDTemperature.length);
		// Handler i belongs to the node whose ID is at index i, so each handler is checked against
		// that node.
		for (int i = 0; i < 2; i++)
			{
			CANStructure2.TemperatureNode node = (CANStructure2.TemperatureNode)m_rCANStructure2.getNode (decoder.mf_aiIDTemperature [i]);
			TemperatureHandler handler = decoder.mf_aTemperatureHandler [i];
			assertEquals (node.mf_bLeft, handler.mf_bLeft);
			assertEquals (node.mf_iStage, handler.mf_iStage);
			assertEquals (node.mf_iHeight, handler.mf_iHeight);
			assertEquals (-4, handler.mf_dP, 0);
			}
		assertEquals (4, decoder.mf_iIDHumidity);
		assertEquals (1, decoder.mf_rHumidityHandler.mf_iStage);
		assertEquals (31, decoder.mf_rHumidityHandler.mf_dSlope_mV_PercentRH, 0);
		}
	
	@Test
	public void filter()
		{
		int [] ai_nodes = FilterFactory.createFilter (m_rCANStructure2).mf_aiNodes;
		// Sorted because the test does not fix the filter's order.
		Arrays.sort (ai_nodes);
		assertArrayEquals (new int [] {1, 2, 3, 4}, ai_nodes);
		}
	
	@Test
	public void nodes() throws Exception
		{
		Core core = new Core();
		Nodes nodes = NodesFactory.createNodes (core, m_rCANStructure2);
		
		assertSame (core, nodes.mf_rCore);
		assertSame (core, nodes.mf_rEncoderNode.mf_rCore);
		assertEquals (1, nodes.mf_rEncoderNode.mf_iID);
		assertEquals (2000, nodes.mf_rEncoderNode.mf_iStartStep);
		assertEquals (4, nodes.mf_aTemperatureNode.length);
		// Nodes 2 and 3 sum to 5, so either order passes.
		assertEquals (5, nodes.mf_aTemperatureNode [0].mf_iID + nodes.mf_aTemperatureNode [1].mf_iID);
		assertSame (core, nodes.mf_aTemperatureNode [0].mf_rCore);
		// Four slots hold only two temperature nodes, so slot 2 is empty.
		assertNull (nodes.mf_aTemperatureNode [2]);
		assertEquals (4, nodes.mf_rHumidityNode.mf_iID);
		assertEquals (5000, nodes.mf_rHumidityNode.mf_iTimerInMilliseconds);
		}
	}
