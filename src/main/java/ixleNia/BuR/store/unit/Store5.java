/*
 * Declares the session store operations: list the headers of sessions at a location, read or
 * delete a session by id, and write a session, returning an int.
 */
package ixleNia.BuR.store.unit;

import org.roblet.Unit;

public interface Store5 extends Unit
	{
	SessionHead2[] list (String s_location) throws MediaException, UnknownLocationException;
	SessionData3 read (int i_id) throws MediaException, UnknownSessionException;
	void delete (int i_id) throws MediaException, UnknownSessionException;
	int write (String s_location, int i_id, SessionData3 r_sessionData3) throws MediaException, UnknownSessionException, UnknownLocationException;
	}
