/*
 * Builds a CAN structure from the property file named by the first argument, puts two packets on
 * one route and writes them as one session to an in-memory store at location "Hall". It then
 * prints that location's session heads, reads the session back by the returned ID, deletes it,
 * prints how many sessions remain and prints the store's version.
 */
import ixleNia.BuR.store.stub.MemoryStore;
import ixleNia.BuR.store.unit.CANStructure2;
import ixleNia.BuR.store.unit.CANStructure2Factory;
import ixleNia.BuR.store.unit.PacketList;
import ixleNia.BuR.store.unit.RouteData2;
import ixleNia.BuR.store.unit.SessionData3;
import ixleNia.BuR.store.unit.SessionHead2;
import ixleNia.BuR.store.unit.VectorData2;
import ixleNia.genMap.unit.v2.Route;
import ixleNia.genPCAN.unit.Packet;

/**
 * Writes one session of the structure in the given property file to a store, lists, reads and
 * deletes it, and prints the store's version.
 */
public class StoreExample
	{
	public static void main (String [] a_argument) throws Exception
		{
		// Without an argument this throws ArrayIndexOutOfBoundsException before anything is
		// stored.
		CANStructure2 canStructure2 = CANStructure2Factory.createCANStructure2 (a_argument [0]);
		
		PacketList packetList = new PacketList();
		packetList.add (new Packet (new int [] {0x10, 0x27, 0, 0}));
		packetList.add (new Packet (new int [] {0x10, 0x02}));
		RouteData2 routeData2 = new RouteData2 (new VectorData2 (new Route ("Hall 1", "Hall 2"), true), packetList);
		
		MemoryStore memoryStore = new MemoryStore (new String [] {"Hall"});
		// ID 0 asks the store for a new ID, and "Hall" must be one of the locations given above.
		int iID = memoryStore.write ("Hall", 0, new SessionData3 (canStructure2, new RouteData2 [] {routeData2}));
		
		SessionHead2 [] a_sessionHead2 = memoryStore.list ("Hall");
		for  (int i = 0; i < a_sessionHead2.length; i++)
			System.out.println ("Head: " + a_sessionHead2 [i]);
		System.out.println ("Read: " + memoryStore.read (iID));
		memoryStore.delete (iID);
		System.out.println ("After delete: " + memoryStore.list ("Hall").length + " sessions");
		System.out.println ("Version: " + memoryStore.getMajor() + "." + memoryStore.getMinor() + "." + memoryStore.getPatch());
		}
	}
