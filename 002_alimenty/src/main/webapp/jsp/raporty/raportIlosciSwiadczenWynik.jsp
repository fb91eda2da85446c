<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - ilość świadczeń</title>
</head>
<body>
<h1>Ilość wypłaconych świadczeń według rodzaju</h1>
<%@ include file="/jsp/raporty/tabelaWyniku.jspf" %>
</body>
</html>
