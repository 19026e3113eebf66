// Stand-in for the map package's route, which no registry serves.
package ixleNia.genMap.unit.v2;

import java.io.Serializable;

/**
 * A route between an end A and an end B; equal when both ends are equal.
 */
@SuppressWarnings("serial")
public class Route implements Serializable
	{
	public final String mf_sA;
	public final String mf_sB;
	
	public Route (String s_a, String s_b)
		{
		mf_sA = s_a;
		mf_sB = s_b;
		}
	
	public boolean equals (Object r_obj)
		{
		if (!(r_obj instanceof Route))
			return false;
		
		Route route = (Route)r_obj;
		
		return mf_sA.equals (route.mf_sA) && mf_sB.equals (route.mf_sB);
		}
	
	public int hashCode()
		{
		return 31 * mf_sA.hashCode() + mf_sB.hashCode();
		}
	
	public String toString()
		{
		return mf_sA + " - " + mf_sB;
		}
	}
