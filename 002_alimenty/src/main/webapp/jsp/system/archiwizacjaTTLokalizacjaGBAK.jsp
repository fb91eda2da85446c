<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - lokalizacja programu gbak</title></head>
<body>
<h1>Lokalizacja programu gbak</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.archiwizacja.ArchiwizacjaBazyDanychAction">
    <stripes:label for="gbak.folderInstalacji">Folder programu gbak</stripes:label>
    <stripes:text name="gbak.folderInstalacji" id="gbak.folderInstalacji" size="80"/>
    <stripes:submit name="nowaLokalizacjaGBAK" value="Zapisz"/>
    <stripes:submit name="wykryjGBAKFolder" value="Wykryj"/>
</stripes:form>
</body>
</html>
