<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Wyszukiwanie korespondencji</title></head>
<body>
<h1>Wyszukiwanie korespondencji</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wyszukiwanie.WyszukiwanieKorespondencjiAction">
    <table>
        <tr><td>Data nadania od / do</td><td><stripes:text name="dataNadaniaOd"/> <stripes:text name="dataNadaniaDo"/></td></tr>
        <tr><td>Data doręczenia od / do</td><td><stripes:text name="dataDoreczeniaOd"/> <stripes:text name="dataDoreczeniaDo"/></td></tr>
        <tr><td>Szablon wydruku</td><td><stripes:select name="idSzablonow" multiple="true">
            <stripes:options-collection collection="${actionBean.listaSzablonowWydrukow}" value="id" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Dokument</td><td><stripes:select name="typDokumentu" multiple="true">
            <stripes:options-collection collection="${actionBean.listaDokumentow}" value="kod" label="tekst"/></stripes:select></td></tr>
        <tr><td>Własny rodzaj wiadomości</td><td><stripes:select name="wlasnyRodzajWiadomosci" multiple="true">
            <stripes:options-collection collection="${actionBean.wlasnyRodzajWiadomosciSlowa}" value="kod" label="tekst"/></stripes:select></td></tr>
    </table>
    <stripes:submit name="szukaj" value="Szukaj"/>
</stripes:form>
</body>
</html>
