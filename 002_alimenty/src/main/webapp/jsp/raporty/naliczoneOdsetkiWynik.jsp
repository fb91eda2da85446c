<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - Naliczone odsetki</title>
</head>
<body>
<h1>Naliczone odsetki</h1>
<%@ include file="/jsp/raporty/listaWynikowa.jspf" %>
</body>
</html>
