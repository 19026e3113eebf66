/*
 * Writes one session with a single route to a MemoryStore and checks three things. List gives
 * exactly one head, with the returned ID and the structure file's two stages. Read gives back a
 * session that prints the same as the one written.
 */
package ixleNia.BuR.store.stub;

import static org.junit.Assert.assertEquals;

import ixleNia.BuR.store.unit.CANFiles;
import ixleNia.BuR.store.unit.CANStructure2Factory;
import ixleNia.BuR.store.unit.PacketList;
import ixleNia.BuR.store.unit.RouteData2;
import ixleNia.BuR.store.unit.SessionData3;
import ixleNia.BuR.store.unit.SessionHead2;
import ixleNia.BuR.store.unit.VectorData2;
import ixleNia.genMap.unit.v2.Route;
import ixleNia.genPCAN.unit.Packet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MemoryStoreTest
	{
	/**
	 * JUnit makes a new folder for each test and deletes it afterwards, so the structure file
	 * never outlives the test.
	 */
	@Rule
	public TemporaryFolder mf_rFolder = new TemporaryFolder();
	
	@Test
	public void sessionSurvivesWriteAndRead() throws Exception
		{
		PacketList packetList = new PacketList();
		packetList.add (new Packet (new int [] {0x10, 0x27, 0, 0}));
		RouteData2 routeData2 = new RouteData2 (new VectorData2 (new Route ("A", "B"), false), packetList);
		SessionData3 sessionData3 = new SessionData3 (CANStructure2Factory.createCANStructure2 (CANFiles.write (mf_rFolder, CANFiles.STRUCTURE)),
				new RouteData2 [] {routeData2});
		MemoryStore memoryStore = new MemoryStore (new String [] {"Hall"});
		
		int iID = memoryStore.write ("Hall", 0, sessionData3);
		SessionHead2 [] a_sessionHead2 = memoryStore.list ("Hall");
		assertEquals (1, a_sessionHead2.length);
		assertEquals (iID, a_sessionHead2 [0].mf_iID);
		assertEquals (2, a_sessionHead2 [0].mf_iStages);
		// Strings are compared because read deserializes the stored bytes into a new object.
		assertEquals (sessionData3.toString(), memoryStore.read (iID).toString());
		}
	}
