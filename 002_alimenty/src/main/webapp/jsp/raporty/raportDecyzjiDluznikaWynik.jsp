<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - decyzje w sprawie dłużników</title>
</head>
<body>
<h1>Decyzje w sprawie dłużników</h1>
<%@ include file="/jsp/raporty/decyzjeDluznika.jspf" %>
</body>
</html>
