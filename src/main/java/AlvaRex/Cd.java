/*
 * Holds one cd row's id, title, artist, country, price and set of order items, and sends every
 * access through an attached StateManager when one is present. A Cd built with the no-argument
 * constructor has no state manager and zero flags, so its accessors read and write the fields
 * directly. Managed instances come from jdoNewInstance, which sets flags to 1 so that the first
 * read or write asks the manager to load state. The manager reaches fields by index through
 * jdoGetField and jdoSetField, with 0 for id up to 5 for the order item set, and calls jdoClear to
 * drop non-key state while id is kept.
 */
package AlvaRex;

import com.sun.forte4j.persistence.JDOFatalException;
import com.sun.forte4j.persistence.PersistenceManager;
import com.sun.forte4j.persistence.internal.PersistenceCapable;
import com.sun.forte4j.persistence.internal.SCO;
import com.sun.forte4j.persistence.internal.StateManager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;

/**
 * Stores information about one cd that is for sale.
 */
public class Cd implements PersistenceCapable {
    /**
     * Primary key and the only value held by Oid; getId returns it without asking the state
     * manager to load anything.
     */
    private int id;
    private String cdtitle;
    private String artist;
    private String country;
    private BigDecimal price;
    private HashSet orderitemCollectionForProductid;
    public Cd () {
    }
    public int getId () {
        return this.id;
    }
    public void setId (int id) {
        // Detached objects store the key directly; attached ones hand the new value to the manager
        // as int field 0 instead of assigning the field here.
        if (this.jdoStateManager == null) {
            this.id=id;
        }
        else {
            this.jdoStateManager.setIntField (0, id);
        }
    }
    public String getCdtitle () {
        // A positive flag means state may still need loading, so the manager loads it before the
        // field is returned; zero or negative flags skip the call, and a positive flag assumes
        // jdoStateManager is set.
        if (this.jdoFlags > 0) {
            this.jdoStateManager.loadForRead();
        }
        return this.cdtitle;
    }
    public void setCdtitle (String cdtitle) {
        // Unlike the getters, any non-zero flag, negative ones included, asks the manager to load
        // for update before the new title is stored in the field.
        if (this.jdoFlags != 0) {
            this.jdoStateManager.loadForUpdate();
        }
        this.cdtitle=cdtitle;
    }
    public String getArtist () {
        if (this.jdoFlags > 0) {
            this.jdoStateManager.loadForRead();
        }
        return this.artist;
    }
    public void setArtist (String artist) {
        if (this.jdoFlags != 0) {
            this.jdoStateManager.loadForUpdate();
        }
        this.artist=artist;
    }
    public String getCountry () {
        if (this.jdoFlags > 0) {
            this.jdoStateManager.loadForRead();
        }
        return this.country;
    }
    public void setCountry (String country) {
        if (this.jdoFlags != 0) {
            this.jdoStateManager.loadForUpdate();
        }
        this.country=country;
    }
    public BigDecimal getPrice () {
        if (this.jdoFlags > 0) {
            this.jdoStateManager.loadForRead();
        }
        return this.price;
    }
    public void setPrice (BigDecimal price) {
        if (this.jdoFlags != 0) {
            this.jdoStateManager.loadForUpdate();
        }
        this.price=price;
    }
    public HashSet getOrderitemCollectionForProductid () {
        // The manager gets to prepare field 5 before the set reference is handed out; with no
        // manager the raw field, possibly null, is returned.
        if (this.jdoStateManager != null) {
            this.jdoStateManager.prepareGetField (5);
        }
        return this.orderitemCollectionForProductid;
    }
    public void setOrderitemCollectionForProductid (HashSet orderitemCollectionForProductid) {
        if (this.jdoStateManager == null) {
            this.orderitemCollectionForProductid=orderitemCollectionForProductid;
        }
        else {
            // Attached objects pass the replacement set to the manager as field 5 rather than
            // assigning it.
            this.jdoStateManager.setObjectField (5, orderitemCollectionForProductid);
        }
    }
    /**
     * The manager and the flag byte are the shared state that every accessor above consults; both
     * are transient, so Java serialization would not write them.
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
    public Cd (StateManager stateMgr) {
        // Flag 1 makes the first getter or setter call load through stateMgr.
        this.jdoFlags=1;
        this.jdoStateManager=stateMgr;
    }
    public Object jdoNewInstance (StateManager stateMgr) {
        // Builds a fresh managed Cd bound to the given manager, so the manager can create
        // instances from an existing one.
        return new Cd (stateMgr);
    }
    public Object jdoGetField (int fieldIndex) {
        switch (fieldIndex) {
            case 0:
                // The int key is boxed so that every field fits the Object return type; an index
                // outside 0 to 5 throws JDOFatalException.
                return new java.lang.Integer (this.id);
            case 1:
                return this.cdtitle;
            case 2:
                return this.artist;
            case 3:
                return this.country;
            case 4:
                return this.price;
            case 5:
                return this.orderitemCollectionForProductid;
            default:
                throw new JDOFatalException();
        }
    }
    public void jdoSetField (int fieldIndex, Object value) {
        switch (fieldIndex) {
            case 0:
                // Each value must match its field's type, or the cast throws ClassCastException; a
                // null value for field 0 throws NullPointerException on unboxing.
                this.id = ((java.lang.Integer)value).intValue();
                break;
            case 1:
                this.cdtitle = (java.lang.String)value;
                break;
            case 2:
                this.artist = (java.lang.String)value;
                break;
            case 3:
                this.country = (java.lang.String)value;
                break;
            case 4:
                this.price = (java.math.BigDecimal)value;
                break;
            case 5:
                this.orderitemCollectionForProductid = (java.util.HashSet)value;
                break;
            default:
                throw new JDOFatalException();
        }
    }
    public void jdoClear () {
        this.cdtitle=null;
        this.artist=null;
        this.country=null;
        this.price=null;
        // A set owned by the manager is first told to drop its owner, then the reference is
        // cleared; id is left alone so the object keeps its identity.
        if (this.orderitemCollectionForProductid instanceof SCO) {
            SCO sco = (SCO)this.orderitemCollectionForProductid;
            sco.unsetOwner();
        }
        this.orderitemCollectionForProductid=null;
    }
    public Object clone () throws CloneNotSupportedException {
        // Object.clone copies every field, so the copy shares this instance's state manager, flags
        // and order item set.
        return super.clone();
    }
    /**
     * Key class for Cd: two Oids are equal only when they have the same runtime class and the same
     * id, and the hash is the id itself, so id 42 hashes to 42.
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
