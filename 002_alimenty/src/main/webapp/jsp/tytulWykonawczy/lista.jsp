<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Tytuły wykonawcze</title></head>
<body>
<h1>Tytuły wykonawcze dłużnika</h1>
<stripes:messages/>
<stripes:errors/>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.windykacja.TytulWykonawczyJednopozycyjnyAction" event="edytuj">
    <stripes:param name="osoba" value="${actionBean.osoba.id}"/>Nowy tytuł wykonawczy TW-1</stripes:link>
<stripes:link beanclass="pl.ixranix.alimenty.action.windykacja.TytulWykonawczyCzteropozycyjnyAction" event="edytuj">
    <stripes:param name="osoba" value="${actionBean.osoba.id}"/>Nowy tytuł wykonawczy TW-4</stripes:link></p>
<table border="1">
    <tr><th>Numer</th><th>Typ</th><th>Data wystawienia</th><th>Kwota</th><th>Status</th><th>Plik</th><th></th><th></th><th></th><th></th></tr>
    <c:forEach items="${pliki}" var="t">
        <c:set var="akcja" value="${t.typ == 'CZTEROPOZYCYJNY' ? 'pl.ixranix.alimenty.action.windykacja.TytulWykonawczyCzteropozycyjnyAction' : 'pl.ixranix.alimenty.action.windykacja.TytulWykonawczyJednopozycyjnyAction'}"/>
        <c:set var="akcjaPdf" value="${t.typ == 'CZTEROPOZYCYJNY' ? 'pl.ixranix.alimenty.action.windykacja.pdf.TytulWykonawczyCzteropozycyjnyWydrukPDFAction' : 'pl.ixranix.alimenty.action.windykacja.pdf.TytulWykonawczyJednopozycyjnyWydrukPDFAction'}"/>
        <tr>
            <td>${t.nrTytulu}</td><td>${t.typ}</td><td>${t.dataWystawienia}</td><td>${t.kwotaNaleznosci}</td><td>${t.status}</td><td>${t.nazwaPliku}</td>
            <c:choose>
                <c:when test="${t.format == 'odt'}">
                    <td colspan="2"><stripes:link beanclass="pl.ixranix.alimenty.action.windykacja.TytulyWykonawczeListaAction" event="pobierzPlikOdt">
                        <stripes:param name="idTytulu" value="${t.id}"/>Pobierz</stripes:link></td>
                </c:when>
                <c:when test="${t.wersjaTytuluTW1 == 'TW1_201703'}"><td colspan="2"></td></c:when>
                <c:otherwise>
                    <td><stripes:link beanclass="${akcja}" event="edytujPlik"><stripes:param name="tytulWykonawczy.id" value="${t.id}"/>
                        <stripes:param name="osoba" value="${t.idDluznika}"/>Edytuj</stripes:link></td>
                    <td><stripes:link beanclass="${akcja}" event="drukujZPliku"><stripes:param name="tytulWykonawczy.id" value="${t.id}"/>Drukuj</stripes:link>
                        <stripes:link beanclass="${akcjaPdf}" event="drukuj"><stripes:param name="tytulWykonawczy.id" value="${t.id}"/>PDF</stripes:link></td>
                </c:otherwise>
            </c:choose>
            <td><c:if test="${t.wersjaTytuluTW1 == 'TW1_201703'}"><stripes:link beanclass="pl.ixranix.alimenty.action.windykacja.EdycjaTW1Action">
                <stripes:param name="idTytuluZBazy" value="${t.id}"/>Część E</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.windykacja.WydrukInformacjiDoTytuluAction">
                <stripes:param name="idTytulu" value="${t.id}"/><stripes:param name="idDluznika" value="${t.idDluznika}"/>Informacja do tytułu</stripes:link></c:if></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.windykacja.TytulyWykonawczeListaAction" event="usunTytulWykonawczy">
                <stripes:param name="tytulWykonawczy.id" value="${t.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Usuń</stripes:link></td>
        </tr>
    </c:forEach>
</table>
</body>
</html>
