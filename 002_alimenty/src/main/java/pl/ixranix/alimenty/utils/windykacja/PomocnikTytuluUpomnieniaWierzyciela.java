/*
 * Creditor-side variant: no interest accrues, so the amount is zero and there is no start date.
 */
package pl.ixranix.alimenty.utils.windykacja;

import java.util.Date;

public class PomocnikTytuluUpomnieniaWierzyciela extends PomocnikTytuluUpomnienia {

    @Override
    public double getOdsetkiUstawowe() {
        return 0;
    }

    @Override
    public Date getOdKiedyLiczycOdsetki() {
        return null;
    }

}
