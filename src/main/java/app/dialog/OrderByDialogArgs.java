/*
 * Holds a dialog's one boolean argument, isShowManual, in a map filled from a Bundle by
 * fromBundle. The accessor, equality check, hash and string form all read that entry, so the map
 * must hold it before isShowManual is called.
 */
package app.dialog;

import android.os.Bundle;

import java.util.HashMap;

public final class OrderByDialogArgs {
    public final HashMap values;

    public OrderByDialogArgs() {
        this.values = new HashMap();
    }

    public static OrderByDialogArgs fromBundle(Bundle bundle) {
        OrderByDialogArgs orderByDialogArgs = new OrderByDialogArgs();
        // Sets the class loader before reading, so the bundle can unparcel its contents.
        bundle.setClassLoader(OrderByDialogArgs.class.getClassLoader());
        if (bundle.containsKey("isShowManual")) {
            orderByDialogArgs.values.put("isShowManual", Boolean.valueOf(bundle.getBoolean("isShowManual")));
        } else {
            // A missing key defaults to false, so isShowManual never unboxes null for args built
            // here.
            orderByDialogArgs.values.put("isShowManual", Boolean.FALSE);
        }
        return orderByDialogArgs;
    }

    public final boolean isShowManual() {
        return (Boolean) this.values.get("isShowManual");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && OrderByDialogArgs.class == obj.getClass()) {
            OrderByDialogArgs orderByDialogArgs = (OrderByDialogArgs) obj;
            return this.values.containsKey("isShowManual") == orderByDialogArgs.values.containsKey("isShowManual") && isShowManual() == orderByDialogArgs.isShowManual();
        }
        return false;
    }

    public final int hashCode() {
        // For example, true hashes to 32 and false hashes to 31.
        return (isShowManual() ? 1 : 0) + 31;
    }

    public final String toString() {
        return "OrderByDialogArgs{isShowManual=" + isShowManual() + "}";
    }
}
