<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Wniosek w sprawie dłużnika</title></head>
<body>
<h1>Wniosek w sprawie dłużnika</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wniosek.WniosekWsDluznikaAction" enctype="multipart/form-data">
    <stripes:hidden name="osoba.id" value="${actionBean.osoba.id}"/>
    <stripes:hidden name="wniosek.id"/>
    <stripes:hidden name="wniosek.idDluznika"/>
    <stripes:hidden name="wniosek.zalacznik"/>
    <stripes:hidden name="wniosek.empatia"/>
    <stripes:hidden name="wniosek.okresSwiadczeniowy"/>
    <table>
        <tr><td>Numer</td><td><stripes:text name="wniosek.nrWniosku"/>
            <c:if test="${actionBean.propAutoNrWniosku != null}">proponowany: ${actionBean.propAutoNrWniosku} (wpisz $auto, aby nadać go przy zapisie)</c:if></td></tr>
        <tr><td>Data wniosku</td><td><stripes:text name="wniosek.dataWniosku" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Rodzaj</td><td><stripes:select name="wniosek.rodzajWniosku">
            <stripes:options-map map="${actionBean.mapaRodzajWniosku}"/></stripes:select></td></tr>
        <tr><td>Status</td><td><stripes:select name="wniosek.status">
            <c:forEach items="${actionBean.listaStatusow}" var="s"><stripes:option value="${s.value}">${s.name}</stripes:option></c:forEach></stripes:select></td></tr>
        <tr><td>Wierzyciel</td><td><stripes:select name="wniosek.idWierzyciela"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.listaWierzycieliDluznika}" value="id" label="nazwiskoImie"/></stripes:select></td></tr>
        <tr><td>Wniosek wierzyciela</td><td><stripes:select name="wniosek.idWnioskuWierzyciela"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.wnioskiWierzyciela}" value="id" label="nr"/></stripes:select></td></tr>
        <tr><td>Decyzja wierzyciela</td><td><stripes:select name="wniosek.idDecyzjiWierzyciela"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.decyzjeWierzyciela}" value="id" label="nrDecyzji"/></stripes:select></td></tr>
        <tr><td>Organ</td><td><stripes:select name="wniosek.idInstytucji"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.obce}" value="id" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Komornik / sąd</td><td><stripes:select name="wniosek.idKomornika"><stripes:option value=""/>
            <c:forEach items="${actionBean.listaKomornikow}" var="k"><stripes:option value="${k.id}">${k.nazwa} ${k.nazwisko} ${k.imie}</stripes:option></c:forEach></stripes:select></td></tr>
        <tr><td>Sygnatura akt komornika</td><td><stripes:text name="wniosek.komornikSygnAkt"/></td></tr>
        <tr><td>Adresat</td><td><stripes:select name="wniosek.idAdresata"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.listaAdresatow}" value="id" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Dane adresata</td><td><stripes:textarea name="wniosek.daneAdresata" cols="60" rows="3"/></td></tr>
        <tr><td>Data załatwienia sprawy</td><td><stripes:text name="wniosek.dataZalatwieniaSprawy" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Sposób załatwienia sprawy</td><td><stripes:select name="wniosek.sposobZalatwieniaSprawy"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.sposobyZalatwieniaSprawy}" value="kod" label="tekst"/></stripes:select></td></tr>
        <tr><td>Szablon wydruku</td><td><stripes:select name="wniosek.idSzablonu"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.listaSzablonowWydruku}" value="id" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Treść</td><td><stripes:textarea name="wniosek.tresc" cols="80" rows="6"/></td></tr>
        <tr><td>Załącznik</td><td>${actionBean.wniosek.zalacznik} <stripes:file name="wniosekZalacznik"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.wniosek.WniosekWsDluznikaAction" event="listaWnioskow">
    <stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Lista wniosków</stripes:link>
</body>
</html>
