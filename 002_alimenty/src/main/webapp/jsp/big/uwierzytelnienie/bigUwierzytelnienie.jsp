<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Dane do uwierzytelnienia w BIG</title></head>
<body>
<h1>Dane do uwierzytelnienia: ${actionBean.big}</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.big.action.BIGUwierzytelnienieAction">
    <stripes:hidden name="big"/>
    <table>
        <tr><td><stripes:label for="login">Login</stripes:label></td>
            <td><stripes:text name="bigDaneDoUwierzytelnienia.login" id="login"/></td></tr>
        <tr><td><stripes:label for="haslo">Hasło</stripes:label></td>
            <td><stripes:password name="bigDaneDoUwierzytelnienia.haslo" id="haslo"/></td></tr>
        <tr><td><stripes:label for="powtorzoneHaslo">Powtórz hasło</stripes:label></td>
            <td><stripes:password name="powtorzoneHaslo" id="powtorzoneHaslo"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
