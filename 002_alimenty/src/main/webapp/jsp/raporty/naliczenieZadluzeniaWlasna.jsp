<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - Naliczenie zadłużenia gminy</title>
</head>
<body>
<h1>Naliczenie zadłużenia gminy</h1>
<%@ include file="/jsp/raporty/listaWynikowa.jspf" %>
</body>
</html>
