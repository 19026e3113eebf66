/*
 * StoreException subtype whose only constructor takes a wrapped cause.
 */
package ixleNia.BuR.store.unit;

public class MediaException
    extends StoreException {

    public MediaException(Throwable t)
    {
        super(t);
    }
}
