/*
 * Maps a table name to the next primary key value stored for it. The table name is the key: it is
 * read directly and, when a StateManager is attached, written through it as field 0. nextpk, field
 * 1, uses the same flag-driven loading as Cd and Order. jdoGetField and jdoSetField expose the two
 * fields by index, and jdoClear drops only nextpk.
 */
package AlvaRex;

import com.sun.forte4j.persistence.JDOFatalException;
import com.sun.forte4j.persistence.PersistenceManager;
import com.sun.forte4j.persistence.internal.PersistenceCapable;
import com.sun.forte4j.persistence.internal.StateManager;

import java.io.Serializable;

/**
 * Table to contain the next free primary key, keyed by table name.
 */
public class Sequence implements PersistenceCapable {
    private String tablename;
    /**
     * A boxed Integer, so it can be null, for example after jdoClear.
     */
    private Integer nextpk;
    public Sequence () {
    }
    public String getTablename () {
        return this.tablename;
    }
    public void setTablename (String tablename) {
        // Detached objects store the name directly; attached ones pass it to the manager as object
        // field 0, because this key is a String rather than an int.
        if (this.jdoStateManager == null) {
            this.tablename=tablename;
        }
        else {
            this.jdoStateManager.setObjectField (0, tablename);
        }
    }
    public Integer getNextpk () {
        // A positive flag loads state before nextpk is returned; zero or negative flags skip
        // loading.
        if (this.jdoFlags > 0) {
            this.jdoStateManager.loadForRead();
        }
        return this.nextpk;
    }
    public void setNextpk (Integer nextpk) {
        // Any non-zero flag loads for update first and needs a non-null manager; the new value is
        // then assigned to the field directly.
        if (this.jdoFlags != 0) {
            this.jdoStateManager.loadForUpdate();
        }
        this.nextpk=nextpk;
    }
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
    public Sequence (StateManager stateMgr) {
        // Flag 1 makes the first nextpk access load through stateMgr.
        this.jdoFlags=1;
        this.jdoStateManager=stateMgr;
    }
    public Object jdoNewInstance (StateManager stateMgr) {
        return new Sequence (stateMgr);
    }
    public Object jdoGetField (int fieldIndex) {
        switch (fieldIndex) {
            case 0:
                // Both fields are already objects, so no boxing is needed; any index other than 0
                // or 1 throws JDOFatalException.
                return this.tablename;
            case 1:
                return this.nextpk;
            default:
                throw new JDOFatalException();
        }
    }
    public void jdoSetField (int fieldIndex, Object value) {
        switch (fieldIndex) {
            case 0:
                this.tablename = (java.lang.String)value;
                break;
            case 1:
                // Field 0 needs a String and field 1 an Integer, or the cast throws
                // ClassCastException; null is accepted for both.
                this.nextpk = (java.lang.Integer)value;
                break;
            default:
                throw new JDOFatalException();
        }
    }
    public void jdoClear () {
        // tablename is kept because it is the key that identifies this row.
        this.nextpk=null;
    }
    public Object clone () throws CloneNotSupportedException {
        // Shallow copy that shares the manager, flags and both values.
        return super.clone();
    }
    public static class Oid implements Serializable {
        public String tablename;
        public boolean equals (Object o) {
            if ((o == null) || !(this.getClass().equals (o.getClass()))) {
                return false;
            }
            Oid k = (Oid)o;
            // Null-safe comparison: two null names match, the same reference matches, and
            // otherwise String.equals decides, so a null name never equals a non-null one.
            if (this.tablename != k.tablename && 
                (this.tablename == null || !this.tablename.equals (k.tablename))) {
                return false;
            }
            return true;
        }
        public int hashCode () {
            int total = 0;
            // A null name hashes to 0 and any other name to its String hash, so equal keys get
            // equal hashes.
            if (this.tablename != null) {
                total+=this.tablename.hashCode();
            }
            return total;
        }
    }
}
