/*
 * Serializable value pairing a Route with a start-on-A flag. equals and hashCode treat two
 * instances as equal when both the route and the flag match, so it can act as a key in hash-based
 * maps or sets.
 */
package ixleNia.BuR.store.unit;

import ixleNia.genMap.unit.v2.Route;

import java.io.Serializable;

@SuppressWarnings("serial")
public class VectorData2 implements Serializable
	{
	public final Route mf_rRoute;
	public final boolean mf_bStartOnA;
	
	//////////////
	// Lifetime //
	//////////////
	
	public VectorData2 (Route r_route, boolean b_startOnA)
		{
		mf_rRoute = r_route;
		mf_bStartOnA = b_startOnA;
		}
	
	public String toString()
		{
		StringBuffer stringBuffer = new StringBuffer();
		
		stringBuffer.append (mf_rRoute);
		stringBuffer.append (' ');
		stringBuffer.append (mf_bStartOnA);
		
		return stringBuffer.toString();
		}
	
	///////////////
	// Interface //
	///////////////
	
	public boolean equals (Object r_obj)
		{
		if (!(r_obj instanceof VectorData2))
			return false;
		
		VectorData2 vectorData2 = (VectorData2)r_obj;
		
		// A null route here, or in hashCode, throws NullPointerException.
		return mf_rRoute.equals (vectorData2.mf_rRoute) &&
			mf_bStartOnA == vectorData2.mf_bStartOnA;
		}
	
	public int hashCode()
		{
		// Adding 1 for true keeps equal objects on equal hashes: a route hashing to 40 gives 41
		// with the flag set and 40 without.
		return mf_rRoute.hashCode() +
			(mf_bStartOnA ? 1 : 0);
		}
	}
