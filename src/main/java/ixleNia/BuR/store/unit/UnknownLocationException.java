/*
 * StoreException carrying only a reason text; Store5 declares it for list and write.
 */
package ixleNia.BuR.store.unit;

public class UnknownLocationException extends StoreException 
	{
	public UnknownLocationException (String s_reason)
		{
		super (s_reason);
		}
	}
