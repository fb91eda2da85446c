<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - Wpłaty z innej gminy</title>
</head>
<body>
<h1>Wpłaty z innej gminy</h1>
<%@ include file="/jsp/raporty/tabelaWyniku.jspf" %>
</body>
</html>
