/*
 * Checks how the four record classes behave once jdoNewInstance gives them a FetchedStateManager.
 * The tests cover when reads and writes load stored values, which writes mark a copy dirty or
 * transactional, which fields are fetched one at a time, and what the state questions return with
 * and without a manager. Every test starts from the plain rows built in the constructor and takes
 * fresh copies through the managed helpers. The flag byte on a copy picks the path: the tests
 * expect 1 on a fresh copy, -1 after a read load, and no loading at 0.
 */
package AlvaRex;

import static org.junit.Assert.*;

import com.sun.forte4j.persistence.PersistenceManager;
import com.sun.forte4j.persistence.internal.FetchedStateManager;
import com.sun.forte4j.persistence.internal.PersistenceCapable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import org.junit.Test;

/**
 * Managed copies made through jdoNewInstance by the stand-in state manager, as the runtime makes
 * them.
 */
public class ManagedCopyTest {
    /**
     * The state manager only stores and returns this object, so an empty anonymous implementation
     * serves; stateQuestionsAskStateManager checks that it comes back as the same instance.
     */
    private final PersistenceManager pm = new PersistenceManager () {
    };
    private final Cd cd = new Cd();
    private final Order order = new Order();
    private final Orderitem item = new Orderitem();
    private final Sequence sequence = new Sequence();
    /**
     * Each row gets its key plus a few values, and the item points at this CD and order so that
     * reference reads can be checked by identity.
     */
    public ManagedCopyTest () {
        this.cd.setId (7);
        this.cd.setCdtitle ("Kind of Blue");
        this.cd.setArtist ("Miles Davis");
        this.cd.setPrice (new BigDecimal ("9.99"));
        this.cd.setOrderitemCollectionForProductid (new HashSet());
        this.order.setId (3);
        this.order.setOrderdate (new Date (0));
        this.order.setOrderitemCollectionForOrderid (new HashSet());
        this.item.setOrderid (3);
        this.item.setLineitemid (2);
        this.item.setCdOfProductid (this.cd);
        this.item.setOrderOfOrderid (this.order);
        this.sequence.setTablename ("CD");
        this.sequence.setNextpk (100);
    }
    /**
     * Each helper builds the Oid from the row's key fields. The constructor prefetches as many
     * leading indexes as the Oid has public fields: one for Cd, Order and Sequence, and two for
     * Orderitem.
     */
    private Cd managedCd () {
        Cd.Oid oid = new Cd.Oid();
        oid.id=this.cd.getId();
        return (Cd)new FetchedStateManager (this.pm, oid, this.cd).getCopy();
    }
    private Order managedOrder () {
        Order.Oid oid = new Order.Oid();
        oid.id=this.order.getId();
        return (Order)new FetchedStateManager (this.pm, oid, this.order).getCopy();
    }
    private Orderitem managedItem () {
        Orderitem.Oid oid = new Orderitem.Oid();
        oid.orderid=this.item.getOrderid();
        oid.lineitemid=this.item.getLineitemid();
        return (Orderitem)new FetchedStateManager (this.pm, oid, this.item).getCopy();
    }
    private Sequence managedSequence () {
        Sequence.Oid oid = new Sequence.Oid();
        oid.tablename=this.sequence.getTablename();
        return (Sequence)new FetchedStateManager (this.pm, oid, this.sequence).getCopy();
    }
    @Test
    public void firstReadLoadsAndLaterReadsDoNot () {
        // Flags of 1 with index 2 still null show that only the key was prefetched. The title
        // getter then loads all fields for read, which turns the flags to -1 without making the
        // copy dirty.
        Cd cd = this.managedCd();
        assertEquals (1, cd.jdoGetFlags());
        assertNull (cd.jdoGetField (2));
        assertEquals ("Kind of Blue", cd.getCdtitle());
        assertEquals ("Miles Davis", cd.jdoGetField (2));
        assertEquals (-1, cd.jdoGetFlags());
        assertFalse (cd.jdoIsDirty());

        // Order and Sequence follow the same rule: a single non-key read loads the whole copy for
        // read.
        Order order = this.managedOrder();
        assertEquals (new Date (0), order.getOrderdate());
        assertEquals (-1, order.jdoGetFlags());

        Sequence sequence = this.managedSequence();
        assertEquals (Integer.valueOf (100), sequence.getNextpk());
        assertEquals (-1, sequence.jdoGetFlags());
    }
    @Test
    public void negativeFlagLoadsOnlyForWrites () {
        Cd cd = this.managedCd();
        // With flags -1, a getter reads the copy as it stands, here still null. A setter loads for
        // update first, so the title arrives with the write and the copy turns dirty and
        // transactional.
        cd.jdoSetFlags ((byte)-1);
        assertNull (cd.getCdtitle());
        cd.setCountry ("FR");
        assertEquals ("Kind of Blue", cd.getCdtitle());
        assertEquals ("FR", cd.getCountry());
        assertTrue (cd.jdoIsDirty());
        assertTrue (cd.jdoIsTransactional());

        Order order = this.managedOrder();
        order.jdoSetFlags ((byte)-1);
        assertNull (order.getOrderdate());
        order.setOrderdate (new Date (1));
        assertEquals (new Date (1), order.getOrderdate());
        assertTrue (order.jdoIsTransactional());

        Sequence sequence = this.managedSequence();
        sequence.jdoSetFlags ((byte)-1);
        assertNull (sequence.getNextpk());
        sequence.setNextpk (101);
        assertEquals (Integer.valueOf (101), sequence.getNextpk());
        assertTrue (sequence.jdoIsTransactional());
    }
    @Test
    public void zeroFlagLoadsNeither () {
        Cd cd = this.managedCd();
        // With flags 0, neither path loads or reports to the state manager, so the title stays
        // null and the copy stays clean even after a write.
        cd.jdoSetFlags ((byte)0);
        cd.setCountry ("FR");
        assertNull (cd.getCdtitle());
        assertFalse (cd.jdoIsDirty());

        Order order = this.managedOrder();
        order.jdoSetFlags ((byte)0);
        assertNull (order.getOrderdate());
        order.setOrderdate (new Date (1));
        assertFalse (order.jdoIsTransactional());

        Sequence sequence = this.managedSequence();
        sequence.jdoSetFlags ((byte)0);
        assertNull (sequence.getNextpk());
        sequence.setNextpk (101);
        assertFalse (sequence.jdoIsTransactional());
    }
    @Test
    public void keySetAndReferenceWritesGoThroughStateManager () {
        HashSet items = new HashSet();
        Cd cd = this.managedCd();
        assertEquals (7, cd.getId());
        // A key write goes through the state manager's set path, which marks the copy dirty but
        // not transactional because no update load happens.
        cd.setId (8);
        assertEquals (8, cd.getId());
        assertTrue (cd.jdoIsDirty() && !cd.jdoIsTransactional());
        // A fresh copy is taken so that the dirty flag seen after the set write cannot be left
        // over from the key write.
        cd = this.managedCd();
        cd.setOrderitemCollectionForProductid (items);
        assertSame (items, cd.getOrderitemCollectionForProductid());
        assertTrue (cd.jdoIsDirty());

        Order order = this.managedOrder();
        order.setId (4);
        assertEquals (4, order.getId());
        assertTrue (order.jdoIsDirty());
        order = this.managedOrder();
        order.setOrderitemCollectionForOrderid (items);
        assertSame (items, order.getOrderitemCollectionForOrderid());
        assertTrue (order.jdoIsDirty());

        // Each of Orderitem's two key fields can be written on its own, and each write marks the
        // copy dirty.
        Orderitem item = this.managedItem();
        assertEquals (3, item.getOrderid());
        assertEquals (2, item.getLineitemid());
        item.setOrderid (4);
        assertEquals (4, item.getOrderid());
        assertTrue (item.jdoIsDirty());
        item = this.managedItem();
        item.setLineitemid (5);
        assertEquals (5, item.getLineitemid());
        assertTrue (item.jdoIsDirty());
        item = this.managedItem();
        // Here cd and order are the managed copies from above; assertSame shows the reference is
        // stored exactly as given.
        item.setCdOfProductid (cd);
        assertSame (cd, item.getCdOfProductid());
        assertTrue (item.jdoIsDirty());
        item = this.managedItem();
        item.setOrderOfOrderid (order);
        assertSame (order, item.getOrderOfOrderid());
        assertTrue (item.jdoIsDirty());

        Sequence sequence = this.managedSequence();
        assertEquals ("CD", sequence.getTablename());
        sequence.setTablename ("ORDER");
        assertEquals ("ORDER", sequence.getTablename());
        assertTrue (sequence.jdoIsDirty());
    }
    @Test
    public void setsAndReferencesFetchedAtOwnIndex () {
        // Reading a set or a reference fetches only its own index: the collection comes back as
        // the stored set itself, while price at index 4 stays unfetched and null.
        Cd cd = this.managedCd();
        assertSame (this.cd.getOrderitemCollectionForProductid(),
            cd.getOrderitemCollectionForProductid());
        assertNull (cd.jdoGetField (4));

        Order order = this.managedOrder();
        assertSame (this.order.getOrderitemCollectionForOrderid(),
            order.getOrderitemCollectionForOrderid());
        assertNull (order.jdoGetField (1));

        Orderitem item = this.managedItem();
        assertSame (this.cd, item.getCdOfProductid());
        // Index 3, the order reference, is still null after the CD reference was read, so each
        // reference is fetched on its own first read.
        assertNull (item.jdoGetField (3));
        assertSame (this.order, item.getOrderOfOrderid());
    }
    @Test
    public void stateQuestionsAskStateManager () {
        // Plain instances have no state manager, so every state question answers false or null and
        // jdoMakeDirty has no effect.
        PersistenceCapable[] plain = {new Cd(), new Order(), new Orderitem(), new Sequence()};
        PersistenceCapable[] managed =
            {this.managedCd(), this.managedOrder(), this.managedItem(), this.managedSequence()};
        for (PersistenceCapable pc : plain) {
            pc.jdoMakeDirty ("id");
            assertFalse (pc.jdoIsDirty() || pc.jdoIsTransactional() || pc.jdoIsPersistent() || pc.jdoIsNew()
                || pc.jdoIsDeleted());
            assertNull (pc.jdoGetPersistenceManager());
            assertNull (pc.jdoGetObjectId());
        }
        // A managed copy answers from its FetchedStateManager: persistent, and neither new,
        // deleted, dirty nor transactional until it is written.
        for (PersistenceCapable pc : managed) {
            assertTrue (pc.jdoIsPersistent());
            assertFalse (pc.jdoIsNew() || pc.jdoIsDeleted() || pc.jdoIsDirty() || pc.jdoIsTransactional());
            assertSame (this.pm, pc.jdoGetPersistenceManager());
            // Each Oid type is nested in its record class, so the Oid's enclosing class is the
            // copy's own class.
            assertSame (pc.getClass(), pc.jdoGetObjectId().getClass().getEnclosingClass());
            // jdoMakeDirty reaches the state manager's makeDirty, which sets dirty whatever field
            // name it is given.
            pc.jdoMakeDirty ("id");
            assertTrue (pc.jdoIsDirty());
        }
    }
}
