// Stand-in for the unit server's store: it keeps the sessions in memory, as serialized bytes.
package ixleNia.BuR.store.stub;

import ixleNia.BuR.store.unit.MediaException;
import ixleNia.BuR.store.unit.SessionData3;
import ixleNia.BuR.store.unit.SessionHead2;
import ixleNia.BuR.store.unit.Store5;
import ixleNia.BuR.store.unit.UnknownLocationException;
import ixleNia.BuR.store.unit.UnknownSessionException;
import ixleNia.BuR.store.unit.Version;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class MemoryStore implements Store5, Version
	{
	/////////////
	// Members //
	/////////////
	
	private final List mf_rLocations;
	
	/** Integer ID to Entry, in ID order. */
	private final TreeMap mf_rTreeMap = new TreeMap();
	
	private int m_iLastID = 0;
	
	private static class Entry
		{
		String m_sLocation;
		SessionHead2 m_rSessionHead2;
		byte [] m_abData;
		}
	
	///////////////
	// Interface //
	///////////////
	
	public MemoryStore (String [] a_location)
		{
		mf_rLocations = Arrays.asList (a_location);
		}
	
	private void checkLocation (String s_location) throws UnknownLocationException
		{
		if (!mf_rLocations.contains (s_location))
			throw new UnknownLocationException ("Unknown location " + s_location);
		}
	
	private Entry getEntry (int i_id) throws UnknownSessionException
		{
		Entry entry = (Entry)mf_rTreeMap.get (new Integer (i_id));
		if (entry == null)
			throw new UnknownSessionException ("Unknown session " + i_id);
		return entry;
		}
	
	public synchronized SessionHead2[] list (String s_location) throws UnknownLocationException
		{
		checkLocation (s_location);
		
		ArrayList arrayList = new ArrayList();
		Iterator iterator = mf_rTreeMap.values().iterator();
		while (iterator.hasNext())
			{
			Entry entry = (Entry)iterator.next();
			if (entry.m_sLocation.equals (s_location))
				arrayList.add (entry.m_rSessionHead2);
			}
		return (SessionHead2[])arrayList.toArray (new SessionHead2 [arrayList.size()]);
		}
	
	public synchronized SessionData3 read (int i_id) throws MediaException, UnknownSessionException
		{
		Entry entry = getEntry (i_id);
		try
			{
			ObjectInputStream objectInputStream = new ObjectInputStream (new ByteArrayInputStream (entry.m_abData));
			return (SessionData3)objectInputStream.readObject();
			}
		catch (IOException e) { throw new MediaException (e); }
		catch (ClassNotFoundException e) { throw new MediaException (e); }
		}
	
	public synchronized void delete (int i_id) throws UnknownSessionException
		{
		getEntry (i_id);
		mf_rTreeMap.remove (new Integer (i_id));
		}
	
	public synchronized int write (String s_location, int i_id, SessionData3 r_sessionData3) throws MediaException, UnknownSessionException, UnknownLocationException
		{
		checkLocation (s_location);
		if (i_id != 0)
			getEntry (i_id);
		
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try
			{
			ObjectOutputStream objectOutputStream = new ObjectOutputStream (byteArrayOutputStream);
			objectOutputStream.writeObject (r_sessionData3);
			objectOutputStream.close();
			}
		catch (IOException e) { throw new MediaException (e); }
		
		int iID = i_id != 0 ? i_id : ++m_iLastID;
		Entry entry = new Entry();
		entry.m_sLocation = s_location;
		entry.m_rSessionHead2 = new SessionHead2 (iID, new Date(), r_sessionData3.mf_rCANStructure2.mf_iStages);
		entry.m_abData = byteArrayOutputStream.toByteArray();
		mf_rTreeMap.put (new Integer (iID), entry);
		return iID;
		}
	
	public int getMajor() { return 4; }
	public int getMinor() { return 5; }
	public int getPatch() { return 0; }
	}
