// Stand-in for the transparent persistence runtime's type, which can't be had here.
package com.sun.forte4j.persistence.internal;

import com.sun.forte4j.persistence.PersistenceManager;

/**
 * Manages one managed copy for the runtime: loads its stored values and notices its writes.
 */
public interface StateManager {
    void setIntField (int fieldIndex, int value);
    void setObjectField (int fieldIndex, Object value);
    void loadForRead ();
    void loadForUpdate ();
    void prepareGetField (int fieldIndex);
    void makeDirty (String fieldName);
    boolean isDirty ();
    boolean isTransactional ();
    boolean isPersistent ();
    boolean isNew ();
    boolean isDeleted ();
    PersistenceManager getPersistenceManager ();
    Object getObjectId ();
}
