/*
 * Builds one CD, one order with two lines of that CD, and a key counter as plain rows. Each row is
 * then wrapped in a FetchedStateManager, and the program prints what the managed copies show as
 * they are read, written, cleared and indexed out of range. A copy starts with only its key
 * fields, one index per public Oid field, copied from the plain row. The first non-key read pulls
 * in the rest, and a later write loads for update and marks the copy dirty and transactional. All
 * the state managers share one empty persistence manager, which they only hand back.
 */
import AlvaRex.Cd;
import AlvaRex.Order;
import AlvaRex.Orderitem;
import AlvaRex.Sequence;

import com.sun.forte4j.persistence.JDOFatalException;
import com.sun.forte4j.persistence.PersistenceManager;
import com.sun.forte4j.persistence.internal.FetchedStateManager;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;

/**
 * Plays the persistence runtime's part: builds the stored rows of a CD shop as plain objects, then
 * works on managed copies of them made through the stand-in state manager in stubs/.
 */
public class RuntimeExample {
    public static void main (String[] args) throws Exception {
        // An anonymous implementation is enough, since the interface has no methods and the copies
        // only report it back.
        PersistenceManager pm = new PersistenceManager () {
        };
        // The stored rows: one CD, one order with two lines of it, and the next free order key.
        Cd cd = new Cd();
        cd.setId (7);
        cd.setCdtitle ("Kind of Blue");
        cd.setArtist ("Miles Davis");
        cd.setCountry ("US");
        cd.setPrice (new BigDecimal ("9.99"));
        cd.setOrderitemCollectionForProductid (new HashSet());
        Order order = new Order();
        order.setId (3);
        order.setOrderdate (new Date (0));
        order.setOrderitemCollectionForOrderid (new HashSet());
        // Each line is added to both sides, so either collection, read later from a managed copy,
        // reaches the same items.
        for (int line = 1; line <= 2; line++) {
            Orderitem item = new Orderitem();
            // A line's key is the order's key plus the line number, here 3/1 and 3/2.
            item.setOrderid (order.getId());
            item.setLineitemid (line);
            item.setCdOfProductid (cd);
            item.setOrderOfOrderid (order);
            cd.getOrderitemCollectionForProductid().add (item);
            order.getOrderitemCollectionForOrderid().add (item);
        }
        // This row holds the next free key for the ORDER table and is keyed by the table name.
        Sequence sequence = new Sequence();
        sequence.setTablename ("ORDER");
        sequence.setNextpk (4);

        // The Oid must carry the row's own key: the state manager's constructor prefetches one
        // index per public Oid field, here index 0, the id.
        Cd.Oid cdOid = new Cd.Oid();
        cdOid.id=cd.getId();
        Cd managedCd = (Cd)new FetchedStateManager (pm, cdOid, cd).getCopy();
        // At this point the flags read 1 and index 2 (artist) reads null, because only the key has
        // been copied so far.
        System.out.println ("CD " + managedCd.getId() + " before loading: flags " + managedCd.jdoGetFlags()
            + ", artist by index " + managedCd.jdoGetField (2));
        // The first non-key getter loads every field for read, so the flags turn to -1 and the
        // later getters read without loading again.
        System.out.println ("CD " + managedCd.getId() + ": " + managedCd.getCdtitle() + " by " + managedCd.getArtist()
            + " (" + managedCd.getCountry() + "), " + managedCd.getPrice() + "; flags now " + managedCd.jdoGetFlags());
        System.out.println ("CD " + managedCd.getId() + " is sold on "
            + managedCd.getOrderitemCollectionForProductid().size() + " order lines");

        Order.Oid orderOid = new Order.Oid();
        orderOid.id=order.getId();
        Order managedOrder = (Order)new FetchedStateManager (pm, orderOid, order).getCopy();
        System.out.println ("Order " + managedOrder.getId() + " placed " + managedOrder.getOrderdate().toInstant());
        // The order's set is the stored set itself, so its members are plain Orderitems, and each
        // gets its own state manager keyed by order id and line id.
        for (Object o : managedOrder.getOrderitemCollectionForOrderid()) {
            Orderitem item = (Orderitem)o;
            Orderitem.Oid itemOid = new Orderitem.Oid();
            itemOid.orderid=item.getOrderid();
            itemOid.lineitemid=item.getLineitemid();
            Orderitem managedItem = (Orderitem)new FetchedStateManager (pm, itemOid, item).getCopy();
            // References are copied as references, so these are the plain CD and order built
            // above, not the managed copies.
            System.out.println ("  line " + managedItem.getOrderid() + "/" + managedItem.getLineitemid() + ": CD "
                + managedItem.getCdOfProductid().getCdtitle() + " of order " + managedItem.getOrderOfOrderid().getId());
        }

        Sequence.Oid sequenceOid = new Sequence.Oid();
        sequenceOid.tablename=sequence.getTablename();
        Sequence managedSequence = (Sequence)new FetchedStateManager (pm, sequenceOid, sequence).getCopy();
        System.out.println ("Next free key of " + managedSequence.getTablename() + ": "
            + managedSequence.getNextpk());

        // A write on a copy whose flags are -1 loads for update first, which makes its state
        // manager report dirty and transactional.
        managedCd.setPrice (new BigDecimal ("7.99"));
        System.out.println ("CD " + managedCd.getId() + " price changed to " + managedCd.getPrice() + ": dirty "
            + managedCd.jdoIsDirty() + ", transactional " + managedCd.jdoIsTransactional());
        // The flags are already -1 from the read above, so this write loads for update and marks
        // the sequence dirty; the key moves from 4 to 5.
        managedSequence.setNextpk (managedSequence.getNextpk() + 1);
        System.out.println ("Next free key of " + managedSequence.getTablename() + " now "
            + managedSequence.getNextpk() + ": dirty " + managedSequence.jdoIsDirty());
        // Index 4 of the copy now holds the new price, 7.99.
        System.out.println ("CD field 4 (price) by index: " + managedCd.jdoGetField (4));

        Cd.Oid sameOid = new Cd.Oid();
        sameOid.id=7;
        // Oids compare and hash by key, so a fresh Oid with id 7 matches the copy's own.
        System.out.println ("CD object id " + managedCd.jdoGetObjectId() + " equals a new Oid with id 7: "
            + sameOid.equals (managedCd.jdoGetObjectId()) + ", same hash: "
            + (sameOid.hashCode() == managedCd.jdoGetObjectId().hashCode()));

        // jdoClear keeps index 0, the key, and nulls indexes 1 to 5, as the record tests check.
        managedCd.jdoClear();
        System.out.println ("CD cleared: id " + managedCd.getId() + ", title " + managedCd.jdoGetField (1)
            + ", order lines " + managedCd.jdoGetField (5));

        try {
            // Cd's index table runs from 0 to 5, so index 6 throws JDOFatalException, the same
            // signal fetchAll uses to stop its loop.
            managedCd.jdoGetField (6);
        }
        catch (JDOFatalException e) {
            System.out.println ("CD field 6 is past its index table: " + e);
        }
    }
}
