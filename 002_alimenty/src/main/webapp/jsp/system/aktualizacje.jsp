<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - historia aktualizacji</title></head>
<body>
<h1>Historia aktualizacji</h1>
<stripes:messages/>
<table border="1">
    <tr><th>Data</th><th>Wersja bazy</th><th>Wersja słowników</th><th>Wersja zmiennych wydruku</th><th>Opis</th><th></th></tr>
    <c:forEach items="${aktualizacje}" var="a">
        <tr>
            <td><c:out value="${a.dataPrzeprowadzeniaString}"/></td>
            <td><c:out value="${a.wersjaBazyString}"/></td>
            <td><c:out value="${a.wersjaSlownikowString}"/></td>
            <td><c:out value="${a.wersjaZmiennychString}"/></td>
            <td><c:out value="${a.opis}"/></td>
            <td><c:if test="${a.doUsuniecia}">
                <stripes:link beanclass="pl.ixranix.alimenty.action.system.AktualizacjeAction" event="usun">
                    <stripes:param name="aktualizacja.dataPrzeprowadzenia" value="${a.dataPrzeprowadzeniaString}"/>
                    <stripes:param name="aktualizacja.wersjaBazy" value="${a.wersjaBazyString}"/>
                    <stripes:param name="aktualizacja.wersjaSlownikow" value="${a.wersjaSlownikowString}"/>
                    <stripes:param name="aktualizacja.wersjaZmiennych" value="${a.wersjaZmiennychString}"/>
                    Usuń</stripes:link>
            </c:if></td>
        </tr>
    </c:forEach>
</table>
</body>
</html>
