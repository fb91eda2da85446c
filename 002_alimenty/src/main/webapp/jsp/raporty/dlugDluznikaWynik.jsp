<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - dług dłużników</title>
</head>
<body>
<h1>Dług dłużników</h1>
<%@ include file="/jsp/raporty/dlugDluznikow.jspf" %>
</body>
</html>
