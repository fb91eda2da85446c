<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Dodawanie dłużnika - krok 2</title></head>
<body>
<h1>Dodawanie dłużnika - członkowie rodziny</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.DodawanieDluznikaAction">
    <table>
        <tr><th>Imię</th><th>Nazwisko</th><th>PESEL</th><th>Data urodzenia</th></tr>
        <% for (int i = 0; i < 3; i++) { pageContext.setAttribute("i", i); %>
        <tr><td><stripes:text name="czlonkowieRodziny[${i}].imie"/></td><td><stripes:text name="czlonkowieRodziny[${i}].nazwisko"/></td>
            <td><stripes:text name="czlonkowieRodziny[${i}].pesel"/></td>
            <td><stripes:text name="czlonkowieRodziny[${i}].dataUrodzenia" formatPattern="yyyy-MM-dd"/></td></tr>
        <% } %>
    </table>
    <stripes:submit name="powrotDoPierwszegoKroku" value="Wstecz"/>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
