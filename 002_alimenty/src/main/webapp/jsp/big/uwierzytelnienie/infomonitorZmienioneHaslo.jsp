<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Zmiana hasła w InfoMonitor</title></head>
<body>
<h1>Hasło w InfoMonitor zostało zmienione</h1>
<stripes:link beanclass="pl.ixranix.alimenty.big.action.InfomonitorDaneUwierzytelnieniaAction">Dane do uwierzytelnienia w InfoMonitor</stripes:link>
</body>
</html>
