<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Wyszukiwanie wniosków</title></head>
<body>
<h1>Wyszukiwanie wniosków</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wyszukiwanie.WyszukiwanieWgWnioskuAction">
    <table>
        <tr><td>Nr wniosku</td><td><stripes:text name="filtr['nr']"/></td></tr>
        <tr><td>Nazwisko, imię, PESEL wierzyciela</td><td><stripes:text name="filtr['nazwisko']"/> <stripes:text name="filtr['imie']"/> <stripes:text name="filtr['pesel']"/></td></tr>
        <tr><td>Data wniosku od / do (rrrr-mm-dd)</td><td><stripes:text name="filtr['dataOd']"/> <stripes:text name="filtr['dataDo']"/></td></tr>
        <tr><td>Okres świadczeniowy (rok)</td><td><stripes:text name="filtr['okresZasilkowy']"/></td></tr>
    </table>
    <stripes:submit name="szukaj" value="Szukaj"/>
</stripes:form>
</body>
</html>
