<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - Należności potrącone z wypłat</title>
</head>
<body>
<h1>Należności potrącone z wypłat</h1>
<%@ include file="/jsp/raporty/tabelaWyniku.jspf" %>
</body>
</html>
