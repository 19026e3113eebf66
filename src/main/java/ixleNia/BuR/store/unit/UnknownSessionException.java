/*
 * StoreException carrying only a reason text; Store5 declares it for read, delete and write.
 */
package ixleNia.BuR.store.unit;

public class UnknownSessionException extends StoreException 
	{
	public UnknownSessionException (String s_reason)
		{
		super (s_reason);
		}
	}
