<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - Wpłaty na zaliczkę alimentacyjną</title>
</head>
<body>
<h1>Wpłaty na zaliczkę alimentacyjną</h1>
<%@ include file="/jsp/raporty/tabelaWyniku.jspf" %>
</body>
</html>
