/*
 * Builds a route from two packets and checks that it copies the list but not the packets, keeps
 * their order, compares by route and flag, and prints as expected. It then wraps the route in a
 * SessionData3 and a SessionData2 built from the same file and checks their size, iteration and
 * text.
 */
package ixleNia.BuR.store.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import ixleNia.genMap.unit.v2.Route;
import ixleNia.genPCAN.unit.Packet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SessionDataTest
	{
	@Rule
	public TemporaryFolder mf_rFolder = new TemporaryFolder();
	
	@Test
	public void packetsRoutesAndSessions() throws Exception
		{
		String strFile = CANFiles.write (mf_rFolder, CANFiles.STRUCTURE);
		Packet packet1 = new Packet (new int [] {0x10, 0x27, 0, 0});
		Packet packet2 = new Packet (new int [] {0x40, 0x1F});
		PacketList packetList = new PacketList();
		packetList.add (packet1);
		packetList.add (packet2);
		VectorData2 vectorData2 = new VectorData2 (new Route ("A", "B"), true);
		RouteData2 routeData2 = new RouteData2 (vectorData2, packetList);
		// The route keeps its own copy of the list.
		packetList.remove (packet1);
		
		RouteData2.PacketIterator packetIterator = routeData2.iterator();
		// AssertSame shows that the list is copied but the packets in it are the same objects.
		assertSame (packet1, packetIterator.next());
		assertSame (packet2, packetIterator.next());
		assertFalse (packetIterator.hasNext());
		assertEquals (vectorData2, new VectorData2 (new Route ("A", "B"), true));
		assertFalse (vectorData2.equals (new VectorData2 (new Route ("A", "B"), false)));
		// Packet bytes print in decimal: 0x10 0x27 is 16 39, and 0x40 0x1F is 64 31.
		assertEquals ("A - B true (16 39 0 0)(64 31)", routeData2.toString());
		
		CANStructure2 canStructure2 = CANStructure2Factory.createCANStructure2 (strFile);
		// The same route may appear twice, and each copy counts toward size.
		SessionData3 sessionData3 = new SessionData3 (canStructure2, new RouteData2 [] {routeData2, routeData2});
		assertEquals (2, sessionData3.size());
		SessionData3.RouteIterator routeIterator = sessionData3.iterator();
		assertSame (routeData2, routeIterator.next());
		// Every route, the last one too, is followed by a comma and a space.
		assertEquals ("(" + canStructure2 + ") [" + routeData2 + ", " + routeData2 + ", ]", sessionData3.toString());
		
		CANStructure canStructure = CANStructureFactory.createCANStructure (strFile);
		SessionData2 sessionData2 = new SessionData2 (canStructure, new RouteData2 [] {routeData2});
		assertSame (routeData2, sessionData2.iterator().next());
		assertEquals ("(" + canStructure + ") [" + routeData2 + ", ]", sessionData2.toString());
		}
	}
