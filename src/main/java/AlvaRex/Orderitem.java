/*
 * Links one line of an order to the Cd it sells and the Order it belongs to, keyed by the pair of
 * order id and line item id. Both key fields are read straight from the fields and are written
 * through the StateManager when one is attached. The two references are read after prepareGetField
 * and written through setObjectField. Field indexes are 0 for orderid, 1 for lineitemid, 2 for the
 * Cd and 3 for the Order, and jdoGetField, jdoSetField and jdoClear use the same numbering. Unlike
 * Cd and Order, no accessor here reads jdoFlags.
 */
package AlvaRex;

import com.sun.forte4j.persistence.JDOFatalException;
import com.sun.forte4j.persistence.PersistenceManager;
import com.sun.forte4j.persistence.internal.PersistenceCapable;
import com.sun.forte4j.persistence.internal.StateManager;

import java.io.Serializable;

/**
 * Contains information about these cds, within an order, it includes a
 * reference to the cds CD table and a reference to orders ORDER table.
 */
public class Orderitem implements PersistenceCapable {
    /**
     * First half of the composite key held by Oid; orderid and lineitemid together identify a
     * line.
     */
    private int orderid;
    private int lineitemid;
    private Cd cdOfProductid;
    private Order orderOfOrderid;
    public Orderitem () {
    }
    public int getOrderid () {
        return this.orderid;
    }
    public void setOrderid (int orderid) {
        if (this.jdoStateManager == null) {
            this.orderid=orderid;
        }
        else {
            // Attached instances send key changes to the manager as int field 0; lineitemid uses
            // field 1 in the same way.
            this.jdoStateManager.setIntField (0, orderid);
        }
    }
    public int getLineitemid () {
        return this.lineitemid;
    }
    public void setLineitemid (int lineitemid) {
        if (this.jdoStateManager == null) {
            this.lineitemid=lineitemid;
        }
        else {
            this.jdoStateManager.setIntField (1, lineitemid);
        }
    }
    public Cd getCdOfProductid () {
        // The manager prepares field 2 before the Cd reference is returned; with no manager the
        // raw field, possibly null, is returned.
        if (this.jdoStateManager != null) {
            this.jdoStateManager.prepareGetField (2);
        }
        return this.cdOfProductid;
    }
    public void setCdOfProductid (Cd cdOfProductid) {
        if (this.jdoStateManager == null) {
            this.cdOfProductid=cdOfProductid;
        }
        else {
            // Reference changes go to the manager as field 2, and the Order reference below uses
            // field 3.
            this.jdoStateManager.setObjectField (2, cdOfProductid);
        }
    }
    public Order getOrderOfOrderid () {
        if (this.jdoStateManager != null) {
            this.jdoStateManager.prepareGetField (3);
        }
        return this.orderOfOrderid;
    }
    public void setOrderOfOrderid (Order orderOfOrderid) {
        if (this.jdoStateManager == null) {
            this.orderOfOrderid=orderOfOrderid;
        }
        else {
            this.jdoStateManager.setObjectField (3, orderOfOrderid);
        }
    }
    /**
     * The manager is the shared state consulted by every key setter and reference accessor above.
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
    public Orderitem (StateManager stateMgr) {
        // Flag 1 is stored for the manager, although this class's accessors never test it.
        this.jdoFlags=1;
        this.jdoStateManager=stateMgr;
    }
    public Object jdoNewInstance (StateManager stateMgr) {
        return new Orderitem (stateMgr);
    }
    public Object jdoGetField (int fieldIndex) {
        switch (fieldIndex) {
            case 0:
                // Both int keys are boxed; any index other than 0 to 3 throws JDOFatalException.
                return new java.lang.Integer (this.orderid);
            case 1:
                return new java.lang.Integer (this.lineitemid);
            case 2:
                return this.cdOfProductid;
            case 3:
                return this.orderOfOrderid;
            default:
                throw new JDOFatalException();
        }
    }
    public void jdoSetField (int fieldIndex, Object value) {
        switch (fieldIndex) {
            case 0:
                // A null value for either key throws NullPointerException on unboxing; field 2
                // needs a Cd and field 3 an Order, or the cast fails.
                this.orderid = ((java.lang.Integer)value).intValue();
                break;
            case 1:
                this.lineitemid = ((java.lang.Integer)value).intValue();
                break;
            case 2:
                this.cdOfProductid = (AlvaRex.Cd)value;
                break;
            case 3:
                this.orderOfOrderid = (AlvaRex.Order)value;
                break;
            default:
                throw new JDOFatalException();
        }
    }
    public void jdoClear () {
        // Only the two references are cleared; both key fields stay, so the line keeps its
        // identity.
        this.cdOfProductid=null;
        this.orderOfOrderid=null;
    }
    public Object clone () throws CloneNotSupportedException {
        // Shallow Object.clone copy that shares the manager, flags and the referenced Cd and
        // Order.
        return super.clone();
    }
    /**
     * Composite key: two Oids are equal only when class, orderid and lineitemid all match.
     */
    public static class Oid implements Serializable {
        public int orderid;
        public int lineitemid;
        public boolean equals (Object o) {
            if ((o == null) || !(this.getClass().equals (o.getClass()))) {
                return false;
            }
            Oid k = (Oid)o;
            if (this.orderid != k.orderid) {
                return false;
            }
            if (this.lineitemid != k.lineitemid) {
                return false;
            }
            return true;
        }
        public int hashCode () {
            int total = 0;
            total+=this.orderid;
            total+=this.lineitemid;
            return total;
        }
    }
}
