<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Zmiana hasła w InfoMonitor</title></head>
<body>
<h1>Zmiana hasła w InfoMonitor</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.big.action.InfomonitorZmianaHaslaAction">
    <table>
        <tr><td><stripes:label for="idOperatora">Identyfikator operatora</stripes:label></td>
            <td><stripes:text name="idOperatora" id="idOperatora"/></td></tr>
        <tr><td><stripes:label for="stareHaslo">Aktualne hasło</stripes:label></td>
            <td><stripes:password name="stareHaslo" id="stareHaslo"/></td></tr>
        <tr><td><stripes:label for="noweHaslo">Nowe hasło</stripes:label></td>
            <td><stripes:password name="noweHaslo" id="noweHaslo"/></td></tr>
        <tr><td><stripes:label for="powtorzoneHaslo">Powtórz nowe hasło</stripes:label></td>
            <td><stripes:password name="powtorzoneHaslo" id="powtorzoneHaslo"/></td></tr>
    </table>
    <stripes:submit name="zmienHaslo" value="Zmień hasło"/>
</stripes:form>
</body>
</html>
