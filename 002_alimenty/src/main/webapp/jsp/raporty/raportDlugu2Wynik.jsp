<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - dług dłużników wobec wierzycieli</title>
</head>
<body>
<h1>Dług dłużników wobec wierzycieli</h1>
<%@ include file="/jsp/raporty/dlugDluznikow2.jspf" %>
</body>
</html>
