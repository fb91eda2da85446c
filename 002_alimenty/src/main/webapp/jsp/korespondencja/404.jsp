<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %><!DOCTYPE html>
<html>
<head><title>Brak załącznika</title></head>
<body>
<h1>Nie znaleziono pliku załącznika pisma.</h1>
</body>
</html>
