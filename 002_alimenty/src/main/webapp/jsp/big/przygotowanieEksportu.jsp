<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Przygotowanie eksportu do rejestrów długów</title></head>
<body>
<h1>Przygotowanie eksportu do rejestrów długów</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.big.action.PrzygotowanieEksportuAction">
    <table>
        <tr><td><stripes:label for="naDzien">Zadłużenie na dzień (rrrr-mm-dd)</stripes:label></td>
            <td><stripes:text name="kryterium.naDzien" id="naDzien"/></td></tr>
        <tr><td><stripes:label for="odsetki">Z odsetkami</stripes:label></td>
            <td><stripes:checkbox name="kryterium.odsetki" id="odsetki"/></td></tr>
        <tr><td><stripes:label for="aktywni">Tylko wierzyciele z aktywną decyzją</stripes:label></td>
            <td><stripes:checkbox name="kryterium.tylkoAktywniWierzyciele" id="aktywni"/></td></tr>
    </table>
    <stripes:submit name="przygotujEksport" value="Przygotuj eksport"/>
</stripes:form>
</body>
</html>
