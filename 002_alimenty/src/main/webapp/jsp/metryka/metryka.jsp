<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Metryka sprawy</title></head>
<body>
<h1>Metryka sprawy</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.metryka.MetrykaAction">
    <stripes:hidden name="idOsoby"/>
    <stripes:hidden name="wierzycielCzyDluznik"/>
    <stripes:hidden name="sprawa.id"/>
    <table>
        <tr><td>Oznaczenie sprawy</td><td><stripes:text name="sprawa.oznaczenieSprawy"/></td></tr>
        <tr><td>Tytuł sprawy</td><td><stripes:text name="sprawa.tytulSprawy" size="80"/></td></tr>
        <tr><td>Data</td><td><stripes:text name="sprawa.data" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Lokalizacja teczki</td><td><stripes:text name="sprawa.lokalizacjaTeczki"/></td></tr>
    </table>
    <h2>Czynności</h2>
    <table>
        <tr><th>Data</th><th>Kategoria</th><th>Czynność</th><th>Dokument</th><th>Pracownik</th><th>Członek rodziny</th></tr>
        <c:forEach items="${actionBean.czynnosci}" var="c" varStatus="st">
            <tr>
                <td><stripes:text name="czynnosci[${st.index}].data" formatPattern="yyyy-MM-dd"/></td>
                <td><stripes:select name="kategorieCzynnosci[${st.index}]"><stripes:option value="">-</stripes:option>
                    <stripes:options-collection collection="${actionBean.kategorie}" label="tekst"/></stripes:select></td>
                <td><stripes:select name="czynnosci[${st.index}].okreslenieCzynnosci"><stripes:option value="">-</stripes:option>
                    <stripes:options-collection collection="${actionBean.okresleniaCzynnosci[st.index]}" value="id" label="tekst"/></stripes:select></td>
                <td><c:choose><c:when test="${not empty actionBean.dokumenty[st.index]}">
                    <stripes:select name="czynnosci[${st.index}].idPomocnicze"><stripes:option value="">-</stripes:option>
                        <stripes:options-collection collection="${actionBean.dokumenty[st.index]}" value="id" label="opis"/></stripes:select></c:when>
                    <c:otherwise><stripes:text name="czynnosci[${st.index}].urzNrCzynnosci"/></c:otherwise></c:choose></td>
                <td><stripes:select name="czynnosci[${st.index}].idPracownika"><stripes:option value="">-</stripes:option>
                    <stripes:options-collection collection="${actionBean.pracownicy}" value="id" label="nazwisko"/></stripes:select></td>
                <td><stripes:select name="czynnosci[${st.index}].idOsoby"><stripes:option value="">-</stripes:option>
                    <stripes:options-collection collection="${actionBean.czlonkowieRodziny}" value="id" label="nazwisko"/></stripes:select></td>
            </tr>
        </c:forEach>
    </table>
    <stripes:submit name="przeladujDokumenty" value="Odśwież dokumenty"/>
    <stripes:submit name="przeladujDaty" value="Daty z dokumentów"/>
    <stripes:submit name="dodajNowaCzynnosc" value="Dodaj czynność"/>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.metryka.ListaMetrykAction">
    <stripes:param name="idOsoby" value="${actionBean.idOsoby}"/><stripes:param name="wierzycielCzyDluznik" value="${actionBean.wierzycielCzyDluznik}"/>Lista metryk</stripes:link>
</body>
</html>
