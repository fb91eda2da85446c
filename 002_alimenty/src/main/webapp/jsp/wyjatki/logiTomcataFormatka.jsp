<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - logi serwera</title></head>
<body>
<h1>Logi serwera Tomcat</h1>
<stripes:errors/>
<p>Serwer: ${serwer}</p>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.LogiTomcataAction">
    <stripes:label for="sciezkaTomcata">Katalog logów</stripes:label>
    <stripes:text name="sciezkaTomcata" id="sciezkaTomcata" value="${sciezkaTomcata}" size="80"/>
    <stripes:submit name="pobierzLogiTomcata" value="Pobierz"/>
</stripes:form>
</body>
</html>
