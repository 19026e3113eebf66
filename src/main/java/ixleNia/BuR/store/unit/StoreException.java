/*
 * Checked base exception of the store, built from either a cause or a message.
 */
package ixleNia.BuR.store.unit;

public class StoreException extends Exception
	{
	public StoreException (Throwable r_cause) { super (r_cause); }
	public StoreException (String s_message) { super (s_message); }
	}
