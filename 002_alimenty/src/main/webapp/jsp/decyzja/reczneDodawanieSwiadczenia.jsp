<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Ręczne dodawanie świadczenia</title></head>
<body>
<h1>Ręczne dodawanie świadczenia do decyzji</h1>
<stripes:errors/>
<stripes:messages/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.ReczneDodawanieSwiadczeniaAction">
    <stripes:hidden name="swiadczenie.idDecyzji"/>
    <stripes:hidden name="idOsoby"/>
    <table>
        <tr><td>Uprawniony</td><td><stripes:select name="swiadczenie.idUprawnionego">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${actionBean.osobyUprawnione}" var="o"><stripes:option value="${o.id}">${o.nazwisko} ${o.imie} (${o.pesel})</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Kod świadczenia</td><td><stripes:select name="swiadczenie.kodSwiadczenia">
            <stripes:option value="">-</stripes:option>
            <stripes:option value="701100">701100 (do 18 lat)</stripes:option>
            <stripes:option value="701200">701200 (18-25 lat, nauka)</stripes:option>
            <stripes:option value="701300">701300 (orzeczenie o niepełnosprawności)</stripes:option>
        </stripes:select></td></tr>
        <tr><td>Data początku</td><td><stripes:text name="swiadczenie.dataPoczatku" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data końca</td><td><stripes:text name="swiadczenie.dataKonca" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Kwota</td><td><stripes:text name="swiadczenie.kwota"/></td></tr>
        <tr><td>Sposób realizacji</td><td><stripes:text name="swiadczenie.sposobRealizacji"/></td></tr>
        <tr><td>Termin wypłaty</td><td><stripes:text name="swiadczenie.terminWyplaty"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
    <stripes:submit name="powrot" value="Powrót"/>
</stripes:form>
</body>
</html>
