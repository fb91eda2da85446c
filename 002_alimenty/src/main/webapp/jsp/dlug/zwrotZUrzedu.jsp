<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Zwrot wyegzekwowany przez urząd</title>
<script>
    // "Podziel kwoty" asks the action for the 20/20/60 split of the principal, interest and bailiff cost and fills the shares in.
    function podzielKwoty(przycisk) {
        var f = przycisk.form, dane = new URLSearchParams();
        dane.append('podzielKwoty', '');
        dane.append('naleznoscGlowna', f['zwrot.naleznoscGlowna'].value);
        dane.append('odsetki', f['zwrot.odsetki'].value);
        dane.append('kosztKomorniczy', f['zwrot.kosztKomorniczy'].value);
        dane.append('czyOdejmowac', f['zwrot.czyOdejmowacKosztKom'].value);
        dane.append('kosztKomWplacony', f['zwrot.kosztKomWplacony'].value);
        dane.append('kosztKomWplacono', f['zwrot.kosztKomWplacono'].value);
        fetch(f.action, {method: 'POST', body: dane})
            .then(function (o) { return o.text(); })
            .then(function (t) {
                if (!t) { return; }
                var w = JSON.parse(t);
                f['zwrot.kwotaBudzet'].value = w[1];
                f['zwrot.kwotaGminaDluznik'].value = w[2];
                f['zwrot.kwotaGminaWierzyciel'].value = w[3];
                if (w[4] != null) {
                    f['zwrot.kosztKomBudzet'].value = w[4];
                    f['zwrot.kosztKomGminaDluznik'].value = w[5];
                    f['zwrot.kosztKomGminaWierzyciel'].value = w[6];
                }
            });
        return false;
    }
</script>
</head>
<body>
<h1>Zwrot wyegzekwowany przez urząd</h1>
<stripes:messages/>
<stripes:errors/>
<p>Budżet bez odsetek: ${actionBean.budzetMinusOdsetki}, należność główna z kosztami komorniczymi: ${actionBean.naleznoscGlownaKosztKom}</p>
<stripes:form beanclass="pl.ixranix.alimenty.action.dlug.ZwrotZUrzeduAction">
    <stripes:hidden name="zwrot.id"/>
    <stripes:hidden name="zwrot.idDluznika"/>
    <table>
        <tr><td>Wierzyciel</td><td><stripes:select name="zwrot.idWierzyciela"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.wierzyciele}" value="id" label="nazwiskoImie"/></stripes:select></td></tr>
        <tr><td>Urząd</td><td><stripes:select name="zwrot.zwroconoInstytucjaId"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.instytucje}" value="id" label="tekst"/></stripes:select></td></tr>
        <tr><td>Okres świadczeniowy</td><td><stripes:select name="zwrot.okresSwiadczeniowy"><stripes:option value=""/>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Data wpłaty</td><td><stripes:text name="zwrot.dataWplaty" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Kwota</td><td><stripes:text name="zwrot.kwota"/></td></tr>
        <tr><td>Należność główna</td><td><stripes:text name="zwrot.naleznoscGlowna"/></td></tr>
        <tr><td>Odsetki</td><td><stripes:text name="zwrot.odsetki"/></td></tr>
        <tr><td>Gmina dłużnika</td><td><stripes:text name="zwrot.kwotaGminaDluznik"/></td></tr>
        <tr><td>Gmina wierzyciela</td><td><stripes:text name="zwrot.kwotaGminaWierzyciel"/></td></tr>
        <tr><td>Budżet państwa</td><td><stripes:text name="zwrot.kwotaBudzet"/></td></tr>
        <tr><td>Koszt komorniczy</td><td><stripes:text name="zwrot.kosztKomorniczy" value="0"/></td></tr>
        <tr><td>Odejmować koszt komorniczy od należności głównej</td><td><stripes:select name="zwrot.czyOdejmowacKosztKom">
            <stripes:option value="0">nie</stripes:option><stripes:option value="1">tak</stripes:option></stripes:select></td></tr>
        <tr><td>Data wpłaty kosztu komorniczego</td><td><stripes:text name="zwrot.kosztKomWplacono" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Wpłacony koszt komorniczy</td><td><stripes:text name="zwrot.kosztKomWplacony" value="0"/></td></tr>
        <tr><td>Koszt komorniczy: gmina dłużnika</td><td><stripes:text name="zwrot.kosztKomGminaDluznik" value="0"/></td></tr>
        <tr><td>Koszt komorniczy: gmina wierzyciela</td><td><stripes:text name="zwrot.kosztKomGminaWierzyciel" value="0"/></td></tr>
        <tr><td>Koszt komorniczy: budżet państwa</td><td><stripes:text name="zwrot.kosztKomBudzet" value="0"/></td></tr>
    </table>
    <stripes:submit name="podzielKwoty" value="Podziel kwoty" onclick="return podzielKwoty(this);"/>
    <stripes:submit name="zapisz" value="Zapisz"/>
    <stripes:submit name="usun" value="Usuń"/>
    <stripes:submit name="drukujZwrot" value="Drukuj"/>
</stripes:form>
</body>
</html>
