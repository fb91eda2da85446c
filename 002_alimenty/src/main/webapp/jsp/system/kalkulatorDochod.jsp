<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - kalkulator dochodu</title>
<script>
function policz() {
    var ha = parseFloat(document.getElementById("hektary").value.replace(",", ".")) || 0;
    var brutto = parseFloat(document.getElementById("brutto").value.replace(",", ".")) || 0;
    var podatek = parseFloat(document.getElementById("podatek").value.replace(",", ".")) || 0;
    var spoleczne = parseFloat(document.getElementById("spoleczne").value.replace(",", ".")) || 0;
    var zdrowotna = (brutto - spoleczne) * ${procentSkladki} / 100;
    var dochod = ha * ${kwotaHa} + brutto - podatek - spoleczne - zdrowotna;
    document.getElementById("zdrowotna").textContent = zdrowotna.toFixed(2);
    document.getElementById("dochod").textContent = dochod.toFixed(2);
}
</script>
</head>
<body>
<h1>Kalkulator dochodu</h1>
<p>Miesięczny dochód z 1 ha przeliczeniowego: ${kwotaHa} zł; składka zdrowotna: ${procentSkladki}%</p>
<table>
    <tr><td><label for="hektary">Hektary przeliczeniowe</label></td><td><input id="hektary" onkeyup="policz()"/></td></tr>
    <tr><td><label for="brutto">Przychód</label></td><td><input id="brutto" onkeyup="policz()"/></td></tr>
    <tr><td><label for="podatek">Podatek</label></td><td><input id="podatek" onkeyup="policz()"/></td></tr>
    <tr><td><label for="spoleczne">Składki społeczne</label></td><td><input id="spoleczne" onkeyup="policz()"/></td></tr>
    <tr><td>Składka zdrowotna</td><td id="zdrowotna"></td></tr>
    <tr><td>Dochód</td><td id="dochod"></td></tr>
</table>
</body>
</html>
