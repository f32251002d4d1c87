/*
 * Holds one order row's id, order date and set of order items, with reads and writes handled by a
 * StateManager once one is attached. Instances from the public constructor have no manager and use
 * the fields directly. Managed instances come from jdoNewInstance with flags set to 1, so the
 * first access of the date loads state through the manager. The manager sees fields by index, 0
 * for id, 1 for the date and 2 for the item set, via jdoGetField and jdoSetField, and jdoClear
 * releases both reference fields while keeping id.
 */
package AlvaRex;

import com.sun.forte4j.persistence.JDOFatalException;
import com.sun.forte4j.persistence.PersistenceManager;
import com.sun.forte4j.persistence.internal.PersistenceCapable;
import com.sun.forte4j.persistence.internal.SCO;
import com.sun.forte4j.persistence.internal.StateManager;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;

/** Contains information about the orders that have been placed. */
public class Order implements PersistenceCapable {
    private int id;
    private Date orderdate;
    private HashSet orderitemCollectionForOrderid;
    public Order () {
    }
    public int getId () {
        return this.id;
    }
    /**
     * When attached, the new key goes to the manager as int field 0 instead of into the field.
     */
    public void setId (int id) {
        if (this.jdoStateManager == null) {
            this.id=id;
        }
        else {
            this.jdoStateManager.setIntField (0, id);
        }
    }
    public Date getOrderdate () {
        // Only a positive flag triggers loadForRead; zero or negative flags return the field as it
        // is.
        if (this.jdoFlags > 0) {
            this.jdoStateManager.loadForRead();
        }
        return this.orderdate;
    }
    public void setOrderdate (Date orderdate) {
        // Any non-zero flag loads for update first, and such flags assume jdoStateManager is set;
        // the date is then assigned to the field directly.
        if (this.jdoFlags != 0) {
            this.jdoStateManager.loadForUpdate();
        }
        this.orderdate=orderdate;
    }
    public HashSet getOrderitemCollectionForOrderid () {
        // The manager prepares field 2 before the set is handed out.
        if (this.jdoStateManager != null) {
            this.jdoStateManager.prepareGetField (2);
        }
        return this.orderitemCollectionForOrderid;
    }
    public void setOrderitemCollectionForOrderid (HashSet orderitemCollectionForOrderid) {
        if (this.jdoStateManager == null) {
            this.orderitemCollectionForOrderid=orderitemCollectionForOrderid;
        }
        else {
            // The manager receives the replacement set as field 2.
            this.jdoStateManager.setObjectField (2, orderitemCollectionForOrderid);
        }
    }
    /**
     * The manager and the load flag are the shared state that the date and set accessors consult.
     */
    public transient StateManager jdoStateManager;
    public transient byte jdoFlags;
    //******** StateManager methods ********
    public final StateManager jdoGetStateManager () {
        return this.jdoStateManager;
    }
    public final void jdoSetStateManager (StateManager stateMgr) {
        this.jdoStateManager=stateMgr;
    }
    public final byte jdoGetFlags () {
        return this.jdoFlags;
    }
    public final void jdoSetFlags (byte flags) {
        this.jdoFlags=flags;
    }
    public final void jdoMakeDirty (String fieldName) {
        if (this.jdoStateManager != null) {
            this.jdoStateManager.makeDirty (fieldName);
        }
    }
    public final boolean jdoIsDirty () {
        if (this.jdoStateManager == null) {
            return false;
        }
        else {
            return this.jdoStateManager.isDirty();
        }
    }
    public final boolean jdoIsTransactional () {
        if (this.jdoStateManager == null) {
            return false;
        }
        else {
            return this.jdoStateManager.isTransactional();
        }
    }
    public final boolean jdoIsPersistent () {
        if (this.jdoStateManager == null) {
            return false;
        }
        else {
            return this.jdoStateManager.isPersistent();
        }
    }
    public final boolean jdoIsNew () {
        if (this.jdoStateManager == null) {
            return false;
        }
        else {
            return this.jdoStateManager.isNew();
        }
    }
    public final boolean jdoIsDeleted () {
        if (this.jdoStateManager == null) {
            return false;
        }
        else {
            return this.jdoStateManager.isDeleted();
        }
    }
    public final PersistenceManager jdoGetPersistenceManager () {
        if (this.jdoStateManager == null) {
            return null;
        }
        else {
            return this.jdoStateManager.getPersistenceManager();
        }
    }
    public final Object jdoGetObjectId () {
        if (this.jdoStateManager == null) {
            return null;
        }
        else {
            return this.jdoStateManager.getObjectId();
        }
    }
    public Order (StateManager stateMgr) {
        // Setting flags to 1 before any access makes the first date read or write go through the
        // manager.
        this.jdoFlags=1;
        this.jdoStateManager=stateMgr;
    }
    public Object jdoNewInstance (StateManager stateMgr) {
        return new Order (stateMgr);
    }
    public Object jdoGetField (int fieldIndex) {
        switch (fieldIndex) {
            case 0:
                // id is boxed to Integer; any index other than 0 to 2 throws JDOFatalException.
                return new java.lang.Integer (this.id);
            case 1:
                return this.orderdate;
            case 2:
                return this.orderitemCollectionForOrderid;
            default:
                throw new JDOFatalException();
        }
    }
    public void jdoSetField (int fieldIndex, Object value) {
        switch (fieldIndex) {
            case 0:
                // Casts follow the field type, so a mismatched value throws ClassCastException and
                // a null id throws NullPointerException.
                this.id = ((java.lang.Integer)value).intValue();
                break;
            case 1:
                this.orderdate = (java.util.Date)value;
                break;
            case 2:
                this.orderitemCollectionForOrderid = (java.util.HashSet)value;
                break;
            default:
                throw new JDOFatalException();
        }
    }
    public void jdoClear () {
        // The date as well as the set may be a manager-owned SCO, so each is detached from its
        // owner before being nulled.
        if (this.orderdate instanceof SCO) {
            SCO sco = (SCO)this.orderdate;
            sco.unsetOwner();
        }
        this.orderdate=null;
        if (this.orderitemCollectionForOrderid instanceof SCO) {
            SCO sco = (SCO)this.orderitemCollectionForOrderid;
            sco.unsetOwner();
        }
        this.orderitemCollectionForOrderid=null;
    }
    public Object clone () throws CloneNotSupportedException {
        // Shallow copy: the clone shares the state manager, flags, date and item set.
        return super.clone();
    }
    /**
     * Identity of an Order: two Oids are equal only for the same runtime class and id, and
     * hashCode returns the id, so id 7 hashes to 7.
     */
    public static class Oid implements Serializable {
        public int id;
        public boolean equals (Object o) {
            if ((o == null) || !(this.getClass().equals (o.getClass()))) {
                return false;
            }
            Oid k = (Oid)o;
            if (this.id != k.id) {
                return false;
            }
            return true;
        }
        public int hashCode () {
            int total = 0;
            total+=this.id;
            return total;
        }
    }
}
