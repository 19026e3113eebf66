/*
 * Serializable record pairing a CANStructure2 with the routes of one session; it is the type
 * Store5 reads and writes. The constructor copies the array's references into an ArrayList, so
 * later changes to the array slots do not reach the session, and a null array throws
 * NullPointerException. size and RouteIterator expose the routes in array order, and toString
 * shows the structure in parentheses and the routes in brackets.
 */
package ixleNia.BuR.store.unit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

@SuppressWarnings("serial")
public class SessionData3 implements Serializable
	{
	/////////////
	// Members //
	/////////////
	
	public final CANStructure2 mf_rCANStructure2;
	
	private final ArrayList mf_rArrayList;
	
	///////////////
	// Interface //
	///////////////
	
	public SessionData3 (CANStructure2 r_canStructure2, RouteData2[] a_routeData2)
		{
		mf_rCANStructure2 = r_canStructure2;
		
		mf_rArrayList = new ArrayList();
		
		for  (int i = 0, iLen = a_routeData2.length; i < iLen; i++)
			{
			mf_rArrayList.add (a_routeData2 [i]);
			}
		}
	
	//////////////
	// Lifetime //
	//////////////
	
	public String toString()
		{
		StringBuffer stringBuffer = new StringBuffer();
		
		stringBuffer.append ('(');
		stringBuffer.append (mf_rCANStructure2);
		stringBuffer.append (") [");
		Iterator iterator = mf_rArrayList.iterator();
		while (iterator.hasNext())
			{
			stringBuffer.append (iterator.next());
			// Every route is followed by ", ", including the last: routes A and B give "(S) [A, B,
			// ]"; an empty session gives "(S) []".
			stringBuffer.append (", ");
			}
		stringBuffer.append (']');
		
		return stringBuffer.toString();
		}
	
	///////////////
	// Interface //
	///////////////
	
	public int size()
		{
		return mf_rArrayList.size();
		}
	
	public class RouteIterator
		{
		/////////////
		// Members //
		/////////////
		
		private final Iterator mf_rIterator;
		
		///////////////
		// Interface //
		///////////////
		
		private RouteIterator (Iterator r_iterator)
			{
			mf_rIterator = r_iterator;
			}
		
		public boolean hasNext()
			{
			return mf_rIterator.hasNext();
			}
		
		/**
		 * Throws NoSuchElementException after the last route; check hasNext before each call.
		 */
		public RouteData2 next() throws NoSuchElementException
			{
			return (RouteData2)mf_rIterator.next();
			}
		}
	
	public RouteIterator iterator()
		{
		return new RouteIterator (mf_rArrayList.iterator());
		}
	}
