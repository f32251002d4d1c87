/*
 * Checks equals and hashCode of the four nested Oid types, using small factories that fill in the
 * public key fields. Equal keys must give equal Oids with equal hashes. A different key, a
 * different Oid class with the same number, or null must not be equal.
 */
package AlvaRex;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Each class's Oid equals only an Oid of the same class with the same key, and hashes by it.
 */
public class OidTest {
    private static Cd.Oid cd (int id) {
        Cd.Oid oid = new Cd.Oid();
        oid.id=id;
        return oid;
    }
    private static Order.Oid order (int id) {
        Order.Oid oid = new Order.Oid();
        oid.id=id;
        return oid;
    }
    private static Orderitem.Oid item (int orderid, int lineitemid) {
        Orderitem.Oid oid = new Orderitem.Oid();
        oid.orderid=orderid;
        oid.lineitemid=lineitemid;
        return oid;
    }
    private static Sequence.Oid sequence (String tablename) {
        Sequence.Oid oid = new Sequence.Oid();
        oid.tablename=tablename;
        return oid;
    }
    @Test
    public void singleIntKeys () {
        assertEquals (cd (7), cd (7));
        assertEquals (cd (7).hashCode(), cd (7).hashCode());
        assertNotEquals (cd (7), cd (8));
        // Cd and Order both key on an int id, so id 7 in each must still differ by class.
        assertNotEquals (cd (7), order (7));
        assertNotEquals (cd (7), null);
        assertEquals (order (3), order (3));
        assertEquals (order (3).hashCode(), order (3).hashCode());
        assertNotEquals (order (3), order (4));
        assertNotEquals (order (7), cd (7));
    }
    @Test
    public void orderitemNeedsBothParts () {
        assertEquals (item (3, 2), item (3, 2));
        assertEquals (item (3, 2).hashCode(), item (3, 2).hashCode());
        assertNotEquals (item (3, 2), item (3, 1));
        assertNotEquals (item (3, 2), item (4, 2));
        // Swapped parts must differ, so the two key parts are compared by position and not as an
        // unordered pair.
        assertNotEquals (item (1, 2), item (2, 1));
    }
    @Test
    public void sequenceByTableName () {
        // A separate String instance with the same text must match, so the table name is compared
        // by content, not identity.
        assertEquals (sequence ("CD"), sequence (new String ("CD")));
        assertEquals (sequence ("CD").hashCode(), sequence (new String ("CD")).hashCode());
        assertNotEquals (sequence ("CD"), sequence ("ORDER"));
        // A null table name is allowed on either side: it differs from any real name and equals
        // another null, with matching hashes.
        assertNotEquals (sequence (null), sequence ("CD"));
        assertNotEquals (sequence ("CD"), sequence (null));
        assertEquals (sequence (null), sequence (null));
        assertEquals (sequence (null).hashCode(), sequence (null).hashCode());
    }
}
