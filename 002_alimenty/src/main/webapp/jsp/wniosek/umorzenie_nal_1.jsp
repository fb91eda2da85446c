<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Wniosek o umorzenie lub rozłożenie na raty</title></head>
<body>
<h1>Wniosek o umorzenie należności lub rozłożenie na raty: ${osoba.imie} ${osoba.nazwisko}</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wniosek.WniosekOUmorzenieAction">
    <stripes:hidden name="osoba.id" value="${osoba.id}"/>
    <stripes:hidden name="wniosekOUmorzenie.id"/>
    <stripes:hidden name="wniosekOUmorzenie.idOsobaSkladajaca"/>
    <table>
        <tr><td><stripes:label for="wniosekOUmorzenie.nr">Numer</stripes:label></td><td><stripes:text name="wniosekOUmorzenie.nr"/></td></tr>
        <tr><td><stripes:label for="wniosekOUmorzenie.dataWplyniecia">Data wpływu</stripes:label></td><td><stripes:text name="wniosekOUmorzenie.dataWplyniecia"/></td></tr>
        <tr><td><stripes:label for="wniosekOUmorzenie.idDecyzjiUmarzanej">Decyzja, której dotyczy</stripes:label></td>
            <td><stripes:select name="wniosekOUmorzenie.idDecyzjiUmarzanej"><stripes:option value=""/>
                <stripes:options-collection collection="${listaDcWsNalDotOs}" value="id" label="nr"/></stripes:select></td></tr>
        <tr><td><stripes:label for="wniosekOUmorzenie.kwotaNaleznosci">Kwota należności</stripes:label></td><td><stripes:text name="wniosekOUmorzenie.kwotaNaleznosci"/></td></tr>
        <tr><td><stripes:label for="wniosekOUmorzenie.kwotaOdsetek">Kwota odsetek</stripes:label></td><td><stripes:text name="wniosekOUmorzenie.kwotaOdsetek"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
<c:if test="${not empty actionBean.wniosekOUmorzenie.id}">
    <stripes:link beanclass="pl.ixranix.alimenty.action.wniosek.WniosekOUmorzenieAction" event="usun">
        <stripes:param name="wniosekumorzenie.id" value="${actionBean.wniosekOUmorzenie.id}"/><stripes:param name="osoba.id" value="${osoba.id}"/>Usuń wniosek</stripes:link>
</c:if>
</body>
</html>
