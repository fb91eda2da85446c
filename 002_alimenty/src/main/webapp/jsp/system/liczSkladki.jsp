<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - składki emerytalno-rentowe</title>
<script>
function policz() {
    var podstawa = parseFloat(document.getElementById("podstawa").value.replace(",", ".")) || 0;
    var procent = parseFloat(document.getElementById("procent").value.replace(",", ".")) || 0;
    document.getElementById("skladka").textContent = (podstawa * procent / 100).toFixed(2);
}
</script>
</head>
<body>
<h1>Składki emerytalno-rentowe</h1>
<table>
    <tr><td><label for="podstawa">Podstawa wymiaru</label></td><td><input id="podstawa" onkeyup="policz()"/></td></tr>
    <tr><td><label for="procent">Stopa składki (%)</label></td><td><input id="procent" onkeyup="policz()"/></td></tr>
    <tr><td>Składka</td><td id="skladka"></td></tr>
</table>
</body>
</html>
