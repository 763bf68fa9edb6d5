// Stand-in for the database library's base class (not served): nothing is called on it.
package org.litepal.crud;

/**
 * This class has no members, unlike the library's class, which supplies save, update and delete.
 */
public class LitePalSupport {
}
