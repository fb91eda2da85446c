<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Wyszukiwanie wniosków w sprawie dłużników</title></head>
<body>
<h1>Wyszukiwanie wniosków w sprawie dłużników</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wyszukiwanie.WyszukiwanieWgWnioskuWsDluznikaAction">
    <table>
        <tr><td>Nr wniosku</td><td><stripes:text name="numerWniosku"/></td></tr>
        <tr><td>Nazwisko, imię dłużnika</td><td><stripes:text name="nazwiskoDluznika"/> <stripes:text name="imieDluznika"/></td></tr>
        <tr><td>Data wniosku od / do</td><td><stripes:text name="dataWnioskuOd"/> <stripes:text name="dataWnioskuDo"/></td></tr>
        <tr><td>Data załatwienia od / do</td><td><stripes:text name="dataZalatwieniaOd"/> <stripes:text name="dataZalatwieniaDo"/></td></tr>
        <tr><td>Gmina, która złożyła wniosek</td><td><stripes:select name="innaGminaKtoraZlozylaWniosek" multiple="true">
            <stripes:options-collection collection="${actionBean.obceGminy}" value="id" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Status</td><td><stripes:select name="statusWniosku" multiple="true">
            <stripes:options-collection collection="${actionBean.statusy}"/></stripes:select></td></tr>
        <tr><td>Sposób załatwienia sprawy</td><td><stripes:select name="sposobZalatwieniaSprawy" multiple="true">
            <stripes:options-collection collection="${actionBean.sposobyZalatwieniaSprawy}" value="kod" label="tekst"/></stripes:select></td></tr>
        <tr><td>Szablon wydruku</td><td><stripes:select name="szablonWydruku" multiple="true">
            <stripes:options-collection collection="${actionBean.szablonyWydruku}" value="id" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Komornik</td><td><stripes:select name="komornik" multiple="true">
            <stripes:options-collection collection="${actionBean.komornicy}" value="id" label="nazwisko"/></stripes:select></td></tr>
    </table>
    <stripes:submit name="szukaj" value="Szukaj"/>
</stripes:form>
</body>
</html>
