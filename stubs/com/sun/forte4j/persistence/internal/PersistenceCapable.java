// Stand-in for the transparent persistence runtime's type, which can't be had here.
package com.sun.forte4j.persistence.internal;

import com.sun.forte4j.persistence.PersistenceManager;

/**
 * A class enhanced for the runtime; its instances are cloneable.
 */
public interface PersistenceCapable extends Cloneable {
    void jdoSetFlags (byte flags);
    void jdoMakeDirty (String fieldName);
    boolean jdoIsDirty ();
    boolean jdoIsTransactional ();
    boolean jdoIsPersistent ();
    boolean jdoIsNew ();
    boolean jdoIsDeleted ();
    PersistenceManager jdoGetPersistenceManager ();
    Object jdoGetObjectId ();
    Object jdoNewInstance (StateManager stateMgr);
    Object jdoGetField (int fieldIndex);
    void jdoSetField (int fieldIndex, Object value);
}
