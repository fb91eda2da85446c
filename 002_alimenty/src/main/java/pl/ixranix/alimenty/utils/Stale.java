/*
 * Holds a shared constant: the path of the wait page JSP.
 */
package pl.ixranix.alimenty.utils;

public final class Stale {

    public static final String WAIT_PAGE = "/jsp/waitpage.jsp";

}
