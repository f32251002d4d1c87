// Stand-in for the transparent persistence runtime's type, which can't be had here.
package com.sun.forte4j.persistence;

/**
 * Thrown for a field index outside a class's index table.
 */
public class JDOFatalException extends RuntimeException {
}
