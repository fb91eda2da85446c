<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>Podgląd wiadomości</title></head>
<body>
<h1>Podgląd wiadomości</h1>
<p>Brak podglądu dla tego dokumentu.</p>
</body>
</html>
