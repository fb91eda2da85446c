<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Decyzje w sprawie dłużnika</title></head>
<body>
<h1>Decyzje w sprawie dłużnika: ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</h1>
<stripes:messages/>
<stripes:errors/>
<table>
    <tr><th>Numer</th><th>Data podjęcia</th><th>Rodzaj</th><th>Status</th><th>Kwota zwrotu</th><th></th></tr>
    <c:forEach items="${listaDecyzji}" var="d">
        <tr>
            <td>${d.urzedNr}</td>
            <td><fmt:formatDate value="${d.dataPodjecia}" pattern="yyyy-MM-dd"/></td>
            <td>${d.rodzajDecyzji.nazwa}</td>
            <td>${mapaStatusow[d.status.value]}</td>
            <td>${d.kwotaZwrotu}</td>
            <td>
                <c:choose>
                    <c:when test="${d.powodWydania != null}">
                        <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWygaszajacaDlugEdycjaAction">
                            <stripes:param name="decyzja.id" value="${d.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Edytuj</stripes:link>
                    </c:when>
                    <c:when test="${d.rodzajDecyzji == 'UCHYLAJACA' || d.rodzajDecyzji == 'UMARZAJACA' || d.rodzajDecyzji == 'ODMOWNA' || d.rodzajDecyzji == 'UZYTKOWNIKA'}">
                        <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaInnaAction">
                            <stripes:param name="decyzja.id" value="${d.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Edytuj</stripes:link>
                    </c:when>
                    <c:otherwise>
                        <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWsDluznikaAction" event="edycja">
                            <stripes:param name="decyzja.id" value="${d.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Edytuj</stripes:link>
                    </c:otherwise>
                </c:choose>
                <c:if test="${d.idSzablonu != null}">
                    <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wydruk.WydrukDecyzjiWsDluznikaAction" event="drukuj" target="_blank">
                        <stripes:param name="decyzja.id" value="${d.id}"/>Drukuj</stripes:link>
                </c:if>
                <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWsDluznikaAction" event="usun">
                    <stripes:param name="decyzja.id" value="${d.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Usuń</stripes:link>
            </td>
        </tr>
    </c:forEach>
</table>
<ul>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWsDluznikaAction" event="dodawanieKrok1">
        <stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Dodaj decyzję</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaInnaAction">
        <stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Inna decyzja</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWygaszajacaDlugAction">
        <stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Decyzja wygaszająca dług z powodu zgonu</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.DluznikAction" event="opcje">
        <stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Opcje dłużnika</stripes:link></li>
</ul>
</body>
</html>
