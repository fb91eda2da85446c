<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>Wydruk wniosku</title></head>
<body>
${wydruk}
</body>
</html>
