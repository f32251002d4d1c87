// Stand-in for the transparent persistence runtime's type, which can't be had here.
package com.sun.forte4j.persistence.internal;

/**
 * A value that belongs to an owner object, detached from it by jdoClear.
 */
public interface SCO {
    void unsetOwner ();
}
