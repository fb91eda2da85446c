<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Odbiorca świadczenia</title></head>
<body>
<h1>Odbiorca świadczenia</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.OdbiorcaSwiadczeniaAction">
    <stripes:hidden name="idWierzyciela"/>
    <stripes:hidden name="odbiorca.id"/>
    <stripes:hidden name="odbiorca.adresPobytuStalego.id"/>
    <input type="hidden" name="eventNazwa" value="${eventNazwa}"/>
    <table>
        <tr><td>Imię</td><td><stripes:text name="odbiorca.imie"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="odbiorca.nazwisko"/></td></tr>
        <tr><td>PESEL</td><td><stripes:text name="odbiorca.pesel"/></td></tr>
        <tr><td>Nr konta</td><td><stripes:text name="odbiorca.nrKonta"/></td></tr>
        <tr><td>Ulica</td><td><stripes:text name="odbiorca.adresPobytuStalego.ulica"/></td></tr>
        <tr><td>Nr domu</td><td><stripes:text name="odbiorca.adresPobytuStalego.nrDomu"/></td></tr>
        <tr><td>Nr lokalu</td><td><stripes:text name="odbiorca.adresPobytuStalego.nrLokalu"/></td></tr>
        <tr><td>Kod pocztowy</td><td><stripes:text name="odbiorca.adresPobytuStalego.kodPocztowy"/></td></tr>
        <tr><td>Miejscowość</td><td><stripes:text name="odbiorca.adresPobytuStalego.miejscowosc"/></td></tr>
        <tr><td>Poczta</td><td><stripes:text name="odbiorca.adresPobytuStalego.poczta"/></td></tr>
        <tr><td>Gmina</td><td><stripes:text name="odbiorca.adresPobytuStalego.gmina"/></td></tr>
        <tr><td>Województwo</td><td><stripes:select name="odbiorca.adresPobytuStalego.wojewodztwo">
            <stripes:option value="">-</stripes:option>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.Wojewodztwo"/>
        </stripes:select></td></tr>
        <tr><td>Telefon</td><td><stripes:text name="odbiorca.adresPobytuStalego.telefon"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
    <c:if test="${not empty actionBean.odbiorca.id}"><stripes:submit name="usun" value="Usuń"/></c:if>
</stripes:form>
</body>
</html>
