/*
 * Serializable record of one route: a VectorData2 together with the packets recorded for it. The
 * constructor copies the references from a PacketList into its own list, so later adds or removes
 * on that PacketList leave this object unchanged, while the Packet objects themselves stay shared.
 * The inner PacketIterator reads that copy in the same order, and toString prints the vector
 * followed by each packet.
 */
package ixleNia.BuR.store.unit;

import ixleNia.genPCAN.unit.Packet;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

@SuppressWarnings("serial")
public class RouteData2 implements Serializable
	{
	/////////////
	// Members //
	/////////////
	
	private final LinkedList mf_rLinkedList;
	public final VectorData2 mf_rVectorData2;
	
	///////////////
	// Interface //
	///////////////
	
	public RouteData2 (VectorData2 r_vectorData2, PacketList r_packets)
		{
		mf_rVectorData2 = r_vectorData2;
		
		mf_rLinkedList = new LinkedList();
		// Packets keep the order the PacketList iterator yields them; an empty PacketList gives an
		// empty route.
		PacketList.PacketIterator packetiterator = r_packets.iterator();
		while (packetiterator.hasNext())
			{
			mf_rLinkedList.add (packetiterator.next());
			}
		}
	
	//////////////
	// Lifetime //
	//////////////
	
	public String toString()
		{
		StringBuffer stringBuffer = new StringBuffer();
		
		stringBuffer.append (mf_rVectorData2);
		stringBuffer.append (' ');
		
		Iterator iterator = mf_rLinkedList.iterator();
		while (iterator.hasNext())
			{
			stringBuffer.append ('(');
			// Each packet is wrapped in parentheses with no separator: a vector printing as V with
			// packets P1 and P2 gives "V (P1)(P2)", and with no packets the text ends in the
			// space.
			stringBuffer.append (iterator.next());
			stringBuffer.append (')');
			}
		return stringBuffer.toString();
		}
	
	///////////////
	// Interface //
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
	
	public PacketIterator iterator()
		{
		return new PacketIterator (mf_rLinkedList.iterator());
		}
	}
