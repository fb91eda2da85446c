<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - raporty zewnętrzne</title>
</head>
<body>
<h1>Raporty zewnętrzne</h1>
<stripes:form action="/RaportyTT.action">
    <table>
        <tr><td>Adres aplikacji raportów</td><td><stripes:text name="nazwaAplikacji"/></td></tr>
    </table>
    <stripes:submit name="ttRaporty" value="Otwórz raporty"/>
</stripes:form>
</body>
</html>
