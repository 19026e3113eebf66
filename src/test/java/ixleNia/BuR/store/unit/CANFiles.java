package ixleNia.BuR.store.unit;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.rules.TemporaryFolder;

/**
 * Writes the small CAN property files that the tests read: an encoder (1), a left temperature
 * node at stage 0 (2), a right one at stage 1 (3) and a humidity node (4).
 */
public class CANFiles
	{
	public static final String [] STRUCTURE = {
			"stages = 2", "nodes = 1, 2, 3, 4",
			"encoder.stepsPerMeter = 4000", "encoder.startStep = 2000",
			"node.1.type = 2", "node.1.timer = 100",
			"node.2.type = 1", "node.2.timer = 1000", "node.2.side = left", "node.2.stage = 0",
			"node.2.height = 500", "node.2.a = 1", "node.2.p = -4", "node.2.q = 3",
			"node.3.type = 1", "node.3.timer = 1000", "node.3.side = right", "node.3.stage = 1",
			"node.3.height = 1500", "node.3.a = 1", "node.3.p = -4", "node.3.q = 3",
			"node.4.type = 3", "node.4.timer = 5000",
			"humidity.stage = 1", "humidity.zeroOffset_V = 0.8", "humidity.slope_mV_PercentRH = 31"};
	
	public static String write (TemporaryFolder r_folder, String [] a_line) throws IOException
		{
		File file = r_folder.newFile();
		Files.write (file.toPath(), Arrays.asList (a_line));
		return file.getPath();
		}
	}
