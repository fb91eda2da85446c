<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - instytucja</title></head>
<body>
<h1>Instytucja</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.InstytucjaAction">
    <stripes:hidden name="instytucja.id"/>
    <stripes:hidden name="instytucja.idAdresu"/>
    <stripes:hidden name="instytucja.adres.id"/>
    <table>
        <tr><td><stripes:label for="instytucja.typInstytucji">Typ</stripes:label></td>
            <td><stripes:select name="instytucja.typInstytucji" id="instytucja.typInstytucji">
                <stripes:option value="">--</stripes:option>
                <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.TypInstytucji" label="nazwa"/>
            </stripes:select></td></tr>
        <tr><td><stripes:label for="instytucja.nazwa">Nazwa</stripes:label></td><td><stripes:text name="instytucja.nazwa" id="instytucja.nazwa" size="80"/></td></tr>
        <tr><td><stripes:label for="instytucja.adres.ulica">Ulica</stripes:label></td><td><stripes:text name="instytucja.adres.ulica" id="instytucja.adres.ulica"/></td></tr>
        <tr><td><stripes:label for="instytucja.adres.nrDomu">Nr domu</stripes:label></td><td><stripes:text name="instytucja.adres.nrDomu" id="instytucja.adres.nrDomu"/></td></tr>
        <tr><td><stripes:label for="instytucja.adres.nrLokalu">Nr lokalu</stripes:label></td><td><stripes:text name="instytucja.adres.nrLokalu" id="instytucja.adres.nrLokalu"/></td></tr>
        <tr><td><stripes:label for="instytucja.adres.kodPocztowy">Kod pocztowy</stripes:label></td><td><stripes:text name="instytucja.adres.kodPocztowy" id="instytucja.adres.kodPocztowy"/></td></tr>
        <tr><td><stripes:label for="instytucja.adres.miejscowosc">Miejscowość</stripes:label></td><td><stripes:text name="instytucja.adres.miejscowosc" id="instytucja.adres.miejscowosc"/></td></tr>
        <tr><td><stripes:label for="instytucja.adres.poczta">Poczta</stripes:label></td><td><stripes:text name="instytucja.adres.poczta" id="instytucja.adres.poczta"/></td></tr>
        <tr><td><stripes:label for="instytucja.adres.gmina">Gmina</stripes:label></td><td><stripes:text name="instytucja.adres.gmina" id="instytucja.adres.gmina"/></td></tr>
        <tr><td><stripes:label for="instytucja.adres.wojewodztwo">Województwo</stripes:label></td>
            <td><stripes:select name="instytucja.adres.wojewodztwo" id="instytucja.adres.wojewodztwo">
                <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.Wojewodztwo" label="nazwa"/>
            </stripes:select></td></tr>
        <tr><td><stripes:label for="instytucja.telefon">Telefon</stripes:label></td><td><stripes:text name="instytucja.telefon" id="instytucja.telefon"/></td></tr>
        <tr><td><stripes:label for="instytucja.nrKonta">Nr konta</stripes:label></td><td><stripes:text name="instytucja.nrKonta" id="instytucja.nrKonta" size="40"/></td></tr>
        <tr><td><stripes:label for="instytucja.wlascicielKonta">Właściciel konta</stripes:label></td><td><stripes:text name="instytucja.wlascicielKonta" id="instytucja.wlascicielKonta"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.InstytucjaAction" event="lista">Lista instytucji</stripes:link>
</body>
</html>
