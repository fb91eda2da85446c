<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Wnioski w sprawie dłużnika</title></head>
<body>
<h1>Wnioski w sprawie dłużnika</h1>
<stripes:messages/>
<stripes:errors/>
<table>
    <tr><th>Numer</th><th>Data</th><th>Rodzaj</th><th>Status</th><th>Adresat</th><th></th></tr>
    <c:forEach items="${actionBean.listaWnioskow}" var="w">
        <tr>
            <td>${w.nrWniosku}</td>
            <td><fmt:formatDate value="${w.dataWniosku}" pattern="yyyy-MM-dd"/></td>
            <td>${actionBean.mapaRodzajWniosku[w.rodzajWniosku]}</td>
            <td>${actionBean.mapaStatusow[w.status]}</td>
            <td>${w.daneAdresata}</td>
            <td>
                <stripes:link beanclass="pl.ixranix.alimenty.action.wniosek.WniosekWsDluznikaAction" event="edycja">
                    <stripes:param name="wniosek" value="${w.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Edytuj</stripes:link>
                <c:if test="${w.idSzablonu != null}">
                    <stripes:link beanclass="pl.ixranix.alimenty.action.wniosek.WniosekWsDluznikaWydrukAction" event="drukuj" target="_blank">
                        <stripes:param name="wniosek" value="${w.id}"/>Drukuj</stripes:link>
                </c:if>
                <c:if test="${w.zalacznik != null}">
                    <stripes:link beanclass="pl.ixranix.alimenty.action.wniosek.WniosekWsDluznikaAction" event="pobierzZalacznik">
                        <stripes:param name="wniosek.id" value="${w.id}"/>${w.zalacznik}</stripes:link>
                </c:if>
                <stripes:link beanclass="pl.ixranix.alimenty.action.wniosek.WniosekWsDluznikaAction" event="usun">
                    <stripes:param name="wniosek" value="${w.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Usuń</stripes:link>
            </td>
        </tr>
    </c:forEach>
</table>
<ul>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.wniosek.WniosekWsDluznikaAction" event="dodaj">
        <stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Dodaj wniosek</stripes:link></li>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.DluznikAction" event="opcje">
        <stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Opcje dłużnika</stripes:link></li>
</ul>
</body>
</html>
