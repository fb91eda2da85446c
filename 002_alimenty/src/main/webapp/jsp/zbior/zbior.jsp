<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - zbiór centralny</title>
</head>
<body>
<h1>Generowanie zbioru centralnego</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.zbior.action.GeneratorZbioruCentralnegoAction">
    <table>
        <tr><td><stripes:label for="dane.rok">Rok</stripes:label></td><td><stripes:text name="dane.rok" id="dane.rok"/></td></tr>
        <tr><td><stripes:label for="dane.kwartal">Kwartał</stripes:label></td>
            <td><stripes:select name="dane.kwartal" id="dane.kwartal">
                <stripes:option value="1">I</stripes:option><stripes:option value="2">II</stripes:option>
                <stripes:option value="3">III</stripes:option><stripes:option value="4">IV</stripes:option>
            </stripes:select></td></tr>
        <tr><td><stripes:label for="dane.imie">Imię</stripes:label></td><td><stripes:text name="dane.imie" id="dane.imie"/></td></tr>
        <tr><td><stripes:label for="dane.nazwisko">Nazwisko</stripes:label></td><td><stripes:text name="dane.nazwisko" id="dane.nazwisko"/></td></tr>
        <tr><td><stripes:label for="dane.telefon">Telefon</stripes:label></td><td><stripes:text name="dane.telefon" id="dane.telefon"/></td></tr>
        <tr><td><stripes:label for="dane.opis">Opis</stripes:label></td><td><stripes:textarea name="dane.opis" id="dane.opis"/></td></tr>
        <tr><td><stripes:label for="dane.pominWalidacje">Pomiń walidację</stripes:label></td><td><stripes:checkbox name="dane.pominWalidacje" id="dane.pominWalidacje"/></td></tr>
        <tr><td><stripes:label for="debug">Podgląd XML</stripes:label></td><td><stripes:checkbox name="debug" id="debug"/></td></tr>
    </table>
    <stripes:submit name="generuj" value="Generuj"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.zbior.action.ListaZbiorowAction">Lista zbiorów</stripes:link>
</body>
</html>
