/*
 * Holds the chosen sort field and direction as LiveData, starting at DATE and descending. The
 * setters use setValue, so they must run on the main thread, and the getters return the same
 * objects as the *Output fields.
 */
package pdf.converter.imagetopdf.jpgtopdf.viewmodel;

import androidx.lifecycle.MutableLiveData;


import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;

public class OrderViewModel extends BaseViewModel {
    public final MutableLiveData<OrderByEnum> orderByData = new MutableLiveData<>(OrderByEnum.DATE);
    public final MutableLiveData<Boolean> ascendingData = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<OrderByEnum> orderByOutput = orderByData;
    public final MutableLiveData<Boolean> ascendingOutput = ascendingData;

    public final void setOrderBy(OrderByEnum order) {
        orderByData.setValue(order);
    }

    public final void setAscending(boolean ascending) {
        ascendingData.setValue(ascending);
    }

    public final MutableLiveData<OrderByEnum> getOrderByLiveData() {
        return orderByOutput;
    }

    public final MutableLiveData<Boolean> getAscendingLiveData() {
        return ascendingOutput;
    }
}
