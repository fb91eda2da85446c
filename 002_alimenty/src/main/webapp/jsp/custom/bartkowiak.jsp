<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - korespondencja do dłużników z decyzji</title></head>
<body>
<h1>Korespondencja do dłużników z decyzji podjętych w okresie</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.utils.custom.BartkowiakAction">
    <table>
        <tr><td><stripes:label for="dataOd">Decyzje podjęte od (rrrr-mm-dd)</stripes:label></td><td><stripes:text name="dataOd" id="dataOd"/></td></tr>
        <tr><td><stripes:label for="dataDo">do (rrrr-mm-dd)</stripes:label></td><td><stripes:text name="dataDo" id="dataDo"/></td></tr>
        <tr><td><stripes:label for="idKorespondencji">Id szablonu korespondencji</stripes:label></td><td><stripes:text name="idKorespondencji" id="idKorespondencji"/></td></tr>
        <tr><td><stripes:label for="idKorespondencji2">Id szablonu dla dłużnika spoza gminy</stripes:label></td><td><stripes:text name="idKorespondencji2" id="idKorespondencji2"/></td></tr>
        <tr><td><stripes:label for="dataNadania">Data nadania (rrrr-mm-dd)</stripes:label></td><td><stripes:text name="dataNadania" id="dataNadania"/></td></tr>
    </table>
    <stripes:submit name="wykonaj" value="Wstaw korespondencję"/>
</stripes:form>
</body>
</html>
