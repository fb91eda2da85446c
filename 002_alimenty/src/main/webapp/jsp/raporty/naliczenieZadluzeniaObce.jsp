<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - Naliczenie zadłużenia według organów dłużników</title>
</head>
<body>
<h1>Naliczenie zadłużenia według organów dłużników</h1>
<%@ include file="/jsp/raporty/listaWynikowa.jspf" %>
</body>
</html>
