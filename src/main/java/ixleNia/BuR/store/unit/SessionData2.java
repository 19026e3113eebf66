/*
 * Serializable record pairing a CANStructure with the routes of one session, kept in array order
 * in an ArrayList. The constructor copies the array's references, so replacing array slots
 * afterwards does not change the session, and a null array throws NullPointerException when its
 * length is read. size and RouteIterator give read-only access in that order, and toString renders
 * the structure in parentheses followed by the routes in brackets.
 */
package ixleNia.BuR.store.unit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

@SuppressWarnings("serial")
public class SessionData2 implements Serializable
	{
	/////////////
	// Members //
	/////////////
	
	public final CANStructure mf_rCANStructure;
	
	private final ArrayList mf_rArrayList;
	
	///////////////
	// Interface //
	///////////////
	
	public SessionData2 (CANStructure r_canStructure, RouteData2[] a_routeData2)
		{
		mf_rCANStructure = r_canStructure;
		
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
		stringBuffer.append (mf_rCANStructure);
		stringBuffer.append (") [");
		Iterator iterator = mf_rArrayList.iterator();
		while (iterator.hasNext())
			{
			stringBuffer.append (iterator.next());
			// The separator follows every route, the last one included: routes A and B give "(S)
			// [A, B, ]", and no routes give "(S) []".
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
		 * Throws NoSuchElementException once every route has been returned, so callers check
		 * hasNext first.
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
