<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Dane do uwierzytelnienia w KIDT</title></head>
<body>
<h1>Dane do uwierzytelnienia w KIDT</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.big.action.KIDTDaneUwierzytelnieniaAction" enctype="multipart/form-data">
    <table>
        <tr><td><stripes:label for="login">Login</stripes:label></td>
            <td><stripes:text name="kidtDaneDoUwierzytelnienia.login" id="login"/></td></tr>
        <tr><td><stripes:label for="haslo">Hasło</stripes:label></td>
            <td><stripes:password name="kidtDaneDoUwierzytelnienia.haslo" id="haslo"/></td></tr>
        <tr><td><stripes:label for="powtorzoneHaslo">Powtórz hasło</stripes:label></td>
            <td><stripes:password name="powtorzoneHaslo" id="powtorzoneHaslo"/></td></tr>
        <tr><td><stripes:label for="hasloDoSkladnicyKluczy">Hasło do składnicy kluczy</stripes:label></td>
            <td><stripes:password name="kidtDaneDoUwierzytelnienia.hasloDoSkladnicyKluczy" id="hasloDoSkladnicyKluczy"/></td></tr>
        <tr><td><stripes:label for="powtorzoneHasloSkladnicyKluczy">Powtórz hasło do składnicy kluczy</stripes:label></td>
            <td><stripes:password name="powtorzoneHasloSkladnicyKluczy" id="powtorzoneHasloSkladnicyKluczy"/></td></tr>
        <tr><td>Plik z certyfikatem (PKCS#12)<c:if test="${actionBean.plikZCertyfikatem}"> - zapisany</c:if></td>
            <td><stripes:file name="fileBean"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
