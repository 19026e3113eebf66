/*
 * Keeps an ordered, growable list of Packet references in a raw LinkedList and hands out a typed
 * iterator that casts each element back to Packet. add appends at the end, and remove drops only
 * the first element equal to its argument, so a packet added twice stays once after one remove.
 */
package ixleNia.BuR.store.unit;

import ixleNia.genPCAN.unit.Packet;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

public class PacketList
	{
	/////////////
	// Members //
	/////////////

	private final LinkedList mf_rLinkedList;
	
	///////////////
	// Interface //
	///////////////
	
	public PacketList()
		{
		mf_rLinkedList = new LinkedList();
		}
	
	/**
	 * * Hashcode und compareTo() nicht beachten.
	 */
	public void add (Packet r_packet)
		{
		mf_rLinkedList.add (r_packet);
		}
	
	/**
	 * * Hashcode und compareTo() nicht beachten.
	 */
	public void remove (Packet r_packet)
		{
		mf_rLinkedList.remove (r_packet);
		}
	
	public PacketIterator iterator()
		{
		// The wrapper reads the live list, so adding or removing packets while iterating makes the
		// next call fail with ConcurrentModificationException.
		return new PacketIterator (mf_rLinkedList.iterator());
		}
	
	///////////////
	// Iteration //
	///////////////
	
	public class PacketIterator
		{
		/////////////
		// Members //
		/////////////
		
		private final Iterator mf_rIterator; 
		
		///////////////
		// Interface //
		///////////////
		
		private PacketIterator (Iterator r_iterator)
			{
			mf_rIterator = r_iterator;
			}
		
		public boolean hasNext()
			{
			return mf_rIterator.hasNext();
			}
		
		public Packet next() throws NoSuchElementException
			{
			return (Packet)mf_rIterator.next();
			}
		}
	}
