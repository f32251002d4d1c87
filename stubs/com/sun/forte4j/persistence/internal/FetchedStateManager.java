// Stand-in for the transparent persistence runtime's state manager, which can't be had here.
package com.sun.forte4j.persistence.internal;

import com.sun.forte4j.persistence.JDOFatalException;
import com.sun.forte4j.persistence.PersistenceManager;

import java.util.BitSet;

/**
 * Manages one managed copy of one stored object that was fetched: the stored values are read
 * from a plain instance by index, and each is copied into the copy once, when it is first needed.
 */
public class FetchedStateManager implements StateManager {
    private PersistenceManager persistenceManager;
    private Object objectId;
    private PersistenceCapable stored;
    private PersistenceCapable copy;
    private BitSet fetched = new BitSet();
    private boolean dirty;
    private boolean transactional;
    /**
     * The Oid's fields are the key fields, first in the index table, so the copy holds them from
     * the start.
     */
    public FetchedStateManager (PersistenceManager pm, Object oid, PersistenceCapable stored) {
        this.persistenceManager=pm;
        this.objectId=oid;
        this.stored=stored;
        this.copy=(PersistenceCapable)stored.jdoNewInstance (this);
        for (int i = 0; i < oid.getClass().getFields().length; i++) {
            this.prepareGetField (i);
        }
    }
    public PersistenceCapable getCopy () {
        return this.copy;
    }
    public void setIntField (int fieldIndex, int value) {
        this.setObjectField (fieldIndex, Integer.valueOf (value));
    }
    public void setObjectField (int fieldIndex, Object value) {
        this.copy.jdoSetField (fieldIndex, value);
        this.fetched.set (fieldIndex);
        this.dirty=true;
    }
    /**
     * Reads then stop loading, writes still load for update.
     */
    public void loadForRead () {
        this.fetchAll();
        this.copy.jdoSetFlags ((byte)-1);
    }
    public void loadForUpdate () {
        this.fetchAll();
        this.copy.jdoSetFlags ((byte)0);
        this.dirty=true;
        this.transactional=true;
    }
    public void prepareGetField (int fieldIndex) {
        if (!this.fetched.get (fieldIndex)) {
            this.copy.jdoSetField (fieldIndex, this.stored.jdoGetField (fieldIndex));
            this.fetched.set (fieldIndex);
        }
    }
    /**
     * Fetches by index until the class's index table ends with JDOFatalException.
     */
    private void fetchAll () {
        try {
            for (int i = 0; ; i++) {
                this.prepareGetField (i);
            }
        }
        catch (JDOFatalException e) {
        }
    }
    public void makeDirty (String fieldName) {
        this.dirty=true;
    }
    public boolean isDirty () {
        return this.dirty;
    }
    public boolean isTransactional () {
        return this.transactional;
    }
    public boolean isPersistent () {
        return true;
    }
    public boolean isNew () {
        return false;
    }
    public boolean isDeleted () {
        return false;
    }
    public PersistenceManager getPersistenceManager () {
        return this.persistenceManager;
    }
    public Object getObjectId () {
        return this.objectId;
    }
}
