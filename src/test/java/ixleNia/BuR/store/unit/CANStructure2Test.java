/*
 * Checks that CANStructure2Factory reads the shared test file into two stages, four nodes, the
 * humidity settings and one temperature slot per stage on each side, down to the exact toString.
 * It also checks that a duplicate node ID or a missing file is refused.
 */
package ixleNia.BuR.store.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.FileNotFoundException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CANStructure2Test
	{
	@Rule
	public TemporaryFolder mf_rFolder = new TemporaryFolder();
	
	@Test
	public void factoryReadsStructure() throws Exception
		{
		CANStructure2 canStructure2 = CANStructure2Factory.createCANStructure2 (CANFiles.write (mf_rFolder, CANFiles.STRUCTURE));
		
		assertEquals (2, canStructure2.mf_iStages);
		assertEquals (4, canStructure2.getNodeCount());
		// False picks the right side, where node 3 sits at stage 1 with height 1500.
		assertEquals (1500, canStructure2.getTemperatureNode (false, 1).mf_iHeight);
		// The left side has node 2 only at stage 0, so its stage-1 slot is empty.
		assertNull (canStructure2.getTemperatureNode (true, 1));
		assertEquals (1, canStructure2.mf_rHumidityNode.mf_iStage);
		assertEquals (0.8, canStructure2.mf_rHumidityNode.mf_dZeroOffset_V, 0);
		assertEquals ("CANStructure2 (Encoder (id=1, timer=100, steps=4000, start=2000), "
				+ "Left {Temperature (id=2, timer=1000, left=true, stage=0, height=500, a=1.0, p=-4.0, q=3.0), null}, "
				+ "Right {null, Temperature (id=3, timer=1000, left=false, stage=1, height=1500, a=1.0, p=-4.0, q=3.0)}, "
				+ "Humidity (id=4, timer=5000, stage=1, offset=0.8, slope=31.0))", canStructure2.toString());
		}
	
	@Test
	public void rejectsDuplicateIdAndMissingFile() throws Exception
		{
		CANStructure2.EncoderNode encoder = new CANStructure2.EncoderNode (5, 100, 4000, 0);
		CANStructure2.TemperatureNode [] a_left = {new CANStructure2.TemperatureNode (5, 1000, true, 0, 500, 1, -4, 3)};
		try
			{
			// The encoder and the temperature node share ID 5, so the constructor must throw;
			// reaching fail() means it did not.
			new CANStructure2 (encoder, a_left, null, null);
			fail();
			}
		catch (CANStructure2.InvalidException e) { assertEquals ("Duplicate node id 5", e.getMessage()); }
		
		try
			{
			CANStructure2Factory.createCANStructure2 (mf_rFolder.getRoot().getPath() + "/missing.properties");
			fail();
			}
		catch (FileNotFoundException e) { }
		}
	}
