/*
 * Builds a radio list of sort orders at runtime from OrderByEnum and adds a reverse-order control.
 * The current order comes from the activity-scoped OrderViewModel, with DATE used when none is
 * stored. MANUALLY is listed only when the showManual argument is true. When the current order is
 * MANUALLY, the sort-direction group is hidden and reverseLayout is shown instead; tapping it
 * flips ascendingData and closes the dialog. Each radio button carries its own enum value in a
 * ToggleCheckListener, and ascendingOutput is observed through a DialogObserver.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseBindingDialog;


import app.binding.SortOrderBindingBase;

import app.dialog.OrderByDialogArgs;
import app.dialog.RadioCheckedListener;

import app.imagetopdf.ui.ToggleCheckListener;

import observers.DialogObserver;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.OrderViewModel;


public class OrderByDialog extends BaseBindingDialog<SortOrderBindingBase> {


    public OrderViewModel orderViewModel;

    public final RadioCheckedListener radioCheckedListener = new RadioCheckedListener(this, 0);

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_order_by_pdf_files;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderViewModel = new ViewModelProvider(requireActivity()).get(OrderViewModel.class);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays false when there are no arguments, so MANUALLY is left out of the list by default.
        boolean showManually = false;
        if (getArguments() != null) {
            showManually = OrderByDialogArgs.fromBundle(getArguments()).isShowManual();
        }
        // One params object is shared by every radio button, making each button as wide as the
        // group and as tall as its text.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
        );
        final OrderByEnum[] values = OrderByEnum.values();
        for (int i = 0; i < values.length; i++) {
            OrderByEnum imageOrder = values[i];
            // For example, with showManually false every value except MANUALLY gets a button; with
            // it true, all of them do.
            if (imageOrder != OrderByEnum.MANUALLY || showManually) {
                CompoundButton radioButton = createRadioButton(
                        getString(imageOrder.valuesResId),
                        params,
                        false,
                        binding.getRoot().getContext()
                );
                OrderByEnum orderByEnum;
                // A null stored order counts as DATE, so on a first open the DATE button starts
                // checked.
                orderByEnum = orderViewModel.orderByData.getValue() != null
                        ? orderViewModel.orderByData.getValue() : OrderByEnum.DATE;
                final boolean checked = orderByEnum == imageOrder;
                radioButton.setChecked(checked);
                // The listener is attached after setChecked, so the initial check does not fire it
                // as though the user had picked that order.
                radioButton.setOnCheckedChangeListener(new ToggleCheckListener(1, this, imageOrder));
                binding.radioGroupOrderBy.addView(radioButton);
            }
        }
        OrderByEnum orderByEnum;
        // Uses the same null-to-DATE fallback as the loop, so the visibility choice agrees with
        // the checked button.
        orderByEnum = orderViewModel.orderByData.getValue() != null
                ? orderViewModel.orderByData.getValue() : OrderByEnum.DATE;
        //check if manual
        if (orderByEnum == OrderByEnum.MANUALLY) {
            binding.reverseLayout.setVisibility(View.VISIBLE);
            binding.groupSortOrder.setVisibility(View.GONE);
        } else {
            binding.reverseLayout.setVisibility(View.GONE);
            binding.groupSortOrder.setVisibility(View.VISIBLE);
        }
        // Observer index 2 identifies the ascending-output case inside DialogObserver.
        orderViewModel.ascendingOutput.observe(getViewLifecycleOwner(), new DialogObserver(this, 2));
        binding.reverseLayout.setOnClickListener(v -> {
            // A null or false value becomes true and true becomes false, so a direction that was
            // never set turns into ascending on the first tap.
            orderViewModel.setAscending(!Boolean.TRUE.equals(orderViewModel.ascendingData.getValue()));
            dismiss();
        });
    }
}
