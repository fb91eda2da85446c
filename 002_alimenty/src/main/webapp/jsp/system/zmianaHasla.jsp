<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - zmiana hasła</title>
</head>
<body>
<h1>Zmiana hasła</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.ZmianaHaslaAction">
    <table>
        <tr>
            <td><stripes:label for="haslo">Aktualne hasło</stripes:label></td>
            <td><stripes:password name="haslo" id="haslo"/></td>
        </tr>
        <tr>
            <td><stripes:label for="noweHaslo">Nowe hasło</stripes:label></td>
            <td><stripes:password name="noweHaslo" id="noweHaslo"/></td>
        </tr>
        <tr>
            <td><stripes:label for="noweHaslo2">Powtórz nowe hasło</stripes:label></td>
            <td><stripes:password name="noweHaslo2" id="noweHaslo2"/></td>
        </tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
