<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Dane do uwierzytelnienia w InfoMonitor</title></head>
<body>
<h1>Dane do uwierzytelnienia w InfoMonitor</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.big.action.InfomonitorDaneUwierzytelnieniaAction">
    <table>
        <tr><td><stripes:label for="idKlienta">Identyfikator klienta</stripes:label></td>
            <td><stripes:text name="infomonitorDaneDoUwierzytelnienia.idKlienta" id="idKlienta"/></td></tr>
        <tr><td><stripes:label for="idOperatora">Identyfikator operatora</stripes:label></td>
            <td><stripes:text name="infomonitorDaneDoUwierzytelnienia.idOperatora" id="idOperatora"/></td></tr>
        <tr><td><stripes:label for="haslo">Hasło</stripes:label></td>
            <td><stripes:password name="infomonitorDaneDoUwierzytelnienia.haslo" id="haslo"/></td></tr>
        <tr><td><stripes:label for="powtorzoneHaslo">Powtórz hasło</stripes:label></td>
            <td><stripes:password name="powtorzoneHaslo" id="powtorzoneHaslo"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.big.action.InfomonitorZmianaHaslaAction">Zmiana hasła w InfoMonitor</stripes:link>
</body>
</html>
