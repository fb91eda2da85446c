/*
 * Sort direction; its constant names appear as text in PoleSortowania.toString.
 */
package pl.ixranix.alimenty.generic;

public enum PorzadekSortowania {

    ASC, DESC

}
