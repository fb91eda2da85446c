<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>Tytuł wykonawczy TW-4</title></head>
<body>
${htmlString}
</body>
</html>
