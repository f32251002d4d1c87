/*
 * Exercises the four record classes with no state manager attached. Each index table is filled
 * through jdoSetField and read back through both jdoGetField and the typed getters, which pins
 * down which field sits at which index. The tests also check that jdoClear keeps the key fields,
 * nulls the rest and calls unsetOwner on values that implement SCO. Finally, they check that clone
 * copies references and the flag byte instead of the objects those references point to.
 */
package AlvaRex;

import static org.junit.Assert.*;

import com.sun.forte4j.persistence.JDOFatalException;
import com.sun.forte4j.persistence.internal.PersistenceCapable;
import com.sun.forte4j.persistence.internal.SCO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import org.junit.Test;

/**
 * The four records without a state manager: index tables, jdoClear and clone.
 */
public class RecordTest {
    /** A set that belongs to an owner, as the runtime hands in. */
    static class OwnedSet extends HashSet implements SCO {
        /**
         * Counts unsetOwner calls, so a test can check that jdoClear detached the value exactly
         * once.
         */
        int unset;
        public void unsetOwner () {
            this.unset++;
        }
    }
    static class OwnedDate extends Date implements SCO {
        int unset;
        public void unsetOwner () {
            this.unset++;
        }
    }
    /**
     * Sets each value at its index, checks that jdoGetField gives it back and that the index past
     * the table throws from both.
     */
    private static void fill (PersistenceCapable pc, Object[] values) {
        // Every index is written before any is read back, so a setter that wrote to the wrong
        // index would show up as a mismatch.
        for (int i = 0; i < values.length; i++) {
            pc.jdoSetField (i, values[i]);
        }
        for (int i = 0; i < values.length; i++) {
            assertEquals (values[i], pc.jdoGetField (i));
        }
        try {
            // values.length is one past the last index, so both calls must throw
            // JDOFatalException; fail() runs only if a call returns.
            pc.jdoGetField (values.length);
            fail();
        }
        catch (JDOFatalException e) {
        }
        try {
            pc.jdoSetField (values.length, null);
            fail();
        }
        catch (JDOFatalException e) {
        }
    }
    @Test
    public void cdIndexTable () {
        Cd cd = new Cd();
        HashSet items = new HashSet();
        // Index order: 0 id, 1 title, 2 artist, 3 country, 4 price, 5 the order-item set; the 7
        // goes in boxed and comes back as the int id.
        fill (cd, new Object[] {7, "Kind of Blue", "Miles Davis", "US", new BigDecimal ("9.99"), items});
        assertEquals (7, cd.getId());
        assertEquals ("Kind of Blue", cd.getCdtitle());
        assertEquals ("Miles Davis", cd.getArtist());
        assertEquals ("US", cd.getCountry());
        assertEquals (new BigDecimal ("9.99"), cd.getPrice());
        assertSame (items, cd.getOrderitemCollectionForProductid());
    }
    @Test
    public void orderIndexTable () {
        Order order = new Order();
        Date date = new Date (0);
        HashSet items = new HashSet();
        // Index order: 0 id, 1 order date, 2 the order-item set.
        fill (order, new Object[] {3, date, items});
        assertEquals (3, order.getId());
        assertSame (date, order.getOrderdate());
        assertSame (items, order.getOrderitemCollectionForOrderid());
    }
    @Test
    public void orderitemIndexTable () {
        Orderitem item = new Orderitem();
        Cd cd = new Cd();
        Order order = new Order();
        // Index order: 0 order id, 1 line id, 2 CD reference, 3 order reference; the first two
        // form the key.
        fill (item, new Object[] {3, 2, cd, order});
        assertEquals (3, item.getOrderid());
        assertEquals (2, item.getLineitemid());
        assertSame (cd, item.getCdOfProductid());
        assertSame (order, item.getOrderOfOrderid());
    }
    @Test
    public void sequenceIndexTable () {
        Sequence sequence = new Sequence();
        // Index order: 0 table name, which is the key, then 1 the next key value, read back as an
        // Integer.
        fill (sequence, new Object[] {"CD", 100});
        assertEquals ("CD", sequence.getTablename());
        assertEquals (Integer.valueOf (100), sequence.getNextpk());
    }
    @Test
    public void clearKeepsKeysAndDetachesOwnedValues () {
        Cd cd = new Cd();
        OwnedSet cdItems = new OwnedSet();
        cd.setId (7);
        cd.setCdtitle ("Kind of Blue");
        cd.setArtist ("Miles Davis");
        cd.setCountry ("US");
        cd.setPrice (BigDecimal.ONE);
        cd.setOrderitemCollectionForProductid (cdItems);
        // Only index 0, the id, survives; indexes 1 to 5 read null and the owned set's unsetOwner
        // runs once, while the plain BigDecimal price is just dropped.
        cd.jdoClear();
        assertEquals (7, cd.getId());
        for (int i = 1; i <= 5; i++) {
            assertNull (cd.jdoGetField (i));
        }
        assertEquals (1, cdItems.unset);

        Order order = new Order();
        OwnedDate date = new OwnedDate();
        OwnedSet orderItems = new OwnedSet();
        order.setId (3);
        order.setOrderdate (date);
        order.setOrderitemCollectionForOrderid (orderItems);
        // The date and the set both implement SCO, so each is nulled and also detached once.
        order.jdoClear();
        assertEquals (3, order.getId());
        assertNull (order.getOrderdate());
        assertNull (order.getOrderitemCollectionForOrderid());
        assertEquals (1, date.unset);
        assertEquals (1, orderItems.unset);

        Orderitem item = new Orderitem();
        item.setOrderid (3);
        item.setLineitemid (2);
        item.setCdOfProductid (cd);
        item.setOrderOfOrderid (order);
        // Both key parts survive and both references are nulled.
        item.jdoClear();
        assertEquals (3, item.getOrderid());
        assertEquals (2, item.getLineitemid());
        assertNull (item.getCdOfProductid());
        assertNull (item.getOrderOfOrderid());

        Sequence sequence = new Sequence();
        sequence.setTablename ("CD");
        sequence.setNextpk (100);
        // The table name is the key and stays; the next key value is nulled.
        sequence.jdoClear();
        assertEquals ("CD", sequence.getTablename());
        assertNull (sequence.getNextpk());
    }
    @Test
    public void cloneIsShallow () throws CloneNotSupportedException {
        Cd cd = new Cd();
        cd.setOrderitemCollectionForProductid (new HashSet());
        // The flag is set to -1 before cloning so that the copy can be seen to carry the flag byte
        // over.
        cd.jdoSetFlags ((byte)-1);
        Cd cdCopy = (Cd)cd.clone();
        assertNotSame (cd, cdCopy);
        // Index 5 holds the set; getting the same instance from both shows that the clone shares
        // the set rather than copying it.
        assertSame (cd.jdoGetField (5), cdCopy.jdoGetField (5));
        assertEquals (-1, cdCopy.jdoGetFlags());

        Order order = new Order();
        order.setOrderitemCollectionForOrderid (new HashSet());
        Order orderCopy = (Order)order.clone();
        assertNotSame (order, orderCopy);
        assertSame (order.getOrderitemCollectionForOrderid(), orderCopy.getOrderitemCollectionForOrderid());

        Orderitem item = new Orderitem();
        item.setCdOfProductid (cd);
        item.setOrderOfOrderid (order);
        Orderitem itemCopy = (Orderitem)item.clone();
        assertNotSame (item, itemCopy);
        // The copy points at the same CD and order, not at clones of them.
        assertSame (cd, itemCopy.getCdOfProductid());
        assertSame (order, itemCopy.getOrderOfOrderid());

        Sequence sequence = new Sequence();
        sequence.jdoSetFlags ((byte)-1);
        Sequence sequenceCopy = (Sequence)sequence.clone();
        assertNotSame (sequence, sequenceCopy);
        assertEquals (-1, sequenceCopy.jdoGetFlags());
    }
}
