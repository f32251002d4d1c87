// Stand-in for the transparent persistence runtime's type, which can't be had here.
package com.sun.forte4j.persistence;

/**
 * The runtime's persistence manager; the persistent classes only hand it on.
 */
public interface PersistenceManager {
}
