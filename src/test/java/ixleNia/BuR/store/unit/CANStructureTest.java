/*
 * Tests the older CANStructure, read from the same file: lookup by ID and by side and stage, that
 * the humidity node is left out, and that both an encoder and a temperature node are required. It
 * also traces a temperature node from packet to millivolt to milli-degrees, and the encoder from
 * packet to step to millimeter.
 */
package ixleNia.BuR.store.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import ixleNia.genPCAN.unit.Packet;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CANStructureTest
	{
	@Rule
	public TemporaryFolder mf_rFolder = new TemporaryFolder();
	
	@Test
	public void factoryReadsStructure() throws Exception
		{
		CANStructure canStructure = CANStructureFactory.createCANStructure (CANFiles.write (mf_rFolder, CANFiles.STRUCTURE));
		
		assertEquals (2, canStructure.mf_iStages);
		assertEquals (2000, canStructure.mf_rEncoderNode.mf_iStartStep);
		assertEquals (CANStructure.TemperatureNode.class, canStructure.getNode (3).getClass());
		assertEquals (2, canStructure.getTemperatureNode (true, 0).mf_iID);
		assertEquals (3, canStructure.getTemperatureNode (false, 1).mf_iID);
		assertNull (canStructure.getTemperatureNode (false, 0));
		// Stage 2 lies past the file's two stages and gives null rather than an exception.
		assertNull (canStructure.getTemperatureNode (true, 2));
		// The humidity node (type 3) is not part of this structure.
		assertNull (canStructure.getNode (4));
		// The encoder and the two temperature nodes make three; the humidity node is not iterated.
		int iCount = 0;
		for (CANStructure.NodeIterator it = canStructure.iterator(); it.hasNext(); it.next())
			iCount++;
		assertEquals (3, iCount);
		}
	
	@Test
	public void structureNeedsEncoderAndTemperature() throws Exception
		{
		// A copy, so changing the nodes line leaves the shared array intact for other tests.
		String [] a_line = Arrays.copyOf (CANFiles.STRUCTURE, CANFiles.STRUCTURE.length);
		a_line [1] = "nodes = 2, 3";
		try
			{
			CANStructureFactory.createCANStructure (CANFiles.write (mf_rFolder, a_line));
			fail();
			}
		catch (CANStructure.InvalidException e) { assertEquals ("Encoder undefined", e.getMessage()); }
		
		a_line [1] = "nodes = 1";
		try
			{
			CANStructureFactory.createCANStructure (CANFiles.write (mf_rFolder, a_line));
			fail();
			}
		catch (CANStructure.InvalidException e) { assertEquals ("No temperature node defined", e.getMessage()); }
		}
	
	@Test
	public void temperature() throws Exception
		{
		CANStructure.TemperatureNode node = new CANStructure.TemperatureNode (2, 1000, true, 0, 1, -4, 3);
		
		// Bytes come low first: 0x40 + 0x1F * 256 = 8000.
		assertEquals (8000, node.getMillivolt (new Packet (new int [] {0x40, 0x1F})));
		// 1*T*T - 4*T + 3 = 8 at T = -1 (and 5); the root with the minus sign is taken.
		assertEquals (-1000, node.getMilliGradCelsius (8000));
		// -1000 mV gives T*T - 4*T + 3 = -1, whose double root is T = 2, so 2000.
		assertEquals (2000, node.getMilliGradCelsius (-1000));
		// At -1001 mV the discriminant 16 - 4 * 4.001 is negative, so there is no root.
		assertEquals (CANStructure.TemperatureNode.NO_GRAD, node.getMilliGradCelsius (-1001));
		try
			{
			node.getMillivolt (new Packet (new int [] {0x40}));
			fail();
			}
		catch (CANStructure.InvalidPacketException e) { assertEquals ("Invalid temperature packet", e.getMessage()); }
		}
	
	@Test
	public void encoder() throws Exception
		{
		CANStructure.EncoderNode node = new CANStructure.EncoderNode (1, 100, 4000, 2000);
		Packet packet = new Packet (new int [] {0x10, 0x27, 0, 0});
		
		// Read low byte first, the packet holds 10000 steps; minus the start step 2000 that is
		// 8000.
		assertEquals (8000, node.getStep (packet));
		// 0x05DC = 1500, and minus 2000 that gives -500.
		assertEquals (-500, node.getStep (new Packet (new int [] {0xDC, 0x05, 0, 0})));
		// 8000 steps * 1000 / 4000 steps per meter = 2000 mm.
		assertEquals (2000, node.getMillimeter (8000));
		assertEquals (2000, node.getMillimeter (packet));
		// 1000 * 3000000 overflows int unless widened to long.
		assertEquals (750000, node.getMillimeter (3000000));
		try
			{
			node.getStep (new Packet (new int [] {0x10, 0x27, 0}));
			fail();
			}
		catch (CANStructure.InvalidPacketException e) { assertEquals ("Invalid encoder packet", e.getMessage()); }
		}
	}
