/*
 * Serializable header of a stored session, holding an id, a Date and a stage count, as returned in
 * arrays by Store5.list.
 */
package ixleNia.BuR.store.unit;

import java.io.Serializable;
import java.util.Date;

public class SessionHead2 implements Serializable
	{
	/////////////
	// Members //
	/////////////
	
	public final int mf_iID;
	public final Date mf_rDate;
	public final int mf_iStages;
	
	///////////////
	// Interface //
	///////////////
	
	public SessionHead2 (int i_id, Date r_date, int i_stages)
		{
		mf_iID = i_id;
		mf_rDate = r_date;
		mf_iStages = i_stages;
		}
	
	//////////////
	// Lifetime //
	//////////////
	
	public String toString()
		{
		StringBuffer stringBuffer = new StringBuffer();
		
		// Id 7 with 3 stages prints "7 (" followed by the date text and ", 3)".
		stringBuffer.append (mf_iID);
		stringBuffer.append (" (");
		stringBuffer.append (mf_rDate);
		stringBuffer.append (", ");
		stringBuffer.append (mf_iStages);
		stringBuffer.append (")");
		
		return stringBuffer.toString();
		}
	}
