<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Pismo</title></head>
<body>
<h1>Pismo: ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.KorespondencjaAction">
    <stripes:hidden name="korespondencja.id"/>
    <input type="hidden" name="korespondencja.idOsoby" value="${actionBean.osoba.id}"/>
    <stripes:hidden name="osoba.id"/>
    <table>
        <tr><td>Numer (proponowany: ${actionBean.proponowanyAutonumer})</td><td><stripes:text name="korespondencja.nr"/></td></tr>
        <tr><td>Data nadania</td><td><stripes:text name="korespondencja.dataNadania"/></td></tr>
        <tr><td>Data doręczenia</td><td><stripes:text name="korespondencja.dataDoreczenia"/></td></tr>
        <tr><td>Własny rodzaj wiadomości</td><td><stripes:select name="korespondencja.wlasnyRodzajWiadomosci"><stripes:option value="">-</stripes:option>
            <stripes:options-collection collection="${actionBean.wlasnyRodzajWiadomosci}" value="kod" label="tekst"/></stripes:select></td></tr>
        <tr><td>Dokument</td><td><stripes:select name="korespondencja.typDokumentu"><stripes:option value="">-</stripes:option>
            <stripes:options-collection collection="${actionBean.listaDokumentow}" value="kod" label="tekst"/></stripes:select></td></tr>
        <tr><td>Korespondent</td><td><stripes:text name="korespondencja.korespondent"/></td></tr>
        <tr><td>Ulica, nr domu, nr lokalu</td><td><stripes:text name="korespondencja.ulica"/> <stripes:text name="korespondencja.nrDomu" size="5"/> <stripes:text name="korespondencja.nrLokalu" size="5"/></td></tr>
        <tr><td>Kod pocztowy, miejscowość</td><td><stripes:text name="korespondencja.kodPocztowy" size="6"/> <stripes:text name="korespondencja.miejscowosc"/></td></tr>
        <tr><td>Treść</td><td><stripes:textarea name="korespondencja.tresc" rows="5" cols="80"/></td></tr>
        <tr><td>Opis</td><td><stripes:textarea name="korespondencja.opis" rows="3" cols="80"/></td></tr>
        <tr><td>Szablon wydruku</td><td><stripes:select name="korespondencja.idSzablonu"><stripes:option value="">-</stripes:option>
            <stripes:options-collection collection="${actionBean.listaSzablonowWydruku}" value="id" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Decyzja</td><td><stripes:select name="korespondencja.idDecyzji"><stripes:option value="">-</stripes:option>
            <stripes:options-collection collection="${actionBean.listaDecyzji}" value="id" label="nrDecyzji"/></stripes:select></td></tr>
        <tr><td>Wniosek</td><td><stripes:select name="korespondencja.idWniosku"><stripes:option value="">-</stripes:option>
            <stripes:options-collection collection="${actionBean.listaWnioskow}" value="id" label="nr"/></stripes:select></td></tr>
        <tr><td>Zwrot dłużnika</td><td><stripes:select name="korespondencja.idZwrotu"><stripes:option value="">-</stripes:option>
            <stripes:options-collection collection="${actionBean.listaZwrotowDluznika}" value="id" label="id"/></stripes:select></td></tr>
        <tr><td>Wywiad</td><td><stripes:select name="korespondencja.idWywiadu"><stripes:option value="">-</stripes:option>
            <stripes:options-collection collection="${actionBean.wywiady}" value="id" label="numer"/></stripes:select></td></tr>
        <tr><td>Załącznik</td><td><stripes:file name="fileBean"/> ${actionBean.korespondencja.zalacznik}</td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
