<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Postanowienie w sprawie dłużnika</title></head>
<body>
<h1>Postanowienie: ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.PostanowienieWsDluznikaAction">
    <stripes:hidden name="osoba.id" value="${actionBean.osoba.id}"/>
    <stripes:hidden name="postanowienie.id"/>
    <stripes:hidden name="podpowiedzianyNr" value="${actionBean.postanowienie.nr}"/>
    <input type="hidden" name="postanowienie.idDluznika" value="${actionBean.osoba.id}"/>
    <table>
        <tr><td>Numer</td><td><stripes:text name="postanowienie.nr"/></td></tr>
        <tr><td>Data</td><td><stripes:text name="postanowienie.data" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Decyzja</td><td><stripes:select name="postanowienie.idDecyzji"><stripes:option value=""/>
            <stripes:options-collection collection="${listaDecyzji}" value="id" label="urzedNr"/></stripes:select></td></tr>
        <tr><td>Rodzaj</td><td><stripes:select name="postanowienie.rodzaj"><stripes:option value=""/>
            <stripes:options-collection collection="${listaRodzajowPostanowien}" value="kod" label="tekst"/></stripes:select></td></tr>
        <tr><td>Treść</td><td><stripes:textarea name="postanowienie.tresc" cols="80" rows="10"/></td></tr>
        <tr><td>Uwagi</td><td><stripes:textarea name="postanowienie.uwagi"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
