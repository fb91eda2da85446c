<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - osoby kończące wiek</title>
</head>
<body>
<h1>Osoby uprawnione kończące wiek w okresie</h1>
<%@ include file="/jsp/raporty/osobyWgWieku.jspf" %>
</body>
</html>
