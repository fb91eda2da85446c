<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Szukanie wśród członków rodzin</title></head>
<body>
<h1>Szukanie wśród członków rodzin</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.WyszukiwanieOsobAction">
    <input type="hidden" name="osobaTyp" value="${osobaTyp}"/>
    Nazwisko <stripes:text name="filtr.nazwisko"/> Imię <stripes:text name="filtr.imie"/> PESEL <stripes:text name="filtr.pesel"/>
    <stripes:submit name="filtrCzlonkowRodziny" value="Szukaj"/>
</stripes:form>
<table border="1">
    <tr><th>Nazwisko</th><th>Imię</th><th>PESEL</th><th>Data urodzenia</th><th></th></tr>
    <c:forEach items="${listaCzlonkowRodziny}" var="c">
        <tr><td>${c.nazwisko}</td><td>${c.imie}</td><td>${c.pesel}</td><td><fmt:formatDate value="${c.dataUrodzenia}" pattern="yyyy-MM-dd"/></td>
            <td><c:choose>
                <c:when test="${osobaTyp == 'dluznik'}">
                    <stripes:link beanclass="pl.ixranix.alimenty.action.osoba.WyszukiwanieOsobAction" event="przeksztalcNaDluznika">
                        <stripes:param name="osoba.id" value="${c.id}"/><stripes:param name="osobaTyp" value="dluznik"/>Przekształć na dłużnika</stripes:link>
                </c:when>
                <c:otherwise>
                    <stripes:link beanclass="pl.ixranix.alimenty.action.osoba.WyszukiwanieOsobAction" event="przeksztalcNaWierzyciela">
                        <stripes:param name="osoba.id" value="${c.id}"/><stripes:param name="czlonek.id" value="${c.id}"/><stripes:param name="osobaTyp" value="wierzyciel"/>Przekształć na wierzyciela</stripes:link>
                    <stripes:link beanclass="pl.ixranix.alimenty.action.osoba.WyszukiwanieOsobAction" event="wierzycielNowaRodzina">
                        <stripes:param name="osoba.id" value="${c.id}"/><stripes:param name="osobaTyp" value="wierzyciel"/>Wierzyciel w nowej rodzinie</stripes:link>
                </c:otherwise>
            </c:choose></td></tr>
    </c:forEach>
</table>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.CzlonekAction" event="dodaj"><stripes:param name="osobaTyp" value="${osobaTyp}"/>Dodaj osobę</stripes:link></p>
</body>
</html>
