<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Dodawanie dłużnika - krok 1</title></head>
<body>
<h1>Dodawanie dłużnika - dane osobowe</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.DodawanieDluznikaAction">
    <stripes:hidden name="osoba.idWierzyciela" value="${idWierzyciela}"/>
    <table>
        <tr><td>Nazwisko</td><td><stripes:text name="osoba.nazwisko"/></td></tr>
        <tr><td>Imię</td><td><stripes:text name="osoba.imie"/></td></tr>
        <tr><td>Drugie imię</td><td><stripes:text name="osoba.imieDrugie"/></td></tr>
        <tr><td>PESEL</td><td><stripes:text name="osoba.pesel"/></td></tr>
        <tr><td>Data urodzenia</td><td><stripes:text name="osoba.dataUrodzenia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Płeć</td><td><stripes:select name="osoba.plec"><stripes:option value=""/>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.Plec"/></stripes:select></td></tr>
        <tr><td>Stan cywilny</td><td><stripes:select name="osoba.stanCywilny"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.slownikStanuCywilnego}" value="kod" label="tekst"/></stripes:select></td></tr>
        <tr><td>Nr kartoteki (proponowany ${actionBean.propAutoNrkartoteki}; $auto: następny)</td><td><stripes:text name="osoba.nrKartoteki"/></td></tr>
        <tr><td>Data zgonu</td><td><stripes:text name="osoba.dataZgonu" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Organ właściwy dłużnika</td><td><stripes:select name="osobaInstytucja.kodInstytucji"><stripes:option value=""/>
            <stripes:options-collection collection="${listaInstytucjiDluznika}" value="id" label="nazwa"/>
            <stripes:option value="ADRES_NIEZNANY">adres nieznany</stripes:option>
            <stripes:option value="POBYT_ZAGRANICA">pobyt za granicą</stripes:option></stripes:select></td></tr>
        <tr><td>Przynależność od</td><td><stripes:text name="osobaInstytucja.dataOd" formatPattern="yyyy-MM-dd"/></td></tr>
    </table>
    <h2><stripes:checkbox name="osoba.zamieszkanie"/> Adres zamieszkania</h2>
    <table>
        <tr><td>Województwo</td><td><stripes:select name="osoba.adresZamieszkania.wojewodztwo"><stripes:option value=""/>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.Wojewodztwo"/></stripes:select></td></tr>
        <tr><td>Miejscowość</td><td><stripes:text name="osoba.adresZamieszkania.miejscowosc"/></td></tr>
        <tr><td>Ulica</td><td><stripes:text name="osoba.adresZamieszkania.ulica"/></td></tr>
        <tr><td>Nr domu</td><td><stripes:text name="osoba.adresZamieszkania.nrDomu"/></td></tr>
        <tr><td>Nr lokalu</td><td><stripes:text name="osoba.adresZamieszkania.nrLokalu"/></td></tr>
        <tr><td>Kod pocztowy</td><td><stripes:text name="osoba.adresZamieszkania.kodPocztowy"/></td></tr>
    </table>
    <h2><stripes:checkbox name="osoba.pobytStaly"/> Adres pobytu stałego</h2>
    <table>
        <tr><td>Województwo</td><td><stripes:select name="osoba.adresPobytuStalego.wojewodztwo"><stripes:option value=""/>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.Wojewodztwo"/></stripes:select></td></tr>
        <tr><td>Miejscowość</td><td><stripes:text name="osoba.adresPobytuStalego.miejscowosc"/></td></tr>
        <tr><td>Ulica</td><td><stripes:text name="osoba.adresPobytuStalego.ulica"/></td></tr>
        <tr><td>Nr domu</td><td><stripes:text name="osoba.adresPobytuStalego.nrDomu"/></td></tr>
        <tr><td>Kod pocztowy</td><td><stripes:text name="osoba.adresPobytuStalego.kodPocztowy"/></td></tr>
    </table>
    <stripes:submit name="odswiez" value="Odśwież"/>
    <stripes:submit name="przygotujDrugiKrok" value="Dalej"/>
</stripes:form>
</body>
</html>
