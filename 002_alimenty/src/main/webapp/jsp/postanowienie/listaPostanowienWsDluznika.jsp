<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Postanowienia w sprawie dłużnika</title></head>
<body>
<h1>Postanowienia: ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</h1>
<stripes:messages/>
<stripes:errors/>
<table>
    <tr><th>Numer</th><th>Data</th><th>Rodzaj</th><th>Decyzja</th><th></th></tr>
    <c:forEach items="${listaPostanowien}" var="p">
        <tr><td>${p.nr}</td><td><fmt:formatDate value="${p.data}" pattern="yyyy-MM-dd"/></td><td>${mapaRodzajowPostanowien[p.rodzaj]}</td><td>${p.decyzja.urzedNr}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.PostanowienieWsDluznikaAction" event="edycja">
                    <stripes:param name="postanowienie.id" value="${p.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Edytuj</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.PostanowienieWsDluznikaAction" event="usun">
                    <stripes:param name="postanowienie.id" value="${p.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Usuń</stripes:link></td></tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.PostanowienieWsDluznikaAction" event="dodaj">
    <stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Dodaj postanowienie</stripes:link>
</body>
</html>
