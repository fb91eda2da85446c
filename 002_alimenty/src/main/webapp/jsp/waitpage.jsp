<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<!DOCTYPE html>
<html>
<head>
<meta http-equiv="refresh" content="${waitPageRefresh};url=${fn:escapeXml(waitPageUrl)}"/>
<title>Fundusz alimentacyjny - proszę czekać</title>
</head>
<body>
<p class="komunikat">Trwa przygotowywanie wyniku. Proszę czekać, strona odświeży się samoczynnie.</p>
<p><a href="${fn:escapeXml(waitPageUrl)}">Sprawdź teraz</a></p>
</body>
</html>
