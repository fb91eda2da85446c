<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - wypłacone świadczenia za dłużników</title>
</head>
<body>
<h1>Wypłacone świadczenia za dłużników, podział 20% 20% 60%</h1>
<%@ include file="/jsp/raporty/tabelaWyniku.jspf" %>
</body>
</html>
